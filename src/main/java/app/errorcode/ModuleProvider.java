/*
 * Gives a caller the module whose id is attached to stats events.
 */
package app.errorcode;

public interface ModuleProvider {
    ModuleInfo getModule();
}
