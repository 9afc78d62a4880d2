// Stand-in for the maker's compliance SDK: it has no licence display of its own to show, so a
// check asked for is only logged.
package com.yunos.tv.compliance;

public class TVComplianceManager {
    private static final TVComplianceManager INSTANCE = new TVComplianceManager();

    public static TVComplianceManager e() {
        return INSTANCE;
    }

    public void f() {
        android.util.Log.i("TVComplianceManager", "compliance check: no licence display here");
    }
}
