/*
 * Holds a display parameter derived from PlatformUtil and exposes it as a single lazily created
 * instance through the holder idiom.
 */
package bluray.downloadui;

import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import app.cache.disk.settings.PlatformUtil;

public class BlurayParam {
    private static final String TAG = "EN.Param.Bluray";

    public BlurayParam() {
        if (DebugConfig.DEBUG) {
            Log.v(TAG, " isEnableShiftGuidAnimation:" + isEnableShiftGuidAnimation());
        }
    }

    public boolean isEnableShiftGuidAnimation() {
        // True only on the isHaierBlurayDevice build when the device type is 2 or below. For
        // example, a reported type 1 becomes 2 and qualifies. Devices that fail the first check
        // never reach getDeviceType.
        boolean isEnableShiftGuidAnimation = PlatformUtil.isHaierBlurayDevice() && PlatformUtil.getDeviceType() <= 2;
        return isEnableShiftGuidAnimation;
    }

    public static BlurayParam getInstance() {
        return Holder.instance;
    }

    /**
     * The JVM initializes Holder on the first getInstance call, so the constructor and its debug
     * log run once, lazily, and the JVM guarantees thread safety.
     */
    private static class Holder {
        public static BlurayParam instance = new BlurayParam();
    }
}
