package app.fullscreen;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the activity behind the prepare container when the dialog is cancelled, but only if
 * that context is an Activity.
 */
public class OverlayCancelFinisher implements DialogInterface.OnCancelListener {
    public final FullVideoHolder holder;

    public OverlayCancelFinisher(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.holder.mVideoLayout.getContext() instanceof Activity) {
            ((Activity) this.holder.mVideoLayout.getContext()).finish();
        }
    }
}
