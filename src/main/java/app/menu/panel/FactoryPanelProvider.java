/*
 * Supplies the menu page of type 11 by handing construction to the PanelFactory held by
 * PanelFactoryRegistry. It passes that factory the Raptor context from the VideoMenuFactory, the
 * menu dialog and the dialog's current expanded flag.
 */
package app.menu.panel;

import android.content.Context;

import com.youku.raptor.framework.RaptorContext;

import d.q.m.w.b.feedback.PlayMenuPage;
import play.menu.factory.PageCreator;

/**
 * factory panel provider
 */
public class FactoryPanelProvider extends PageCreator {
    private final VideoMenuFactory dialog;
    private final MenuDialog menuDialog;

    public FactoryPanelProvider(VideoMenuFactory dialog , MenuDialog menuDialog) {
        this.dialog = dialog;
        this.menuDialog = menuDialog;
    }

    @Override
    public int getType() {
        return 11;
    }

    @Override
    public PlayMenuPage createPage(Context context) {
        // getFactory builds the factory on first use and returns null when no class was
        // registered, so a factory class has to be registered before this runs.
        PanelFactory factory = PanelFactoryRegistry.getFactory();
        RaptorContext raptorContext = dialog.context;
        return  factory.newInstance(raptorContext,menuDialog,menuDialog.isMenuExpanded());
    }
}
