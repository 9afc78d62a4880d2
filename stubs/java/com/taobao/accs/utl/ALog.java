// Stand-in for the maker's push SDK log switches: keeps what is set.
package com.taobao.accs.utl;

public class ALog {
    public static boolean sPrintLog;
    public static boolean sUseTlog;

    public static void setPrintLog(boolean printLog) {
        sPrintLog = printLog;
    }

    public static void setUseTlog(boolean useTlog) {
        sUseTlog = useTlog;
    }
}
