/*
 * Drives the bluray service through its binder interface. Errors reach callers as broadcasts whose
 * errorJson extra carries a code. setUp creates the database folder, builds the service and keeps
 * its binder for every test. One test checks the codes returned for bad requests. The other
 * creates an engine task, records the show in the bluray database, and then pauses, lists and
 * deletes it through the binder.
 */
package com.youku.bluray.downloadui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.service.model.BlurayItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;

@RunWith(RobolectricTestRunner.class)
public class BlurayServiceTest {
    /**
     * The service's binder, replaced for each test in setUp.
     */
    IBlurayInterface binder;

    @Before
    public void setUp() {
        // The database folder must exist before the service is created.
        new File(BlurayDbUtils.DB_DIR).mkdirs();
        BlurayService_ service = Robolectric.buildService(BlurayService_.class).create().get();
        binder = (IBlurayInterface) service.onBind(new Intent());
    }

    /**
     * Collects, in broadcast order, the code in each download broadcast that carries a non-empty
     * errorJson; broadcasts with an empty errorJson are skipped.
     */
    List<Integer> errorCodes() throws Exception {
        List<Integer> codes = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.youku.bluray.tv.download".equals(intent.getAction()) && !intent.getStringExtra("errorJson").isEmpty()) {
                codes.add(new JSONObject(intent.getStringExtra("errorJson")).getInt("code"));
            }
        }
        return codes;
    }

    @Test
    public void badRequestsAreAnsweredWithTheirErrorCodes() throws Exception {
        binder.addMovie(null);
        BlurayItem item = new BlurayItem();
        item.setShowId("show1");
        binder.addMovie(item);
        binder.deleteMovie("unknown", 0);
        // One code per bad request, in call order: a null item, an item with only a show id, and
        // deleting an unknown show.
        assertEquals(java.util.Arrays.asList(1113, 1114, 1001), errorCodes());
        // a show with nothing downloaded has no movie
        assertNull(binder.getMovie("unknown", 0));
    }

    @Test
    public void pausesListsAndDeletesARecordedDownload() throws Exception {
        LoopbackServer server = new LoopbackServer();
        TestUpsApi.streamUrl = server.url("/missing.m3u8");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        final CacheManager manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);
        manager.pauseTaskItem(manager.createTask(CacheManagerTest.program("s1", "vidS"), 0, DiskManager.blueRayDir));
        // The stream path is missing on the server, so the task settles in state 2.
        CacheManagerTest.await(() -> manager.getTaskByVid("vidS") != null && manager.getTaskByVid("vidS").state == 2);
        MovieRecord record = new MovieRecord();
        record.setShowId("s1");
        record.setMoveId("s1");
        record.setVideoId("vidS");
        record.setExtra("{}");
        // The record ties show s1 to vidS, which is how the binder's show-based calls find the
        // engine task.
        assertTrue(BlurayDbUtils.getInstance().insertRecord(record));

        binder.pauseMovie("s1", 0);
        // Pausing through the binder moves the task from state 2 to state 3.
        CacheManagerTest.await(() -> manager.getTaskByVid("vidS").state == 3);
        assertEquals("s1", binder.getMovieList().get(0).getShowId());
        binder.deleteMovie("s1", 0);
        CacheManagerTest.await(() -> manager.getTaskByVid("vidS") == null);
        // Deletion removes both the engine task and the bluray record.
        assertNull(BlurayDbUtils.getInstance().getRecordByMovieId("s1"));
        server.stop();
    }
}
