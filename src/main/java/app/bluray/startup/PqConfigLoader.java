/*
 * Runs on its own thread to apply the post-process config. It parses the JSON, reads the manager
 * key from it and initializes PQSettingsManager with the context and that key. The raw config
 * string is applied only if that init succeeds.
 */
package app.bluray.startup;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.youku.tv.uiutils.log.Log;

import app.picture.PQSettingsManager;

/**
 * Loads the post-process picture config off the main thread. loadModeSetting starts it only while
 * pqManager is null, so once until restorePqSettings clears it.
 */
public class PqConfigLoader implements Runnable {
    public final DownloadStrategyHelper owner;
    public final String configJson;
    public final Context context;

    public PqConfigLoader(DownloadStrategyHelper owner, String configJson, Context context) {
        this.owner = owner;
        this.configJson = configJson;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            JSONObject configJson = PQSettingsManager.parseConfig(this.configJson);
            if (configJson != null) {
                Log.i("DownloadStrategyHelper", "PQSettingsManager GetPQConfig: " + configJson.toString());
                // A missing key becomes an empty string, so init always receives a non-null key.
                String activityKey = configJson.getString(PQSettingsManager.managerKey) != null ? configJson.getString(PQSettingsManager.managerKey) : "";
                PQSettingsManager manager = PQSettingsManager.getInstance();
                if (manager.init(context, activityKey)) {
                    manager.applyConfigString(this.configJson);
                } else {
                    Log.e("DownloadStrategyHelper", "PQSettingsManager Initialize: false");
                }
            } else {
                Log.e("DownloadStrategyHelper", "PQSettingsManager GetPQConfig: null");
            }
        } catch (Exception e) {
            // Any exception is only logged; the flag below is still set.
            Log.e("DownloadStrategyHelper", "PQSettingsManager parse failed ");
        }
        // Set on every outcome, so loadModeSetting stops retrying even a failed config until
        // restorePqSettings, which now sees pqOn, clears both fields.
        DownloadStrategyHelper.setPqOn(owner, true);
    }
}
