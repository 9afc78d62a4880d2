/*
 * Receives the update-check result on the main thread and shows the update dialog on the given
 * activity only when the result is true.
 */
package app.bluray.startup;

import android.app.Activity;

import d.r.e.h.cache.TipDialog;

import io.reactivex.functions.Consumer;

public final class UpdateCheckConsumer implements Consumer<Boolean> {
    public final Activity activity;

    public UpdateCheckConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean shouldUpdate) throws Exception {
        if (shouldUpdate) {
            new TipDialog.UpdateDialogBuilder(activity).build().show();
        }
    }
}
