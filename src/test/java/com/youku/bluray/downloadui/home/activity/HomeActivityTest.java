package com.youku.bluray.downloadui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.head.ui.impl.ItemBlurayHead;
import com.youku.uikit.model.entity.ETabNode;
import com.yunos.tv.yingshi.WelcomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.form.TabListForm;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Waits until the home's current tab page has its data and the guide is settled. */
    static HomeActivity_ waitForPage(ActivityController<HomeActivity_> controller) throws Exception {
        HomeActivity_ home = controller.get();
        for (int i = 0; i < 200 && (!home.mTabPageForm.hasPageData() || home.rootController.isBackgroundPending() && !home.rootController.isGuideLayerShowing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    static void press(HomeActivity_ home, int keyCode) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The welcome page's link opens the home: default tabs, the home tab's page from the data; back twice exits. */
    @Test
    public void welcomeOpensTheHomeAndBackTwiceExits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WelcomeActivity_.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        HomeActivity_ home = waitForPage(Robolectric.buildActivity(HomeActivity_.class, link).setup());

        List<String> titles = new ArrayList<>();
        for (ETabNode tab : ((TabListForm) home.mTabStripForm).getTabList()) {
            titles.add(tab.title);
        }
        assertEquals("[我的, 首页]", titles.toString());
        assertEquals("default", home.getCurrentTabId());
        assertEquals("269", home.mTabPageForm.mComponents.get(0).type);
        View head = ((RecyclerView) home.mTabPageForm.getContentView()).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((ViewGroup) head).getChildAt(0) instanceof ItemBlurayHead);

        if (home.rootController.isGuideLayerShowing()) {
            press(home, KeyEvent.KEYCODE_BACK);
        }
        press(home, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一下返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        press(home, KeyEvent.KEYCODE_BACK);
        assertTrue(home.isFinishing());
    }
}
