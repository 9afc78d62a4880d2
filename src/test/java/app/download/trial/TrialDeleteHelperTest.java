/*
 * Checks that finishing the full download of a show removes its earlier trial download and the
 * trial's database record. The loopback server serves a four-byte film. A trial task is downloaded
 * first and its record inserted; then the full video is queued and the test waits for the trial
 * task to disappear.
 */
package app.download.trial;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.yunos.tv.entity.ProgramRBO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;

@RunWith(RobolectricTestRunner.class)
public class TrialDeleteHelperTest {
    /** Reads the download switch on the main thread, before any scan reads it on a worker. */
    @Before
    public void downloadEnabled() {
        assertTrue(app.cache.activity.DownloadFlags.enableDownload);
    }

    @Test
    public void finishedFullDownloadDeletesTheTrialRecordAndTask() throws Exception {
        LoopbackServer server = new LoopbackServer();
        server.put("/film.mp4", "FILM");
        TestUpsApi.streamUrl = server.url("/film.mp4");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        // The database directory is created before the first record is written.
        new File(BlurayDbUtils.DB_DIR).mkdirs();
        final CacheManager manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);
        // The helper is obtained before any download, so it exists when the tasks complete; the
        // test never calls it again.
        TrialDeleteHelper.getInstance();

        ProgramRBO program = CacheManagerTest.program("show9", "vidFull");
        program.show.zxPreviewVid = "vidTrial";
        // With zxPreviewVid set and the last argument true, createTaskWithAuto queues the preview
        // vid, which the next wait expects to reach state 1.
        manager.pauseTaskItem(manager.createTaskWithAuto(program, 0, DiskManager.blueRayDir, true));
        CacheManagerTest.await(() -> manager.getTaskByVid("vidTrial") != null && manager.getTaskByVid("vidTrial").state == 1);
        MovieRecord trial = new MovieRecord();
        trial.setShowId("show9");
        trial.setMoveId("show9_trial");
        trial.setVideoId("vidTrial");
        // The extra JSON marks the record as a trial, and the movie id show9_trial is what the
        // final check looks up.
        trial.setExtra("{\"isTrial\":\"true\"}");
        assertTrue(BlurayDbUtils.getInstance().insertRecord(trial));

        // The same program, now passed through createTask for the full vid.
        manager.pauseTaskItem(manager.createTask(program, 0, DiskManager.blueRayDir));
        // Both the trial task and its record must be gone once the full download has been handled.
        CacheManagerTest.await(() -> manager.getTaskByVid("vidTrial") == null);
        assertNull(BlurayDbUtils.getInstance().getRecordByMovieId("show9_trial"));
        server.stop();
    }
}
