/*
 * Decides whether to show the login wall and opens it. isNeedShowLogin runs a chain of checks
 * (open-account flag, account state, network, server data, show count, interval, account age, mode
 * switch and child lock) and, only if all pass, records one more show and the current time in
 * shared preferences. showLoginIfNeeded then tries to open login, through a remote background
 * image or a plain login, and rolls that record back when nothing was opened. Config values come
 * from the config proxy, some overridable by system properties in debug builds.
 */
package home.login.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.log.LogProviderProxy;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.map.KeyValueCache;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.yunos.tv.bitmap.ImageLoader;

import user.info.UserInfoUtils;
import config.prefs.ConfigKeys;
import home.mode.ModeSwitchUtils;
import home.utils.ChildLockUtils;
import home.utils.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class LoginInterceptUtils {

    public static final String TAG = "LoginIntercept";
    /**
     * Holds the show count and last show time; created lazily by isNeedShowLogin, which
     * showLoginIfNeeded always calls before touching it.
     */
    public static SharePreferenceUtils globalPrefs;// 记录登录墙弹出次数与上次弹出时间
    /**
     * Created lazily with the app context by whichever of getServerData or isNeedShowLogin runs
     * first.
     */
    public static SharePreferenceUtils configPrefs;
    /**
     * Set true when the network check fails; this class never sets it back to false.
     */
    public static boolean networkUnavailable = false;

    public static int getRequestCode() {
        return requestCode;
    }

    /**
     * Passed as the request code when the login UI is launched for a result.
     */
    public static int requestCode = 33145;
    public static int getLoginCheckDelay() {
        // Milliseconds to wait before a delayed login check; 5000 when not configured.
        return ConfigProxy.getProxy().getIntValue("login_inter_check_delay", 5000);
    }

    public static String getServerData() {
        if (configPrefs == null) {
            configPrefs = new SharePreferenceUtils(Raptor.getAppCxt(), ConfigKeys.PREFS_NAME);
        }
        // Returns an empty string when nothing is stored, which callers treat as having no server
        // data.
        return configPrefs.getStringValue(ConfigKeys.KEY_SERVER_DATA, "");
    }

    public static boolean isInterceptEnabled() {
        // Defaults to true, so interception stays on unless the config turns it off.
        return ConfigProxy.getProxy().getBoolValue("open_show_login_intercept", true);
    }

    public static void reportLoginIntercept(String result,String reason){
        reportUtEvent(result, reason);
    }

    public static void reportUtEvent(String result,String reason){
        // Builds a map with state as result and msg as reason; any failure is logged and
        // swallowed, so reporting never throws to the caller.
        try {
            ConcurrentHashMap<String,String> properties = new ConcurrentHashMap<>();
            MapUtils.putValue(properties, "state", result);
            MapUtils.putValue(properties, "msg", reason);
            UTReporter.getGlobalInstance().reportCustomizedEvent("login_intercept",
                    properties,"YingshiHome",null);
        }catch (Exception e){
            LogUtil.w(TAG, "utReportCustomized error=");
            e.printStackTrace();
        }
    }

    /**
     * 判断是否需要显示登录提示
     * @return true:需要显示，false:不需要显示
     */
    public static boolean isNeedShowLogin(Context context) {
        if(globalPrefs == null) {
            globalPrefs = new SharePreferenceUtils(context, "ott_shared_preferences");
        }
        if(configPrefs == null) {
            configPrefs = new SharePreferenceUtils(Raptor.getAppCxt(), ConfigKeys.PREFS_NAME);
        }

        // Any cached value that is not a Boolean true, including a missing one, lets the checks go
        // on.
        boolean eventSendOpenAccount = getKeyBoolean("event_send_openaccount");
        if(eventSendOpenAccount){
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin OpenAccount unavailable");
            }
            return false;
        }

        // 1.当前账号是否已经登录
        if (!AccountProxy.getProxy().isInited()) {
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "account no Init return false");
            }
            return false;
        }
        else if (AccountProxy.getProxy().isLogin()) {
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin is login");
            }
            return false;
        }

        // 2.当前网络是否可用
        if(!NetworkProxy.getProxy().isNetworkConnected()) {
            networkUnavailable = true;
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin network unavailable");
            }
            return false;
        }


        if (AccountProxy.getProxy().isOldLogin()) {
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin old login");
            }
            return false;
        }

        String serverData = LoginInterceptUtils.getServerData();
        // isDownGrade holds the enabled flag from isInterceptEnabled; the wall is skipped here
        // only when server data is empty and that flag is false.
        boolean isDownGrade = LoginInterceptUtils.isInterceptEnabled();
        // 服务端数据为空且未开启登录拦截，则不展示
        if (TextUtils.isEmpty(serverData) && !isDownGrade) {
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin serverData null return login");
            }
            return false;
        }

        // 3.判断登录提示次数是否超出
        int maxShowTime = ConfigProxy.getProxy().getIntValue("login_intercept_time", 1);
        // In debug builds a numeric system property replaces the configured count; a value that
        // fails to parse keeps the configured one.
        if(DebugConfig.DEBUG){
            String stringProperty = SystemProperties.get("debug.login_int.time");
            if(!TextUtils.isEmpty(stringProperty)){
                try {
                    maxShowTime = Integer.parseInt(stringProperty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A count of zero or less turns the wall off entirely.
        if(maxShowTime <= 0) {
            if (DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin maxShowTime=" + maxShowTime);
            }
            return false;
        }
        int showTimes = globalPrefs.getIntValue("login_intercept_show_times", 0);
        // With the default maximum of 1, the first successful check stores 1 and every later check
        // stops here.
        if(showTimes >= maxShowTime) {
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin showTimes=" + showTimes);
            }
            return false;
        }
        // A negative stored count is treated as 0, so the write below stores 1.
        if(showTimes < 0) {
            showTimes = 0;
        }

        // 4.判断与上次登录提示的时间间隔是否足够，默认3天
        long lastShowTime = globalPrefs.getLongValue("login_intercept_last_time", 0L);
        // Config gives days; the default 3 becomes 3 * 24 * 3600 * 1000 = 259,200,000 ms.
        long intervalTime = ConfigProxy.getProxy().getLongValue("login_intercept_inter", 3)
                * 24 * 3600 * 1000L;
        if(DebugConfig.DEBUG){
            String stringProperty = SystemProperties.get("debug.login_int.inter");
            if(!TextUtils.isEmpty(stringProperty)){
                try {
                    // The debug property is read as raw milliseconds, not days.
                    intervalTime = Long.parseLong(stringProperty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        long cur = System.currentTimeMillis();
        // A last time of 0 (never shown, or rolled back) makes the gap the whole current time in
        // ms, so this passes unless the interval is larger still.
        if((cur - lastShowTime) < intervalTime) {
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin interval too short");
            }
            return false;
        }

        // 5.超过15天的老用户不展示，除非配置允许
        long uncreateTime = UserInfoUtils.getCreateTime();
        // A creation time of 0 or less skips the age check; otherwise accounts older than 15 days
        // (1,296,000,000 ms) are skipped unless the config allows them.
        if(uncreateTime > 0) {
            if((cur-uncreateTime) > 15* 24 * 3600 * 1000L ){
                boolean loginInterceptOldUserShow = ConfigProxy.getProxy().getBoolValue("login_intercept_old_user_show", false);
                if (!loginInterceptOldUserShow) {
                    if(DebugConfig.DEBUG) {
                        LogProviderProxy.w(TAG, "isNeedShowLogin old user");
                    }
                    return false;
                }
            }
        }

        // 6.切换到多模或有童锁时均不展示
        boolean isStartToModeSwitch = ModeSwitchUtils.isStartToModeSwitch();
        boolean hasChildLock = ChildLockUtils.hasChildLock();
        if (isStartToModeSwitch || hasChildLock) {
            if(DebugConfig.DEBUG) {
                LogProviderProxy.w(TAG, "isNeedShowLogin will show multi-mode isStartToModeSwitch=" + isStartToModeSwitch
                        + " hasChildLock=" + hasChildLock);
            }
            return false;
        }

        if(DebugConfig.DEBUG) {
            LogProviderProxy.w(TAG, "isNeedShowLogin true");
        }

        // 记录数据
        globalPrefs.putInt("login_intercept_show_times", showTimes+1);
        globalPrefs.putLong("login_intercept_last_time", cur);
        return true;
    }

    /**
     * 判断是否需要并展示登录数据。
     */
    public static boolean showLoginIfNeeded(Context context,String loginScene,String pageName) {
        // Only a true result here has written a record, so the rollback below is confined to this
        // branch.
        boolean needShowLogin = isNeedShowLogin(context);
        if(needShowLogin) {
            // 服务器数据是否正确
            String serverData = LoginInterceptUtils.getServerData();
            boolean isDownGrade = LoginInterceptUtils.isInterceptEnabled();
            if(DebugConfig.DEBUG){
                LogUtil.d(TAG, "showLoginIfNeed needShow serverData="+serverData+",isDownGrade="+isDownGrade);
            }
            // With server data the wall needs bizExtraInfo.loginBg; the login UI is then opened
            // from the loader's callbacks, not here, and this method returns true once the load is
            // started.
            if(!TextUtils.isEmpty(serverData)) {
                JSONObject serverObj = null;
                try {
                    serverObj = new JSONObject(serverData);
                    JSONObject bizExtraInfo = serverObj.optJSONObject("bizExtraInfo");
                    // A missing bizExtraInfo or empty loginBg, or a parse failure below, cancels
                    // the show and reports why.
                    if (bizExtraInfo == null || TextUtils.isEmpty(bizExtraInfo.optString("loginBg"))) {
                        needShowLogin = false;
                        reportUtEvent("serverData", "loginbg");
                    } else {
                        String url = bizExtraInfo.optString("loginBg");
                        ImageLoader.create(context).load(url)
                                .into(new LoginBackgroundLoader(context, loginScene)).start();
                    }
                }catch (Exception e){
                    if(DebugConfig.DEBUG){
                        LogProviderProxy.w(TAG, "serverData", e);
                    }
                    needShowLogin = false;
                    reportUtEvent("serverData", "error");
                }
            } else {// 没有正确数据，但没被降级，维持原有方式打开登录
                if(DebugConfig.DEBUG) {
                    LogUtil.d(TAG, "showLoginIfNeed else PassportManager=" + isDownGrade);
                }
                // With no server data, a plain login is started only when interception is enabled;
                // a thrown exception counts as not shown.
                if (isDownGrade) {
                    try {
                        AccountProxy.getProxy().login(context, loginScene);
                    } catch (Exception e) {
                        if(DebugConfig.DEBUG) {
                            LogProviderProxy.w(TAG, "startYoukuLogin", e);
                        }
                        needShowLogin = false;
                    }
                } else {
                    needShowLogin = false;
                }
            }
            // Rollback: the count is read with default 1 and reduced by one, e.g. 1 becomes 0, and
            // the last time is reset to 0 so the interval check will not block the next attempt.
            if (!needShowLogin) {
                // 未打开登录，撤回本次记录
                globalPrefs.putInt("login_intercept_show_times",
                        globalPrefs.getIntValue("login_intercept_show_times", 1) - 1);
                globalPrefs.putLong("login_intercept_last_time", 0L);
            }
        }
        return needShowLogin;
    }

    /**
     * Logs the key, then returns the cached value only when it is a Boolean; anything else,
     * including null, gives false.
     */
    public static boolean getKeyBoolean(String key) {
        LogUtil.d(TAG, "getKeyValue:" + key);
        Object value = KeyValueCache.getValue(key);
        if (value instanceof Boolean)
            return (Boolean) value;
        return false;
    }
}
