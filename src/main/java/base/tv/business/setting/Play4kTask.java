package base.tv.business.setting;

import android.content.Context;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/** Saves the 4K play setting (BusinessConfig.set4KPlaySetting) to the prefs that BusinessConfig reads it from. */
public class Play4kTask implements Runnable {
    public final int value;

    public Play4kTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        MMKVPluginHelpUtils.change(BusinessConfig.getApplicationContext(), BusinessConfig.play_4k_share_name, Context.MODE_PRIVATE).edit().putInt(BusinessConfig.play_4k_share_key, value).apply();
    }
}
