/*
 * Gates debug, verbose and error logging behind one static switch, prefixing every tag with
 * "Bluray_" and sending a null message as an empty string.
 */
package app.bluray.playability;

import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class BlurayLog {
    /**
     * Starts from the build's debug setting, and setEnabled can change it at runtime; all five log
     * methods read it on each call.
     */
    public static boolean enabled = DebugConfig.isDebug();

    public static void setEnabled(boolean enabled){
        BlurayLog.enabled = enabled;
    }
    public static void logError(String TAG,String message){
        if(enabled) {
            LogProviderAsmProxy.e("Bluray_" + TAG, message == null ? "" : message);
        }
    }
    public static void logVerbose(String TAG,String message){
        if(enabled) {
            LogProviderAsmProxy.v("Bluray_" + TAG, message == null ? "" : message);
        }
    }
    public static void logDebug(String TAG,String message){
        if(enabled) {
            LogProviderAsmProxy.d("Bluray_" + TAG, message == null ? "" : message);
        }
    }
    /**
     * Without a tag argument the output tag is just the bare prefix.
     */
    public static void logError(String message){
        if(enabled) {
            LogProviderAsmProxy.e("Bluray_" ,message == null ? "" : message);
        }
    }
    public static void logDebug(String message){
        if(enabled) {
            LogProviderAsmProxy.d("Bluray_" ,message == null ? "" : message);
        }
    }
}
