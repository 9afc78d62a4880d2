package base.tv.business.setting;

import android.content.Context;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/** Saves the recommendation setting (BusinessConfig.setRecommendSetting) to the prefs that BusinessConfig reads it from. */
public class RecommendTask implements Runnable {
    public final int value;

    public RecommendTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        MMKVPluginHelpUtils.change(BusinessConfig.getApplicationContext(), BusinessConfig.recommend_share_name, Context.MODE_PRIVATE).edit().putInt(BusinessConfig.recommend_share_key, value).apply();
    }
}
