package app.menu.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youku.tv.common.activity.ContainerActivity;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.media.view.TVBoxVideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.player.common.video.config.RatioHelper;
import d.q.m.w.b.feedback.FeedbackLayer;
import play.menu.model.FeedbackData;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogTest {
    @Test
    public void episodeMenuShowsTabsAndAppliesRatioAndFeedback() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        TVBoxVideoView videoView = new TVBoxVideoView(activity);
        EVideo video = new EVideo();
        video.extra = new JSONObject("{\"index\":2,\"videoId\":\"v2\"}");
        VideoList list = new VideoList(new ArrayList<>(Arrays.asList(video)));

        VideoMenuFactory factory = new VideoMenuFactory(activity.getRaptorContext());
        MenuDialog menu = new MenuDialog(activity.getRaptorContext(), factory);
        factory.registerListeners(menu, videoView);
        menu.updateVideoList(list);
        List<VideoMenuItem> items = factory.buildMenuItems(video.extra, videoView);
        assertEquals(Arrays.asList(VideoMenuItem.ITEM_TYPE_xuanji, VideoMenuItem.ITEM_TYPE_ratio, VideoMenuItem.ITEM_TYPE_more), items);
        List<FeedbackData> pages = factory.buildTabs(items, videoView, "v2");
        menu.updateMenus(items, pages);
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tabs = menu.findViewById(R.id.menu_list);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1280, 56);
        assertEquals("画幅", ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tab_title)).getText().toString());

        MenuDialog.getPager(menu).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ratioGrid = pageGrid(menu, 1);
        ratioGrid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, RatioHelper.getRatio());
        assertEquals(1, videoView.getDimensionMode());
        assertFalse(menu.isShowing());

        menu.show();
        MenuDialog.getPager(menu).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView moreGrid = pageGrid(menu, 2);
        assertEquals("问题反馈", ((TextView) moreGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_item_title)).getText().toString());
        moreGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(started.getDataString().endsWith("://userfeedback"));
    }

    private static RecyclerView pageGrid(MenuDialog menu, int page) {
        FeedbackLayer layer = (FeedbackLayer) menu.pagerAdapter.pageCache.get(menu.menuItems.get(page).getId());
        layer.gridView.measure(0, 0);
        layer.gridView.layout(0, 0, 1280, 67);
        return layer.gridView;
    }
}
