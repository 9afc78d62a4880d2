/*
 * Opens the detail page through its deep link and inspects the fragment it shows. The cases are a
 * series in page v2, with its head, top bar and share link; a film in page v3; an unknown or
 * missing id; and full-screen play with the play menu. open() resolves the link, builds the
 * activity and waits until the fragment has either a program or a visible error view. It then
 * idles a further 500 ms. Every test opens through it and uses the activity field it sets.
 */
package com.youku.tv.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.youku.tv.detailV2.fragment.DetailBaseFragment;
import com.youku.tv.detailV2.fragment.DetailV2Fragment;
import com.youku.tv.detailV2.item.ItemHeadDetailV2;
import com.youku.tv.detailV3.fragment.DetailV3Fragment;
import com.youku.tv.detailV3.item.ItemHeadDetailV3;
import com.youku.tv.playmenu.PlayMenuDialog;
import com.yunos.tv.player.data.PlaybackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.cache.CacheManagerTest;
import app.media.page.detailv2.form.DetailPageForm;

/**
 * The screen is 960 by 540 dp, landscape, at mdpi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DetailActivityTest {
    /**
     * Set by open(). The tests use it to find views, send key events and read started activities.
     */
    private DetailActivity_ activity;

    private DetailBaseFragment open(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The link must resolve through the manifest to the detail activity before the activity is
        // built from it.
        assertEquals(DetailActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        activity = Robolectric.buildActivity(DetailActivity_.class, intent).setup().get();
        // Runs the work setup posted, so the fragment is in place before findVisibleFragment is
        // called.
        ShadowLooper.idleMainLooper();
        final DetailBaseFragment fragment = (DetailBaseFragment) activity.findVisibleFragment();
        // Each poll advances the main looper by 100 ms so posted loads can finish. Polling ends on
        // program data or a visible error view, whichever comes first.
        CacheManagerTest.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return fragment.mProgramRBO != null || (fragment.mErrorView != null && fragment.mErrorView.getVisibility() == View.VISIBLE);
        });
        // A further half second lets the views that are built after the data arrives settle.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return fragment;
    }

    private static DetailPageForm form(DetailBaseFragment fragment) {
        // The tests that use this helper rely on the tab page form being a DetailPageForm for both
        // page versions.
        return (DetailPageForm) fragment.mTabPageForm;
    }

    /** Page v2 of a series: the head shows the title, the play button and the episodes from the gateway. */
    @Test
    public void aSeriesOpensInPageV2WithItsHead() throws Exception {
        DetailBaseFragment fragment = open("yunostv_yingshi://yingshi_detail?id=s1002");
        // A link with no detailVersion opens page v2.
        assertTrue(fragment instanceof DetailV2Fragment);
        // the top bar holds the button that the gateway's top bar answer names
        final android.view.ViewGroup topBar = (android.view.ViewGroup) activity.findViewById(com.youku.bluray.tv.R.id.detail_v2_top_bar);
        // The top bar is filled after the page loads, so the test polls until it has a child.
        CacheManagerTest.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return topBar.getChildCount() > 0;
        });
        // The first top button's data must carry the name from the gateway's answer.
        assertEquals("本地资源", ((com.youku.uikit.widget.topBtn.TopBtnBase) topBar.getChildAt(0)).mData.name);
        ItemHeadDetailV2 head = (ItemHeadDetailV2) form(fragment).headItem;
        assertEquals("城南旧事", head.programTitleTv.getText().toString());
        // The button reached by moving focus down from the head is the play button.
        assertEquals("播放", ((TextView) head.btnManager.getButtonView(View.FOCUS_DOWN)).getText().toString());
        // The series has three episodes, and its episode list is visible.
        assertEquals(3, head.mSequenceListAdapter.getItemCount());
        assertEquals(View.VISIBLE, head.mSequenceListLay.getVisibility());

        // the share button shows the program's phone page as a QR code
        head.shareBtn.performClick();
        // The share button starts an activity directly, not for a result.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("watch_on_cellphone", share.getData().getHost());
        assertEquals("城南旧事", share.getData().getQueryParameter("video_name"));
        // The QR content must end with the show id taken from the link.
        assertTrue(share.getData().getQueryParameter("qrcode_content").endsWith("s1002"));
    }

    /** Page v3 of a film: its title and buttons in the information area, the film's episode list hidden. */
    @Test
    public void aFilmOpensInPageV3() throws Exception {
        // detailVersion=3 in the link selects page v3.
        DetailBaseFragment fragment = open("yunostv_yingshi://yingshi_detail?id=s1001&detailVersion=3");
        assertTrue(fragment instanceof DetailV3Fragment);
        assertEquals("山河远行", ((TextView) fragment.getView().findViewById(com.youku.bluray.tv.R.id.detailv3_title)).getText().toString());
        ItemHeadDetailV3 head = (ItemHeadDetailV3) form(fragment).headItem;
        // For a film, the episode list is GONE rather than only hidden.
        assertEquals(View.GONE, head.mSequenceListLay.getVisibility());
    }

    @Test
    public void anUnknownIdShowsTheErrorState() throws Exception {
        // With no program for this id, open() returns through its error-view branch.
        DetailBaseFragment fragment = open("yunostv_yingshi://yingshi_detail?id=no-such-show");
        assertEquals(null, fragment.mProgramRBO);
        assertEquals(View.VISIBLE, fragment.mErrorView.getVisibility());
        // The tab page's content is GONE while the error view is showing.
        assertEquals(View.GONE, fragment.mTabPageForm.getContentView().getVisibility());

        // no id at all finishes the page
        DetailActivity_ none = Robolectric.buildActivity(DetailActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://yingshi_detail"))).setup().get();
        // Runs posted work so the finish requested for a link without an id has happened before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(none.isFinishing());
    }

    /** Play goes full screen; with the video playing, MENU opens the play menu, whose episode plays; BACK leaves full screen. */
    @Test
    public void playGoesFullScreenAndMenuPicksAnEpisode() throws Exception {
        DetailBaseFragment fragment = open("yunostv_yingshi://yingshi_detail?id=s1002");
        DetailPageForm form = form(fragment);
        ItemHeadDetailV2 head = (ItemHeadDetailV2) form.headItem;
        // The button below the head is the play button.
        head.btnManager.getButtonView(View.FOCUS_DOWN).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.isFullScreen());
        PlaybackInfo info = form.videoHolder.getVideoView().getPlaybackInfo();
        // Full screen starts with the first episode, v1002a.
        assertEquals("v1002a", info.getString("filed_id"));

        // no online stream here: the test hands the window a stream and it plays
        info.putString("uri", "file:///sdcard/v1002a.mp4");
        // Passes the edited info back to the window so it loads the local URI.
        form.videoHolder.getVideoView().setVideoInfo(info, "test");
        VideoView player = (VideoView) form.videoHolder.getVideoView().getSurfaceView();
        // Calling the prepared listener by hand starts playback under Robolectric's VideoView.
        shadowOf(player).getOnPreparedListener().onPrepared(null);
        assertTrue(form.videoHolder.getVideoView().isPlaying());

        // MENU is sent while the video plays, which the play menu needs.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ShadowLooper.idleMainLooper();
        PlayMenuDialog menu = form.mediaController.mMenuDialog;
        assertTrue(menu.isShowing());
        assertEquals("选集", menu.mMenuPageList.get(0).name);
        // Clicks the second item of the first menu page, which is the second episode.
        menu.menuPageAdapter.getPageForm(0).click(menu.mMenuPageList.get(0).items.get(1));
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isShowing());
        // Picking the episode closes the menu and switches playback to v1002b.
        assertEquals("v1002b", form.videoHolder.getVideoView().getPlaybackInfo().getString("filed_id"));

        // BACK first leaves full screen and does not finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(form.isFullScreen());
        assertFalse(activity.isFinishing());
    }
}
