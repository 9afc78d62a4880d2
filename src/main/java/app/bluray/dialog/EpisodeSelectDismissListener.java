/*
 * Any view given this listener closes the episode dialog it holds. The clicked view is never read.
 */
package app.bluray.dialog;

import android.view.View;

/**
 * Closes the dialog without reporting any selection.
 */
public class EpisodeSelectDismissListener implements View.OnClickListener {
    public final EpisodeSelectDialog dialog;

    public EpisodeSelectDismissListener(EpisodeSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
