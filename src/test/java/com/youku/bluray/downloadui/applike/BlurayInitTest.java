/*
 * Checks that the router's service registry hands out the plugin's init and UI registrar. It also
 * checks that a stream mode written to the config prefs reaches UpsDao's sort order once the main
 * looper runs, and that module init waits until the welcome activity is created.
 */
package com.youku.bluray.downloadui.applike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.tv.service.apis.bluray.IBlurayInit;
import com.youku.tv.service.apis.bluray.IBlurayUIRegistor;
import com.youku.tv.service.engine.router.Router;
import com.yunos.tv.yingshi.WelcomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.CacheManager;
import app.ups.dao.UpsDao;

@RunWith(RobolectricTestRunner.class)
public class BlurayInitTest {
    @Test
    public void pluginInitRegistersServicesAndRunsTheModuleInit() {
        IBlurayInit init = Router.getInstance().getService(IBlurayInit.class);
        assertTrue(init instanceof BlurayInitlizer);
        assertTrue(Router.getInstance().getService(IBlurayUIRegistor.class) instanceof BlurayHeadRegisterImpl);

        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigProxy.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("bluray_stream_mode", String.valueOf(UpsDao.ORDER_DESC)).commit();
        // The config change takes effect on the main looper, so the looper is idled before
        // sortOrder is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpsDao.ORDER_DESC, UpsDao.sortOrder);

        BlurayInitlizer initlizer = (BlurayInitlizer) init;
        // Looking the service up does not run the module init; creating welcome does, and it also
        // sets the cache manager's download tool to 1000.
        assertFalse(initlizer.mHasInit);
        Robolectric.buildActivity(WelcomeActivity_.class).create();
        assertTrue(initlizer.mHasInit);
        assertEquals(1000, CacheManager.getInstance().downloadTool);
    }
}
