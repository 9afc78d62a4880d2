/*
 * Drives the channel tab page and the single tab page through their deep links and checks what
 * they render. Screen content is read by walking the whole view tree for text. Because the pages
 * load on worker threads, the helper polls and drains the main looper each round until an expected
 * string appears. The last test turns on the shared child lock, and both pages must then finish
 * and start the home activity.
 */
package com.youku.tv.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.youku.tv.home.multimode.ChildLockManager;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    /**
     * Collects the text of every TextView under view into out, depth-first in child order; the
     * recursion stops at views that are not ViewGroups, because the loop condition fails at once.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts on the screen once they hold the expected one (the pages load on worker threads). */
    static List<String> waitForText(android.app.Activity activity, String expected) throws Exception {
        List<String> shown = new ArrayList<>();
        // Runs at most 400 rounds of 50 ms, about 20 seconds. The list is rebuilt each round so it
        // holds only what is on screen now, and the last snapshot is returned even if expected
        // never appeared.
        for (int i = 0; i < 400 && !shown.contains(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    /** A channel page shows the gateway's channels as tabs, the link's channel selected, with that channel's films. */
    @Test
    public void channelPageShowsTheLinkedChannel() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://yingshi_channel?channelId=1241"))
                .setClass(RuntimeEnvironment.getApplication(), TabActivity_.class);
        TabActivity_ page = Robolectric.buildActivity(TabActivity_.class, intent).setup().get();
        List<String> shown = waitForText(page, "星海之上");
        // The message argument prints every text found, so a failure shows what the screen
        // actually held.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("精选", "最新上线", "4K专区", "星海之上")));
        // The selected tab id is expected to be the channelId from the link's query.
        assertEquals("1241", page.getSelectedTabId());
    }

    /** The single tab link shows its tab's page, under the play list's page name when the link asks for it. */
    @Test
    public void singleTabLinkShowsItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://goto_singletab?tabId=1242&playListNav=1"));
        assertEquals(SingleTabActivity_.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SingleTabActivity_ page = Robolectric.buildActivity(SingleTabActivity_.class, link).setup().get();
        assertTrue(waitForText(page, "雪山纪行").contains("雪山纪行"));
        assertEquals("bodan_detail", page.getPageName());
    }

    /** With the child lock on, both pages go home and close on resume. */
    @Test
    public void childLockSendsBothPagesHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The child lock is a process-wide singleton. It is set before either page is built, so
        // both see it during setup, and it stays on for the rest of this test.
        ChildLockManager.getInstance().setChildLockValidate(true);
        TabActivity_ tab = Robolectric.buildActivity(TabActivity_.class).setup().get();
        assertTrue(tab.isFinishing());
        // getNextStartedActivity consumes the queued intent, so the second check below sees only
        // the intent that the single tab page started.
        assertEquals(HomeActivity_.class.getName(), app.getPackageManager().resolveActivity(shadowOf(app).getNextStartedActivity(), 0).activityInfo.name);
        SingleTabActivity_ single = Robolectric.buildActivity(SingleTabActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://goto_singletab?tabId=1242"))).setup().get();
        assertTrue(single.isFinishing());
        assertEquals(HomeActivity_.class.getName(), app.getPackageManager().resolveActivity(shadowOf(app).getNextStartedActivity(), 0).activityInfo.name);
    }
}
