package base.tv.business.setting;

import android.content.Context;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/** Saves the H.265 play setting (BusinessConfig.setH265PlaySetting) to the prefs that BusinessConfig reads it from. */
public class H265PlayTask implements Runnable {
    public final int value;

    public H265PlayTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        MMKVPluginHelpUtils.change(BusinessConfig.getApplicationContext(), BusinessConfig.h265_play_share_name, Context.MODE_PRIVATE).edit().putInt(BusinessConfig.h265_play_share_key, value).apply();
    }
}
