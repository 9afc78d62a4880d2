/*
 * Animates the button row's height: each frame writes the animated integer into the shared layout
 * params and sets them on layoutButtons again. The animator must produce int values for the cast
 * to work.
 */
package app.bluray.download.listeners;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

public class LayoutButtonsUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BlurayDownloadView view;
    public final ViewGroup.LayoutParams params;

    public LayoutButtonsUpdater(BlurayDownloadView view, ViewGroup.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.height = (Integer) animation.getAnimatedValue();
        view.layoutButtons.setLayoutParams(params);
    }
}
