/*
 * Receives the update flag on the main thread and shows the update tip dialog only when the flag
 * is true and an activity was supplied.
 */
package app.update;

import android.app.Activity;

import d.r.e.h.cache.TipDialog;

import io.reactivex.functions.Consumer;

public final class UpdateDialogConsumer implements Consumer<Boolean> {

    public final Activity activity;

    public UpdateDialogConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean hasUpdate) throws Exception {
        if (hasUpdate && activity != null) {
            new TipDialog.UpdateDialogBuilder(activity).build().show();
        }
    }

}
