/*
 * Holds a Context as a PqSettingsImpl subclass; its static create builds and returns a subclass
 * instance from the given context.
 */
package app.picture;

import android.content.Context;

public class PictureQualityFactory extends PqSettingsImpl {
    public Context context = null;

    public PictureQualityFactory(Context context) {
        this.context = context;
    }

    /**
     * Always returns a KonkaPictureSettings, never a plain PictureQualityFactory.
     */
    public static PictureQualityFactory create(Context context) {
        return new KonkaPictureSettings(context);
    }
}
