/*
 * Tests the watch-history screen against the shared play-history database. setUp clears all
 * progress and writes two film records. Each test opens the screen through open(), which waits
 * until the second film's tile appears. Tiles are found by walking the page's view tree for
 * ItemClassicBase items and matching their title text. The tests cover opening a detail page,
 * deleting one record and clearing all in delete mode, and a full-screen playback backed by
 * PlayInfoServer that adds a third record.
 */
package com.youku.bluray.downloadui.history;

import static app.cache.CacheManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.tv.R;
import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.uikit.dialog.YKDialog;
import com.youku.uikit.item.impl.classic.ItemClassicBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bluray.cache.BlurayDbUtils;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class MyHistoryActivityTest {
    /**
     * Used to read started activities from the application's shadow and to look up string
     * resources.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts from exactly the two records written below, so the counts later
        // checked (2, then 1, or 3 after playback) depend on this reset.
        BlurayDbUtils.getInstance().resetAllProgress();
        watched("s1", "Film One");
        watched("s2", "Film Two");
    }

    @Test
    public void showsTheWatchRecordsAndOpensAnItemsDetail() throws Exception {
        MyHistoryActivity_ activity = open();

        // Only the two records written in setUp are shown as tiles.
        assertEquals(2, items(activity).size());
        item(activity, "Film One").performClick();

        // The detail launch is read from the application's shadow rather than the activity's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("bluraytv_yingshi://bluray_detail_full?id=s1", started.getDataString());
    }

    @Test
    public void deleteModeDeletesOneRecordThenClearsAllAfterTheConfirmDialog() throws Exception {
        MyHistoryActivity_ activity = open();

        // A MENU key-up alone switches the screen into delete mode; the wait confirms that the
        // Film One tile gained a DeleteView child.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        await(() -> item(activity, "Film One") != null && child(item(activity, "Film One"), DeleteView.class) != null);
        // In delete mode a click removes that record instead of opening its detail, so both the
        // tiles and the database drop to one entry.
        item(activity, "Film One").performClick();
        await(() -> items(activity).size() == 1 && item(activity, "Film Two") != null);
        assertEquals(1, BlurayDbUtils.getInstance().getPlayHistory().size());

        // The view with this resource id opens the clear-all confirmation dialog.
        activity.findViewById(2131297312).performClick();
        YKDialog dialog = (YKDialog) ShadowDialog.getLatestDialog();
        assertEquals("清空后观看历史将无法恢复", dialog.mMessageView.getText().toString());
        ((Button) dialog.mButtons.getChildAt(0)).performClick();
        // Clicking the dialog's first button clears the history, after which the page shows a
        // single tile titled with the history_empty_title string.
        await(() -> item(activity, app.getString(R.string.history_empty_title)) != null);
        assertTrue(BlurayDbUtils.getInstance().getPlayHistory().isEmpty());
        // After clearing, the view with this resource id is hidden and the screen has left
        // selection mode.
        assertEquals(View.GONE, activity.findViewById(2131297858).getVisibility());
        assertTrue(!activity.isSelectionMode());
    }

    /** A film played full-screen: the player learns its stream's duration and position, and leaving saves its record. */
    @Test
    public void aFilmPlayedFullScreenShowsInTheHistory() throws Exception {
        // Started before the player is built, so the player's play info comes from the stub
        // server.
        PlayInfoServer.start();
        // The playJson extra carries a JSON array with one film whose progress and last play
        // position are both "0".
        JSONObject film = new JSONObject().put("videoId", "v1001").put("showId", "s1001").put("name", "山河远行")
                .put("progress", "0").put("lastplayPosition", "0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=山河远行"))
                .putExtra("playJson", new JSONArray().put(film).toString());
        ActivityController<PlayFullActivity_> player = Robolectric.buildActivity(PlayFullActivity_.class, intent).setup();
        // Once the video is playing, its duration is expected to be 20000 ms, as reported for the
        // stub stream.
        await(() -> player.get().videoHolder.getVideoView().isPlaying());
        assertEquals(20000, player.get().videoHolder.getVideoView().getDuration());
        // Advances the main looper by five simulated seconds of playback before the player is torn
        // down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Walking the player through pause, stop and destroy is what leaves a third record in the
        // history, next to the two from setUp.
        player.pause().stop().destroy();
        await(() -> BlurayDbUtils.getInstance().getPlayHistory().size() == 3);

        MyHistoryActivity_ activity = open();
        assertTrue(item(activity, "山河远行") != null);
    }

    /**
     * Records load asynchronously, so the screen is returned only after the Film Two tile exists.
     */
    private MyHistoryActivity_ open() throws Exception {
        MyHistoryActivity_ activity = Robolectric.buildActivity(MyHistoryActivity_.class,
                new Intent(app, MyHistoryActivity_.class)).setup().get();
        await(() -> item(activity, "Film Two") != null);
        return activity;
    }

    /**
     * Stores one record with a duration of 3600000 ms (one hour) and a last play position of 50.
     * The movie id is the show id prefixed with "m", so "s1" becomes "ms1".
     */
    private static void watched(String showId, String name) {
        MovieRecord record = new MovieRecord();
        record.setShowId(showId);
        record.setMoveId("m" + showId);
        record.setName(name);
        record.setDuration(3600000);
        record.setLastplayPosition(50);
        BlurayDbUtils.getInstance().updateRecord(record);
    }

    /**
     * Gathers the tiles under tab_page_content, depth first in child order, each time it is
     * called, so every call reflects the current view tree.
     */
    private static List<ItemClassicBase> items(MyHistoryActivity_ activity) {
        List<ItemClassicBase> items = new ArrayList<>();
        collect(activity.findViewById(R.id.tab_page_content), items);
        return items;
    }

    /**
     * Recursion stops at a tile, so any tile nested inside another tile is not collected on its
     * own.
     */
    private static void collect(View view, List<ItemClassicBase> items) {
        if (view instanceof ItemClassicBase) {
            items.add((ItemClassicBase) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }

    /**
     * Returns the first tile whose title text equals title, or null. Callers test for null to
     * check that a tile is absent and poll it with await to wait for one to appear.
     */
    private static ItemClassicBase item(MyHistoryActivity_ activity, String title) {
        for (ItemClassicBase item : items(activity)) {
            if (title.equals(((TextView) item.mTitleView).getText().toString())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Looks only at direct children of parent, not deeper descendants, and returns null when none
     * matches.
     */
    private static View child(ViewGroup parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }
}
