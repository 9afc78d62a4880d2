// Stand-in for the gateway SDK's log switches (a: log on/off, b: level): keeps what is set.
package mtopsdk.common.util;

public class TBSdkLog {
    public enum LogEnable {
        VerboseEnable, DebugEnable, InfoEnable, WarnEnable, ErrorEnable, NoneEnable
    }

    public static boolean sEnabled;
    public static LogEnable sLogEnable = LogEnable.NoneEnable;

    public static void a(boolean enabled) {
        sEnabled = enabled;
    }

    public static void b(LogEnable logEnable) {
        sLogEnable = logEnable;
    }
}
