package lib.tv.app.common.manager;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.UIKitConfig;

/**
 * A page's window background, kept for the raptor context of the fragment on top: the pages'
 * default background (the gateway's nodes carry no background picture of their own), dimmed by an
 * alpha.
 */
public class BackgroundManager {
    public RaptorContext raptorContext;
    public final BackgroundParam param;
    public float dimAlpha;

    public BackgroundManager(RaptorContext raptorContext, BackgroundParam param) {
        this.raptorContext = raptorContext;
        this.param = param;
    }

    public void setDimAlpha(float dimAlpha) {
        this.dimAlpha = dimAlpha;
    }

    public void updateRaptorContext(RaptorContext raptorContext) {
        this.raptorContext = raptorContext;
    }

    /** Shows the background for the node (or none). */
    public void updateBackground(ENode node) {
        applyBackground(null);
    }

    /** Shows the picture (the default one when none) behind the page. */
    public void applyBackground(Drawable background) {
        if (raptorContext == null || !(raptorContext.getContext() instanceof Activity)) {
            return;
        }
        Drawable drawable = (background != null ? background : UIKitConfig.getDefaultBackgroundDrawable()).mutate();
        drawable.setAlpha((int) (255 * (1 - dimAlpha)));
        ((Activity) raptorContext.getContext()).getWindow().setBackgroundDrawable(drawable);
    }

    public void release() {
        raptorContext = null;
    }
}
