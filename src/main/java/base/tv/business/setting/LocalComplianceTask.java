/*
 * Writes one module's compliance JSON into LocalComplianceStore's prefs, under the module name,
 * when run. apply commits asynchronously, so the write may land after run returns.
 */
package base.tv.business.setting;

import base.tv.compliance.LocalComplianceStore;

/** Saves one module's compliance data (BusinessConfig.setLocalComplianceData) to LocalComplianceStore's prefs. */
public class LocalComplianceTask implements Runnable {
    public final String module;
    public final String json;

    public LocalComplianceTask(String module, String json) {
        this.module = module;
        this.json = json;
    }

    @Override
    public void run() {
        LocalComplianceStore.getPrefs().edit().putString(module, json).apply();
    }
}
