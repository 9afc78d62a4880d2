package app.tv.lib.common.background;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.youku.uikit.UIKitConfig;

/** A page's background: a picture (the default one when none) behind the page, dimmed by an alpha. */
public class BackgroundManager {
    public final Activity activity;
    public float dimAlpha;

    public BackgroundManager(Activity activity) {
        this.activity = activity;
    }

    public void setDimAlpha(float dimAlpha) {
        this.dimAlpha = dimAlpha;
    }

    public void applyBackground(Drawable background) {
        Drawable drawable = (background != null ? background : UIKitConfig.getDefaultBackgroundDrawable()).mutate();
        drawable.setAlpha((int) (255 * (1 - dimAlpha)));
        activity.getWindow().setBackgroundDrawable(drawable);
    }
}
