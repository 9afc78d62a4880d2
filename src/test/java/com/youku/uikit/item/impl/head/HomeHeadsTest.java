/*
 * Opens the real home activity on its bluray_home link, waits for its page data, and looks for
 * head items anywhere in the window's view tree to test the movie-list head and the commentary
 * tab. The waiting loops alternate short sleeps with running queued main-looper tasks, each
 * bounded by a count or a deadline, because the data arrives while the test waits.
 */
package com.youku.uikit.item.impl.head;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.uikit.item.impl.head.commentary.ItemBlurayHeadCommentary;

import app.form.TabListForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeHeadsTest {

    /** The first view of the type in the tree under view (the page tests share it). */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static HomeActivity_ openHome() throws Exception {
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://bluray_home"))).setup().get();
        // Runs at most 400 rounds of 50 ms, about 20 seconds. It returns even when no page data
        // came, leaving the tests' later asserts to fail.
        for (int i = 0; i < 400 && !home.mTabPageForm.hasPageData(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /** The home page's movie list head shows the catalogue's films; a click on one opens its detail. */
    @Test
    public void homeMovieListOpensAFilm() throws Exception {
        HomeActivity_ home = openHome();
        // Scrolling to row 1 lets that row be laid out so the head is created. The head is then
        // looked for after every 100 ms of looper time, up to 100 tries.
        home.mTabPageForm.mListView.scrollToPosition(1);
        ItemBlurayHeadMovieList head = null;
        for (int i = 0; i < 100 && head == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            head = find(home.getWindow().getDecorView(), ItemBlurayHeadMovieList.class);
        }
        assertEquals(4, head.mScrollListView.getAdapter().getItemCount());
        View film = head.mScrollListView.getChildAt(1);
        film.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("城南旧事", head.mMovieTitle.getText().toString());
        film.performClick();
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s1002", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** With the commentary tab on (config bluray_tab_taopian), the home's tab shows the head; selecting a video loads the next page of videos. */
    @Test
    public void commentaryTabLoadsItsPages() throws Exception {
        // The config key is written before the home opens, so the commentary tab is on when the
        // page reads its config.
        RuntimeEnvironment.getApplication().getSharedPreferences("mws_config", 0).edit()
                .putString("bluray_tab_taopian", "true").commit();
        HomeActivity_ home = openHome();
        ((TabListForm) home.mTabStripForm).selectTab("3208");
        ItemBlurayHeadCommentary head = null;
        for (int i = 0; i < 400 && head == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            head = find(home.getWindow().getDecorView(), ItemBlurayHeadCommentary.class);
        }
        assertEquals(4, head.mAdapter.getItemCount());

        head.mScrollListView.getChildAt(0).requestFocus();
        // Focusing the first video triggers loading of the next page. The loop runs up to 20
        // seconds until the count leaves 4, and the loaded page is expected to bring it to 11.
        for (long end = System.currentTimeMillis() + 20000; head.mAdapter.getItemCount() == 4 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(11, head.mAdapter.getItemCount());
    }
}
