package app.container.core;

/**
 * The container's settings, filled by the application's setupEnvironment before anything reads
 * them.
 */
public class AppConfig {
    public static String channel = "";
    public static boolean daemonEnabled = false;
    public static boolean liteMode = false;
    public static boolean pluginModeEnabled = false;
    public static boolean preInstallEnabled = false;
    public static String mainPluginName = "";
    /**
     * Which memory the monitor watches: "avail" (available memory) is the only kind.
     */
    public static String oomMonitorConfig = "avail";
    /**
     * Available memory, in MiB, below which the memory warning is shown.
     */
    public static int oomMonitorThreshold = 100;
    /**
     * Milliseconds between two memory checks.
     */
    public static long oomMonitorInterval = 60 * 1000;
}
