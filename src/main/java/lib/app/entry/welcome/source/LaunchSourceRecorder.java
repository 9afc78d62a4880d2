package lib.app.entry.welcome.source;

import android.content.Intent;

/**
 * Remembers who started the app last, and with which link, for the reports.
 */
public class LaunchSourceRecorder {
    public static volatile String callingPackage;
    public static volatile String launchUri;

    public static void record(String caller, Intent intent) {
        callingPackage = caller;
        launchUri = intent == null ? null : intent.getDataString();
    }
}
