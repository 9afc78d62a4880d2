/*
 * Checks that the picture-quality manager applies a comma-separated config string to the TV and
 * later puts back the values the TV held before. The first test drives the manager directly. The
 * second drives it through the home screen, where each resume applies the stored config and each
 * stop restores it. The last two build two other backends directly and check that restore writes
 * each saved original back to its own key.
 */
package app.picture;

import static app.cache.CacheManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.konka.android.tv.KKPictureManager;
import com.mediatek.twoworlds.tv.MtkTvConfig;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.yunos.tv.yingshi.WelcomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.bluray.startup.DownloadStrategyHelper;

@RunWith(RobolectricTestRunner.class)
public class PQSettingsManagerTest {
    @Test
    public void konkaTvGetsTheConfigAndRestoresItsOwnSettings() {
        // Build.BRAND is static final, so reflection sets it; the backend that init chooses is
        // expected to follow this brand.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Konka");
        Context context = RuntimeEnvironment.getApplication();
        KKPictureManager tv = KKPictureManager.getInstance(context);

        PQSettingsManager manager = PQSettingsManager.getInstance();
        assertTrue(manager.init(context, null));
        assertTrue(PQSettingsManager.pqSettingsImpl instanceof KonkaPictureSettings);

        // Each comma-separated key:value pair is applied on its own. sharp, hue and saturation set
        // 20, 30 and 40, and saturation lands on the TV's color value. mode_s sets the picture
        // mode, and the trailing bogus, which has no colon, must not stop the rest.
        manager.applyConfigString("sharp:20,hue:30,saturation:40,mode_s:VIVID,bogus");
        assertEquals(20, tv.getSharpness());
        assertEquals(30, tv.getHue());
        assertEquals(40, tv.getColor());
        assertEquals(KKPictureManager.EN_KK_PICTURE_MODE.VIVID, tv.getPictureMode());
        // The TV's sharpness was 50 before the apply, so the prefs now hold that original under
        // sharpKey; restore writes this value back.
        assertEquals(50, context.getSharedPreferences(PQSettingsManager.pqSettingsPrefName, 0).getInt(PQSettingsManager.sharpKey, -1));

        // Restore writes the originals back, sharpness 20 to 50 and mode VIVID to NORMAL, and then
        // leaves the prefs file empty.
        manager.restorePqConfig();
        assertEquals(50, tv.getSharpness());
        assertEquals(50, tv.getHue());
        assertEquals(KKPictureManager.EN_KK_PICTURE_MODE.NORMAL, tv.getPictureMode());
        assertTrue(context.getSharedPreferences(PQSettingsManager.pqSettingsPrefName, 0).getAll().isEmpty());
    }

    /** The remote config that comes after the start applies when the home resumes; each background restores, each return applies again. */
    @Test
    public void homeScreenAppliesTheConfigOnResumeAndAgainAfterTheBackground() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Konka");
        Context context = RuntimeEnvironment.getApplication();
        KKPictureManager tv = KKPictureManager.getInstance(context);
        ActivityController<WelcomeActivity_> welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup();
        ActivityController<HomeActivity_> home = Robolectric.buildActivity(HomeActivity_.class).setup();
        welcome.pause().stop().destroy();

        // The key is written only once welcome and home are up, so it can take effect only through
        // the resume that follows.
        context.getSharedPreferences(ConfigProxy.PREFS_NAME, 0).edit().putString("ott_am_post_process_config", "sharp:20").commit();
        home.pause().resume();
        // the config loads on a thread of its own
        await(() -> DownloadStrategyHelper.isPqOn(DownloadStrategyHelper.getInstance()));
        assertEquals(20, tv.getSharpness());
        // Stopping home restores sharpness to the original 50; the restart and resume below apply
        // 20 again from the same stored config.
        home.pause().stop();
        assertEquals(50, tv.getSharpness());
        home.restart().resume();
        await(() -> DownloadStrategyHelper.isPqOn(DownloadStrategyHelper.getInstance()));
        assertEquals(20, tv.getSharpness());
        home.pause().stop();
        assertEquals(50, tv.getSharpness());
    }

    /** A MediaTek TV's restore puts back its own dynamic contrast, not another setting's value. */
    @Test
    public void mtkTvRestoresItsOwnDynamicContrast() {
        MtkTvConfig tv = MtkTvConfig.getInstance();
        // A second key gets a distinct value, 5, so a restore that wrote it in place of dynamic
        // contrast would leave 5 and fail the check.
        tv.setConfigValue("g_fusion_picture__dynamic_contrast", 2);
        tv.setConfigValue("g_video__vid_mpeg_nr", 5);
        MtkPictureSettings settings = new MtkPictureSettings(RuntimeEnvironment.getApplication());
        // initialize must succeed before any setter; restore is expected to bring back the 2
        // present at this point, not the 0 set afterwards.
        assertTrue(settings.initialize());
        settings.setDynamicContrast(0);
        settings.restoreParameters();
        assertEquals(2, tv.getConfigValue("g_fusion_picture__dynamic_contrast"));
    }

    /** A local contrast change made before a contrast change leaves the contrast original intact. */
    @Test
    public void mtk2TvRestoresContrastAfterALocalContrastChange() {
        MtkTvConfig tv = MtkTvConfig.getInstance();
        tv.setConfigValue("g_fusion_picture__contrast", 40);
        tv.setConfigValue("g_video__vid_local_contrast", 1);
        MtkPqSettingsManager settings = new MtkPqSettingsManager(RuntimeEnvironment.getApplication());
        assertTrue(settings.initialize());
        // Local contrast changes first, then contrast. Restore must still return contrast to 40
        // and local contrast to 1, so the local-contrast change must not overwrite the contrast
        // original.
        settings.setLocalContrastMode(2);
        settings.setContrast(60);
        settings.restoreParameters();
        assertEquals(40, tv.getConfigValue("g_fusion_picture__contrast"));
        assertEquals(1, tv.getConfigValue("g_video__vid_local_contrast"));
    }
}
