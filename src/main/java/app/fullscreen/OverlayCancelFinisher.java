/*
 * Dialog cancel listener that closes the screen by finishing the Activity behind the holder's
 * video layout; a non-Activity context leaves everything as is.
 */
package app.fullscreen;

import android.app.Activity;
import android.content.DialogInterface;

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
