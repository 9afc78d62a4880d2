/*
 * Takes the URI emitted by DescDialogUrlObservable, turns it into an Intent and starts it with the
 * head's getTBSInfo() value. The subscribe, error and complete callbacks do nothing.
 */
package app.bluray.detail.full;

import android.content.Intent;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.router.Starter;
import com.youku.uikit.utils.UriUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DescUriObserver implements Observer<String> {
    public final ItemHeadFullDetail detail;
    public final RaptorContext context;

    public DescUriObserver(ItemHeadFullDetail detail, RaptorContext context) {
        this.detail = detail;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String uriString) {
        // A null RaptorContext leaves no Context to start from, so the URI is dropped.
        if (context == null) {
            return;
        }
        Intent intent = UriUtil.getIntentFromUri(uriString);
        Starter.startWithIntent(context.getContext(), intent, null, detail.getTBSInfo());
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
