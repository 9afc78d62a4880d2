/*
 * Ties the presenter to the MyBlurayMultiView view type and adds no methods of its own.
 */
package app.download.list;

import app.loading.PresenterView;

public interface MultiPresenterContract extends PresenterView<MyBlurayMultiView> {
}
