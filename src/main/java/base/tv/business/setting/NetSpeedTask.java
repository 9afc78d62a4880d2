package base.tv.business.setting;

import android.content.Context;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/** Saves the net speed setting (BusinessConfig.setNetSpeedSetting) to the prefs that BusinessConfig reads it from. */
public class NetSpeedTask implements Runnable {
    public final int value;

    public NetSpeedTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        MMKVPluginHelpUtils.change(BusinessConfig.getApplicationContext(), BusinessConfig.Net_speed_share_name, Context.MODE_PRIVATE).edit().putInt(BusinessConfig.Net_speed_share_key, value).apply();
    }
}
