/*
 * Runs the loading screen as a plugin activity and guards against the user staying on it too long.
 * onCreate builds the WelcomeHelper and a StayTimeoutHandler. Each onResume posts the delayed
 * startup task and arms a 30-second timeout message; onPause cancels that message, resets the
 * retry count and finishes the activity. If the timeout fires while the screen is still resumed,
 * the handler calls goHome and rearms itself until a retry limit, then shows a toast. The class
 * also supplies page properties for UT tracking.
 */
package com.yunos.tv.yingshi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.SecurityEnvProxy;
import com.youku.android.mws.provider.ut.IUTPageTrack;
import com.youku.android.mws.provider.ut.UTProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.helpers.AccountHelper;
import com.yunos.tv.ut.TBSInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import lib.app.entry.welcome.WelcomeDelayedTask;
import lib.app.entry.welcome.WelcomePauseUTTask;
import lib.app.entry.welcome.WelcomeResumeUTTask;
import lib.app.entry.welcome.source.LaunchSourceRecorder;
import lib.home.launch.helper.welcome.WelcomeHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 加载界面
 */
public class WelcomeActivity_ extends AgilePluginActivity implements IUTPageTrack {
    /**
     * Set in onCreate before the handler exists, and messages are only sent from onResume, so the
     * handler never reads it as null.
     */
    public WelcomeHelper mWelcomeHelper = null;
    /**
     * True only between onResume and onPause; timeout messages that arrive while it is false do
     * nothing.
     */
    public boolean mResumed = false;
    public static int MSG_TIMEOUT = 1;
    /**
     * 30,000 ms. These fields are not final, so a new value applies to every timeout armed
     * afterwards.
     */
    public static int TIMEOUT_DELAY_MS = 1000 * 30;
    public StayTimeoutHandler mTimeoutHandler = null;

    // Named apart from Activity's own final isResumed().
    public boolean isWelcomeResumed() {
        return mResumed;
    }

    public static class StayTimeoutHandler extends Handler {
        /**
         * Weak reference, so pending messages do not keep a destroyed activity reachable.
         */
        public WeakReference<WelcomeActivity_> activityRef = null;
        /**
         * Number of fallbacks run since the last onPause, which resets it to 0.
         */
        public int stayCount = 0;
        public StayTimeoutHandler(WelcomeActivity_ activity) {
            activityRef = new WeakReference<WelcomeActivity_>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            WelcomeActivity_ activity = activityRef.get();
            // Once the activity is gone, the handler logs and stops; nothing rearms the message.
            if (activity == null) {
                LogProviderAsmProxy.w("WelcomeActivity", "handleMessage, refrence is null");
                return;
            }
            if (msg.what == getTimeoutMessage()) {
                // A message that arrives after pause is ignored and leaves stayCount unchanged.
                if (activity.isWelcomeResumed()){
                    LogProviderAsmProxy.w("WelcomeActivity", "long time to stay at welcome activity, try go home, count: " + stayCount);
                    // 如果停留时间过长，做兜底启动主页
                    getHelper(activity).goHome();
                    // 延时再发送消息，再做一次兜底操作
                    if (stayCount < 3) {
                        // Counting from 0, fallbacks run 30, 60, 90 and 120 s after resume: the
                        // first three rearm the message, and the fourth (count 3) shows the toast
                        // instead, so goHome runs four times in all.
                        sendEmptyMessageDelayed(getTimeoutMessage(), getTimeoutDelay());
                    } else {
                        Toast toast = Toast.makeText(activity, "程序睡着了，请退出后重试", Toast.LENGTH_LONG);
                        if (toast != null) {
                            toast.show();
                        }
                    }
                    stayCount++;
                }
            }
        }
    }

    public static int getTimeoutMessage() {
        return MSG_TIMEOUT;
    }

    public static int getTimeoutDelay() {
        return TIMEOUT_DELAY_MS;
    }

    public static WelcomeHelper getHelper(WelcomeActivity_ activity) {
        return activity.mWelcomeHelper;
    }

    /**
     * Posted through mTimeoutHandler on every resume, so it runs on the thread that created the
     * handler in onCreate.
     */
    public Runnable mDelayedTask = new WelcomeDelayedTask(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return super.dispatchKeyEvent(event);
        } catch (ActivityNotFoundException e) {
            LogProviderAsmProxy.w("WelcomeActivity", "dispatchKeyEvent ", e);
            // Returning true marks the key as handled, so a missing target activity does not crash
            // the screen.
            return true;
        }
    }

    @Override
    public boolean onSearchRequested() {
        // Returning false without calling super keeps the default search UI from opening.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWelcomeHelper = new WelcomeHelper(this);
        mTimeoutHandler = new StayTimeoutHandler(this);
        // The launch source is recorded on every creation; onNewIntent records again for intents
        // that reuse this instance.
        LaunchSourceRecorder.record(getCallingPackage(), getIntent());
    }

    @Override
    public void onDestroy() {
        // 默认会创建一个Window，set后背景变透明。
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        super.onDestroy();
        LogProviderAsmProxy.d("WelcomeActivity", "onDestroy welcome");
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogProviderAsmProxy.i("WelcomeActivity", "onNewIntent: " + intent);
        LaunchSourceRecorder.record(getCallingPackage(), intent);
        // Goes home directly only when the helper accepts the new intent; otherwise the intent is
        // only recorded.
        if (intent != null && mWelcomeHelper != null && mWelcomeHelper.acceptIntent(intent)) {
            mWelcomeHelper.goHome();
        }
    }

    @Override
    public void onPause() {
        mResumed = false;
        if (mTimeoutHandler != null) {
            mTimeoutHandler.removeMessages(MSG_TIMEOUT);
            // Clearing the message and count makes each resume start a fresh cycle of four
            // fallbacks.
            mTimeoutHandler.stayCount = 0;
        }
        UTProxy.getProxy().asyncUTTask(new WelcomePauseUTTask(this));
        super.onPause();
        LogProviderAsmProxy.d("WelcomeActivity", "onPause welcome");
        // The activity finishes on every pause, so it never comes back from the background; a
        // later launch creates a new instance.
        finish();
    }

    @Override
    public void onResume() {
        LogProviderAsmProxy.i("WelcomeActivity", "onResume welcomeActivity...");
        try {
            super.onResume();
        } catch (Throwable ex) {
            // 做兜底异常处理
            LogProviderAsmProxy.w("WelcomeActivity", "onResume", ex);
            // If super.onResume throws, onPostResume is called by hand and the method goes on, so
            // tracking, mResumed and the timeout are still set up.
            onPostResume();
        }

        UTProxy.getProxy().asyncUTTask(new WelcomeResumeUTTask(this));
        mResumed = true;
        if (mTimeoutHandler != null) {
            // The task and the timeout share one handler, so the task is queued ahead of the
            // timeout, which fires 30 s later.
            mTimeoutHandler.post(mDelayedTask);
            mTimeoutHandler.sendEmptyMessageDelayed(getTimeoutMessage(), getTimeoutDelay());
        }
    }

    @Override
    public String getPageName() {
        return "loading_page";
    }

    @Override
    public Map<String, String> getPageProperties() {
        return buildPageProperties(Raptor.getAppCxt());
    }

    @Override
    public String getReferPage() {
        return null;
    }

    public Map<String, String> buildPageProperties(Context context) {
        Map<String, String> pageProperties = new HashMap<String, String>();

        TBSInfo.getUTFromMap(pageProperties, new TBSInfo(), false);

        String from = pageProperties.get(TBSInfo.TBS_FROM_INTERNAL);
        // Falls back when the value is missing, empty or the literal text "null" in any case, so
        // "NULL" also becomes "loading_page".
        if (TextUtils.isEmpty(from) || from.equalsIgnoreCase("null")) {
            from = "loading_page";
            MapUtils.putValue(pageProperties, TBSInfo.TBS_FROM_INTERNAL, from);
        }

        MapUtils.putValue(pageProperties, "uuid", DeviceEnvProxy.getProxy().getUUID());
        MapUtils.putValue(pageProperties, "product_name", DeviceEnvProxy.getProxy().getDeviceName());
        MapUtils.putValue(pageProperties, "pid", SecurityEnvProxy.getProxy().getPid());
        MapUtils.putValue(pageProperties, "guid", DeviceEnvProxy.getProxy().getGUID());
        MapUtils.putValue(pageProperties, "device_model", Build.MODEL);

        AccountHelper.putAccountInfo(pageProperties);
        MapUtils.putValue(pageProperties, "is_login", String.valueOf(AccountProxy.getProxy().isLogin()));

        // Written last with a plain put, so it replaces any earlier spm-cnt entry in the map.
        pageProperties.put("spm-cnt", "a2o4r.loading_page");
        return pageProperties;
    }
}
