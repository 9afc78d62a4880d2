package base.tv.business.setting;

import android.content.Context;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/** Saves the floating window setting (BusinessConfig.setVideoFloatSetting) to the prefs that BusinessConfig reads it from. */
public class VideoFloatTask implements Runnable {
    public final int value;

    public VideoFloatTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        MMKVPluginHelpUtils.change(BusinessConfig.getApplicationContext(), BusinessConfig.Suspension_window_share_name, Context.MODE_PRIVATE).edit().putInt(BusinessConfig.Suspension_window_share_key, value).apply();
    }
}
