/*
 * When subscribed, sends the ticket use request for the presenter's showKey and emits the server's
 * Boolean result once. A null result, a failed request or missing data becomes onError, so the
 * observer's error path handles it.
 */
package app.bluray.download.listeners;

import ticket.TicketManager;

import com.youku.bluray.downloadui.ticket.ResultBean;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.Result;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TicketUseSubscriber implements ObservableOnSubscribe<Boolean> {
    public final BlurayDownloadPresenter presenter;

    public TicketUseSubscriber(BlurayDownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        Result result = TicketManager.useTicket(presenter.showKey);
        Log.i("BlurayDownloadView", "useTicket result " + result);
        if (result != null && result.isRequestSuccess()
                && result.data != null) {
            // data is cast to ResultBean, and the cast throws if the result carries any other
            // type.
            emitter.onNext(Boolean.valueOf(((ResultBean) result.data).result));
        } else {
            emitter.onError(new Throwable("使用点播券异常"));
        }
    }
}
