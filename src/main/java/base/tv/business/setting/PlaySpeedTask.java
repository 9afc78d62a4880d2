package base.tv.business.setting;

import com.youku.android.mws.provider.sp.SPProxy;
import com.yunos.tv.config.BusinessConfig;

/** Saves the play speed setting (BusinessConfig.setPlaySpeed) to the global prefs that BusinessConfig reads it from. */
public class PlaySpeedTask implements Runnable {
    public final int value;

    public PlaySpeedTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        SPProxy.getProxy().getGlobal().edit().putInt(BusinessConfig.KEY_PLAY_SPEED, value).apply();
    }
}
