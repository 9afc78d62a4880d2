/*
 * Plays episode 12 of a 25-episode series from a local file, opens the player menu and checks the
 * episode tab. Its page grid groups episodes in tens, focusing a page swaps the episode list, and
 * clicking an episode brings up a dialog and then starts a download. The series is put in the
 * Catalogue before PlayInfoServer starts, the user is signed in, and signOut undoes the sign-in
 * after each test.
 */
package app.episode.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.tv.playfull.PlayFullActivity_;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import app.bluray.dialog.EpisodeSelectDialog;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.activity.disk.DiskManager;
import app.menu.panel.MenuDialog;
import com.youku.raptor.leanback.HorizontalGridView;
import stubs.server.Catalogue;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class EpisodeViewTest {
    @After
    public void signOut() {
        // Runs after each test and signs in null, undoing the sign-in made during the test.
        AccountProxy.signIn(null);
    }

    @Test
    public void playerMenuEpisodesPageThroughGroupsAndPickedEpisodeDownloads() throws Exception {
        // a series of 25 episodes in the gateway's catalogue; its 12th plays from a local file
        JSONArray videos = new JSONArray();
        for (int i = 1; i <= 25; i++) {
            // The vids run from v2001e1 to v2001e25, each 60 seconds long.
            videos.put(new JSONObject().put("vid", "v2001e" + i).put("title", "第" + i + "集").put("seconds", 60));
        }
        // Not paid, with an episode total of 25 that matches the videos; it goes into the
        // catalogue before PlayInfoServer.start.
        Catalogue.shows().put(new JSONObject().put("showId", "s2001").put("showName", "长河").put("showType", "2")
                .put("showCategory", "电视剧").put("nodeId", "9999").put("episodeTotal", "25").put("paid", false).put("videos", videos));
        PlayInfoServer.start();
        // Gives the bluray directory's parent a million free blocks, so the local disk still has
        // room once the reserve is taken off.
        ShadowStatFs.registerStats(new File(DiskManager.blueRayDir).getParent(), 1_000_000, 1_000_000, 1_000_000);
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        CacheManager manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);

        // The playing item carries a localPlayUrl and index 12, so the menu opens on the page that
        // holds episode 12.
        JSONObject playing = new JSONObject().put("videoId", "v2001e12").put("showId", "s2001").put("name", "长河")
                .put("localPlayUrl", "/mnt/usb0/ep12.m3u8").put("index", 12).put("episodeSize", 25).put("status", 1)
                .put("progress", "100").put("lastplayPosition", "0").put("duration", 60000);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=x"));
        // The player reads the list as a JSON string from playJson, together with playIndex 12.
        intent.putExtra("playJson", new JSONArray().put(playing).toString());
        intent.putExtra("playIndex", 12);
        PlayFullActivity_ activity = Robolectric.buildActivity(PlayFullActivity_.class, intent).setup().get();
        // MENU down then up, followed by an idle, brings up videoMenu.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        MenuDialog menu = activity.videoMenu;
        android.view.View pager = MenuDialog.getPager(menu);
        final HorizontalGridView episodeGrid = pager.findViewById(R.id.episode_grid);
        HorizontalGridView pageGrid = pager.findViewById(R.id.page_grid);
        final EpisodeAdapter episodes = (EpisodeAdapter) episodeGrid.getAdapter();
        // Episode details fill in later, so the first extVideoStrId being set shows that the page
        // has loaded.
        CacheManagerTest.await(() -> episodes.episodes.get(0).extVideoStrId != null);

        // the playing episode's page (11-20) in the first group of tabs (1-10, 11-20, 21-25)
        assertEquals(11, episodes.episodes.get(0).index);
        // 25 episodes in tens make three page tabs.
        assertEquals(3, pageGrid.getAdapter().getItemCount());
        // Measured and laid out by hand, so the child views exist to take focus.
        pageGrid.measure(0, 0);
        pageGrid.layout(0, 0, 1280, 56);
        // Focusing the third tab, without clicking it, switches the list to episodes 21 to 25,
        // five in all.
        pageGrid.getChildAt(2).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, episodes.episodes.get(0).index);
        assertEquals(5, episodes.getItemCount());

        // picking episode 23 downloads it: its quality is asked, the one disk with room is taken
        episodeGrid.measure(0, 0);
        episodeGrid.layout(0, 0, 1280, 72);
        // On that page the third child is episode 23.
        episodeGrid.getChildAt(2).performClick();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof EpisodeSelectDialog);
        // Clicks the dialog option whose view id is R.string.error_server_youku_url_invalid, which
        // makes the choice so the download can start.
        ShadowDialog.getLatestDialog().findViewById(R.string.error_server_youku_url_invalid).performClick();
        // The download is done once the manager's task for v2001e23 reaches state 1.
        CacheManagerTest.await(() -> manager.getTaskByVid("v2001e23") != null && manager.getTaskByVid("v2001e23").state == 1);
    }
}
