package com.youku.tv.playrecommend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.youku.bluray.downloadui.BlurayRouterActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlayRecommendActivityTest {
    static final String LINK = "yunostv_yingshi://play_recommend?programName=%E5%B1%B1%E6%B2%B3%E8%BF%9C%E8%A1%8C"
            + "&videoId=v1001&from=detail&channel_name=movie&programId=";

    /** Opens the link and waits (bounded) until the gateway's answer reached the page. */
    static PlayRecommendActivity_ open(String programId) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + programId));
        assertEquals(PlayRecommendActivity_.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        PlayRecommendActivity_ page = Robolectric.buildActivity(PlayRecommendActivity_.class, link).setup().get();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (page.presenter != null && !page.hasRecommendData && !page.isFinishing() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return page;
    }

    /** A key to the page; an arrow that no view takes moves the focus, as the window does. */
    static void press(PlayRecommendActivity_ page, int keyCode) {
        if (!page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)) && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            page.getWindow().getDecorView().findFocus().focusSearch(View.FOCUS_LEFT).requestFocus(View.FOCUS_LEFT);
        }
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The link shows the programs to watch next in a row that loops, its own category first; once
     * the focus rests on an item its menu opens over it; BACK gives the item the focus again, and the
     * menu's play entry opens the app's router for that program's video. No recommendation: a toast,
     * and the page closes.
     */
    @Test
    public void rowOfRecommendationsOpensTheFocusedItemsMenu() {
        PlayRecommendActivity_ page = open("s1001");
        assertEquals("看完《山河远行》，为你推荐", ((TextView) page.findViewById(com.youku.arch.beast.R.id.title_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View item = page.adapter.getSelectedView();
        assertTrue(item.hasFocus());
        assertEquals("星海之上", ((TextView) item.findViewById(com.youku.arch.beast.R.id.item_title)).getText().toString());
        assertEquals(0, page.recyclerView.getSelectedPosition() % 4);
        // the row goes round: left of the first item stands the last
        press(page, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("雪山纪行", page.listInfo.recommendInfos.get(page.recyclerView.getSelectedPosition() % 4).programName);
        assertFalse(page.menuController.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertTrue(page.menuController.isMenuFocused());
        assertEquals("雪山纪行", page.menuController.getCurrentInfo().programName);
        assertEquals(0f, page.adapter.getSelectedView().getAlpha(), 0f);
        press(page, KeyEvent.KEYCODE_BACK);
        assertFalse(page.isFinishing());
        assertFalse(page.menuController.isShowing());
        assertTrue(page.adapter.getSelectedView().hasFocus());
        assertEquals(1f, page.adapter.getSelectedView().getAlpha(), 0f);

        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        press(page, KeyEvent.KEYCODE_DPAD_CENTER);
        Application app = RuntimeEnvironment.getApplication();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals("bluray_router", play.getData().getHost());
        assertEquals("s1004", play.getData().getQueryParameter("showId"));
        assertEquals("v1004", play.getData().getQueryParameter("vid"));
        assertEquals(BlurayRouterActivity_.class.getName(), app.getPackageManager().resolveActivity(play, 0).activityInfo.name);

        PlayRecommendActivity_ none = open("s9999");
        assertTrue(none.isFinishing());
        assertEquals("暂无相关推荐视频", ShadowToast.getTextOfLatestToast());
    }
}
