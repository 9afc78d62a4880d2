// Stand-in for the maker's network SDK log switches: keeps what is set.
package anet.channel.util;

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
