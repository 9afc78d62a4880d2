package app.tv.lib.home.util;

import home.tabform.api.TabFormController;
import home.tabform.api.TabFormControllerFactory;
import home.tabform.api.TabFormControllerHolder;

/** A channel page's data loader: the one the factory that a module put in the holder makes, if any. */
public class TabDataLoaderFactory {
    public static TabFormController create(TabFormController.TabFormToken token) {
        TabFormControllerFactory factory = TabFormControllerHolder.getFactory();
        return factory == null ? null : factory.create(token);
    }
}
