/*
 * Drives the full-screen detail activity under Robolectric through its deep link. The tests check
 * that the link resolves to the activity, that the film the link names loads into the head and
 * into the rows below it, and how a sign-in change, BACK, an unknown id and the open-page limit
 * behave. Each test starts the page through open, which polls the main looper until the program or
 * the error view appears, and most then call awaitRows to wait for the second component. Some
 * tests change the account, the preferences or the detail activity manager, and the sign-in test
 * restores the account in a finally block.
 */
package com.youku.bluray.downloadui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.detail.data.loader.DetailActivityManager;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.download.BlurayLocalActivity_;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.item.impl.classic.ItemClassicBase;
import com.youku.uikit.widget.topBtn.TopBtnBase;

/**
 * A fixed landscape 960x540 dp mdpi screen gives the layout and the focus search in the
 * BACK-while-scrolled test a known size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BlurayDetailFullActivityTest {
    /**
     * Asserts first that the package manager resolves the link to this activity, so the manifest's
     * intent filter is tested too; setup() then takes the activity through create, start, resume
     * and visible.
     */
    private BlurayDetailFullActivity_ open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(BlurayDetailFullActivity_.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        BlurayDetailFullActivity_ activity = Robolectric.buildActivity(BlurayDetailFullActivity_.class, intent).setup().get();
        // Up to 1000 rounds, each sleeping 20 ms of real time so loader threads can run and then
        // advancing the main looper by 200 ms; it stops once the program is set or the error view
        // exists and is visible, so a page that does neither gives up after about 20 s of wall
        // clock.
        for (int i = 0; i < 1000 && activity.getProgramRbo() == null
                && (activity.mErrorView == null || activity.mErrorView.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // One more idle lets work posted after the data arrived, such as binding the head, run
        // before the caller inspects the page.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return activity;
    }

    /** Waits until the gateway's rows below the head are on the page. */
    private static void awaitRows(BlurayDetailFullActivity_ activity) throws Exception {
        // Same bound as in open: up to 1000 rounds of 20 ms sleep plus 200 ms of looper time,
        // stopping as soon as at least two components are on the page.
        for (int i = 0; i < 1000 && activity.mTabPageForm.mComponents.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // Exactly two are expected, the head and one row, so a late row fails here rather than at
        // the caller's get(1), and so does an extra row.
        assertEquals(2, activity.mTabPageForm.mComponents.size());
    }

    @Test
    public void loadsTheFilmOfTheLinkFromTheGatewayAndShowsItsHead() throws Exception {
        BlurayDetailFullActivity_ activity = open("bluraytv_yingshi://bluray_detail_full?id=s1002");
        assertEquals("城南旧事", activity.getProgramRbo().getShow_showName());
        assertTrue(activity.mTabPageForm.hasPageData());
        assertNotNull(activity.getDetailHead());
        // below the head, a row of the other films; the top bar's button opens the local manager
        awaitRows(activity);
        StringBuilder row = new StringBuilder();
        // Joins component 1's node ids with spaces; the check on the prefix needs s1001 and s1003
        // first, in that order, and lets more films follow; the joined row is the failure message.
        for (ENode film : activity.mTabPageForm.mComponents.get(1).nodes) {
            row.append(film.id).append(' ');
        }
        assertTrue(row.toString(), row.toString().startsWith("s1001 s1003 "));
        // The last child of the top bar's container is taken as the local-resources button.
        TopBtnBase local = (TopBtnBase) activity.topBar.topBar.getChildAt(activity.topBar.topBar.getChildCount() - 1);
        assertEquals("本地资源", local.getData().name);
        local.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent is resolved through the package manager, so this checks where the
        // intent lands, not how it was built.
        assertEquals(BlurayLocalActivity_.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // with nothing downloaded the download panel lets the page play the film's preview behind it
        for (int i = 0; i < 1000 && activity.videoHolder.getCurrentVideoList() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals("v1002p", activity.videoHolder.getCurrentVideoList().getCurrentVideo().videoId);
        assertNull(activity.mErrorView);
    }

    /** A sign-in change loads the film again (the refresh path) and the rows below its head follow again. */
    @Test
    public void aSignInChangeReloadsTheFilmAndKeepsTheRows() throws Exception {
        BlurayDetailFullActivity_ activity = open("bluraytv_yingshi://bluray_detail_full?id=s1002");
        awaitRows(activity);
        // The page node is kept by reference, because the reload is detected by identity (!=) and
        // not by equal content.
        ENode shown = activity.mFirstPageNode;
        try {
            AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
            for (int i = 0; i < 1000 && activity.mFirstPageNode == shown; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            }
            assertTrue(activity.mFirstPageNode != shown);
            awaitRows(activity);
        } finally {
            // Signs out even when an assertion fails, so the signed-in state does not carry into
            // later tests.
            AccountProxy.signIn(null);
        }
    }

    @Test
    public void anUnknownIdShowsTheErrorState() throws Exception {
        // The link uses a second scheme; open asserts that it also resolves to this activity, and
        // its loop ends on the visible error view.
        BlurayDetailFullActivity_ activity = open("yunostv_yingshi://bluray_detail_full?id=no-such-show");
        assertNull(activity.getProgramRbo());
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertEquals(View.GONE, activity.detailRecyclerView.getVisibility());
    }

    /** BACK on the list leaves the page, going home first at most the configured times a day. */
    @Test
    public void backLeavesThePageGoingHomeFirstOnlyAsOftenAsConfigured() throws Exception {
        // The limit is stored as the string "1" and committed synchronously, so the activities
        // opened below can read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mws_config", Context.MODE_PRIVATE).edit()
                .putString("detail_force_back_home_count", "1").commit();
        // Round 0 is expected to go home and round 1 not, because the limit of one is used up by
        // the first BACK.
        for (int i = 0; i < 2; i++) {
            BlurayDetailFullActivity_ activity = open("bluraytv_yingshi://bluray_detail_full?id=s1002");
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertTrue(activity.isFinishing());
            boolean wentHome = false;
            // Drains every started intent, since going home may not be the first one; any intent
            // whose data host is bluray_home counts.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                wentHome |= started.getData() != null && "bluray_home".equals(started.getData().getHost());
            }
            assertEquals(i == 0, wentHome);
        }
    }

    /** BACK with the list scrolled down to the rows below the head (the remote's DOWN) scrolls it back first; it does not leave. */
    @Test
    public void backWithTheListScrolledDownScrollsItBackFirst() throws Exception {
        // Leaves touch mode as a remote control would; in touch mode requestFocus fails on views
        // that are not focusable in touch mode, and the DOWN moves below would do nothing.
        new Instrumentation().setInTouchMode(false);
        BlurayDetailFullActivity_ activity = open("bluraytv_yingshi://bluray_detail_full?id=s1002");
        awaitRows(activity);
        // DOWN, which the page leaves to the window: the focus goes to the next view below
        for (int i = 0; i < 5 && !activity.isTabContentOffset; i++) {
            View below = activity.getWindow().getDecorView().findFocus().focusSearch(View.FOCUS_DOWN);
            below.requestFocus(View.FOCUS_DOWN);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue(activity.getWindow().getDecorView().findFocus() instanceof ItemClassicBase);
        assertTrue(activity.isTabContentOffset);
        // The DOWN is consumed; the matching UP is sent as well and the looper idled so that the
        // scroll back finishes before the checks.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        assertFalse(activity.isTabContentOffset);
        // the top bar, shown again and reported, still takes its button's click
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // A started activity after this click proves that the shown top bar still handles its
        // button.
        activity.topBar.topBar.getChildAt(activity.topBar.topBar.getChildCount() - 1).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opening a detail page when the limit's worth are open finishes the oldest one. */
    @Test
    public void aDetailPageBeyondTheLimitFinishesTheOldest() throws Exception {
        // Clears the manager's list and sets the limit to 2, so that activities from earlier tests
        // do not count and the third open below goes over the limit.
        DetailActivityManager.getInstance().activities.clear();
        DetailActivityManager.getInstance().maxNum = 2;
        BlurayDetailFullActivity_ first = open("bluraytv_yingshi://bluray_detail_full?id=s1002");
        BlurayDetailFullActivity_ second = open("bluraytv_yingshi://bluray_detail_full?id=s1002");
        assertFalse(first.isFinishing());
        // The third page goes past the limit: the first opened is finished and the second stays
        // open.
        open("bluraytv_yingshi://bluray_detail_full?id=s1002");
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }
}
