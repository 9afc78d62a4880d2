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

import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class DownTestActivityTest {
    /** Reads the download switch on the main thread, before any scan reads it on a worker. */
    @Before
    public void downloadEnabled() {
        assertTrue(app.cache.activity.DownloadFlags.enableDownload);
    }

    @Test
    public void addsTheSampleTaskAndLogsItsProgress() throws Exception {
        // the sample video's stream comes from the play-info server, which the catalogue names it to
        PlayInfoServer.start();
        CacheManager.getInstance();
        DownTestActivity_ activity = Robolectric.setupActivity(DownTestActivity_.class);

        activity.findViewById(2131297014).performClick();
        activity.findViewById(R.string.dna_ups_err_201003004).performClick();
        CacheManagerTest.await(() -> ShadowLog.getLogsForTag("DownLocalCacheActivity").stream()
                .anyMatch(l -> l.msg.contains("onTaskStateChange VID:XNTIwMjM0NjY2OA==, state:1")));
        assertTrue(ShadowLog.getLogsForTag("DownLocalCacheActivity").stream().anyMatch(l -> l.msg.startsWith("onTaskProgress VID: XNTIwMjM0NjY2OA==")));
        // the stream came whole: its last segment, 4 KiB as the play-info server serves it
        assertEquals(4096, new File(activity.rootPath, "XNTIwMjM0NjY2OA==/seg1.ts").length());
    }
}
