/*
 * Lazily creates a single BlurayService from a class registered at runtime. Callers register an
 * implementation class, and getInstance instantiates it on first use.
 */
package app.cache.usb;

public class ServiceLocator {

    public static BlurayService instance = null;
    public static Class implClass;

    /**
     * The call is ignored once an instance exists, or when the class does not implement
     * BlurayService. A later valid call made before instantiation replaces the class registered
     * earlier.
     */
    public static void registerImpl(Class blurayClass) {
        if (instance == null
                && com.calbetra.agileplugin.redirect.Class.isAssignableFrom(BlurayService.class, blurayClass)) {
            implClass = blurayClass;
        }
    }

    public static void ensureInstance() {
        if (instance == null && implClass != null) {
            try {
                // Requires a public no-argument constructor. If construction fails, instance stays
                // null and the next call tries again.
                instance = (BlurayService) implClass.newInstance();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Returns null when no class was registered or construction failed, so callers must check the
     * result.
     */
    public static BlurayService getInstance() {
        ensureInstance();
        return instance;
    }

}
