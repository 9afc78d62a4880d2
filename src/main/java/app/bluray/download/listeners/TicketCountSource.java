package app.bluray.download.listeners;

import com.youku.tv.uiutils.log.Log;

import ticket.TicketManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reads the ticket count through TicketManager and emits it once, with no completion signalled.
 */
public class TicketCountSource implements ObservableOnSubscribe<Integer> {

    public final BlurayDownloadPresenter owner;

    public TicketCountSource(BlurayDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        int count = TicketManager.getTicketCount();
        Log.i("BlurayDownloadView", "getTicketCount " + count);
        emitter.onNext(count);
    }
}
