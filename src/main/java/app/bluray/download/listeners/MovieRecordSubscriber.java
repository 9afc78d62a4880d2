/*
 * Takes the movie record, which may be null, out of its ValueHolder, hands it to the view, and
 * tells BlurayConfig whether a record exists. On a refresh the config message is sent at once;
 * otherwise it is scheduled with a delay. Errors are shown as toasts by the parent observer.
 */
package app.bluray.download.listeners;

import app.bluray.playability.BlurayConfig;
import app.download.speed.ValueHolder;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.loading.LoadingView;
import app.detail.observer.ToastErrorObserver;

public class MovieRecordSubscriber extends ToastErrorObserver<ValueHolder<MovieRecord>> {

    public final BlurayDownloadPresenter owner;
    public final boolean refresh;

    public MovieRecordSubscriber(BlurayDownloadPresenter owner, LoadingView loadingView, boolean refresh) {
        super(loadingView);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onNext(ValueHolder<MovieRecord> object) {
        owner.getView().onGetDownloadMovie(object.value);
        BlurayConfig.sendDialogMessageNow(owner.getRaptorContext(), object.value != null);
        if(refresh) {
            BlurayConfig.sendMessageNow(owner.getRaptorContext());
        } else {
            BlurayConfig.scheduleDelayedMessage(owner.getRaptorContext());
        }
    }
}
