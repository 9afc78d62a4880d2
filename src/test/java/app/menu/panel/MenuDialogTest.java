/*
 * Opens PlayFullActivity_ with a one-item playJson intent and drives its MENU dialog by key
 * events, pager pages and clicks on laid-out grids. The first test plays an online film, checks
 * its language, HDR and audio tabs, and checks that the picks survive a replay. The second plays a
 * local episode and checks the tab list, the ratio pick, the feedback activity and the report
 * toasts. openMenu, pick and pageGrid all idle the main looper after each step and measure a grid
 * before reading its view holders.
 */
package app.menu.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.playfull.PlayFullActivity_;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.cache.CacheManagerTest;
import app.player.common.video.config.RatioHelper;
import d.q.m.w.b.feedback.FeedbackLayer;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogTest {
    /** Before any player asks the play-info server, so that the player trusts it. */
    @Before
    public void playInfoServer() throws Exception {
        PlayInfoServer.start();
    }

    /**
     * An online film: its languages, HDR and audio types fill their tabs from what the player learned of it;
     * an HDR pick replays the film in that picture with the audio type picked before, and the reopened menu checks both.
     */
    @Test
    public void onlineFilmsLanguagesHdrAndAudioTypesFillTheirTabsAndKeepThePicks() throws Exception {
        // the device has checked no HDR10: the HDR tab is advised whatever the film offers
        RuntimeEnvironment.getApplication().getSharedPreferences("mws_config", 0).edit()
                .putString("bluray_video_check_advice", "hdr10").commit();
        // the user prefers stereo: the film starts with it, until the menu picks Dolby
        com.yunos.tv.config.BusinessConfig.setPreferZrealMutliChannelAudio("cmfa1");
        // No localPlayUrl here, unlike the episode in the second test.
        JSONObject film = new JSONObject().put("videoId", "v1001").put("showId", "s1001").put("name", "Film")
                .put("status", 1).put("progress", "0").put("lastplayPosition", "0").put("duration", 5400000);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=Film"));
        intent.putExtra("playJson", new JSONArray().put(film).toString());
        PlayFullActivity_ activity = Robolectric.buildActivity(PlayFullActivity_.class, intent).setup().get();
        // The menu is opened only once the player has video info, since the tabs are filled from
        // it.
        CacheManagerTest.await(() -> activity.videoHolder.getVideoView().getVideoInfo() != null);

        MenuDialog menu = openMenu(activity);
        // Five tabs in this order, with no episode tab, unlike the local episode below.
        assertEquals(Arrays.asList(VideoMenuItem.ITEM_TYPE_lanuage, VideoMenuItem.ITEM_TYPE_hdr_type,
                VideoMenuItem.ITEM_TYPE_audio_effect, VideoMenuItem.ITEM_TYPE_ratio, VideoMenuItem.ITEM_TYPE_more), menu.menuItems);
        assertEquals("国语", menu.subMenus.get(0).items.get(0).name);
        assertEquals("粤语", menu.subMenus.get(0).items.get(1).name);
        // In the HDR tab, item 1 is named HDR10, item 2 carries the value hdr10 stored as advice
        // above, and item 0 is selected at the start.
        assertEquals("HDR10", menu.subMenus.get(1).items.get(1).name);
        assertEquals(0, menu.subMenus.get(1).selectedIndex);
        assertEquals("hdr10", menu.subMenus.get(1).items.get(2).value);
        // Audio item 1 has the value cmfa4, not the preferred cmfa1 set above.
        assertEquals("cmfa4", menu.subMenus.get(2).items.get(1).value);

        // Audio is picked first (page 2, item 1), then HDR (page 1, item 1) on a reopened menu.
        // The HDR pick replaces the playback info, so the wait compares against the object
        // captured between the two picks.
        pick(menu, 2, 1);
        com.yunos.tv.player.data.PlaybackInfo first = activity.videoHolder.getVideoView().getPlaybackInfo();
        pick(openMenu(activity), 1, 1);
        // Both a new PlaybackInfo object and video info present again are required, so the replay
        // has its info before the menu is reopened.
        CacheManagerTest.await(() -> activity.videoHolder.getVideoView().getPlaybackInfo() != first
                && activity.videoHolder.getVideoView().getVideoInfo() != null);
        menu = openMenu(activity);
        // Both picks hold after the replay: HDR item 1 and audio item 1.
        assertEquals(1, menu.subMenus.get(1).selectedIndex);
        assertEquals(1, menu.subMenus.get(2).selectedIndex);
    }

    private static MenuDialog openMenu(PlayFullActivity_ activity) {
        // Key down then up, as a remote sends them; the idle lets the dialog show before videoMenu
        // is read.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.videoMenu;
    }

    /** Clicks the item at that position of the menu's page. */
    private static void pick(MenuDialog menu, int page, int position) {
        // Without smooth scrolling the page is current at once, and the idle lets it attach its
        // grid before the click.
        MenuDialog.getPager(menu).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // pageGrid measures and lays out the grid, so the holder at that position exists when it
        // is clicked.
        pageGrid(menu, page).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuKeyShowsEpisodeTabsAppliesRatioAndOpensFeedback() throws Exception {
        // A local episode with a localPlayUrl and index 2, matching the playIndex below.
        JSONObject episode = new JSONObject().put("videoId", "v2").put("showId", "s1002").put("name", "Film")
                .put("localPlayUrl", "/mnt/usb0/ep2.m3u8").put("index", 2).put("status", 1)
                .put("progress", "100").put("lastplayPosition", "0").put("duration", 600000);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=Film"));
        intent.putExtra("playJson", new JSONArray().put(episode).toString());
        intent.putExtra("playIndex", 2);
        PlayFullActivity_ activity = Robolectric.buildActivity(PlayFullActivity_.class, intent).setup().get();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        MenuDialog menu = activity.videoMenu;
        assertTrue(menu.isShowing());
        // For this local episode the tabs are episodes, ratio and more.
        assertEquals(Arrays.asList(VideoMenuItem.ITEM_TYPE_xuanji, VideoMenuItem.ITEM_TYPE_ratio, VideoMenuItem.ITEM_TYPE_more), menu.menuItems);
        RecyclerView tabs = menu.findViewById(R.id.menu_list);
        // The tab list is laid out by hand at 1280 by 56, so its view holders exist.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1280, 56);
        assertEquals("画幅", ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tab_title)).getText().toString());
        // a newly focused tab stays selected through the list's next layout (the key's focus search)
        assertTrue(tabs.findViewHolderForAdapterPosition(1).itemView.requestFocus());
        // The search result is ignored; only its effect on the selected index is checked.
        tabs.getFocusedChild().focusSearch(android.view.View.FOCUS_DOWN);
        assertEquals(1, MenuDialog.getItemAdapter(menu).getSelectedIndex());

        MenuDialog.getPager(menu).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Ratio item 1 sets both RatioHelper and the video view's dimension mode to 1, and it
        // closes the menu.
        pageGrid(menu, 1).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, RatioHelper.getRatio());
        assertEquals(1, activity.videoHolder.getVideoView().getDimensionMode());
        assertFalse(menu.isShowing());

        // The same dialog object is shown again directly, without the MENU key.
        menu.show();
        MenuDialog.getPager(menu).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView more = pageGrid(menu, 2);
        assertEquals("问题反馈", ((TextView) more.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_item_title)).getText().toString());
        more.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Feedback starts an activity whose data URI ends in ://userfeedback; the scheme itself is
        // not checked.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(started.getDataString().endsWith("://userfeedback"));

        // The same report sent twice gets two different answers, so the outcome of the first
        // report is kept and changes the second.
        assertEquals("举报成功,我们会尽快处理~", report(menu));
        assertEquals("您已举报，处理中~", report(menu));
    }

    /** Reports the video from the menu's "more" page; the answer comes back from an io thread as a toast. */
    private static String report(MenuDialog menu) throws Exception {
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared first, so the wait sees only this report's toast and not the previous one.
        ShadowToast.reset();
        pageGrid(menu, 2).findViewHolderForAdapterPosition(1).itemView.performClick();
        CacheManagerTest.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static RecyclerView pageGrid(MenuDialog menu, int page) {
        // Every page is looked up in the pager's cache by its tab's id and read as a
        // FeedbackLayer, whichever tab it belongs to.
        FeedbackLayer layer = (FeedbackLayer) menu.pagerAdapter.pageCache.get(menu.menuItems.get(page).getId());
        layer.gridView.measure(0, 0);
        // Laid out at 1280 by 67 on each call, so that findViewHolderForAdapterPosition finds
        // holders for the clicked positions.
        layer.gridView.layout(0, 0, 1280, 67);
        return layer.gridView;
    }
}
