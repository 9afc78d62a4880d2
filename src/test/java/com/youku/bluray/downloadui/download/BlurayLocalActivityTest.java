/*
 * Drives the local-downloads screen end to end under Robolectric. A loopback HTTP server serves a
 * one-segment HLS playlist, the stream API is pointed at it, and the cache manager stores a film
 * and one series episode before the screen is launched from its deep link. The test then works
 * through the filter grid, a detail launch and deletion in manage mode. Each asynchronous change
 * is awaited with CacheManagerTest.await, and the server is stopped after the test.
 */
package com.youku.bluray.downloadui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.bluray.download.local.LocalMovieDialog;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;

/**
 * The qualifiers fix a 960 by 540 dp landscape mdpi screen for the activity under test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BlurayLocalActivityTest {
    /**
     * Assigned inside the test body rather than in a setup method, and stopped by tearDown after
     * each test.
     */
    LoopbackServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Downloads one video of its own show through the engine: episode 0 is a film, others a series' episode. */
    static void download(CacheManager manager, String showId, String vid, int episode) throws Exception {
        // The task is paused right after it is created. The wait then polls the tasks stored under
        // the show id until one reports state 1 before returning, so the next download or the
        // screen launch only starts after that.
        CacheTaskItem item = manager.createTask(CacheManagerTest.program(showId, vid), episode, DiskManager.blueRayDir);
        manager.pauseTaskItem(item);
        CacheManagerTest.await(() -> manager.getTasksByPath(showId).stream().anyMatch(t -> t.state == 1));
    }

    @Test
    public void gridFiltersOpensDetailAndDeletesInManageMode() throws Exception {
        server = new LoopbackServer();
        // The playlist lists a single one-second segment, a.ts, served below as four bytes, so
        // each download fetches almost nothing.
        server.put("/s/index.m3u8", "#EXTM3U\n#EXTINF:1,\na.ts\n#EXT-X-ENDLIST\n");
        server.put("/s/a.ts", "AAAA");
        // streamUrl is static, so every video that the registered test API resolves gets this same
        // playlist.
        TestUpsApi.streamUrl = server.url("/s/index.m3u8");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        CacheManager manager = CacheManager.getInstance();
        // Tasks are created only once the manager reports that it is ready.
        CacheManagerTest.await(manager::isReady);
        // Episode 0 gives a record that is not multi and episode 1 gives a multi record; the
        // filter checks below rely on having exactly one of each.
        download(manager, "film", "vidFilm", 0);
        download(manager, "series", "vidEp1", 1);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_local_manager"));
        // The manifest must resolve the deep link to the generated activity class, and the
        // activity is then built from that same intent.
        assertEquals(BlurayLocalActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        BlurayLocalActivity_ activity = Robolectric.buildActivity(BlurayLocalActivity_.class, link).setup().get();
        // The grid shows both records, and the first child of the disk layout holds the
        // remaining-space text checked next.
        CacheManagerTest.await(() -> activity.recyclerView.getChildCount() == 2);
        CacheManagerTest.await(() -> activity.diskLayout.getChildCount() > 0);
        assertTrue(((TextView) activity.diskLayout.getChildAt(0)).getText().toString().startsWith("本地: 剩余 "));

        // filters: films, series, all
        activity.filterGrid.setSelectedPosition(1);
        // Position 1 leaves only the film (not multi), position 2 only the series (multi), and
        // position 0 both records again.
        CacheManagerTest.await(() -> activity.filteredRecords.size() == 1 && !activity.filteredRecords.get(0).isMulti());
        activity.filterGrid.setSelectedPosition(2);
        CacheManagerTest.await(() -> activity.filteredRecords.size() == 1 && activity.filteredRecords.get(0).isMulti());
        activity.filterGrid.setSelectedPosition(0);
        CacheManagerTest.await(() -> activity.filteredRecords.size() == 2);

        // a record opens its detail page
        int film = activity.filteredRecords.get(0).isMulti() ? 1 : 0;
        // The film's row is whichever record is not multi. For example, if record 0 is the series,
        // film is 1, and 1 - film later picks the series.
        activity.recyclerView.getChildAt(film).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Only the part before the first '&' is compared, so any further query parameters in the
        // detail link do not affect the check.
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=film", detail.getDataString().split("&")[0]);

        // manage mode: the series opens its episodes dialog, whose delete-all asks and removes the show
        activity.manageButton.performClick();
        // Entering manage mode changes the button's label to the exit-management text.
        assertEquals("退出管理", activity.manageButton.getText().toString());
        // A fixed 250 ms pause comes before the click; the same pause comes before the later click
        // on the film.
        Thread.sleep(250);
        activity.recyclerView.getChildAt(1 - film).performClick();
        // In manage mode a click on the series opens a LocalMovieDialog, kept in activity.dialog,
        // which lists the show's one downloaded episode.
        LocalMovieDialog dialog = activity.dialog;
        CacheManagerTest.await(() -> dialog.movies.size() == 1);
        dialog.deleteAllButton.performClick();
        // The newest dialog is the confirmation, and the view with this resource id is clicked to
        // confirm; afterwards no task is left under the series' show id.
        ShadowDialog.getLatestDialog().findViewById(2131296922).performClick();
        CacheManagerTest.await(() -> manager.getTasksByPath("series").isEmpty());

        // the grid reloads without the series; the film asks before it is deleted
        CacheManagerTest.await(() -> activity.filteredRecords.size() == 1 && activity.recyclerView.getChildCount() == 1);
        Thread.sleep(250);
        // In manage mode a click on the film goes straight to a confirmation dialog, not an
        // episodes dialog.
        activity.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296922).performClick();
        CacheManagerTest.await(() -> manager.getTasksByPath("film").isEmpty());
        // onResume is invoked by hand, and the test then waits for allRecords to empty out.
        activity.onResume();
        CacheManagerTest.await(() -> activity.allRecords.isEmpty());
        // with no film left the page says so
        CacheManagerTest.await(() -> activity.emptyView.isShown());
        // With no record left, the empty view is shown with this message.
        assertEquals("暂无下载内容", activity.emptyView.getText().toString());
    }
}
