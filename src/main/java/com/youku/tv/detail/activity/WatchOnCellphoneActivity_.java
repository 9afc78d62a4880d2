/*
 * Shows a QR code and a video name so the current video can be watched on a phone. onCreate reads
 * the QR content and the name from the launch URI or extras, finishes if either is empty, then
 * inflates the layout and binds the views. Attaching to the window posts a QrCodeGenerateTask on
 * the handler, and detaching recycles the bitmap. Static accessors expose the bitmap, URL and
 * image view to code outside the instance.
 */
package com.youku.tv.detail.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.reporter.ReportParam;

import app.plugin.detail.ui.task.QrCodeGenerateTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 手机扫一扫
 */
public class WatchOnCellphoneActivity_ extends BaseActivity {
    public Bitmap qrBitmap;
    public ImageView qrCodeView;
    public String qrCodeUrl = null;
    public TextView nameView;
    public String videoName = null;

    public Handler mHandler;

    /**
     * Static helpers that read or replace the instance's QR state; setQrBitmap returns the bitmap
     * it stores.
     */
    public static Bitmap getQrBitmap(WatchOnCellphoneActivity_ activity) {
        return activity.qrBitmap;
    }

    public static String getQrCodeUrl(WatchOnCellphoneActivity_ activity) {
        return activity.qrCodeUrl;
    }

    public static ImageView getQrCodeView(WatchOnCellphoneActivity_ activity) {
        return activity.qrCodeView;
    }

    public static Bitmap setQrBitmap(WatchOnCellphoneActivity_ activity, Bitmap bitmap) {
        activity.qrBitmap = bitmap;
        return bitmap;
    }

    @Override
    public String getPageName() {
        return "WatchOnCellphoneActivity";
    }

    @Override
    public String getSpm() {
        return "a2o4r.8527610.0.0";
    }

    @Override
    public ConcurrentHashMap<String, String> getPageProperties() {
        ConcurrentHashMap<String, String> p = super.getPageProperties();
        // Adds video_name to the page properties that the base class builds.
        MapUtils.putValue(p, "video_name", videoName);
        return p;
    }

    @Override
    public ReportParam getReportParam() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntentData();

        // finish() only schedules the close, so the layout and views below are still set up even
        // when a parameter is missing.
        checkIntentParams();//检查入参

        setContentView(R.layout.cellphone);

        initViews();
    }

    /**
     * 检查入参
     * 参数话有问题时，直接关闭界面
     */
    public final void checkIntentParams() {
        Log.d("WatchOnCellphone", "name=" + videoName + ",url=" + qrCodeUrl);
        if (TextUtils.isEmpty(qrCodeUrl) || TextUtils.isEmpty(videoName)) {
            Log.w("WatchOnCellphone", "checkIntentParam param error, finish. QRCodeUrl=" + qrCodeUrl + ",VideoName=" + videoName);
            finish();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        showQrCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        recycleBitmap();
    }


    /**
     * The URI takes precedence: when data is present, its query parameters are used and extras are
     * ignored even if the parameters are missing. An exception is logged and leaves the fields
     * unset, which checkIntentParams then rejects.
     */
    public final void getIntentData() {
        try {
            Intent i = getIntent();

            Uri uri = i.getData();
            if (uri != null) {
                qrCodeUrl = uri.getQueryParameter("qrcode_content");
                videoName = uri.getQueryParameter("video_name");
            } else {
                qrCodeUrl = i.getStringExtra("qrcode_content");
                videoName = i.getStringExtra("video_name");
            }


        } catch (Exception e) {
            Log.w("WatchOnCellphone", "getIntentData exception.");
        }
    }

    public final void initViews() {
        // Created here so that showQrCode, which runs after the window attaches, normally finds
        // the handler ready.
        mHandler = new ActivityHandler(this);
        nameView = (TextView) findViewById(R.id.video_name);
        qrCodeView = (ImageView) findViewById(R.id.qr_code);

        // The tips string is a format pattern, and videoName fills its placeholder.
        nameView.setText(String.format(getString(R.string.tips_watch_on_phone), videoName));
    }

    public final void recycleBitmap() {
        Log.d("WatchOnCellphone", "recycleBitmap");
        // Nulling the field after recycle makes repeated calls, such as a second detach, do
        // nothing.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    /**
     * 显示二维码图
     */
    public final void showQrCode() {
        Log.d("WatchOnCellphone", "showGenerateQRCodeImg mQRBitmap=" + qrBitmap);
        // Fallback for the case where initViews has not yet run.
        if (mHandler == null) {
            mHandler = new ActivityHandler(WatchOnCellphoneActivity_.this);
        }
        // Posting defers QR generation to a later turn of the handler's looper instead of running
        // it inside onAttachedToWindow.
        mHandler.post(new QrCodeGenerateTask(WatchOnCellphoneActivity_.this));
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity alive; each
     * message is forwarded to the activity's handleMessage only while the activity is still
     * reachable.
     */
    protected static class ActivityHandler extends Handler {
        public WeakReference<BaseActivity> activityRef;

        public ActivityHandler(BaseActivity activity) {
            activityRef = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            if (activity != null)
                activity.handleMessage(msg);
        }
    }
}
