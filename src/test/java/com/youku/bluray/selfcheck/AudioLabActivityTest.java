/*
 * Runs the audio lab end to end under Robolectric. Fake decoders are registered so the lab offers
 * its checks, and the lab's check button starts the checker for a result. Each stream the checker
 * plays is answered with its first option until the checker finishes. The test then hands the
 * checker's result back to the lab and reads the saved states from shared preferences and from the
 * lab's status view. The two static helpers are also called by the settings test.
 */
package com.youku.bluray.selfcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.youku.bluray.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.selfcheck.listeners.SelectionDialog;

/**
 * The screen is 960 by 540 dp, landscape, at mdpi, so dp and pixels are equal in every layout
 * check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AudioLabActivityTest {
    /**
     * Its package manager resolves the deep links, and its shared preferences hold the check
     * states the lab saves.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** The device's audio decoder of that type, so the lab offers its checks. */
    public static void decoder(String name, String mime) {
        // Adds a decoder to Robolectric's codec list. Its capabilities carry an audio format of
        // the given type at 48000 Hz with 6 channels.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(mime, 48000, 6)).build()).build());
    }

    /** Lets the checker count down until it asks how the stream played, and answers its first option. */
    public static String answerPass(FentaTixCheckerActivity_ checker) {
        // This is read before the player is prepared, so the returned value is the URI the checker
        // gave the player for this stream.
        String played = checker.videoView.getPlaybackInfo().getString("uri");
        // the system's player has the stream ready
        shadowOf((VideoView) checker.videoView.getSurfaceView()).getOnPreparedListener().onPrepared(null);
        // Holds the latest dialog seen while polling. It starts as null, so the loop's condition
        // is false on entry.
        Dialog dialog = null;
        // Polls for at most 30 steps of one simulated second each. The loop stops as soon as the
        // latest dialog is a showing SelectionDialog.
        for (int i = 0; i < 30 && !(dialog instanceof SelectionDialog && dialog.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            dialog = ShadowDialog.getLatestDialog();
        }
        SelectionDialog asked = (SelectionDialog) dialog;
        // Measuring and laying out the grid at 800 by 240 makes it create its child views. Before
        // layout, getChildAt(0) has no child to return.
        asked.gridView.measure(0, 0);
        asked.gridView.layout(0, 0, 800, 240);
        // Clicks the first option, which the callers count as a pass.
        asked.gridView.getChildAt(0).performClick();
        // Runs the work the click posted, so the checker moves to its next stream or finishes
        // before the caller's loop tests isFinishing again.
        shadowOf(Looper.getMainLooper()).idle();
        return played;
    }

    @Test
    public void checkAllPlaysEachStreamInTheCheckerAndKeepsTheAnswers() {
        // Both decoders are registered before the lab is built, so its checks are on offer from
        // the start.
        decoder("dolby.eac3.joc", "audio/eac3-joc");
        decoder("dts.hd", "audio/vnd.dts.hd");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://bluray_audiolab"));
        // The deep link's scheme and host must resolve, through the manifest, to the lab's
        // activity.
        assertEquals(AudioLabActivity_.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setup() takes the lab through create, start, resume and visible.
        AudioLabActivity_ lab = Robolectric.buildActivity(AudioLabActivity_.class, link).setup().get();
        assertEquals("待检测", ((TextView) lab.findViewById(R.id.atmos_status)).getText().toString());

        // the introduction's check button asks the checker for the Atmos, DDP and DTS HD checks
        lab.findViewById(R.id.lab_check_layout).performClick();
        // Robolectric only records the request for a result. The test therefore builds the checker
        // itself from that intent and later delivers the answer by hand.
        ShadowActivity.IntentForResult check = shadowOf(lab).getNextStartedActivityForResult();
        assertEquals(FentaTixCheckerActivity_.class.getName(),
                app.getPackageManager().resolveActivity(check.intent, 0).activityInfo.name);
        // The checker is built from a copy, so check.intent stays as recorded for receiveResult.
        FentaTixCheckerActivity_ checker = Robolectric.buildActivity(FentaTixCheckerActivity_.class, new Intent(check.intent)).setup().get();
        List<String> played = new ArrayList<>();
        // Each pass answers one stream. The loop ends once the checker finishes after its last
        // stream.
        while (!checker.isFinishing()) {
            // each stream starts loading afresh, with its own 20 s timeout
            assertEquals("正在加载...", checker.loadingView.getText().toString());
            played.add(answerPass(checker));
        }
        // The list of URIs is the failure message, so a failure shows which streams were played.
        assertTrue(played.toString(), played.contains(LabAbilityUtils.atmosUrl) && played.contains(LabAbilityUtils.dtscUrl));

        // the answers come back to the lab, which keeps them and shows them
        shadowOf(lab).receiveResult(check.intent, shadowOf(checker).getResultCode(), shadowOf(checker).getResultIntent());
        // -1 is the default for a missing key, so reading 1 proves the lab stored each passed
        // state.
        assertEquals(1, app.getSharedPreferences("play_lab_config", 0).getInt("zRealAtmosCheckState", -1));
        assertEquals(1, app.getSharedPreferences("play_lab_config", 0).getInt("zRealDtsCCheckState", -1));
        assertTrue(((TextView) lab.findViewById(R.id.atmos_status)).getText().toString().startsWith("支持"));
        assertTrue(lab.findViewById(R.id.result_layout).isShown());
    }
}
