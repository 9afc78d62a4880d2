package app.plugin;

/**
 * Holds the platform's play-record bridge, registered by class name at module init and created on
 * first use.
 */
public class PluginLoader {
    public static PluginBridge instance;
    public static Class implClass;

    public static void registerImpl(Class cls) {
        if (instance == null && cls != null && PluginBridge.class.isAssignableFrom(cls)) {
            implClass = cls;
        }
    }

    public static PluginBridge getInstance() {
        if (instance == null && implClass != null) {
            try {
                instance = (PluginBridge) implClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
}
