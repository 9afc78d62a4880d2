// Stand-in for the host's upgrade client: its saved choices ("upgrade_prefs" preferences).
package common.upgrade.client.base.util;

import android.content.Context;

public class UpgradePrefs {
    public static int getInt(Context context, String key, int def) {
        return context.getSharedPreferences("upgrade_prefs", Context.MODE_PRIVATE).getInt(key, def);
    }
}
