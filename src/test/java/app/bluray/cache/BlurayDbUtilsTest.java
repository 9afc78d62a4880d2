/*
 * Robolectric tests of the download database. One walks a movie record through insert, lookup, the
 * trial flag read from its JSON extra, a progress update seen in play history, batch save and
 * delete of a show's episodes, and delete. The other pauses a cache task whose program no record
 * holds, then checks that a storage mount moves it from state 2 to state 3.
 */
package app.bluray.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;
import app.cache.task.TaskListener;

@RunWith(RobolectricTestRunner.class)
public class BlurayDbUtilsTest {
    /** Reads the download switch on the main thread, before any scan reads it on a worker. */
    @Before
    public void downloadEnabled() {
        assertTrue(app.cache.activity.DownloadFlags.enableDownload);
    }

    BlurayDbUtils db;

    @Before
    public void setUp() {
        // The database's directory must exist before the singleton opens it; mkdirs does nothing
        // if it already exists.
        new File(BlurayDbUtils.DB_DIR).mkdirs();
        db = BlurayDbUtils.getInstance();
    }

    /**
     * The name is built from the movie id, so movie id show1 gives "name show1", which the first
     * test checks.
     */
    static MovieRecord record(String showId, String movieId, String videoId, String extra) {
        MovieRecord record = new MovieRecord();
        record.setShowId(showId);
        record.setMoveId(movieId);
        record.setVideoId(videoId);
        record.setName("name " + movieId);
        record.setExtra(extra);
        return record;
    }

    @Test
    public void keepsMoviesEpisodesProgressHistoryAndTrialFlag() {
        MovieRecord movie = record("show1", "show1", "v1", "{\"isTrial\":\"true\"}");
        assertTrue(db.insertRecord(movie));
        assertEquals("name show1", db.getRecordByMovieId("show1").getName());
        // The trial flag is looked up by video id and comes back as the extra's isTrial string.
        assertEquals("true", db.getTrialFlag("v1"));

        movie.setLastplayPosition(42.5f);
        assertTrue(db.updateRecord(movie));
        MovieRecord watched = db.getPlayHistory().get(0);
        assertEquals("show1", watched.getMoveId());
        assertEquals(42.5f, watched.getLastplayPosition(), 0.01f);

        MovieRecord ep1 = record("show2", "ep1", "v21", "{}");
        MovieRecord ep2 = record("show2", "ep2", "v22", "{}");
        assertTrue(db.saveMultiBatch(Arrays.asList(ep1, ep2)));
        assertEquals(2, db.getMultiRecordsByShowId("show2").size());
        // Deleting ep1 from the two saved episodes leaves only ep2 under show2.
        assertTrue(db.deleteMultiBatch(Arrays.asList(ep1)));
        assertEquals(1, db.getMultiRecordsByShowId("show2").size());

        assertTrue(db.deleteRecord("show1"));
        assertNull(db.getRecordByMovieId("show1"));
    }

    @Test
    public void mountPausesTasksThatNoRecordKnows() throws Exception {
        // The task's stream URL points at the loopback server, and TestUpsApi is registered so
        // that the cache manager resolves streams through it.
        LoopbackServer server = new LoopbackServer();
        TestUpsApi.streamUrl = server.url("/missing.m3u8");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        CacheManager manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);
        final List<CacheTaskItem> states = new ArrayList<>();
        // The observer keeps every state change it gets; await polls that list until the wanted
        // state shows up.
        manager.registerObserver(new TaskListener() {
            public void onM3u8Response(CacheTaskItem item, String m3u8, String drmKeyStr) {}
            public void onTaskStateChange(CacheTaskItem item) { states.add(item); }
            public void onTaskProgress(CacheTaskItem item) {}
            public void onTaskError(String error) {}
        });
        // No record is inserted for program orphan, so the database knows nothing of task vidO
        // when the mount comes.
        manager.pauseTaskItem(manager.createTask(CacheManagerTest.program("orphan", "vidO"), 0, DiskManager.blueRayDir));
        CacheManagerTest.await(() -> states.stream().anyMatch(t -> "vidO".equals(t.vid) && t.state == 2));

        db.onStorageMount(1, DiskManager.blueRayDir);
        CacheManagerTest.await(() -> states.stream().anyMatch(t -> "vidO".equals(t.vid) && t.state == 3));
        // Stops the task and the server so that they do not carry into later tests.
        manager.stopTask("vidO");
        server.stop();
    }
}
