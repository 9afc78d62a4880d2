/*
 * Shows a status-bar icon while the MediaMountReceiver lists at least one media device, and hides
 * it otherwise. init creates the receiver if needed, initialises it and registers a mount listener
 * and a detection listener. Both listeners go through handleMediaChanged, which runs updateStatus
 * on the main thread. updateStatus sets visibility from the device list and then calls
 * updateStyle, which tints the icon only while it is visible. unInit releases the receiver and
 * clears the field, so later updateStatus calls leave visibility as it is.
 */
package com.youku.uikit.widget.statusBar.unit;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.drawable.DrawableUtil;
import com.youku.uikit.theme.utils.StyleUtil;
import com.youku.uikit.utils.MediaMountReceiver;

import java.util.ArrayList;

/**
 * U盘插拔状态
 */
public class StatusUnitUSB extends StatusUnitBase {

    public static final String TAG = "StatusUnitUSB";

    public MediaMountReceiver mMediaMountReceiver = null;

    public StatusUnitUSB(RaptorContext raptorContext, View view) {
        super(raptorContext, view);
    }

    /**
     * Receiver callbacks may come from another thread, and view changes must run on the main
     * thread, so such calls are posted through the context's weak handler. If that handler is
     * null, the update is dropped.
     */
    private void handleMediaChanged() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            if (mRaptorContext.getWeakHandler() != null) {
                mRaptorContext.getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        updateStatus();
                    }
                });
            }
        } else {
            updateStatus();
        }
    }

    @Override
    public void init() {
        if (mMediaMountReceiver == null) {
            mMediaMountReceiver = new MediaMountReceiver(); // 注册U盘插拔receiver
        }
        mMediaMountReceiver.init(mRaptorContext.getContext());
        mMediaMountReceiver
                .registerListener(new MediaMountReceiver.OnMediaMountChangedListener() {
                    @Override
                    public void onMediaMountChanged(final boolean isMounted,
                            final String path) {
                        handleMediaChanged();
                    }
                });

        mMediaMountReceiver
                .registerListener(new MediaMountReceiver.OnMediaDectListener() {
                    @Override
                    public void onMediaDectChanged() {
                        handleMediaChanged();
                    }
                });
    }

    @Override
    public void unInit() {
        if (mMediaMountReceiver != null) {
            // Clearing the field after deinit lets a later init build a fresh receiver.
            mMediaMountReceiver.deinit();
            mMediaMountReceiver = null;
        }
    }

    @Override
    public void updateStatus() {
        if (!(mUnitView instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) mUnitView;
        // With no receiver, visibility stays as it was and only the style refresh runs. The
        // visibility listener is told only when the icon is shown, not when it is hidden.
        if (mMediaMountReceiver != null) {
            ArrayList<String> arrayList = mMediaMountReceiver.getMediaDeviceList();
            if (arrayList != null && arrayList.size() > 0) {
                imageView.setVisibility(View.VISIBLE);
                if (this.mVisibleChange != null) {
                    mVisibleChange.onStatusChange(true);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        updateStyle();
    }

    @Override
    public void updateStyle() {
        // A hidden or non-image unit view is left untouched.
        if (mUnitView instanceof ImageView && mUnitView.getVisibility() == View.VISIBLE) {
            ImageView imageView = (ImageView) mUnitView;
            DrawableUtil.setImageDrawable(imageView, 2131231753,
                    StyleUtil.getStyleProvider(mRaptorContext).findColor(null, "title", null, 76, null));
        }
    }
}
