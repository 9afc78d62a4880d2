/*
 * Plugin activity that fills the screen with one plain view. The view shows a cached bitmap while
 * one is still held and a fixed resource otherwise. The toBluray extra, read again on each new
 * intent, decides whether leaving also opens IndexActivity_; Enter and D-pad center leave the same
 * way as Back.
 */
package com.youku.bluray.downloadui.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.calbetra.agileplugin.redirect.Activity;
import com.youku.bluray.downloadui.test.IndexActivity_;

import java.lang.ref.WeakReference;

public class BlurayUsbActivity_ extends AgilePluginActivity {

    public boolean launchToBluray = false;
    /**
     * Points at the live activity from onCreate until onDestroy, and is null otherwise.
     */
    public static BlurayUsbActivity_ instance;

    /**
     * Held weakly, so the bitmap may already be collected; the view then falls back to the
     * resource background.
     */
    public static WeakReference<Bitmap> cachedBackground = null;


    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = new View(this);
        if(cachedBackground != null && cachedBackground.get() != null) {
            v.setBackground(new BitmapDrawable(cachedBackground.get()));
        } else {
            v.setBackgroundResource(2131230778);
        }
        setContentView(v);
        instance = this;

        launchToBluray = getIntent().getBooleanExtra("toBluray", false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the flag below reads the latest
        // extra.
        setIntent(intent);
        launchToBluray = getIntent().getBooleanExtra("toBluray", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onBackPressed() {
        if (launchToBluray) {
            startActivity(new Intent(this, IndexActivity_.class));
        }
        // -1 is the value of Android's RESULT_OK; it is set before the activity finishes so the
        // caller receives it.
        Activity.setResult(this, -1);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                onBackPressed();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }
}
