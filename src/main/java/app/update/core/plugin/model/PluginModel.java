/*
 * Holds plug-in install requests: each item names a plug-in and whether its install is forced,
 * both fixed at construction.
 */
package app.update.core.plugin.model;

/**
 * Plug-ins to install.
 */
public class PluginModel {
    public static class Item {
        public final String name;
        public final boolean force;

        public Item(String name, boolean force) {
            this.name = name;
            this.force = force;
        }
    }
}
