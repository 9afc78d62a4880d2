/*
 * Opens the search image-debug screen at a 960 by 540 landscape mdpi size and checks that both
 * image views and the shutdown view are shown. The shutdown view's click listener holds the first
 * load at once and gets the second after a second of main-looper time. A click on the shutdown
 * view cancels both loads.
 */
package com.yunos.tv.yingshi.boutique.bundle.search.debug.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SearchImageDebugActivityTest {
    @Test
    public void showsBothImagePlacesAndItsButtonStopsBothLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, SearchImageDebugActivity_.class.getName());
        // getActivityInfo throws NameNotFoundException when the manifest lacks the activity, which
        // is why the test declares throws Exception.
        ActivityInfo declared = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(SearchImageDebugActivity_.class.getName(), declared.name);

        SearchImageDebugActivity_ page = Robolectric.buildActivity(SearchImageDebugActivity_.class, intent).setup().get();
        ImageView first = page.findViewById(R.id.image1);
        ImageView second = page.findViewById(R.id.image2);
        TextView shutdown = page.findViewById(R.id.shutdown);
        assertTrue(first.isShown() && second.isShown() && shutdown.isShown());

        // The cast holds only while the activity sets a TicketClickListener on the shutdown view.
        // The test then reads the listener's first and tickets fields directly.
        TicketClickListener stop = (TicketClickListener) shadowOf(shutdown).getOnClickListener();
        // Nothing fills the second ticket until the main looper is advanced, so it is still null
        // right after setup.
        assertNull(stop.tickets[0]);
        // idleFor moves the main looper's clock forward one second and runs every task that falls
        // due by then, including the delayed second load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull("the second load starts a second later", stop.tickets[0]);

        shutdown.performClick();
        // Both loads must report cancelled after the one click.
        assertTrue(stop.first.isCancel() && stop.tickets[0].isCancel());
    }
}
