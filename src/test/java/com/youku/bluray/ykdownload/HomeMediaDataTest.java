/*
 * Checks how the app talks to the partner's home-media service on the build that HaierOldCacheTest
 * sets up. After the partner apps are installed and the scheduled delay passes, a recommendation
 * message with the show's score must arrive. Then a signed-in user plays a local record in the
 * full-screen player, which is seeked to half way, paused and stopped. The broadcasts and
 * message-centre entries that report the play record are then looked for. sent() scans
 * Robolectric's recorded broadcasts and is polled through CacheManagerTest.await while workers may
 * still be sending.
 */
package com.youku.bluray.ykdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.tv.playfull.PlayFullActivity_;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.cache.CacheManagerTest;
import app.plugin.PluginLoader;
import run.PartnerApps;

@RunWith(RobolectricTestRunner.class)
public class HomeMediaDataTest {
    /**
     * Sets the same system properties as HaierOldCacheTest before any test here starts the
     * application.
     */
    @BeforeClass
    public static void haierDevice() {
        HaierOldCacheTest.haierDevice();
    }

    /**
     * Clears the properties after the class, so later test classes run on the plain device.
     */
    @AfterClass
    public static void plainDevice() {
        HaierOldCacheTest.plainDevice();
    }

    /**
     * Returns true when a recorded broadcast has the given action and, if extra is given, a string
     * extra containing value. String.valueOf turns a missing extra into the text "null" instead of
     * throwing.
     */
    static boolean sent(String action, String extra, String value) {
        try {
            for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if (action.equals(intent.getAction()) && (extra == null || String.valueOf(intent.getStringExtra(extra)).contains(value))) {
                    return true;
                }
            }
        } catch (java.util.ConcurrentModificationException e) {
            // a worker sent a broadcast meanwhile: not seen yet, the caller's wait asks again
        }
        return false;
    }

    /**
     * On the Haier build the partner's home-media service is bound: ten seconds later it shows a
     * recommendation with the show's score; the full-screen player pauses the partner's other
     * features while it plays, and its play record goes to the message centre and to the desktop
     * broadcast.
     */
    @Test
    public void recommendationsAndPlayRecordsGoToThePartner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installs the partner apps, which include the home-media service the application binds on
        // this build.
        PartnerApps.install(app);
        assertTrue(PluginLoader.getInstance() instanceof HomeMediaDataImpl);
        // Advances the clock 11 seconds, past the ten-second delay before the recommendation is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The message may be stored by a worker, so the test waits until its key exists.
        CacheManagerTest.await(() -> PartnerApps.homeMedia.messages.containsKey("messageCenter_filmrecomm"));
        assertTrue(PartnerApps.homeMedia.messages.get("messageCenter_filmrecomm").get(0).contains("video_recommend_type"));
        // the recommended show (城南旧事) with the catalogue's score
        assertTrue(PartnerApps.homeMedia.messages.get("messageCenter_filmrecomm").get(0).contains("评分：9.1"));

        // The test never writes this file; the record uses only its path as the local play URL.
        File film = new File(app.getFilesDir(), "film.m3u8");
        // The duration of 600000 ms is ten minutes, so the later seek to 300000 ms is half way.
        JSONObject record = new JSONObject().put("videoId", "v1").put("showId", "s1").put("name", "Film")
                .put("picUrl", "file:///poster.png").put("localPlayUrl", film.getPath()).put("status", 1)
                .put("progress", "100").put("lastplayPosition", "0").put("duration", 600000);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://play_full?videoName=Film"))
                .putExtra("playJson", new JSONArray().put(record).toString()).putExtra("playIndex", 0);
        // Signs in before the player opens. The sign-out at the end keeps the account out of later
        // tests.
        AccountProxy.signIn(new Account.AccountInfo("u1", "user"));
        ActivityController<PlayFullActivity_> controller = Robolectric.buildActivity(PlayFullActivity_.class, intent).setup();
        // Opening the player must already have sent the broadcast that closes the partner's other
        // feature.
        assertTrue(sent("CLOSE_ELECTAG", "order", "关闭"));
        VideoView player = (VideoView) controller.get().videoHolder.getVideoView().getSurfaceView();
        ShadowVideoView video = shadowOf(player);
        // The shadow player reports a duration of ten minutes, matching the record.
        video.setDuration(600000);
        // Calling the prepared listener by hand starts playback under Robolectric's VideoView.
        video.getOnPreparedListener().onPrepared(null);
        player.seekTo(300000);
        // Two simulated seconds let the work posted after the seek run before the player is
        // paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pausing and stopping the activity makes it send the history broadcast with state stop.
        controller.pause().stop();
        assertTrue(sent("com.tv.ali.history.add", "state", "stop"));

        // The desktop broadcast comes from a worker, so the test polls until its data JSON carries
        // the 300000 ms position.
        CacheManagerTest.await(() -> sent("com.yunos.tv.bluray.playstatus.desktop", "data", "\"lastplayPosition\":300000"));
        List<String> records = PartnerApps.homeMedia.messages.get("messageCenter_blurayrecord");
        // The newest message-centre record must read 50%, which is 300000 of 600000 ms.
        assertTrue(records.get(records.size() - 1).contains("观看至 50%"));
        AccountProxy.signIn(null);
    }
}
