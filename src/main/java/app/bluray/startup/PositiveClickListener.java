/*
 * Dismisses the resolution warning dialog on its positive button; the setting itself is left for
 * the user to change, as the dialog text asks.
 */
package app.bluray.startup;

import android.content.DialogInterface;

public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final ResolutionWarningRunnable owner;

    public PositiveClickListener(ResolutionWarningRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        dlg.dismiss();
    }
}
