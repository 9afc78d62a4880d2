/*
 * Walks the custom navigation page through an edit session with real key events. The page starts
 * in one channel order with the hint hidden, and clicking the edit entry shows the hint. OK, RIGHT
 * and OK on the first tab then swap it with its neighbour, and the custom navigation manager holds
 * the result as the saved list. BACK afterwards must start home and finish the page.
 */
package com.youku.tv.home.customnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.uikit.model.entity.ETabNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lib.tv.home.nav.custom.data.CustomNavManager;

@RunWith(RobolectricTestRunner.class)
public class CustomNavigationActivityTest {

    /**
     * Sends a full key press, down then up, and drains the main looper so any work the key posted
     * has run before the caller asserts.
     */
    static void press(CustomNavigationActivity_ page, int keyCode) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> titles(List<ETabNode> tabs) {
        List<String> titles = new ArrayList<>();
        for (ETabNode tab : tabs) {
            titles.add(tab.title);
        }
        return titles;
    }

    /**
     * The navigation link shows the channels in the smart order; the entry switches to the user's
     * order, OK on a tab, RIGHT and OK again move it and save the order; BACK then opens home.
     */
    @Test
    public void editedOrderIsSavedAndBackOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://navigation?from=home"));
        assertEquals(CustomNavigationActivity_.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        CustomNavigationActivity_ page = Robolectric.buildActivity(CustomNavigationActivity_.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[精选, 最新上线, 4K专区]", titles(page.tabNodes).toString());
        assertEquals(View.GONE, page.hintText.getVisibility());

        page.editEntry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.hintText.getVisibility());
        // Focus has to be on the first tab before ENTER, since key events are dispatched to the
        // focused view.
        page.recyclerView.getChildAt(0).requestFocus();
        press(page, KeyEvent.KEYCODE_ENTER);
        assertTrue(page.adapter.isEditMode());
        press(page, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(page, KeyEvent.KEYCODE_ENTER);
        // The first two titles have swapped, meaning the first tab moved one place right; the
        // order is read from the manager, not from the page.
        assertEquals("[最新上线, 精选, 4K专区]", titles(CustomNavManager.getInstance().getCustomList()).toString());

        press(page, KeyEvent.KEYCODE_BACK);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), app.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        assertTrue(page.isFinishing());
    }
}
