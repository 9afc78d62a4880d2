package base.tv.business.setting;

import android.content.Context;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/** Saves the network setting (BusinessConfig.setNetWorkSetting) to the prefs that BusinessConfig reads it from. */
public class NetWorkTask implements Runnable {
    public final int value;

    public NetWorkTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        MMKVPluginHelpUtils.change(BusinessConfig.getApplicationContext(), BusinessConfig.Net_work_share_name, Context.MODE_PRIVATE).edit().putInt(BusinessConfig.Net_work_share_key, value).apply();
    }
}
