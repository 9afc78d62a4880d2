/*
 * Reports environment switches for the settings feature through a lazily created singleton. The
 * language setting is fixed on, app mode is on for debuggable builds or when the config key
 * setting_enable_app_mode enables it, and touch mode comes from DModeProxy. Each check is
 * evaluated again on every call rather than cached. A static string map holds free-form parameters
 * shared by all callers.
 */
package app.setting.ability;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;

import java.util.HashMap;

public class SettingEnvConfig {
    /**
     * Static and unsynchronized, shared by every caller; getParam returns null for a key that was
     * never put.
     */
    public static HashMap<String,String> paramMap = new HashMap<>();

    public static String getParam(String key){
        return paramMap.get(key);
    }

    public static SettingEnvConfig getInstance() {
        // The holder class is loaded on the first call, so the instance is built then, once, under
        // the JVM's class initialization lock.
        return InstanceHolder.getInstance();
    }

    public static boolean isDebugApp(Context pContext) {
        // Returns true when FLAG_DEBUGGABLE is set in the app's flags; any exception, such as from
        // a null context, yields false.
        boolean isDebug = false;
        try {

            return (pContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isDebug;
    }

    public boolean isLanguageSettingEnabled() {
        return true;
    }

    public boolean isAppModeEnabled() {
        // A debuggable build enables app mode whatever the config says; otherwise the
        // setting_enable_app_mode config value decides, with false as the default.
        if(isDebugApp(OneService.getAppCxt())){
            if(DebugConfig.DEBUG){
                Log.v("Setting.EN.Param","isDebugVersion So Enable AppMode");
            }
            return true;
        }else {
            return ConfigProxy.getProxy().getBoolValue("setting_enable_app_mode",false);
        }
    }

    public boolean isTouchModeEnabled() {
        return DModeProxy.getProxy().isTouchMode();
    }

    public SettingEnvConfig() {
        if (DebugConfig.DEBUG) {
            // Settings are logged only in debug builds when the system property debug.log.param
            // equals 1; an unset property reads as 0.
            int debugParam = SystemProperties.getInt("debug.log.param", 0);
            if (debugParam == 1) {
                this.logSettings();
            }
        }
    }

    public void logSettings() {
        Log.v("Setting.EN.Param","isEnableLanguageSetting = " + this.isLanguageSettingEnabled());
        Log.v("Setting.EN.Param","isEnableAppModeSetting = " + this.isAppModeEnabled());

    }

    private static class InstanceHolder {
        public static SettingEnvConfig instance = new SettingEnvConfig();

        public static SettingEnvConfig getInstance() {
            return instance;
        }
    }
}
