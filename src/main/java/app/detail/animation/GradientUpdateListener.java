/*
 * Moves a lighting sweep across a LightingAnimationView. On each animation frame it builds a new
 * linear gradient from the view's colors and positions, installs it on the view's paint, and
 * requests a redraw.
 */
package app.detail.animation;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.youku.bluray.downloadui.base.widget.LightingAnimationView;

public class GradientUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LightingAnimationView view;
    public final float scale;
    public final float offset;

    public GradientUpdateListener(LightingAnimationView view, float scale, float offset) {
        this.scale = scale;
        this.offset = offset;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast expects a float animator; an animator of another value type would throw
        // ClassCastException here.
        float value = (float) animator.getAnimatedValue();
        // Both endpoints shift with the value v, from (v, scale*v) to (offset+v,
        // scale*(offset+v)), so length and slope stay fixed: v=10, scale=0.5, offset=100 gives
        // (10,5) to (110,55).
        LinearGradient gradient = new LinearGradient(value, scale * value, offset + value, scale * (offset + value), LightingAnimationView.getColors(view),
                LightingAnimationView.getPositions(view), Shader.TileMode.CLAMP);
        LightingAnimationView.getPaint(view).setShader(gradient);
        // Invalidation redraws the view with the new shader on each frame.
        view.invalidate();
    }
}
