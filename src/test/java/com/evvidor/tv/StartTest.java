/*
 * Checks that the application class is BlurayApplication, that the launcher entry resolves to the
 * welcome activity, and that welcome then starts the home link.
 */
package com.evvidor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.yunos.tv.yingshi.WelcomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsWelcomeThenOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BlurayApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(WelcomeActivity_.class.getName(), launcher.activityInfo.name);

        Robolectric.buildActivity(WelcomeActivity_.class, launch).setup();
        // Idling the main looper runs whatever welcome queued there; the home intent is looked for
        // only after that.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("bluraytv_yingshi://bluray_home", next.getDataString());
    }
}
