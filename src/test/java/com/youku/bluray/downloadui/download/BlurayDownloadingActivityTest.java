package com.youku.bluray.downloadui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.entity.ShowFullRBO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.activity.disk.DiskManager;
import app.cache.net.UpsApiLoader;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BlurayDownloadingActivityTest {
    LoopbackServer server;
    CacheManager manager;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        server.put("/s/index.m3u8", "#EXTM3U\n#EXTINF:1,\na.ts\n#EXT-X-ENDLIST\n");
        server.put("/s/a.ts", "AAAA");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        manager = CacheManager.getInstance();
        CacheManagerTest.await(manager::isReady);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static ProgramRBO program(String showId, String vid) {
        ProgramRBO program = new ProgramRBO();
        program.show = new ShowFullRBO();
        program.show.showId = showId;
        program.show.showName = "Show " + showId;
        SequenceRBO video = new SequenceRBO();
        video.extVideoStrId = vid;
        program.videoSequenceRBO_GENERAL = new ArrayList<>();
        program.videoSequenceRBO_GENERAL.add(video);
        return program;
    }

    /** Starts a task of its own show and waits until the engine ends it with the given state. */
    void runTask(String showId, String vid, String streamPath, int endState) throws Exception {
        TestUpsApi.streamUrl = server.url(streamPath);
        CacheTaskItem item = manager.createTask(program(showId, vid), 0, DiskManager.blueRayDir);
        manager.pauseTaskItem(item);
        CacheManagerTest.await(() -> manager.getTasksByVid(showId).stream().anyMatch(t -> t.state == endState));
    }

    @Test
    public void listsTheEngineTasksShowsTheFinishedTipAndDeletesATask() throws Exception {
        runTask("done", "vidDone", "/s/index.m3u8", 1);
        runTask("show1", "vid1", "/missing.m3u8", 2);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_downloading"));
        assertEquals(BlurayDownloadingActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        BlurayDownloadingActivity_ activity = Robolectric.buildActivity(BlurayDownloadingActivity_.class, link).setup().get();
        CacheManagerTest.await(() -> activity.recyclerView.getChildCount() == 1);

        View row = activity.recyclerView.getChildAt(0);
        assertEquals("Show show1", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.download_status)).getText().toString().startsWith("下载失败"));
        assertEquals("Show done 第1集 下载完成", activity.downloadFinishedTips.getText().toString());

        // the row's delete asks first, and the confirmed delete removes the task
        row.findViewById(R.id.third_button).performClick();
        activity.presenter.deleteRecordAsync(com.youku.bluray.downloadui.base.download.DeleteMode.MODE_MOVIE,
                activity.downloadData.second.get("show1").get(0));
        CacheManagerTest.await(() -> manager.getTasksByVid("show1").isEmpty());
    }
}
