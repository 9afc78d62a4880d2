/*
 * Opens the play page with a downloaded record and follows its hand-off to the full-screen player.
 * It waits for the started intent and resolves it to the activity that handles it. It then builds
 * that player and checks the name, the video id, and that the local m3u8 path reaches the video
 * view as a file URI.
 */
package com.youku.bluray.downloadui.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.playfull.PlayFullActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.CacheManagerTest;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Test
    public void aDownloadedRecordPlaysItsLocalFileFullScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MovieRecord record = new MovieRecord();
        record.setName("Film");
        record.videoId = "v1001";
        record.setM3u8Local("/mnt/usb0/film.m3u8");
        record.setExtra("{\"drm_key\":\"k1\"}");
        Intent intent = new Intent(app, PlayActivity_.class).putExtra("data", record);
        Robolectric.buildActivity(PlayActivity_.class, intent).setup();

        // The page starts the player without blocking, so the test polls until an intent is
        // queued.
        CacheManagerTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The intent is resolved through the package manager, which checks the activity that would
        // handle it even when it names no class.
        assertEquals(PlayFullActivity_.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        PlayFullActivity_ player = Robolectric.buildActivity(PlayFullActivity_.class, started).setup().get();
        assertEquals("Film", player.videoHolder.getActiveVideo().videoName);
        assertEquals("v1001", player.videoId);
        VideoView view = (VideoView) player.videoHolder.getVideoView().getSurfaceView();
        assertEquals("file:///mnt/usb0/film.m3u8", shadowOf(view).getVideoURIString());
    }
}
