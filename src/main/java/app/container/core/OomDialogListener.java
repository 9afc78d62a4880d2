/*
 * Handles the memory warning's button by closing the warning and calling showSystemOOMDialog with
 * the same activity and a new, empty map for that dialog's data.
 */
package app.container.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.evvidor.tv.ContainerApplication_;

import java.util.HashMap;

/**
 * The memory warning's button: offers the reboot dialog.
 */
public class OomDialogListener implements DialogInterface.OnClickListener {
    public final ContainerApplication_ app;
    public final Activity activity;

    public OomDialogListener(ContainerApplication_ app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The warning is closed first, so it is gone before the next dialog opens.
        dialog.dismiss();
        ContainerApplication_.showSystemOOMDialog(app, activity, new HashMap<String, String>());
    }
}
