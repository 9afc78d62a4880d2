/*
 * Sends the home guide request over MTop with API version V1 and returns its result string, using
 * a "scene" parameter that depends on whether PlatformUtil reports a Haier Bluray device.
 */
package app.bluray.home.data;

import com.youku.tv.common.mtop.MTop;
import com.youku.tv.common.mtop.MTopAPI;
import com.youku.tv.uiutils.log.Log;

import app.cache.disk.settings.PlatformUtil;

import org.json.JSONObject;

/**
 * 首页接口
 */
public class BlurayHomeMtop {

    // 请求首页导航数据
    public static String requestHomeGuide() {
        JSONObject parameters = new JSONObject();
        try {
            if (PlatformUtil.isHaierBlurayDevice()) {
                parameters.put("scene", "HAIER_ZREAL_4K_HOME_GUIDE");
            } else {
                parameters.put("scene", "HAIER_4K_HOME_GUIDE");
            }
        } catch (Exception e) {
            // A failed put is only logged, and the request is still sent.
            Log.w("BlurayHomeMtop", "requestHomeGuide", e);
        }
        return MTop.request("mtop.tvdesktop.v5video.home.guide", MTopAPI.API_VERSION_V1, parameters);
    }

}
