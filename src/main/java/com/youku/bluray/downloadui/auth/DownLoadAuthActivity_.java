/*
 * Asks the user for access to the storage volume that holds a given path, and records the grant.
 * onCreate reads the path extra and, on Android N and later, launches the volume's access intent.
 * onActivityResult saves the returned tree URI for that path, takes persistable read and write
 * permission, forwards the result and finishes. If there is no intent, or the launch fails, the
 * activity ends with RESULT_CANCELED.
 */
package com.youku.bluray.downloadui.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.calbetra.agileplugin.redirect.Activity;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.disk.settings.DocumentsUtils;

import java.io.File;

public class DownLoadAuthActivity_ extends AgilePluginActivity {
    public String rootPath = "";

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootPath is kept for onActivityResult, which stores the granted URI under it; the extra
        // is required on N and later, because new File(null) throws NullPointerException.
        rootPath = getIntent().getStringExtra("path");
        LogProviderAsmProxy.e("DownLoadAuthActivity", "mRootPath=" + rootPath);

        Intent intent = null;
        if (DocumentsUtils.isAndroidNOrLater()) {
            StorageManager storageManager = getSystemService(StorageManager.class);
            StorageVolume sv = null;
            if(storageManager != null){
                sv = storageManager.getStorageVolume(new File(rootPath));
            }
            if (sv != null){
                LogProviderAsmProxy.e("DownLoadAuthActivity", "createAccessIntent");
                // A null directory name requests access to the whole volume rather than to one
                // folder.
                intent = sv.createAccessIntent(null);
            }
        }
        if(intent == null){
            Activity.setResult(this, RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        try {
            LogProviderAsmProxy.e("DownLoadAuthActivity", "startActivityForResult");
            // Request code 8000 has to match the check in onActivityResult, or the grant is never
            // saved.
            startActivityForResult(intent, 8000);
        } catch (Exception e) {
            LogProviderAsmProxy.e("DownLoadAuthActivity", e.getMessage());
            Activity.setResult(this, RESULT_CANCELED, new Intent());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        LogProviderAsmProxy.i("DownLoadAuthActivity", "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        if (8000 == requestCode) {
            // Without returned data nothing is saved, but the result is still forwarded.
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                LogProviderAsmProxy.i("DownLoadAuthActivity", "onActivityResult uri = " + uri);
                DocumentsUtils.saveTreeUri(this, rootPath, uri);
                if (Build.VERSION.SDK_INT >= 19) {
                    Activity.getApplication(this).getContentResolver().takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            Activity.setResult(this, resultCode, data);
        }
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
