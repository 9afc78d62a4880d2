// Stand-in for the host's upgrade client (an update server is not rebuilt here): there is never a
// newer version, so no upgrade starts.
package common.upgrade.client.base.util;

import android.util.Log;

public class UpgradeManager {
    private static final UpgradeManager sInstance = new UpgradeManager();

    public static UpgradeManager getInstance() {
        return sInstance;
    }

    public boolean hasNewVersion() {
        return false;
    }

    public void startUpgrade(String from) {
        Log.i("UpgradeManager", "no upgrade here, asked from " + from);
    }
}
