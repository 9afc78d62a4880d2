package app.detail.observer;

import app.loading.LoadingView;

import io.reactivex.observers.ResourceObserver;

/**
 * Errors become toasts, and completion does nothing. Subclasses still supply onNext.
 */
public abstract class ToastErrorObserver<T> extends ResourceObserver<T> {
    public LoadingView toastHost;

    public ToastErrorObserver(LoadingView view) {
        this.toastHost = view;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // With no host the error is dropped silently; an error without a message shows its type.
        if (toastHost == null) {
            return;
        }
        if (e.getMessage() != null) {
            toastHost.showToast(e.getMessage());
        } else {
            toastHost.showToast(e.toString());
        }

    }

}
