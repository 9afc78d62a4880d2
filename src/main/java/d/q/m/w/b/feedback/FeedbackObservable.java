/*
 * Each subscription reads the current account, builds the app info from the host layer and submits
 * the report synchronously. It emits the response through onNext, or the exception through
 * onError, on whatever thread subscribes.
 */
package d.q.m.w.b.feedback;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class FeedbackObservable extends Observable<String> {

    public final FeedbackLayer host;
    public final String id;

    public FeedbackObservable(FeedbackLayer host, String id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public void subscribeActual(Observer<? super String> observer) {
        try {
            String account = "";
            String ytid = "";
            // Without account info, both the account name and ytid stay empty; null fields inside
            // it are also turned into empty strings.
            Account.AccountInfo accountInfo = AccountProxy.getProxy().getAccountInfo();
            if (accountInfo != null) {
                String userName = accountInfo.userName;
                account = userName == null ? "" : userName;
                ytid = accountInfo.id == null ? "" : accountInfo.id;
            }
            String appInfo = host.buildAppInfo();
            // playId is always sent empty from here.
            String result = FeedbackLayer.submitFeedback("", account, ytid, id, appInfo);
            observer.onNext(result);
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
