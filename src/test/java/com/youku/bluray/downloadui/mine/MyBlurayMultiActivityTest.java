/*
 * Runs the multi-episode downloads page against real cache-engine tasks and checks its rows, live
 * refresh and delete mode. A loopback server serves a one-segment playlist, and the TestUpsApi
 * stream address is switched before each createTask, so episode 1 downloads and episode 2 points
 * at a missing playlist. The page is opened for the show and its rows are read through the text
 * helper. A third task is then added and announced by a connectivity drop and return. Every row is
 * deleted by clicks until the engine holds no task for the show. The test sets the shared server
 * field, and tearDown stops it.
 */
package com.youku.bluray.downloadui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MyBlurayMultiActivityTest {
    LoopbackServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the text of the view with the given id inside a list row, which must be a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheShowsEpisodesWithTheirStatesAndClosesWhenAllAreDeleted() throws Exception {
        server = new LoopbackServer();
        // A complete playlist with one segment and an end tag, so a task pointed here can finish.
        server.put("/s/index.m3u8", "#EXTM3U\n#EXTINF:1,\na.ts\n#EXT-X-ENDLIST\n");
        server.put("/s/a.ts", "AAAA");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        CacheManager manager = CacheManager.getInstance();
        // The engine's setup runs in the background; tasks are created only once isReady reports
        // true.
        CacheManagerTest.await(manager::isReady);
        // The program helper supplies a first sequence with id vidEp1; a second sequence is
        // appended so that episode 2 resolves to vidEp2.
        ProgramRBO series = CacheManagerTest.program("series", "vidEp1");
        series.videoSequenceRBO_GENERAL.add(new SequenceRBO());
        series.videoSequenceRBO_GENERAL.get(1).extVideoStrId = "vidEp2";
        // Index 0 serves episode 1 and index 1 serves episode 2; the second path is not registered
        // on the server.
        String[] streams = {"/s/index.m3u8", "/missing.m3u8"};
        for (int episode = 1; episode <= 2; episode++) {
            TestUpsApi.streamUrl = server.url(streams[episode - 1]);
            CacheTaskItem item = manager.createTask(series, episode, DiskManager.blueRayDir);
            manager.pauseTaskItem(item);
            int state = episode;
            // Waits until some task of the show has reached state 1 for episode 1 and state 2 for
            // episode 2. The rows checked below show these as the finished and failed labels.
            CacheManagerTest.await(() -> manager.getTasksByPath("series").stream().anyMatch(t -> t.state == state));
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBlurayMultiActivity_.class)
                .putExtra("showId", "series").putExtra("multi_name", "My Series");
        MyBlurayMultiActivity_ activity = Robolectric.buildActivity(MyBlurayMultiActivity_.class, intent).setup().get();
        assertEquals("My Series", activity.titleView.getText().toString());
        CacheManagerTest.await(() -> activity.recyclerView.getChildCount() == 2);
        // The record list may not be in episode order. For example, if record 0 has index 2, then
        // one is 1: row 1 is episode 1 and row 0 is episode 2.
        int one = activity.movieRecords.get(0).getIndex() == 1 ? 0 : 1;
        View first = activity.recyclerView.getChildAt(one);
        View second = activity.recyclerView.getChildAt(1 - one);
        assertEquals("第1集", text(first, R.id.title));
        assertEquals("下载完成", text(first, R.id.order_icon_text));
        assertEquals("第2集", text(second, R.id.title));
        assertTrue(text(second, R.id.order_icon_text).startsWith("下载失败"));

        // a third episode, added while the page shows, appears when the network comes back
        series.videoSequenceRBO_GENERAL.add(new SequenceRBO());
        series.videoSequenceRBO_GENERAL.get(2).extVideoStrId = "vidEp3";
        manager.pauseTaskItem(manager.createTask(series, 3, DiskManager.blueRayDir));
        // An offline broadcast followed by an online one makes the page reload its records, and
        // the reload picks up the third task.
        for (boolean offline : new boolean[] {true, false}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, offline));
        }
        CacheManagerTest.await(() -> activity.movieRecords.size() == 3);

        // the page is in delete mode: a click deletes that episode; deleting the last one drops the show and closes the page
        for (int left = 3; left > 0; left--) {
            Thread.sleep(250);
            activity.recyclerView.getChildAt(0).performClick();
            int remaining = left - 1;
            CacheManagerTest.await(() -> activity.movieRecords.size() == remaining || activity.isFinishing());
        }
        CacheManagerTest.await(activity::isFinishing);
        // Deleting the last episode also removes the show from the engine, not only from the page.
        assertTrue(manager.getTasksByPath("series").isEmpty());
    }
}
