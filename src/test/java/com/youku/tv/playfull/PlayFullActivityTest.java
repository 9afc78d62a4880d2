/*
 * Follows the full-screen play page through one session over a two-episode local playlist passed
 * as JSON in the playJson extra. Play records are caught from the local broadcast the page sends,
 * so progress can be checked after a pause. The page is then re-sent its own link without a
 * playlist and moved to the next episode by a completion callback. Finally it is told about a
 * storage mount under the playing file's directory, which must finish it.
 */
package com.youku.tv.playfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.VideoView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache.CacheManagerTest;
import app.media.player.record.ActionConstants;

@RunWith(RobolectricTestRunner.class)
public class PlayFullActivityTest {
    @After
    public void signOut() {
        AccountProxy.signIn(null);
    }

    /**
     * Builds one playlist entry for file: videoId is v plus index, and every entry shares show s1,
     * the name Film and a 600000 ms duration.
     */
    private static JSONObject record(File file, int index) throws Exception {
        return new JSONObject().put("videoId", "v" + index).put("showId", "s1").put("name", "Film")
                .put("localPlayUrl", file.getPath()).put("index", index).put("status", 1)
                .put("progress", "100").put("lastplayPosition", "0").put("duration", 600000);
    }

    @Test
    public void playsLocalEpisodeSavesProgressGoesOnAndLeavesOnEject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The episode files are never created; only their paths are passed along.
        File dir = new File(app.getFilesDir(), "usb0");
        File ep1 = new File(dir, "ep1.m3u8");
        File ep2 = new File(dir, "ep2.m3u8");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=Film"));
        intent.putExtra("playJson", new JSONArray().put(record(ep1, 1)).put(record(ep2, 2)).toString());
        // playIndex 1 is expected to start the entry whose index is 1 (ep1), not array position 1.
        intent.putExtra("playIndex", 1);
        assertEquals(PlayFullActivity_.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        final List<JSONObject> saved = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                try {
                    saved.add(new JSONObject(received.getStringExtra("videoHistory")));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }, new IntentFilter(ActionConstants.PLAY_RECORD_ACTION));

        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        ActivityController<PlayFullActivity_> controller = Robolectric.buildActivity(PlayFullActivity_.class, intent).setup();
        PlayFullActivity_ activity = controller.get();
        VideoView player = (VideoView) activity.videoHolder.getVideoView().getSurfaceView();
        ShadowVideoView shadow = shadowOf(player);
        assertTrue(shadow.getVideoURIString().endsWith("ep1.m3u8"));
        assertEquals("Film 第1集", activity.videoHolder.getActiveVideo().videoName);

        shadow.setDuration(600000);
        // As in the service test, the shadow player prepares only when the test sets the duration
        // and fires onPrepared itself.
        shadow.getOnPreparedListener().onPrepared(null);
        player.seekTo(150000);
        // Advances the looper clock two seconds so that delayed work from the seek can run before
        // the pause.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        controller.pause();
        CacheManagerTest.await(() -> !saved.isEmpty());
        // The seek's own save may come in on the thread pool as well; the pause's save is the last.
        JSONObject last = saved.get(saved.size() - 1);
        // 25.0 is 150000 as a share of 600000, written as a percentage.
        assertEquals(25.0, last.getDouble("lastplayPosition"), 0.01);
        assertEquals("v1", last.getString("videoId"));
        controller.resume();
        // The same link again, with no playlist: the film goes on from where it was, not from its last start.
        shadow.getOnPreparedListener().onPrepared(null);
        player.seekTo(300000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // newIntent with only the link's data, followed by pause and resume, must keep the 300000
        // position reached by the seek rather than restart.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, intent.getData())).pause().resume();
        assertEquals(300000, player.getCurrentPosition());

        // Firing completion by hand is what moves the page on to the next entry, ep2.
        shadow.getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Film 第2集", activity.videoHolder.getActiveVideo().videoName);
        assertTrue(shadow.getVideoURIString().endsWith("ep2.m3u8"));

        // Points the holder's cache task at ep2, so the mount under its directory applies to the
        // film on screen.
        activity.videoHolder.cacheTaskItem = new com.youku.flash.downloader.jni.model.CacheTaskItem();
        activity.videoHolder.cacheTaskItem.savePath = ep2.getPath();
        activity.onStorageMount(2, dir.getPath());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }
}
