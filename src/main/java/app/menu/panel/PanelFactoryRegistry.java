/*
 * All state is static and shared across the process. Once an instance exists, later registrations
 * are ignored. getFactory returns null when no class was registered or when building it threw.
 */
package app.menu.panel;

/**
 * Holds a registered PanelFactory class and instantiates it lazily.
 */
public class PanelFactoryRegistry {
    private static PanelFactory factory;
    private static Class factoryClass;

    public static void registerFactoryClass(Class clz){
        // Only classes assignable to PanelFactory are kept, and a later registration replaces an
        // earlier one until the instance is first built.
        if(factory == null && com.calbetra.agileplugin.redirect.Class.isAssignableFrom(PanelFactory.class,clz)){
            factoryClass = clz;
        }
    }

    public static void ensureFactory(){
        try {
            if(factory == null && factoryClass != null){
                // Uses the class's public no-argument constructor; any failure is printed and
                // leaves factory null, so the next call tries again.
                factory = (PanelFactory)factoryClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PanelFactory getFactory() {
        ensureFactory();
        return factory;
    }
}
