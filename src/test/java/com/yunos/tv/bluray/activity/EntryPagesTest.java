/*
 * Starts each bluray entry activity by its resolved manifest entry and checks the link it sends
 * and the screen that link resolves to. Four entries finish after sending a link and two stay
 * open. The helpers share the application, whose started-activity queue holds each entry's
 * outgoing intent.
 */
package com.yunos.tv.bluray.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.youku.bluray.downloadui.BlurayRouterActivity_;
import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryPagesTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Starts the entry as the host does, by its manifest entry, with the given "data" extra. */
    Activity start(Class<? extends Activity> entry, String data) {
        Intent intent = new Intent().setClassName(app, entry.getName()).putExtra("data", data);
        // Resolving first proves the manifest declares the entry; an undeclared one gives a null
        // ResolveInfo, and reading activityInfo then fails the test.
        assertEquals(entry.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // setup runs the activity through its create, start and resume steps, and the entry sends
        // its link and finishes during these.
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    /** The link that the entry sent, and the screen that takes it (null when none does). */
    String opened(Activity entry, String link, Class<?> screen) {
        assertTrue(entry.isFinishing());
        // Taking the next started intent removes it from the queue, so each call checks the intent
        // sent just before it. If nothing was started, next is null and getDataString fails the
        // test.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(link, next.getDataString());
        ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
        // A link that no activity takes gives a null ResolveInfo, which is compared against a null
        // screen.
        assertEquals(screen == null ? null : screen.getName(), info == null ? null : info.activityInfo.name);
        return link;
    }

    @Test
    public void eachEntryOpensItsScreenAndFinishesTheTwoOthersStayOpen() {
        opened(start(BlurayActivity_.class, null), "bluraytv_yingshi://bluray_home", HomeActivity_.class);
        opened(start(BlurayDownloadActivity_.class, null), "bluraytv_yingshi://bluray_mine", HomeActivity_.class);
        // the search bundle is not in this build, so nothing takes the search link
        opened(start(BluraySearchActivity_.class, null), "bluraytv_yingshi://search", null);
        // The id in the JSON "data" extra, s1001, becomes the showId query parameter of the router
        // link.
        opened(start(TransitionActivity_.class, "{\"id\":\"s1001\"}"), "bluraytv_yingshi://bluray_router?showId=s1001",
                BlurayRouterActivity_.class);
        // Only these two are checked for not finishing, and opened is never called for them, so
        // what they start is not checked.
        assertFalse(start(BlurayGiftChargeActivity_.class, null).isFinishing());
        assertFalse(start(BlurayMultiVideoListAvtivity_.class, null).isFinishing());
    }
}
