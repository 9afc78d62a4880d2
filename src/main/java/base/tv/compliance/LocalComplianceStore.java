/*
 * Caches compliance JSON per module in a concurrent map. put fills only memory, and get falls back
 * to the prefs file that LocalComplianceTask writes, caching what it finds.
 */
package base.tv.compliance;

import android.content.Context;
import android.content.SharedPreferences;

import com.youku.android.mws.provider.OneService;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Compliance data by module: kept in memory, saved to prefs "local_compliance" by
 * LocalComplianceTask, and read back from there after a restart.
 */
public class LocalComplianceStore {
    public static final String PREFS_NAME = "local_compliance";
    private static final LocalComplianceStore INSTANCE = new LocalComplianceStore();
    private final ConcurrentHashMap<String, String> mData = new ConcurrentHashMap<String, String>();

    public static LocalComplianceStore getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPrefs() {
        return OneService.getAppCxt().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a null module or json throws here.
     */
    public void put(String module, String json) {
        mData.put(module, json);
    }

    public String get(String module) {
        String json = mData.get(module);
        if (json == null) {
            // A module found in neither memory nor prefs returns null and is not cached, so each
            // later miss reads the prefs again.
            json = getPrefs().getString(module, null);
            if (json != null) {
                mData.put(module, json);
            }
        }
        return json;
    }
}
