/*
 * Tests the home screen opened through its deep links. The tests cover the welcome page's launch,
 * which tabs show and which one opens, the double-back exit, the first-run self-check and guide
 * layer, the top-bar buttons, and the play-ability update at start. PlayInfoServer is started
 * before each test. The home is then built with open or from a captured intent and passed to
 * waitForPage, which polls the main looper until the page is ready. Tests that depend on the
 * "mws_config" or "play_lab_config" preferences write them before opening the home.
 */
package com.youku.bluray.downloadui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;
import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;
import com.youku.bluray.head.ui.impl.ItemBlurayHead;
import com.youku.bluray.usersettings.UserSettingsActivity_;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.widget.topBar.TopBarViewBase;
import com.youku.uikit.widget.topBtn.TopBtnBase;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.yingshi.WelcomeActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bluray.playability.PlayAbilityConfig;
import app.form.TabListForm;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** Before the home's first ability update makes the play-info client, so that it trusts the server. */
    @Before
    public void playInfoServer() throws Exception {
        PlayInfoServer.start();
    }

    /** Waits until the home's current tab page has its data and the guide is settled. */
    static HomeActivity_ waitForPage(ActivityController<HomeActivity_> controller) throws Exception {
        HomeActivity_ home = controller.get();
        // Because && binds tighter than ||, the loop keeps waiting while the page has no data, or
        // while a background is pending and the guide is not yet showing. It runs at most 400
        // rounds of 50 ms, about 20 seconds, then returns without failing so that the callers'
        // assertions report the problem.
        for (int i = 0; i < 400 && (!home.mTabPageForm.hasPageData() || home.rootController.isBackgroundPending() && !home.rootController.isGuideLayerShowing()); i++) {
            Thread.sleep(50);
            // Each round also runs the main looper's queued tasks, so work posted to the main
            // thread is applied before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /**
     * Reads the titles from the tab strip, which is cast to TabListForm, and joins them with
     * List.toString into the bracketed, comma-separated form that the tests compare.
     */
    static String tabTitles(HomeActivity_ home) {
        List<String> titles = new ArrayList<>();
        for (ETabNode tab : ((TabListForm) home.mTabStripForm).getTabList()) {
            titles.add(tab.title);
        }
        return titles.toString();
    }

    /**
     * Sends a key down then a key up like a real press, then idles the main looper so their
     * effects, such as a toast or finishing, happen before the caller asserts.
     */
    static void press(HomeActivity_ home, int keyCode) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The welcome page's link opens the home: default tabs, the home tab's page from the data; back twice exits. */
    @Test
    public void welcomeOpensTheHomeAndBackTwiceExits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The welcome page is built from the package's launch intent; after the looper idles, the
        // next activity it started carries the link to the home.
        Robolectric.buildActivity(WelcomeActivity_.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        HomeActivity_ home = waitForPage(Robolectric.buildActivity(HomeActivity_.class, link).setup());

        // The home shows the two default tabs, opens the tab with id "default", and that tab's
        // first component has type "269", drawn as an ItemBlurayHead at adapter position 0.
        assertEquals("[我的, 首页]", tabTitles(home));
        assertEquals("default", home.getCurrentTabId());
        assertEquals("269", home.mTabPageForm.mComponents.get(0).type);
        View head = ((RecyclerView) home.mTabPageForm.getContentView()).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(head instanceof ItemBlurayHead);

        // The guide layer may or may not be up; when it is, the first back press dismisses it, so
        // the exit sequence below starts from the same state either way.
        if (home.rootController.isGuideLayerShowing()) {
            press(home, KeyEvent.KEYCODE_BACK);
        }
        // The first back press only shows this toast and leaves the home open; the second one
        // finishes it.
        press(home, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一下返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        press(home, KeyEvent.KEYCODE_BACK);
        assertTrue(home.isFinishing());
    }

    /**
     * Builds the home with a VIEW intent for link and runs it through setup, without waiting for
     * its data.
     */
    static ActivityController<HomeActivity_> open(String link) {
        return Robolectric.buildActivity(HomeActivity_.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    /** bluray_mine opens the mine tab; the play-ability broadcast has the default tab's page loaded anew. */
    @Test
    public void mineLinkOpensTheMineTabAndTheAbilityBroadcastReloadsTheDefaultTab() throws Exception {
        HomeActivity_ home = waitForPage(open("bluraytv_yingshi://bluray_mine"));
        // The bluray_mine link opens the tab with id "3045", whose first item is an
        // ItemBlurayMineInfo.
        assertEquals("3045", home.getCurrentTabId());
        View info = ((RecyclerView) home.mTabPageForm.getContentView()).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(info instanceof ItemBlurayMineInfo);
        // down from the account row, through the page list the rows stand in: the download task button
        ItemBlurayMineInfo mine = (ItemBlurayMineInfo) info;
        // Moving focus down from the login button reaches the view tagged "downloadTasBtn".
        assertEquals("downloadTasBtn", mine.focusSearch(mine.btnLogin, View.FOCUS_DOWN).getTag());
        // Before the broadcast, the home has no tab node with id "default".
        assertNull(home.getTabNode("default"));

        // A local broadcast with this action is sent, then the default tab node is polled for with
        // the same 400 by 50 ms bound as waitForPage.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("com.youku.bluray.playability.update"));
        for (int i = 0; i < 400 && home.getTabNode("default") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The reloaded default tab's first node holds a first child of type "269", the same
        // component type the home tab shows in the welcome test.
        assertEquals("269", home.getTabNode("default").nodes.get(0).nodes.get(0).type);
    }

    /** Tabs set in config bluray_tabs replace the defaults; tabid names the tab to open. */
    @Test
    public void configuredTabsAndTheTabIdOfTheLink() throws Exception {
        // Entries are separated by '|' and each is an id, a '-' and a title, so this value gives
        // three tabs in that order. It is committed before the home is opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("mws_config", 0).edit()
                .putString("bluray_tabs", "3045-我的|default-首页|3208-淘好片").commit();
        // The tabid parameter selects tab 3045 instead of the default tab.
        HomeActivity_ home = waitForPage(open("bluraytv_yingshi://bluray_home?tabid=3045"));
        assertEquals("[我的, 首页, 淘好片]", tabTitles(home));
        assertEquals("3045", home.getCurrentTabId());
    }

    /** On first run the home redirects to the self-check page, whose results show when its check ends; the gateway's guide covers the home until back. */
    @Test
    public void firstRunOpensTheSelfCheckAndShowsTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no first-check flag stored, opening the home leads it to start the self-check page.
        HomeActivity_ home = waitForPage(open("bluraytv_yingshi://bluray_home"));
        Intent selfCheck = shadowOf(app).getNextStartedActivity();
        assertEquals("bluraytv_yingshi://bluray_selfcheck", selfCheck.getDataString());
        assertEquals(SelfCheckActivity_.class.getName(), app.getPackageManager().resolveActivity(selfCheck, 0).activityInfo.name);
        SelfCheckActivity_ check = Robolectric.buildActivity(SelfCheckActivity_.class, selfCheck).setup().get();
        // The network and storage check ends (no speed-test address here) and its results show, the stage results with them.
        for (int i = 0; i < 400 && SelfCheckActivity_.getStatus(check) == SelfCheckActivity_.SelfCheckStatus.SELF_CHECK_UNSTART; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(check.speedText.isShown());
        assertTrue(check.stageOneStatusText.isShown());

        // While the guide is showing, the home's root view is invisible; a back press dismisses
        // the guide and, after two simulated seconds, the root is visible again and the home is
        // not finishing.
        assertTrue(home.rootController.isGuideLayerShowing());
        assertEquals(View.INVISIBLE, home.mRootView.getVisibility());
        press(home, KeyEvent.KEYCODE_BACK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.rootController.isGuideLayerShowing());
        assertEquals(View.VISIBLE, home.mRootView.getVisibility());
        assertFalse(home.isFinishing());

        // Once the self-check is done, the home opens without it.
        app.getSharedPreferences("play_lab_config", 0).edit().putBoolean("blurayFirstCheck", false).commit();
        waitForPage(open("bluraytv_yingshi://bluray_home"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next == null || !"bluraytv_yingshi://bluray_selfcheck".equals(next.getDataString()));
    }

    /** The top bar's buttons open their screens. */
    @Test
    public void topBarButtonsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity_ home = waitForPage(open("bluraytv_yingshi://bluray_home"));
        // Cleared so that the activity read after each click is the one that click started.
        shadowOf(app).clearNextStartedActivities();
        TopBarViewBase bar = home.getTopBarVariableForm().getContentView();
        List<String> opened = new ArrayList<>();
        // Each direct child of the bar that is a TopBtnBase is clicked in child order. The
        // expected list holds exactly two screens, the downloading page and then the user
        // settings.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TopBtnBase) {
                bar.getChildAt(i).performClick();
                Intent started = shadowOf(app).getNextStartedActivity();
                opened.add(app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
            }
        }
        assertEquals("[" + BlurayDownloadingActivity_.class.getName() + ", " + UserSettingsActivity_.class.getName() + "]", opened.toString());
    }

    /** The start's ability update: the check video's answer gives the pure ability, saved, and the ability, handed to the player. */
    @Test
    public void theStartsAbilityUpdateSavesThePureAbilityAndHandsTheAbilityToThePlayer() throws Exception {
        // Turns off the first-run self-check before the home opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("play_lab_config", 0).edit()
                .putBoolean("blurayFirstCheck", false).commit();
        waitForPage(open("bluraytv_yingshi://bluray_home"));
        // Waits until a pure ability has been saved and the player proxy returns a non-null answer
        // to commonApi with code 116.
        app.cache.CacheManagerTest.await(() -> PlayAbilityConfig.getPureAbility() != null
                && OTTPlayerProxy.getInstance().commonApi(116, null) != null);
        // The saved pure ability is a JSON object whose "z4k" field is 0.
        assertEquals(0, new org.json.JSONObject(PlayAbilityConfig.getPureAbility()).getInt("z4k"));
    }
}
