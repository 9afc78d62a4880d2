package app.loading;

import android.content.Context;

import com.youku.raptor.framework.RaptorContext;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the attached view and the page's context, and runs work on the
 * io threads with results on the main thread, disposed when the presenter detaches.
 */
public class BasePresenter<V extends LoadingView> implements PresenterView<V> {
    public V view;
    public RaptorContext raptorContext;
    public Context context;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(RaptorContext raptorContext) {
        this.raptorContext = raptorContext;
        this.context = raptorContext.getContext();
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        disposables.clear();
        view = null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Errors reach the error stream's default handler.
     */
    public <T> void subscribe(Observable<T> observable, Consumer<? super T> consumer) {
        addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer));
    }

    /**
     * Errors are dropped.
     */
    public <T> void subscribeIgnoringErrors(Observable<T> observable, Consumer<? super T> consumer) {
        addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, Functions.<Throwable>emptyConsumer()));
    }

    /**
     * The view's loading dialog shows until the work ends either way; the observer gets the
     * result.
     */
    public <T, O extends Observer<? super T> & Disposable> void subscribeWithLoading(Observable<T> observable, O observer) {
        final LoadingView loading = view;
        if (loading != null) {
            loading.showLoadingDialog("");
        }
        addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.dismissLoadingDialog();
                }
            }
        }).subscribeWith(observer));
    }

    /**
     * Like subscribeWithLoading, without the loading dialog.
     */
    public <T, O extends Observer<? super T> & Disposable> void subscribeSilently(Observable<T> observable, O observer) {
        addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
