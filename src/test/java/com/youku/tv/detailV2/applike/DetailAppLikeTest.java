/*
 * Checks, under Robolectric, that app start-up has already wired the detail module into the
 * Router: the detail API and first-activity-done services resolve to their implementations, and
 * the launch tracker holds a start time. It then asks the preload service to preload a detail link
 * and polls the preloader's cache for the program that link names.
 */
package com.youku.tv.detailV2.applike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.youku.tv.service.apis.detail.IDetailApi;
import com.youku.tv.service.apis.detail.IDetailFirstActivityCreateDone;
import com.youku.tv.service.apis.detail.IPreloadDetailByIntent;
import com.youku.tv.service.engine.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.launch.stat.LaunchTimeTracker;
import app.player.detail.DetailDataResult;
import module.media.detail.v2.api.DetailApiImpl;
import module.media.detail.v2.preload.DetailPreloader;

@RunWith(RobolectricTestRunner.class)
public class DetailAppLikeTest {
    /** The app's start runs the detail module: its services are registered and its init has run. */
    @Test
    public void startRegistersTheDetailServicesAndPreloadsALinksProgram() throws Exception {
        Router router = Router.getInstance();
        assertTrue(router.getService(IDetailApi.class) instanceof DetailApiImpl);
        assertTrue(router.getService(IDetailFirstActivityCreateDone.class) instanceof DetailFirstActivityDoneImpl);
        assertTrue(LaunchTimeTracker.getInstance().getAppStartTime() > 0);

        IPreloadDetailByIntent preload = router.getService(IPreloadDetailByIntent.class);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://yingshi_detail?id=s1002"));
        preload.preload(intent, "home");
        DetailDataResult result = null;
        // Polls every 20 ms for up to 1000 tries (about 20 seconds), because the preload finishes
        // off the test thread; take is keyed by s1002, the id from the link's query.
        for (int i = 0; i < 1000 && result == null; i++) {
            Thread.sleep(20);
            result = DetailPreloader.getInstance().take("s1002");
        }
        assertEquals("城南旧事", result.program.getShow_showName());
    }
}
