/*
 * Presenter contract for the index screen, bound to an IndexView through PresenterView.
 */
package app.bluray.ui;

import app.loading.PresenterView;

public interface IndexPresenter extends PresenterView<IndexView> {

}
