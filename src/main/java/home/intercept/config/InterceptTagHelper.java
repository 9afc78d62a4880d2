/*
 * Builds tag and key strings by joining a shared prefix, a hyphen and a suffix, e.g.
 * interceptKey("View") gives "Home-Intercept-View".
 */
package home.intercept.config;

public class InterceptTagHelper {
    public static String interceptPrefix = "Home-Intercept";
    public static String configPrefix = "Home-Config";

    public static String interceptKey(String key) {
        return interceptPrefix + "-" + key;
    }

    public static String configKey(String key) {
        return configPrefix + "-" + key;
    }
}
