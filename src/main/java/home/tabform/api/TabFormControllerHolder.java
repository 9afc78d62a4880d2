/*
 * Global slot for the controller factory; getFactory returns null until the public field is set.
 */
package home.tabform.api;

public class TabFormControllerHolder {
    public static TabFormControllerFactory factory;

    public static TabFormControllerFactory getFactory() {
        return factory;
    }
}
