// Stand-in for a native patch of the old Dalvik runtime, which runs only below API 19: nothing to
// patch on the runtimes this app runs on.
package com.uc.browser.aerie;

public class DalvikPatch {
    public static void a() {
    }
}
