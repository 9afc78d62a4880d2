/*
 * Drives the CacheManager singleton end to end. setUp starts a LoopbackServer that serves a
 * two-segment HLS playlist and points TestUpsApi at it, so every task fetches its stream locally.
 * Tests use await, which pumps the main looper, to wait first for readiness and then for the
 * states that the TaskListener collects in states. The static await and program helpers are also
 * used by the disk, trial, episode and menu tests.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.entity.ShowFullRBO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;
import app.cache.task.DownloadCountListener;
import app.cache.task.TaskListener;
import app.download.drm.DrmKeyUtils;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    /** Reads the download switch on the main thread, before any scan reads it on a worker. */
    @Before
    public void downloadEnabled() {
        assertTrue(app.cache.activity.DownloadFlags.enableDownload);
    }

    /**
     * A new server on a new free port for each test; tearDown stops it.
     */
    LoopbackServer server;
    /**
     * Every state change reported to the listener, in order. In these tests state 1 follows a full
     * download, 2 comes with an error code when the playlist is missing, 3 follows removal of
     * storage and 0 follows a mount.
     */
    final List<CacheTaskItem> states = new ArrayList<>();
    final List<Integer> counts = new ArrayList<>();
    final TaskListener listener = new TaskListener() {
        public void onM3u8Response(CacheTaskItem item, String m3u8, String drmKeyStr) {}
        public void onTaskStateChange(CacheTaskItem item) { states.add(item); }
        public void onTaskProgress(CacheTaskItem item) {}
        public void onTaskError(String error) {}
    };

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        // A playlist of two one-second segments. The download test expects the second segment's
        // six bytes on disk as seg1.ts.
        server.put("/s/index.m3u8", "#EXTM3U\n#EXTINF:1,\na.ts\n#EXTINF:1,\nb.ts\n#EXT-X-ENDLIST\n");
        server.put("/s/a.ts", "AAAA");
        server.put("/s/b.ts", "BBBBBB");
        // Set before the class is registered, since TestUpsApi builds each answer from this static
        // value.
        TestUpsApi.streamUrl = server.url("/s/index.m3u8");
        UpsApiLoader.registerImpl(TestUpsApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before every round, so a condition that already holds costs
        // nothing. The call after the loop turns a timeout into a failed assertion.
        for (int i = 0; i < 2000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    /**
     * A minimal program: a show with an id and the name Show plus that id, and one
     * general-sequence video whose extVideoStrId is the vid.
     */
    public static ProgramRBO program(String showId, String vid) {
        ProgramRBO program = new ProgramRBO();
        program.show = new ShowFullRBO();
        program.show.showId = showId;
        // For show1 this gives Show show1, the prefix that the last-complete-task title is
        // expected to start with.
        program.show.showName = "Show " + showId;
        SequenceRBO video = new SequenceRBO();
        video.extVideoStrId = vid;
        program.videoSequenceRBO_GENERAL = new ArrayList<>();
        program.videoSequenceRBO_GENERAL.add(video);
        return program;
    }

    CacheTaskItem endOf(String vid) {
        // Returns the first recorded state of 1 or 2 for that vid, or null while the task has
        // reached neither.
        for (CacheTaskItem item : states) if (vid.equals(item.vid) && (item.state == 1 || item.state == 2)) return item;
        return null;
    }

    @Test
    public void startsAtStartUpAndDownloadsATaskToTheLocalFolder() throws Exception {
        final CacheManager manager = CacheManager.getInstance();
        // Every test waits for isReady before it touches the manager.
        await(manager::isReady);
        manager.registerObserver(listener);
        manager.addStateObserver(counts::add);

        CacheTaskItem item = manager.createTask(program("show1", "vidA"), 1, DiskManager.blueRayDir);
        // pauseTaskItem is called right after createTask, yet the assertions below expect the task
        // to finish with state 1 and its files written.
        manager.pauseTaskItem(item);
        await(() -> endOf("vidA") != null);

        assertEquals(1, endOf("vidA").state);
        File dir = new File(DiskManager.blueRayDir, "vidA");
        assertEquals("BBBBBB", new String(Files.readAllBytes(new File(dir, "seg1.ts").toPath())));
        assertEquals("r1,es,ck-vidA", DrmKeyUtils.getDrmKey(RuntimeEnvironment.getApplication(), "vidA"));
        assertEquals("Show show1 第1集", CacheHelper.getLastCompleteTask());
        // The state-observer counts arrive on their own, so they are awaited apart from the task
        // state.
        await(() -> !counts.isEmpty());
        assertEquals(1, manager.getTasksByPath("show1").size());

        // Deleting by show id empties that show's task list and removes the vid's folder from
        // disk.
        manager.deleteTask("show1");
        await(() -> manager.getTasksByPath("show1").isEmpty());
        assertTrue(!dir.exists());
    }

    @Test
    public void everyReadyCallbackIsCalledOnceThoughEachRemovesItself() throws Exception {
        final CacheManager manager = CacheManager.getInstance();
        await(manager::isReady);
        final List<CacheService.Callback> called = new ArrayList<>();
        // Two distinct callbacks, each unregistering itself from inside onReady. The test requires
        // both to run, which would not happen if an entry were skipped when the one before it is
        // removed during delivery.
        for (int i = 0; i < 2; i++) {
            manager.registerInitCallback(new CacheService.Callback() {
                public void onReady() {
                    called.add(this);
                    manager.unregisterInitCallback(this);
                }
            });
        }
        // startInit is called again after readiness, and callbacks registered now must still fire.
        manager.startInit();
        await(() -> called.size() == 2);
        assertTrue(called.get(0) != called.get(1));
    }

    @Test
    public void removedDiskPausesItsTasksAndMountRestartsThem() throws Exception {
        final CacheManager manager = CacheManager.getInstance();
        await(manager::isReady);
        manager.registerObserver(listener);
        // The next task's stream points at a path the server answers with 404.
        TestUpsApi.streamUrl = server.url("/missing.m3u8");
        manager.pauseTaskItem(manager.createTask(program("show2", "vidB"), 0, DiskManager.blueRayDir));
        await(() -> endOf("vidB") != null);
        // The expected failure is state 2 with error code 340005.
        assertEquals(2, endOf("vidB").state);
        assertEquals(340005, endOf("vidB").errorCode);

        // Cleared so that the waits below see only the states caused by the mount events.
        states.clear();
        // Event 2 on the bluray directory moves the task to state 3, and event 1 afterwards moves
        // it back to state 0.
        manager.onStorageMount(2, DiskManager.blueRayDir);
        await(() -> states.stream().anyMatch(t -> "vidB".equals(t.vid) && t.state == 3));
        manager.onStorageMount(1, DiskManager.blueRayDir);
        await(() -> states.stream().anyMatch(t -> "vidB".equals(t.vid) && t.state == 0));
        // Stops the task by vid at the end, because the manager is a singleton shared across
        // tests.
        manager.stopTask("vidB");
    }
}
