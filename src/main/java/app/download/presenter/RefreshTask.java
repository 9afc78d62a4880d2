/*
 * Runnable that calls the presenter's loadData, so a reload can be posted or scheduled.
 */
package app.download.presenter;

public class RefreshTask implements Runnable {
    public final DownloadPresenter presenter;

    public RefreshTask(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.loadData();
    }
}
