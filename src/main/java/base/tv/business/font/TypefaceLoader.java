package base.tv.business.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** Loads a font from the assets; null when the asset is missing. */
public class TypefaceLoader {
    public static Typeface load(AssetManager assets, String path) {
        try {
            return Typeface.createFromAsset(assets, path);
        } catch (Exception e) {
            return null;
        }
    }
}
