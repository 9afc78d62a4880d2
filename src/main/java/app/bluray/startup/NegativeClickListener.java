/*
 * Dismisses the resolution warning dialog on its negative button; the warning does not return,
 * because checkDisplay already cleared needCheckDisplay before it was shown.
 */
package app.bluray.startup;

import android.content.DialogInterface;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final ResolutionWarningRunnable owner;

    public NegativeClickListener(ResolutionWarningRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        dlg.dismiss();
    }
}
