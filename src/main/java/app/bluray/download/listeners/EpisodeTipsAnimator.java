/*
 * Switches between the button row and the episode tips around a show or hide animation. When
 * showing (visible true), the buttons appear at the start while the tips become invisible but keep
 * their space. When hiding, the buttons go and the tips appear only at the end.
 */
package app.bluray.download.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

public class EpisodeTipsAnimator extends AnimatorListenerAdapter {

    public final BlurayDownloadView view;
    public final boolean visible;

    public EpisodeTipsAnimator(BlurayDownloadView view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!visible) {
            view.layoutButtons.setVisibility(View.GONE);
            view.mEpisodeTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (visible) {
            view.layoutButtons.setVisibility(View.VISIBLE);
            view.mEpisodeTips.setVisibility(View.INVISIBLE);
        }
    }
}
