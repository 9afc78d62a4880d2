package base.tv.business.setting;

import com.youku.android.mws.provider.sp.SPProxy;
import com.yunos.tv.config.BusinessConfig;

/** Saves the child air-play setting (BusinessConfig.setChildAirPlay) to the global prefs that BusinessConfig reads it from. */
public class ChildAirPlayTask implements Runnable {
    public final int value;

    public ChildAirPlayTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        SPProxy.getProxy().getGlobal().edit().putInt(BusinessConfig.KEY_CHILD_AIR_PLAY, value).apply();
    }
}
