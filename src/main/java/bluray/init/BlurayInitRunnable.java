/*
 * Runs the module's startup sequence. It creates the BlurayDbUtils, DiskManager and
 * TrialDeleteHelper instances, initializes the optional BlurayService, and registers
 * ShiftGuidManager's receiver. It then loads the stream sort order from config into UpsDao and
 * hooks account and login handling into the given initializer.
 */
package bluray.init;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.bluray.downloadui.applike.BlurayInitlizer;
import com.youku.tv.uiutils.log.Log;

import app.cache.activity.disk.DiskManager;
import app.cache.disk.settings.PlatformUtil;
import app.bluray.account.AccountBridgeLoader;
import app.bluray.cache.BlurayDbUtils;
import app.bluray.play.ShiftGuidManager;
import app.cache.usb.ServiceLocator;
import app.download.trial.TrialDeleteHelper;
import app.ups.dao.UpsDao;

public class BlurayInitRunnable implements Runnable {
    public final BlurayInitlizer initializer;

    public BlurayInitRunnable(BlurayInitlizer bluray_initlizer) {
        this.initializer = bluray_initlizer;
    }

    @Override
    public void run() {
        Log.v("BlurayInitRunnable", "BlurayInitRunnable");
        // This getInstance call, like the DiskManager and TrialDeleteHelper calls below, only
        // forces eager creation; the returned objects are discarded.
        BlurayDbUtils.getInstance();
        // Null when no implementation class was registered, in which case init is skipped.
        if (ServiceLocator.getInstance() != null) {
            ServiceLocator.getInstance().init();
        }
        ShiftGuidManager.getInstance().registerReceiver();

        DiskManager.getInstance();
        TrialDeleteHelper.getInstance();

        // Defaults to UpsDao.ORDER_ASC when the config key is absent. Any integer read is stored
        // as is in the static UpsDao.sortOrder.
        int mode = ConfigProxy.getProxy().getIntValue("bluray_stream_mode", UpsDao.ORDER_ASC);
        UpsDao.sortOrder = mode;
        Log.v("BlurayInitRunnable", "BlurayInitRunnable done streamMode = " + mode);
        Log.v("BlurayInitRunnable", "BlurayInitRunnable end");

        // The listener comes from the initializer's userManagerCallback field, so that field must
        // be set before this runs.
        if (AccountBridgeLoader.getInstance() != null) {
            AccountBridgeLoader.getInstance().addListener(initializer.userManagerCallback);
        }

        // Only the trial pid build installs the login interceptor.
        if (PlatformUtil.isPidBlurayTrial()) {
            initializer.registerLoginIntentInterceptor();
        }
    }
}
