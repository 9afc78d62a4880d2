/*
 * Tests the lab page that launches the checker for a result and shows what comes back. Clicking
 * the check row starts the checker link with a checkInfo bundle of https stream URLs. Feeding back
 * a checkResult stores zRealCheck's answer in the play_lab_config preferences and reveals the
 * settings row with its state label. A second test only checks that a full BACK press finishes the
 * page.
 */
package com.youku.tv.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.youku.bluray.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class FentaTixActivityTest {
    @Test
    public void checkButtonSendsTheStreamsToTheCheckerAndKeepsItsResult() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yunostv_yingshi://bluray_fentatix"));
        assertEquals(FentaTixActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        FentaTixActivity_ activity = Robolectric.buildActivity(FentaTixActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.lab_check_layout).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The checker is started for a result, so it is read from the shadow's for-result queue
        // rather than the plain started-activity queue.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("fentatix_checker", started.intent.getData().getHost());
        Bundle checkInfo = started.intent.getBundleExtra("checkInfo");
        assertEquals(true, checkInfo.getString("zRealCheck").startsWith("https://"));

        Bundle checkResult = new Bundle();
        checkResult.putInt("zRealCheck", 1);
        checkResult.putInt("zReal60fps", 1);
        // Delivers the result as if the checker had finished, paired with the same request intent;
        // zReal60fps is answered as well, though only zRealCheck is asserted on.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("checkResult", checkResult));
        shadowOf(Looper.getMainLooper()).idle();

        // -1 is the fallback, so this passes only if the page actually wrote the key.
        assertEquals(1, activity.getSharedPreferences("play_lab_config", Context.MODE_PRIVATE).getInt("zRealCheckState", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lab_setting_layout).getVisibility());
        assertEquals("支持", ((TextView) activity.findViewById(R.id.lab_zreal_state)).getText().toString());

        // Every shown check is done: checking again starts no checker, which would have nothing to play.
        activity.findViewById(R.id.lab_check_layout).performClick();
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void backLeavesThePage() {
        FentaTixActivity_ activity = Robolectric.buildActivity(FentaTixActivity_.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
