package com.youku.bluray.downloadui.service;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.calbetra.agileplugin.component.AgilePluginActivity;

import app.bluray.service.ActivityFinishRunnable;
import app.cache.disk.settings.PermissionUtils;

/**
 * A one-pixel page that the download service opens to ask for the storage permission, which only
 * an activity can ask for; it closes once the permission is there or the user has answered.
 */
public class OnePixelActivity_ extends AgilePluginActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        PermissionUtils.requestSdcardPermission(this);
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        new Handler().post(new ActivityFinishRunnable(this));
    }
}
