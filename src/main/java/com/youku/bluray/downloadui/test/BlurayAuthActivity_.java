/*
 * Plugin activity that checks one external-storage permission at start, reports the outcome
 * through AuthBroadcaster and finishes after each broadcast. On API 23+ it picks read or write
 * permission from the launch URI and a debug property. It then either broadcasts success at once
 * or shows a dialog whose buttons drive the request. Each request arms a 30-second
 * AuthCancelRunnable on the main-thread handler, which the result callback, onStop and
 * onBackPressed clear. The result handler broadcasts 1 only when the selected permission is
 * present and granted, and 2 otherwise.
 */
package com.youku.bluray.downloadui.test;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.alixplayer.R;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.ui.AuthCancelListener;
import app.bluray.ui.AuthConfirmListener;
import app.bluray.ui.AuthCancelRunnable;
import app.bluray.ui.MessageRunnable;
import app.bluray.ui.AuthBroadcaster;

public class BlurayAuthActivity_ extends AgilePluginActivity {
    private static final String TAG = "BlurayAuthActivity";
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 321;

    public static final String[] readPermissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] writePermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Decides whether selectPermissions returns readPermissions or writePermissions. parseIntent
     * resets it to true before it reads the launch URI.
     */
    public boolean useReadPermission = true;
    /**
     * Main-looper handler used for the request timeout. Every clear removes all of its callbacks
     * and messages at once, so anything else posted here would be dropped as well.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluray_auth);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The order matters: parseIntent resets to read mode and applies the URI, then
            // initPermissionType can still switch to write. The debug property can force write
            // mode but never restores read mode.
            parseIntent(getIntent());
            initPermissionType();
            LogProviderAsmProxy.i(TAG, "enter to check permission");
            // Only the first entry of the selected array is checked; each array holds a single
            // permission.
            int permissionResult = ContextCompat.checkSelfPermission(this, selectPermissions()[0]);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                LogProviderAsmProxy.i(TAG, "showDialogTipUserRequestPermission");
                showStoragePermissionDialog();
            } else {
                AuthBroadcaster.broadcastAuthResult(this, 1);
                LogProviderAsmProxy.i(TAG, "has permission");
                finish();
            }
        } else {
            // Below API 23 permissions are granted at install time, so the activity only shows a
            // toast and finishes, with no auth result broadcast.
            showToast("usb\u6743\u9650\u83b7\u53d6\u6210\u529f");
            finish();
        }
    }

    public final void initPermissionType() {
        // Write mode is selected only when the debug flag is set and the system property equals
        // "1".
        if (DebugConfig.DEBUG && "1".equals(SystemProperties.get("debug.dvbtv.permission.write"))) {
            useReadPermission = false;
        }
        LogProviderAsmProxy.i(TAG, "initPermissionType mUseReadPermission = " + useReadPermission);
    }

    /**
     * Static forwarder that calls selectPermissions on the given activity.
     */
    public static String[] getPermissionsOf(BlurayAuthActivity_ activity) {
        return activity.selectPermissions();
    }

    public final String[] selectPermissions() {
        return useReadPermission ? readPermissions : writePermissions;
    }
    
    /**
     * Static forwarder that calls requestPermissionsWithTimeout on the given activity.
     */
    public static void requestPermissionsFor(BlurayAuthActivity_ activity,
                                              @NonNull String[] permissions) {
        activity.requestPermissionsWithTimeout(permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == REQUEST_EXTERNAL_STORAGE) {
                LogProviderAsmProxy.i(TAG, "onRequestPermissionsResult permissions " + permissions.length + " result = " + grantResults.length);
                logPermissions(permissions);
                // Any reply, granted or not, cancels the pending timeout before the result is
                // handled.
                cancelPendingTimeout();

                if (grantResults.length > 0) {
                    // Only the selected permission is looked up. A result without it goes to the
                    // failure branch.
                    int permissionIndex = indexOfPermission(permissions, selectPermissions()[0]);
                    if (permissionIndex != -1) {
                        if (grantResults[permissionIndex] != PackageManager.PERMISSION_GRANTED) {
                            // Both branches broadcast 2 and finish; they differ only in the
                            // message they log.
                            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                //用户选择不再提示
                                AuthBroadcaster.broadcastAuthResult(this, 2);
                                finish();
                                LogProviderAsmProxy.i(TAG, "continue to showDialogTipUserGoToAppSettting");
                            } else {
                                AuthBroadcaster.broadcastAuthResult(this, 2);
                                finish();
                                LogProviderAsmProxy.i(TAG, "onRequestPermissionsResult failed");
                            }
                        } else {
                            showToast("\u6743\u9650\u83b7\u53d6\u6210\u529f");
                            LogProviderAsmProxy.i(TAG, "onRequestPermissionsResult succeed");
                            AuthBroadcaster.broadcastAuthResult(this, 1);//权限通过
                            finish();
                        }
                    } else {
                        // Reached when results exist but none is for the selected permission, for
                        // example write mode receiving only a read result.
                        showToast("\u6743\u9650\u83b7\u53d6\u5931\u8d25");
                        LogProviderAsmProxy.i(TAG, "onRequestPermissionsResult failed");
                        AuthBroadcaster.broadcastAuthResult(this, 2);
                        finish();
                    }
                } else {
                    // Android reports empty grantResults when the request is interrupted, and that
                    // case is treated as failure.
                    showToast("\u6743\u9650\u83b7\u53d6\u5931\u8d25");
                    LogProviderAsmProxy.i(TAG, "onRequestPermissionsResult failed");
                    AuthBroadcaster.broadcastAuthResult(this, 2);
                    finish();
                }
            }
        }
    }

    public final void logPermissions(String[] permissions) {
        if (permissions.length >= 1) {
            for (int i = 0; i < permissions.length; i++) {
                LogProviderAsmProxy.i(TAG, "logPermission i = " + i + " permissions = " + permissions[i]);
            }
        }
    }

    /**
     * Returns the first position whose entry equals expect, or -1 if none does; an empty array
     * gives -1.
     */
    public final int indexOfPermission(String[] permissions, String expect) {
        if (permissions.length >= 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (expect.equals(permissions[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void requestPermissionsWithTimeout(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_EXTERNAL_STORAGE);
        // Clearing before posting keeps at most one timeout pending. A repeated request restarts
        // the 30-second window instead of adding a second timer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new AuthCancelRunnable(this), 30 * 1000L);
    }

    public final void cancelPendingTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }


    public final void showStoragePermissionDialog() {
        // Because the dialog cannot be cancelled, back and outside touches do nothing. The user
        // can leave only through the two buttons, whose listeners receive this activity.
        new AlertDialog.Builder(this)
                .setTitle("\u5b58\u50a8\u6743\u9650\u4e0d\u53ef\u7528")
                .setMessage("\u7531\u4e8e\u76f4\u64ad\u4f34\u4fa3\u9700\u8981\u83b7\u53d6\u5b58\u50a8\u7a7a\u95f4\uff0c\u4e3a\u4f60\u5b58\u50a8\u76f4\u64ad\u4fe1\u606f\uff1b\n\u5426\u5219\uff0c\u60a8\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u76f4\u64ad\u4f34\u4fa3")
                .setPositiveButton("\u7acb\u5373\u5f00\u542f", new AuthConfirmListener(this))
                .setNegativeButton("\u53d6\u6d88", new AuthCancelListener(this))
                .setCancelable(false)
                .show();
    }

    /**
     * parse intent to init permission desc
     */
    public final void parseIntent(Intent intent) {
        // The default is reset first, so a URI without permission_mode, or no URI at all, means
        // read mode. Only the exact value "write" selects write mode.
        useReadPermission = true;
        Uri data = intent.getData();
        LogProviderAsmProxy.i(TAG, "parserIntent uri = " + data);
        if (data != null) {
            String permissionMode = data.getQueryParameter("permission_mode");
            if ("write".equals(permissionMode)) {
                useReadPermission = false;
            }
        }
    }

    public final void showToast(@NonNull String msg) {
        // Null or empty messages are dropped. Any other message is passed to a runnable run on the
        // UI thread, so this method can be called from any thread.
        if (TextUtils.isEmpty(msg)) return;
        runOnUiThread(new MessageRunnable(this, msg));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen drops the pending timeout, so AuthCancelRunnable does not fire after
        // the activity has stopped.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also clears the timeout. super runs first, and by default it finishes the activity.
        mHandler.removeCallbacksAndMessages(null);
    }

}
