/*
 * Tests the 2053 commentary head on the bare page built by the movie-list test's showPage, pageOf
 * and film helpers. Each test binds a few videos and focuses one through the head's list, then
 * calls the head's own methods or sends it keys. The tests cover opening the selected film,
 * stepping back to the previous video, and the refresh tip's show count, which is kept in shared
 * preferences.
 */
package com.youku.uikit.item.impl.head.commentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.impl.head.BlurayHeadMovieListTest;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.widget.TabListHorizontalView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlurayHeadCommentaryTest {

    /** The registered 2053 head shows its videos, and its play button opens the selected video's film. */
    @Test
    public void playOpensTheSelectedVideosFilm() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray videos = new JSONArray();
        for (int i = 0; i < 3; i++) {
            // Each video's showId matches its id, s100 to s102, so opening video 0 should lead to
            // the detail of s100.
            videos.put(BlurayHeadMovieListTest.film(i, "compId:'c1',compType:'commentary',showId:'s10" + i + "'"));
        }
        TabPageForm form = BlurayHeadMovieListTest.showPage(activity, BlurayHeadMovieListTest.pageOf("2053", videos));
        ItemBlurayHeadCommentary head = (ItemBlurayHeadCommentary) form.mListView.getChildAt(0);
        assertEquals(3, head.mAdapter.getItemCount());

        head.mScrollListView.getChildAt(0).requestFocus();
        // goToDetail acts on the selected video, so the focus has to be set first.
        head.goToDetail();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s100", started.getDataString());
    }

    /** Previous on the last video plays the one before it. */
    @Test
    public void previousOnTheLastVideoPlaysTheOneBefore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray videos = new JSONArray();
        for (int i = 0; i < 3; i++) {
            videos.put(BlurayHeadMovieListTest.film(i, "compId:'c1'"));
        }
        TabPageForm form = BlurayHeadMovieListTest.showPage(activity, BlurayHeadMovieListTest.pageOf("2053", videos));
        ItemBlurayHeadCommentary head = (ItemBlurayHeadCommentary) form.mListView.getChildAt(0);
        // Position 2 may have no view yet. Scrolling to it and laying the window out again creates
        // its view holder before it is focused.
        head.mScrollListView.scrollToPosition(2);
        BlurayHeadMovieListTest.layout(activity.getWindow().getDecorView());
        head.mScrollListView.findViewHolderForAdapterPosition(2).itemView.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Half a second of looper time lets the head record the focused position as 2.
        assertEquals(2, head.mCurrentRecommendItemValidPos);

        // Going back from the last of three videos is expected to select position 1.
        head.playPre();
        assertEquals(1, head.mScrollListView.getSelectedPosition());
    }

    /** Back on the list shows the refresh tip under the commentary tab, three times at most. */
    @Test
    public void refreshTipShowsThreeTimesAtMost() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabPageForm form = BlurayHeadMovieListTest.showPage(activity, BlurayHeadMovieListTest.pageOf("2053",
                new JSONArray().put(BlurayHeadMovieListTest.film(0, "compId:'c1'"))));
        // A tab strip tagged tag_TabList, with tabs default and 3208, is placed next to the form
        // in the same parent. Its second child, the 3208 tab, is expected to become the head's top
        // view for the tip.
        TabListHorizontalView tabs = new TabListHorizontalView(activity);
        tabs.setTag("tag_TabList");
        List<ETabNode> tabNodes = new ArrayList<>();
        for (String id : new String[]{"default", "3208"}) {
            ETabNode tab = new ETabNode();
            tab.id = id;
            tab.title = id;
            tabNodes.add(tab);
        }
        tabs.setTabList(tabNodes);
        ((ViewGroup) form.getContentView().getParent()).addView(tabs);
        BlurayHeadMovieListTest.layout(activity.getWindow().getDecorView());
        ItemBlurayHeadCommentary head = (ItemBlurayHeadCommentary) form.mListView.getChildAt(0);
        head.mScrollListView.getChildAt(0).requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(tabs.getChildAt(1), head.mCommentaryTopView);

        // each back shows the tip, or takes down the one shown
        for (int i = 0; i < 8; i++) {
            // Eight backs, each followed by a second of looper time, alternate between showing the
            // tip and taking it down. The counter in the commentary preferences is expected to
            // stop at 3.
            head.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(3, new SharePreferenceUtils(activity, "commentary").getIntValue(CommentaryTipManager.REFRESH_TIP_CNT, 0));
    }
}
