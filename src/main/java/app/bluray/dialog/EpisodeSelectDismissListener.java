package app.bluray.dialog;

import android.view.View;

/**
 * Closes the dialog without reporting any selection.
 */
public class DismissClickListener3 implements View.OnClickListener {
    public final EpisodeSelectDialog dialog;

    public DismissClickListener3(EpisodeSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
