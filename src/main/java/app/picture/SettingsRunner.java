/*
 * Runnable that, when run, calls restorePqConfig on the PQSettingsManager it was given.
 */
package app.picture;

public class SettingsRunner implements Runnable {
    public final PQSettingsManager settings;

    public SettingsRunner(PQSettingsManager settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.restorePqConfig();
    }
}
