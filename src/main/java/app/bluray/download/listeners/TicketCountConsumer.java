/*
 * Passes a fetched ticket count to the download view. Negative counts are dropped, so the view
 * never gets one.
 */
package app.bluray.download.listeners;

import io.reactivex.functions.Consumer;

public class TicketCountConsumer implements Consumer<Integer> {

    public final BlurayDownloadPresenter presenter;

    public TicketCountConsumer(BlurayDownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer ticketCount) throws Exception {
        if (ticketCount >= 0) {
            presenter.getView().onGetTicketCount(ticketCount);
        }
    }
}
