/*
 * Click listener that finishes the Activity behind the holder's video layout; if the layout's
 * context is some other Context, the click is ignored.
 */
package app.fullscreen;

import android.app.Activity;
import android.view.View;

public class CloseClick implements View.OnClickListener {
    public final FullVideoHolder holder;

    public CloseClick(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.mVideoLayout.getContext() instanceof Activity) {
            ((Activity) this.holder.mVideoLayout.getContext()).finish();
        }
    }
}
