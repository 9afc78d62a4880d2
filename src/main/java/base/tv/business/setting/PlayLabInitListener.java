package base.tv.business.setting;

import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.player.listener.InitListener;

/** Once the player is initialised, loads the play-lab and high-quality settings (BusinessConfig.initSharedPrefs). */
public class PlayLabInitListener implements InitListener {
    @Override
    public void onInitComplete(boolean success) {
        BusinessConfig.initHighSetPref();
        BusinessConfig.initFentaTixSet();
    }
}
