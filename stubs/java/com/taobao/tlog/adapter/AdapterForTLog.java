// Stand-in for the maker's remote-log adapter: keeps the level that is set.
package com.taobao.tlog.adapter;

public class AdapterForTLog {
    public static int sLogLevel;

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }
}
