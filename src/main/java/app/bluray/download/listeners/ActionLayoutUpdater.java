/*
 * Animates the height of the download view's parent: on each frame the animated integer becomes
 * the height in the shared layout params, and the params are set on the parent again so the new
 * height takes effect.
 */
package app.bluray.download.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

public class ActionLayoutUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BlurayDownloadView view;
    public final ViewGroup.LayoutParams params;

    public ActionLayoutUpdater(BlurayDownloadView view, ViewGroup.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce int values, because the cast to Integer throws for any other
        // value type.
        params.height = (Integer) animation.getAnimatedValue();
        ((View)view.getParent()).setLayoutParams(params);
    }
}
