/*
 * Supplies a single background Drawable to any caller holding an implementation.
 */
package app.ui.provider;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getBackgroundDrawable();
}
