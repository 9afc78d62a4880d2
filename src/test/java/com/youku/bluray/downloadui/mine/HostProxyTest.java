/*
 * Checks that MyBlurayMultiActivity, declared in the manifest, works as a proxy. On create it
 * starts MyBlurayMultiActivity_ with the intent's extras and finishes itself. The started page is
 * then built from that forwarded intent, and it keeps the show id and shows multi_name as its
 * title.
 */
package com.youku.bluray.downloadui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A host's proxy, started by its name as the manifest declares it, hands its intent to the plug-in's screen of that name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class HostProxyTest {
    @Test
    public void theProxyOpensTheShowsEpisodesPageWithItsExtrasAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MyBlurayMultiActivity.class)
                .putExtra("showId", "series").putExtra("multi_name", "My Series");
        // The proxy's class name must resolve through the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        // Only create() is run on the proxy; that alone leaves it finishing and its forwarded
        // intent recorded.
        MyBlurayMultiActivity proxy = Robolectric.buildActivity(MyBlurayMultiActivity.class, intent).create().get();
        assertTrue(proxy.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        // The forwarded intent names the generated class as its component.
        assertEquals(MyBlurayMultiActivity_.class.getName(), next.getComponent().getClassName());
        MyBlurayMultiActivity_ page = Robolectric.buildActivity(MyBlurayMultiActivity_.class, next).setup().get();
        // Both extras reach the page: the show id unchanged, and multi_name as the title text.
        assertEquals("series", page.getIntent().getStringExtra("showId"));
        assertEquals("My Series", page.titleView.getText().toString());
    }
}
