package com.youku.bluray.ykdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.yunos.tv.offline_downloader.model.MovieItem;
import com.yunos.tv.offline_downloader.service.IDownloadService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.bluray.cache.BlurayDbUtils;
import app.cache.CacheManager;
import app.cache.CacheManagerTest;
import app.cache.usb.ServiceLocator;
import d.r.e.h.cache.ClearCacheDialog;
import d.r.e.h.cache.TipDialog;
import run.PartnerApps;

@RunWith(RobolectricTestRunner.class)
public class HaierOldCacheTest {
    /** The Haier build: the bluray package on the Haier device's pid, before the application starts. */
    @BeforeClass
    public static void haierDevice() {
        System.setProperty("host.package", "com.yunos.tv.bluray");
        System.setProperty("device.pid", "36214723575196");
    }

    @AfterClass
    public static void plainDevice() {
        System.clearProperty("host.package");
        System.clearProperty("device.pid");
    }

    /** Opens the home; until its first page shows, the window has the platform's background. */
    static HomeActivity_ openHome() {
        ActivityController<HomeActivity_> controller = Robolectric.buildActivity(HomeActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_home"))).create();
        HomeActivity_ home = controller.get();
        assertEquals(0xFF10223A, ((ColorDrawable) home.getWindow().getDecorView().getBackground()).getColor());
        controller.start().postCreate(null).resume().visible();
        // The home checks the old data three seconds after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return home;
    }

    /**
     * The home on the Haier build: its page background is the platform's; the old download app's
     * films move into the local records (the finished one as old cache, the unfinished one downloads
     * anew and leaves the old app) under the tip; in clear mode the clear dialog deletes the rest.
     */
    @Test
    public void theHomeUpgradesTheOldFilmsThenClearsTheRest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PartnerApps.install(app);
        IDownloadService oldApp = IDownloadService.Stub.asInterface(PartnerApps.offlineDownloader.onBind(null));
        assertTrue(ServiceLocator.getInstance() instanceof DataCompatHaierImpl);

        openHome();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog
                && BlurayDbUtils.getInstance().getMultiByMovieId("s10022") != null);
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertEquals("我知道了", tip.confirmButton.getText().toString());
        MovieRecord finished = BlurayDbUtils.getInstance().getRecordByMovieId("s1001");
        assertTrue(finished.isOldCache);
        assertEquals(1, finished.getStatus());
        MovieRecord unfinished = BlurayDbUtils.getInstance().getMultiByMovieId("s10022");
        assertEquals(-2, unfinished.getStatus());
        assertEquals("v1002b", unfinished.getVideoId());
        assertNotNull(BlurayDbUtils.getInstance().getRecordByMovieId("s1002"));
        CacheManagerTest.await(() -> CacheManager.getInstance().getTaskByVid("v1002b") != null);
        List<MovieItem> left = oldApp.getLocalMovieList(0);
        assertEquals(1, left.size());
        assertEquals("s1001", left.get(0).getId());
        tip.confirmButton.performClick();
        assertFalse(tip.isShowing());

        app.getSharedPreferences("mws_config", 0).edit().putString("bluray_update_mode", "0").commit();
        openHome();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof ClearCacheDialog);
        ClearCacheDialog clear = (ClearCacheDialog) ShadowDialog.getLatestDialog();
        assertEquals("一键清理", clear.confirmButton.getText().toString());
        clear.confirmButton.performClick();
        CacheManagerTest.await(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(oldApp.getLocalMovieList(0).isEmpty());
    }
}
