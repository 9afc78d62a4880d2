package com.youku.bluray.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.youku.arch.beast.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.LoopbackServer;
import app.cache.TestUpsApi;
import app.cache.net.UpsApiLoader;

@RunWith(RobolectricTestRunner.class)
public class DownTestActivityTest {
    /** Reads the download switch on the main thread, before any scan reads it on a worker. */
    @Before
    public void downloadEnabled() {
        assertTrue(app.cache.activity.DownloadFlags.enableDownload);
    }

    @Test
    public void addsTheSampleTaskAndLogsItsProgress() throws Exception {
        LoopbackServer server = new LoopbackServer();
        server.put("/sample.mp4", "0123456789");
        TestUpsApi.streamUrl = server.url("/sample.mp4");
        UpsApiLoader.registerImpl(TestUpsApi.class);
        CacheManager.getInstance();
        DownTestActivity_ activity = Robolectric.setupActivity(DownTestActivity_.class);

        activity.findViewById(2131297014).performClick();
        activity.findViewById(R.string.dna_ups_err_201003004).performClick();
        File file = new File(activity.rootPath, "XNTIwMjM0NjY2OA==/sample.mp4");
        CacheManagerTest.await(() -> ShadowLog.getLogsForTag("DownLocalCacheActivity").stream()
                .anyMatch(l -> l.msg.contains("onTaskStateChange VID:XNTIwMjM0NjY2OA==, state:1")));
        assertEquals("0123456789", new String(Files.readAllBytes(file.toPath())));
        assertTrue(ShadowLog.getLogsForTag("DownLocalCacheActivity").stream().anyMatch(l -> l.msg.startsWith("onTaskProgress VID: XNTIwMjM0NjY2OA==")));
        server.stop();
    }
}
