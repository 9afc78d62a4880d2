package base.tv.business.setting;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.player.listener.InitListener;

/** Once the player is initialised, applies the net speed and H.265 settings (BusinessConfig.applyPlayerRelatedSharePrefs). */
public class PlayerInitListener implements InitListener {
    @Override
    public void onInitComplete(boolean success) {
        BusinessConfig.applyNetSpeedPref();
        BusinessConfig.applyH265PlayPref();
    }
}
