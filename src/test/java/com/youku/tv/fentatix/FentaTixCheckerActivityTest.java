package com.youku.tv.fentatix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.youku.bluray.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.make_sure_true_btn).performClick();
        activity.findViewById(R.id.make_sure_false_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bundle result = shadow.getResultIntent().getBundleExtra("checkResult");
        assertEquals(1, result.getInt("zReal60fps"));
        assertEquals(0, result.getInt("zRealDolbyCheck"));
    }
}
