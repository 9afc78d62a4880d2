/*
 * Provides the shared base for full-screen guide layers. It records the screen size at
 * construction, stores the bound guide data, sends exposure and click tracking events, and opens
 * the guide's button URL. Subclasses override init, bindData, isReadyToShow and
 * startExitAnimation, and call notifyPrepared when their loading settles. The base passes success
 * on to the listener only when isReadyToShow agrees. Tracking context comes from the RaptorContext
 * reporter when it is a BusinessReporter, with empty fallbacks otherwise.
 */
package com.youku.bluray.downloadui.home.layer.guide;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.reporter.Reporter;
import com.youku.tv.common.Config;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.youku.uikit.router.Starter;

import app.home.config.BlurayHeadConfig;
import app.guide.layer.listener.GuideLoadListener;

import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("ViewConstructor")
public class GuideLayerViewBase extends FrameLayout {
    public static final String TAG = "BaseLayerView";
    public static final String EVENT_GUIDE_EXPOSURE = "exp_guide";
    public static final String EVENT_GUIDE_CLICK = "click_guide";
    public RaptorContext mRaptorContext;
    public EGuider mData;

    public int mScreenWidth;
    public int mScreenHeight;

    public GuideLoadListener mOnReadyListener;

    public GuideLayerViewBase(RaptorContext context) {
        super(context.getContext());
        mRaptorContext = context;
        // init runs inside the constructor, so a subclass override executes before that subclass's
        // own field initializers and constructor body have run.
        init();
    }

    /**
     * Returns a new empty TBSInfo when the reporter is not a BusinessReporter, has no param
     * getter, or the getter yields null, so callers never get null from here.
     */
    private TBSInfo getTbsInfo() {
        TBSInfo tbsInfo = null;
        Reporter reporter = mRaptorContext.getReporter();
        if (reporter instanceof BusinessReporter) {
            IReportParamGetter getter = ((BusinessReporter) reporter).getReportParamGetter();
            if (getter != null) {
                tbsInfo = getter.getTbsInfo();
        }
        }
        if (tbsInfo == null) {
            tbsInfo = new TBSInfo();
        }
        return tbsInfo;
    }

    public void bindData(EGuider data) {
        mData = data;
    }

    /**
     * Falls back to an empty string when the reporter or its report params are unavailable.
     */
    public String getPageName() {
        Reporter reporter = mRaptorContext.getReporter();
        if (reporter instanceof BusinessReporter) {
            IReportParamGetter getter = ((BusinessReporter) reporter).getReportParamGetter();
            if (getter != null && getter.getReportParam() != null) {
                return getter.getReportParam().pageName;
            }
        }
        return "";
    }

    /**
     * Returns true whenever the data is valid and has a buttonUrl, even if building or starting
     * the intent throws. It returns false only when there is nothing to open.
     */
    public boolean handleClick() {
        if (mData != null && mData.isValid() && !TextUtils.isEmpty(mData.buttonUrl)) {
            if (BlurayHeadConfig.debugMode) {
                Log.d(TAG, "handleClick: buttonUrl = " + mData.buttonUrl);
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(DModeProxy.getProxy().replaceScheme(mData.buttonUrl)));
                // NEW_TASK is required because the start uses the application context rather than
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Starter.startActivity(UIKitConfig.getAppContext(), intent, getTbsInfo(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Screen size is captured once here, and subclasses call super.init first so these values
     * exist before they build their views.
     */
    public void init() {
        mScreenWidth = ScreenResolutionProxy.getProxy().getScreenWidth();
        mScreenHeight = ScreenResolutionProxy.getProxy().getScreenHeight();
    }

    /**
     * A success is dropped while isReadyToShow is still false, so with several async loads the
     * success is reported by whichever load finishes once everything else is in place. A failure
     * is forwarded at once.
     */
    public void notifyPrepared(boolean succeed) {
        if (mOnReadyListener == null) {
            return;
        }
        if (BlurayHeadConfig.debugMode) {
            Log.d(TAG, "notifyPrepared: succeed = " + succeed
                    + ", isReadyToShow = " + isReadyToShow());
        }
        if (succeed) {
            if (isReadyToShow()) {
                mOnReadyListener.onLoadSuccess();
            }
        } else {
            mOnReadyListener.onLoadFail();
        }
    }

    /**
     * exit picks the reported button name: true records the back button and false records the pay
     * button.
     */
    public void onHomeGuideClick(boolean exit) {
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d(TAG, "onHomeGuideClick");
        }
        try {
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
            String buttonName = exit ? "button_back" : "button_pay";
            params.put("button_name", buttonName);

            TBSInfo tbsInfo = getTbsInfo();

            UTReporter.getGlobalInstance().reportClickEvent(EVENT_GUIDE_CLICK, params, getPageName(), tbsInfo);
        } catch (Exception e) {
            Log.w(TAG, "onHomeGuideClick", e);
        }
    }

    public void onHomeGuideExp() {
        if (Config.ENABLE_DEBUG_MODE) {
            Log.d(TAG, "onHomeGuideExp");
        }
        try {
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
            TBSInfo tbsInfo = getTbsInfo();
            UTReporter.getGlobalInstance().reportExposureEvent(EVENT_GUIDE_EXPOSURE, params, getPageName(), tbsInfo);
        } catch (Exception e) {
            Log.w(TAG, "onHomeGuideExp", e);
        }
    }

    public void setReadyListener(GuideLoadListener l) {
        mOnReadyListener = l;
    }

    /**
     * Does nothing and never calls the listener; overriding subclasses decide when the listener
     * hears the end.
     */
    public void startExitAnimation(Animator.AnimatorListener listener) {

    }

    public void unbindData() {
        mData = null;
    }

    /**
     * The base has no resources to wait for, so a successful prepare is forwarded immediately.
     */
    public boolean isReadyToShow() {
        return true;
    }
}
