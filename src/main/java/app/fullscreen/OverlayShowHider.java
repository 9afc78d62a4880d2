/*
 * Dialog show listener that hides every part of the holder's media center view as the dialog
 * appears, and skips the call while that view is null.
 */
package app.fullscreen;

import android.content.DialogInterface;

public class OverlayShowHider implements DialogInterface.OnShowListener {
    public final FullVideoHolder holder;

    public OverlayShowHider(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (this.holder.mMediaCenterView != null) {
            this.holder.mMediaCenterView.hideAll();
        }
    }
}
