/*
 * Reads the mode list from the remote config on every call and parses it into an EMultiModeBean;
 * nothing is cached between calls.
 */
package app.youku.tv.home.multimode.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.tv.home.multiMode.entity.EMultiModeBean;

/** The multi-mode's modes, from the remote setting multi_mode_list (JSON {"modelList":[…]}); null without it. */
public class MultiModeDataManager {
    public static final String CONFIG_KEY = "multi_mode_list";
    private static final MultiModeDataManager sInstance = new MultiModeDataManager();

    public static MultiModeDataManager getInstance() {
        return sInstance;
    }

    public EMultiModeBean getModeBean() {
        String json = ConfigProxy.getProxy().getValue(CONFIG_KEY, "");
        // An unset setting falls back to the empty default and gives null. JSON that fails to
        // parse is caught and also gives null, so every caller must check for null.
        try {
            return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, EMultiModeBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
