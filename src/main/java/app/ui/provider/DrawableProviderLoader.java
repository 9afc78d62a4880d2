package app.ui.provider;

/**
 * Lazily builds one DrawableProvider from a class registered at runtime. registerImpl keeps the
 * class only if an assignability check against DrawableProvider passes, and getInstance creates it
 * by reflection on its first call.
 */
public class DrawableProviderLoader {

    public static DrawableProvider instance;
    public static Class implClass;

    public static void registerImpl(Class cls) {
        if (instance != null) {
            return;
        }

        if (com.calbetra.agileplugin.redirect.Class.isAssignableFrom(DrawableProvider.class, cls)) {
            implClass = cls;
        }
    }

    public static void ensureInstance() {
        if (instance != null || implClass == null) {
            return;
        }

        try {
            instance = (DrawableProvider) implClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DrawableProvider getInstance() {
        ensureInstance();
        return instance;
    }
}
