package app.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.konka.android.tv.KKPictureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PQSettingsManagerTest {
    @Test
    public void konkaTvGetsTheConfigAndRestoresItsOwnSettings() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Konka");
        Context context = RuntimeEnvironment.getApplication();
        KKPictureManager tv = KKPictureManager.getInstance(context);

        PQSettingsManager manager = PQSettingsManager.getInstance();
        assertTrue(manager.init(context, null));
        assertTrue(PQSettingsManager.pqSettingsImpl instanceof DefaultPictureQualityFactory);

        manager.applyConfigString("sharp:20,hue:30,saturation:40,mode_s:VIVID,bogus");
        assertEquals(20, tv.getSharpness());
        assertEquals(30, tv.getHue());
        assertEquals(40, tv.getColor());
        assertEquals(KKPictureManager.EN_KK_PICTURE_MODE.VIVID, tv.getPictureMode());
        assertEquals(50, context.getSharedPreferences(PQSettingsManager.pqSettingsPrefName, 0).getInt(PQSettingsManager.sharpKey, -1));

        manager.restorePqConfig();
        assertEquals(50, tv.getSharpness());
        assertEquals(50, tv.getHue());
        assertEquals(KKPictureManager.EN_KK_PICTURE_MODE.NORMAL, tv.getPictureMode());
        assertTrue(context.getSharedPreferences(PQSettingsManager.pqSettingsPrefName, 0).getAll().isEmpty());
    }
}
