/*
 * Handles the reboot dialog's confirming button. It records "now" in the dialog's data map, logs
 * it, closes the dialog, and asks the power service to reboot with "oom" as the reason.
 */
package app.container.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.util.Log;

import com.evvidor.tv.ContainerApplication_;

import java.util.Map;

/**
 * The reboot dialog's "reboot now" button: reboots the device.
 */
public class RebootNowListener implements DialogInterface.OnClickListener {
    public final ContainerApplication_ app;
    public final Map<String, String> data;
    public final Activity activity;

    public RebootNowListener(ContainerApplication_ app, Map<String, String> data, Activity activity) {
        this.app = app;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is logged before the reboot call because a successful PowerManager.reboot
        // does not return.
        data.put("choice", "now");
        Log.e(ContainerApplication_.getTag(), "oom dialog: " + data);
        dialog.dismiss();
        // The activity supplies the system service. reboot needs the REBOOT permission and throws
        // a SecurityException without it.
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        powerManager.reboot("oom");
    }
}
