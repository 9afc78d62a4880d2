/*
 * Presenter contract bound to a DownloadDataView; it adds no methods of its own.
 */
package app.bluray.download.listeners;

import app.loading.PresenterView;

public interface DownloadPresenter extends PresenterView<DownloadDataView> {

}
