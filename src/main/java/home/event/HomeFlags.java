/*
 * Holds one process-wide mutable flag, enabled, which starts false.
 */
package home.event;

public class HomeFlags {
    public static boolean enabled = false;
}
