/*
 * Test launcher screen whose text entries, wired in onCreate, all share one click handler that
 * picks a destination by view id: local playback, the download test, the category, a fixed detail
 * page, or the local page as the default. onCreate also asks for external storage write permission
 * when it is missing, and onRequestPermissionsResult answers with a toast. The focus renderer of
 * the root layout runs only between onStart and onStop.
 */
package com.youku.bluray.downloadui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Activity;
import com.youku.bluray.downloadui.test.DownLoadTestActivity_;
import com.youku.bluray.downloadui.test.LocalPlayActivity_;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.resource.widget.YKToast;

import app.bluray.account.BlurayVipManager;
import app.bluray.playability.ActivityJumper;
import app.bluray.playability.BlurayLog;
import app.bluray.playability.FocusUtil;

public class MainActivity_ extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that ties the storage permission request in onCreate to its result callback.
     */
    private static final int REQUEST_WRITE_PERMISSION = 111;

    public FocusRootLayout focusRootLayout;

    @Override
    public void onClick(View v) {
        // download_ui_id has no branch of its own, so like any other view it falls through to
        // openLocal.
        if (v.getId() ==  R.id.local_play) {
            startActivity(new Intent(this, LocalPlayActivity_.class));
        } else if (v.getId() ==  R.id.shawshank_redemption_id) {
            // This entry has no click action
        } else if (v.getId() ==  R.id.download_test_id) {
            // Explicit intent within this package; a failure to start is printed rather than
            // crashing the menu.
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.setClass(this, DownLoadTestActivity_.class);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() ==  R.id.category_id) {
            ActivityJumper.openCategory(this);
        } else if (v.getId() ==  R.id.detail_id) {
            ActivityJumper.openDetail(this, "bluraytv_yingshi://bluray_detail_full?id=192978");
        } else {
            ActivityJumper.openLocal(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        focusRootLayout = (FocusRootLayout) findViewById(R.id.root_layout);

        TextView localPlay = (TextView) findViewById(R.id.local_play);
        localPlay.setOnClickListener(this);
        TextView category = (TextView) findViewById(R.id.category_id);
        category.setOnClickListener(this);
        FocusUtil.applyScaleFocus(localPlay);

        TextView downloadUi = (TextView) findViewById(R.id.download_ui_id);
        downloadUi.setOnClickListener(this);
        FocusUtil.applyScaleFocus(downloadUi);

        TextView shawShank = (TextView) findViewById(R.id.shawshank_redemption_id);
        shawShank.setOnClickListener(this);
        FocusUtil.applyScaleFocus(shawShank);

        TextView detail = (TextView) findViewById(R.id.detail_id);
        detail.setOnClickListener(this);
        FocusUtil.applyScaleFocus(detail);

        TextView downloadTest = (TextView) findViewById(R.id.download_test_id);
        downloadTest.setOnClickListener(this);
        FocusUtil.applyScaleFocus(downloadTest);

        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(Activity.getApplication(this), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Logs when permission is already granted; otherwise the system dialog is shown and its
        // result arrives in onRequestPermissionsResult with REQUEST_WRITE_PERMISSION.
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
            BlurayLog.logDebug("MainActivity", "\u6709\u6743\u9650");
        } else {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION: {
                // grantResults is empty when the request is interrupted, so the length check comes
                // before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new YKToast.YKToastBuilder().setContext(this).addText("\u540c\u610f\u6743\u9650").build().show();
                } else {
                    // On denial a toast appears only when a rationale should be shown; if the user
                    // chose not to be asked again, nothing is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new YKToast.YKToastBuilder().setContext(this).addText("\u9700\u8981\u6743\u9650").build().show();
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public String getPageName() {
        return "name";
    }

    @Override
    public String getSpm() {
        return "spn";
    }

    @Override
    public void onResume() {
        super.onResume();
        BlurayVipManager.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // focusRootLayout is assigned in onCreate, which runs before onStart; the matching stop in
        // onStop keeps the renderer idle while the screen is hidden.
        focusRootLayout.getFocusRender().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        focusRootLayout.getFocusRender().stop();
    }
}
