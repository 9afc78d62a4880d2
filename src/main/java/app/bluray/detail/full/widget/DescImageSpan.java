package app.bluray.detail.full.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The icon drawn after the cast names in the head's description.
 */
public class DescImageSpan extends ImageSpan {
    public DescImageSpan(Drawable drawable) {
        super(drawable);
    }
}
