/*
 * Static debug and timing settings filled by loadProperties: the debug log flag from the common
 * config, the test flag from a system property, and the guide layer timeout in seconds from remote
 * config.
 */
package app.home.config;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.tv.common.Config;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;

public class BlurayHeadConfig {
    // 是否输出调试日志
    public static boolean debugMode;
    // 是否测试模式
    public static boolean debugTest;
    // GuideLayer显示最大等待时间
    public static int guideLayerTimeout = 10;

    public static void loadProperties() {
        debugMode = Config.ENABLE_DEBUG_MODE;
        debugTest = 1 == SystemProperties.getInt("debug.bluray.test", 0);
        try {
            // The current value is the fallback, so a missing key keeps 10, and an unparsable
            // value is logged and leaves the field unchanged.
            guideLayerTimeout = Integer.parseInt(ConfigProxy.getProxy().getValue("value_guide_layer_timeout", String.valueOf(guideLayerTimeout)));
        } catch (Exception e) {
            Log.e("BlurayHeadConfig", "initProperty failed: " + Log.getSimpleMsgOfThrowable(e));
        }
    }
}
