package base.tv.business.setting;

import com.youku.android.mws.provider.sp.SPProxy;
import com.yunos.tv.config.BusinessConfig;

/** Saves the advance stream setting (BusinessConfig.setAdvanceStreamSetting) to the global prefs that BusinessConfig reads it from. */
public class AdvanceStreamTask implements Runnable {
    public final int value;

    public AdvanceStreamTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        SPProxy.getProxy().getGlobal().edit().putInt(BusinessConfig.KEY_ADVANCE_STREAM, value).apply();
    }
}
