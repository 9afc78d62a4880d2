/*
 * Builds one menu page from the Raptor context, the owning menu dialog and that dialog's expanded
 * flag.
 */
package app.menu.panel;

import com.youku.raptor.framework.RaptorContext;

import d.q.m.w.b.feedback.PlayMenuPage;

public interface PanelFactory {
    PlayMenuPage newInstance(RaptorContext context,MenuDialog dialog,boolean expand);
}
