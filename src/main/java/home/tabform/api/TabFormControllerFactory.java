/*
 * Creates a tab form controller from a token.
 */
package home.tabform.api;

public interface TabFormControllerFactory {
    TabFormController create(TabFormController.TabFormToken token);
}
