package com.youku.bluray.downloadui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.cache.CacheManagerTest;
import com.yunos.tv.bitmap.tools.ImageLoaderDemoActivity_;
import lib.tv.base.image.tools.DebugSwitch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DeveloperPagesTest {
    final Application app = RuntimeEnvironment.getApplication();

    <T extends Activity> T start(Class<T> page, Intent intent) {
        intent.setClassName(app, page.getName());
        assertEquals(page.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void indexPageListsTheGatewaysProgramsAndOpensTheLocalFilms() throws Exception {
        IndexActivity_ page = start(IndexActivity_.class, new Intent());
        CacheManagerTest.await(() -> page.programs.size() > 0);
        page.mActionButton.performClick();
        assertEquals("bluraytv_yingshi://bluray_local_manager", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void localPlayPageFindsTheFilmsInTheStoragesTestFolderAndPlaysOne() throws Exception {
        // the local disk's test folder, "storage/emulated/0/OTTtest" from the working folder as on the device
        File folder = new File("storage/emulated/0/OTTtest");
        folder.mkdirs();
        Files.write(new File(folder, "film.mp4").toPath(), new byte[] {1, 2, 3});
        try {
            LocalPlayActivity_ page = start(LocalPlayActivity_.class, new Intent());
            CacheManagerTest.await(() -> page.recyclerView.getChildCount() == 1);
            assertEquals("film", page.movieRecords.get(0).getName());
            page.recyclerView.getChildAt(0).findViewById(2131296382).performClick();
            Intent play = shadowOf(app).getNextStartedActivity();
            assertEquals("bluraytv_yingshi://play_full?videoName=film", play.getDataString());
            assertTrue(play.getStringExtra("playJson"), play.getStringExtra("playJson").contains("OTTtest/film.mp4"));
        } finally {
            new File(folder, "film.mp4").delete();
            for (File f = folder; f != null && f.delete(); f = f.getParentFile()) { }
        }
    }

    @Test
    public void testMoviePlaysItsPathAsALocalUrl() {
        TestMovieActivity_ page = start(TestMovieActivity_.class, new Intent().putExtra("path", "/data/film.m3u8").putExtra("drmKey", "k"));
        assertEquals("file:///data/film.m3u8", shadowOf(page.videoView).getVideoPath());
    }

    @Test
    public void imageLoaderDemoClosesUnlessItsDebugSwitchIsOn() {
        assertTrue(start(ImageLoaderDemoActivity_.class, new Intent()).isFinishing());
        DebugSwitch.enabled = true;
        ImageLoaderDemoActivity_ demo = start(ImageLoaderDemoActivity_.class, new Intent());
        assertFalse(demo.isFinishing());
        assertTrue(demo.findViewById(com.youku.bluray.tv.R.id.btn_image_load_submit).hasOnClickListeners());
    }
}
