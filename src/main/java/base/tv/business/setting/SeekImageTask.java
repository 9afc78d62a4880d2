package base.tv.business.setting;

import android.content.Context;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/** Saves the seek preview image setting (BusinessConfig.setSeekPlayImageSetting) to the prefs that BusinessConfig reads it from. */
public class SeekImageTask implements Runnable {
    public final int value;

    public SeekImageTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        MMKVPluginHelpUtils.change(BusinessConfig.getApplicationContext(), BusinessConfig.Suspension_seek_share_name, Context.MODE_PRIVATE).edit().putInt(BusinessConfig.Suspension_seek_share_key, value).apply();
    }
}
