/*
 * Shows a one-off popup hint under an anchor view, at most three times across app runs. A single
 * shared instance holds the popup so that later calls can see and dismiss it. The count lives in
 * the "commentary" preferences under REFRESH_TIP_CNT and goes up only when the popup is actually
 * shown.
 */
package com.youku.uikit.item.impl.head.commentary;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;

public class CommentaryTipManager {

    public static final String TAG = "CommentaryTipManager";

    public static CommentaryTipManager instance = new CommentaryTipManager();
    public PopupWindow mPopupRefresh;

    public static CommentaryTipManager getInstance() {
        return instance;
    }

    public static final String REFRESH_TIP_CNT = "refresh_tip_cnt";

    /**
     * Reads the persisted show count; three or more shows stop any further tip.
     */
    public boolean isNeedShow() {
        SharePreferenceUtils pref = new SharePreferenceUtils(Raptor.getAppCxt(), "commentary");
        int hasShown = pref.getIntValue(REFRESH_TIP_CNT, 0);
        if (hasShown >= 3) {
            Log.d(TAG, "It has been displayed:" + hasShown);
            return false;
        }
        return true;
    }

    public boolean isShowing() {
        return mPopupRefresh == null ? false : mPopupRefresh.isShowing();
    }

    public void refreshTipDismiss() {
        if (mPopupRefresh != null) {
            mPopupRefresh.dismiss();
        }
        mPopupRefresh = null;
    }

    /**
     * Every return is false, including when the popup is scheduled. A call while the tip is
     * showing dismisses it instead of showing it again.
     */
    public boolean showRefreshTip(final View anchor) {
        if (anchor == null) {
            Log.w(TAG, "CommentaryTopView is null");
            return false;
        }
        if (mPopupRefresh != null && mPopupRefresh.isShowing()) {
            mPopupRefresh.dismiss();
            return false;
        }
        if (!isNeedShow()) {
            return false;
        }
        try {
            // The 200 ms delay lets the anchor settle; the run step checks again that the anchor
            // is visible and that no popup has appeared in between.
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (anchor.getVisibility() != View.VISIBLE || (mPopupRefresh != null && mPopupRefresh.isShowing())) {
                        return;
                    }
                    final View popUpView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(anchor.getContext()), 2131427546, null);
                    mPopupRefresh = new PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                    mPopupRefresh.setFocusable(false);
                    mPopupRefresh.setBackgroundDrawable(new BitmapDrawable());

                    popUpView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    final float offsetY = 16.0f;
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    int height = anchor.getHeight();
                    int width = anchor.getWidth();
                    // Centres the popup under the anchor: e.g. anchor x 100, width 200 and popup
                    // width 80 give popupX 160; popupY is the anchor bottom plus 16 px.
                    int popupX = (location[0] + width / 2) - popUpView.getMeasuredWidth() / 2;
                    int popupY = location[1] + height + (int) offsetY;
                    mPopupRefresh.showAtLocation((View) anchor.getParent(), Gravity.NO_GRAVITY, popupX, popupY);

                    // The count goes up only after a successful show, so tips dropped by the
                    // delayed checks don't use up the three-show limit.
                    SharePreferenceUtils userInfoCache = new SharePreferenceUtils(Raptor.getAppCxt(), "commentary");
                    int hasShown = userInfoCache.getIntValue(REFRESH_TIP_CNT, 0);
                    userInfoCache.putInt(REFRESH_TIP_CNT, hasShown + 1);
                }
            }, 200);
        } catch (Throwable e) {
            Log.w(TAG, "popUpHeaderTip:" + e);
        }
        return false;
    }
}
