// Stand-in for the maker's compliance SDK: records that the compliance check was asked for; this
// stand-in has no licence display of its own to show.
package com.yunos.tv.compliance;

public class TVComplianceManager {
    private static final TVComplianceManager INSTANCE = new TVComplianceManager();
    private int mChecks;

    public static TVComplianceManager e() {
        return INSTANCE;
    }

    public void f() {
        mChecks++;
    }

    public int getCheckCount() {
        return mChecks;
    }
}
