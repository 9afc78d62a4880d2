/*
 * Handles a reboot dialog button that does not reboot. It writes the choice into the dialog's data
 * map, logs the whole map, and closes the dialog.
 */
package app.container.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.evvidor.tv.ContainerApplication_;

import java.util.Map;

/**
 * The reboot dialog's "later" button: closes it; the choice goes to the log with the dialog's data.
 */
public class RebootLaterListener implements DialogInterface.OnClickListener {
    public final ContainerApplication_ app;
    public final Map<String, String> data;
    public final Activity activity;
    /**
     * This field is not final, so a subclass can change the logged choice.
     * RebootAcknowledgeListener sets it to "acknowledge" in its constructor.
     */
    public String choice = "later";

    public RebootLaterListener(ContainerApplication_ app, Map<String, String> data, Activity activity) {
        this.app = app;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This replaces any earlier "choice" entry in the shared map, so the log shows only this
        // button.
        data.put("choice", choice);
        Log.e(ContainerApplication_.getTag(), "oom dialog: " + data);
        dialog.dismiss();
    }
}
