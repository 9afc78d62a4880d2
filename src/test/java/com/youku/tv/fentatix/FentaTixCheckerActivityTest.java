/*
 * Exercises the checker activity, which takes named stream URLs in a checkInfo bundle and returns
 * a checkResult bundle keyed by the same names. One test resolves the link, answers two streams
 * with the true and false buttons and reads the result. The other plays a small local playlist and
 * checks that BACK stops the player and that the dialog's first button resumes it.
 */
package com.youku.tv.fentatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.youku.bluray.tv.R;
import com.youku.uikit.dialog.YKDialog;
import com.yunos.tv.player.proxy.VideoViewProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.cache.CacheManagerTest;

@RunWith(RobolectricTestRunner.class)
public class FentaTixCheckerActivityTest {
    @Test
    public void checkerPlaysEachStreamAndReturnsThePicks() {
        Bundle checkInfo = new Bundle();
        checkInfo.putString("zReal60fps", "http://127.0.0.1/60fps.ts");
        checkInfo.putString("zRealDolbyCheck", "http://127.0.0.1/dolby.ts");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluraytv_yingshi://fentatix_checker?"));
        intent.putExtra("checkInfo", checkInfo);
        assertEquals(FentaTixCheckerActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        FentaTixCheckerActivity_ activity = Robolectric.buildActivity(FentaTixCheckerActivity_.class, intent).setup().get();
        // Drains the tasks that setup posted to the main looper before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        // The true click and then the false click are expected to give 1 for zReal60fps and 0 for
        // zRealDolbyCheck in the result.
        activity.findViewById(R.id.make_sure_true_btn).performClick();
        activity.findViewById(R.id.make_sure_false_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle result = shadow.getResultIntent().getBundleExtra("checkResult");
        assertEquals(1, result.getInt("zReal60fps"));
        assertEquals(0, result.getInt("zRealDolbyCheck"));
    }

    @Test
    public void continuingAfterBackPlaysTheCheckOn() throws Exception {
        File stream = new File(RuntimeEnvironment.getApplication().getFilesDir(), "check.m3u8");
        // A minimal HLS playlist with a single 20-second segment, written to app storage so the
        // check URL is a local file path.
        Files.write(stream.toPath(), "#EXTINF:20,\na.ts\n".getBytes());
        Bundle checkInfo = new Bundle();
        checkInfo.putString("zRealCheck", stream.getPath());
        FentaTixCheckerActivity_ activity = Robolectric.buildActivity(FentaTixCheckerActivity_.class,
                new Intent().putExtra("checkInfo", checkInfo)).setup().get();
        VideoViewProxy player = activity.findViewById(R.id.check_video_view);
        // Waits through the shared polling helper until the view reports playing; otherwise the
        // BACK press could arrive before playback began.
        CacheManagerTest.await(player::isPlaying);

        // Only the key-up of BACK is sent. The pause is checked right away, and then the latest
        // dialog's first button is clicked.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(player.isPlaying());
        ((YKDialog) ShadowDialog.getLatestDialog()).mButtons.getChildAt(0).performClick();
        // Drains the main looper after the click so any work it posted has run before isPlaying is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
    }
}
