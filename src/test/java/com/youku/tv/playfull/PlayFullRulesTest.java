/*
 * Drives the full-screen player under Robolectric with play lists built as JSON, checking resume
 * positions, trial and online marking, the end of an episode without sign-in, storage mount
 * events, and repeated refusals of a paid film. Each test builds its items with entry, starts the
 * activity through launch, and then reads the state of the activity's video holder. A stub
 * play-info server is started before every test.
 */
package com.youku.tv.playfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.uikit.item.impl.video.entity.EVideo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.cache.CacheManagerTest;
import app.playfull.dialog.VipDialog;
import stubs.server.PlayInfoServer;

@RunWith(RobolectricTestRunner.class)
public class PlayFullRulesTest {
    /** Before any play check makes the play-info client, so that it trusts the server. */
    @Before
    public void playInfoServer() throws Exception {
        PlayInfoServer.start();
    }

    @After
    public void signOut() {
        // Clearing the account after each test keeps the sign-in made by the paid-film test from
        // changing the play checks of tests that run later.
        AccountProxy.signIn(null);
    }

    /**
     * One play-list item. videoId is "v" plus index, every item shares showId s1 and the name
     * Film, and duration is 1000000. progress and lastplayPosition go in as strings that the
     * resume test treats as percentages, so lastPos "25" on this duration is expected to resume at
     * 250000.
     */
    private static JSONObject entry(int index, String url, int status, String progress, String lastPos) throws Exception {
        return new JSONObject().put("videoId", "v" + index).put("showId", "s1").put("name", "Film")
                .put("localPlayUrl", url).put("index", index).put("status", status).put("progress", progress)
                .put("lastplayPosition", lastPos).put("duration", 1000000);
    }

    /**
     * Starts the player from a view intent on the play_full link, with the list serialized as the
     * playJson extra and the start position as playIndex. setup runs the activity through create,
     * start and resume before it is returned.
     */
    private static PlayFullActivity_ launch(JSONArray list, int playIndex) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=Film"));
        intent.putExtra("playJson", list.toString()).putExtra("playIndex", playIndex);
        return Robolectric.buildActivity(PlayFullActivity_.class, intent).setup().get();
    }

    @Test
    public void resumePositionFollowsSavedPercentAndDownloadedPart() throws Exception {
        // Items 1 and 2 have status 1 and progress 100, while items 3 and 4 have status 0 with 10
        // and 60 percent downloaded. The asserts expect 25 percent of 1000000 (250000) where the
        // file reaches that far. They expect 0 when the saved point is 99.7 percent, and 0 for
        // item 3, whose 10 percent stops short of the 25 percent mark.
        PlayFullActivity_ activity = launch(new JSONArray()
                .put(entry(1, "/mnt/usb0/e1.m3u8", 1, "100", "25"))
                .put(entry(2, "/mnt/usb0/e2.m3u8", 1, "100", "99.7"))
                .put(entry(3, "/mnt/usb0/e3.m3u8", 0, "10", "25"))
                .put(entry(4, "/mnt/usb0/e4.m3u8", 0, "60", "25")), 1);
        List<EVideo> videos = activity.videoHolder.getVideoList().getList();
        assertEquals(250000, videos.get(0).currTime);
        assertEquals(0, videos.get(1).currTime);
        assertEquals(0, videos.get(2).currTime);
        assertEquals(250000, videos.get(3).currTime);
        // The third item's name gets its episode number appended to the list's name.
        assertEquals("Film 第3集", videos.get(2).videoName);
        assertFalse(activity.isOnlinePlay);
    }

    @Test
    public void trialIsLabelledAndNeedsVipAndOnlineEntryIsMarked() throws Exception {
        // The item has an empty local URL and the isTrial flag. playIndex -1 is passed since the
        // list has a single item.
        JSONObject trial = entry(0, "", 1, "0", "0").put("isTrial", true);
        PlayFullActivity_ activity = launch(new JSONArray().put(trial), -1);
        EVideo video = activity.videoHolder.getActiveVideo();
        assertEquals("Film 试看", video.videoName);
        assertTrue(activity.videoHolder.requireVip);
        assertTrue(activity.isOnlinePlay);
        assertTrue(video.extra.optBoolean("playBlurayOnline"));
        assertEquals("v0", video.videoId);
    }

    @Test
    public void withoutSignInTheNextEpisodeWaitsAndOtherDiskEventsKeepPlaying() throws Exception {
        PlayFullActivity_ activity = launch(new JSONArray()
                .put(entry(1, "/mnt/usb0/e1.m3u8", 1, "100", "0"))
                .put(entry(2, "/mnt/usb0/e2.m3u8", 1, "100", "0")), 1);
        // The surface is a VideoView, so its shadow exposes the listeners the player set. Calling
        // onPrepared and then onCompletion acts out a whole episode without real media.
        VideoView player = (VideoView) activity.videoHolder.getVideoView().getSurfaceView();
        shadowOf(player).getOnPreparedListener().onPrepared(null);
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        // With nobody signed in, finishing episode 1 leaves it active rather than moving on to
        // episode 2.
        assertEquals("Film 第1集", activity.videoHolder.getActiveVideo().videoName);

        // A cache task whose save path is on /mnt/usb0 ties the playing item to that disk. The
        // mount on /mnt/usb1 therefore concerns another disk and the mount on /mnt/usb0 the
        // playing one, and two seconds of looper time later the activity must still be running.
        activity.videoHolder.cacheTaskItem = new com.youku.flash.downloader.jni.model.CacheTaskItem();
        activity.videoHolder.cacheTaskItem.savePath = "/mnt/usb0/e1.m3u8";
        activity.onStorageMount(2, "/mnt/usb1");
        activity.onStorageMount(1, "/mnt/usb0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDownloadedPaidFilmThatThePlayCheckRefusesStopsAndItsRetryOrReturnIsRefusedAgain() throws Exception {
        // the play-info server answers the signed-in user without the right with a restriction (-4012)
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        // The entry is changed to v1003 with index 0, the id the test expects the play-info stub
        // to refuse for u1.
        JSONObject paid = entry(1, "/mnt/usb0/film.m3u8", 1, "100", "0").put("videoId", "v1003").put("index", 0);
        PlayFullActivity_ activity = launch(new JSONArray().put(paid), -1);
        // Waits until a VIP dialog is the latest dialog and is shown. The player state asserted
        // next is expected to stay 0 after every refusal.
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() instanceof VipDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, activity.videoHolder.getVideoView().getCurrentState());

        // "重新试看" goes through the play check again, which refuses again
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.findViewById(com.youku.bluray.tv.R.id.button_secondary).performClick();
        // The wait requires a dialog other than the refused one, because that dialog may still be
        // showing and would otherwise end the wait at once.
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() != refused
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertEquals(0, activity.videoHolder.getVideoView().getCurrentState());

        // back from another page (the cashier, still unpaid), the check refuses again
        Dialog again = ShadowDialog.getLatestDialog();
        // Pausing and then resuming the activity is how the test acts out leaving for another page
        // and coming back.
        activity.onPause();
        activity.onResume();
        CacheManagerTest.await(() -> ShadowDialog.getLatestDialog() != again
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, activity.videoHolder.getVideoView().getCurrentState());
    }
}
