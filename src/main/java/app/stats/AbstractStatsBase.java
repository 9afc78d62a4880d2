/*
 * Base for the stats senders. It supplies a class-specific log tag, fixed key and SDK-name
 * strings, and an enabled flag that starts false and that StatsManager checks when choosing a
 * sender.
 */
package app.stats;

public abstract class AbstractStatsBase implements StatsSender {
    public final String tag = "Ap_Common_" + com.calbetra.agileplugin.redirect.Class.getSimpleName(getClass());

    public final String launchEvent = "App_Launch"; //应用启动事件

    public final String versionNameKey = "appVersionName";
    public final String versionCodeKey = "appVersionCode";
    public final String sdkVersionKey = "aliPlayerSdkVersion";
    public final String appNameKey = "appName";
    public boolean enabled = false;
    public final String sdkName = "AliPlayer_SDK";

    public boolean isEnabled() {
        return enabled;
    }
}
