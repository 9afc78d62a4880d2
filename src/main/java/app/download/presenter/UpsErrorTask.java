/*
 * Turns a UPS error into a view action. It closes the loading dialog and then picks one of three
 * actions from the code: -4011 starts a login, -4012 or -3001 opens the VIP charge screen, and any
 * other code shows the message as a toast.
 */
package app.download.presenter;

import app.bluray.account.AccountLoginHelper;

public class UpsErrorTask implements Runnable {
    public final UpsResultListener listener;
    public final int code;
    public final String message;

    public UpsErrorTask(UpsResultListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // Without a view, nothing happens, not even the login.
        if (listener.presenter.view == null) {
            return;
        }
        listener.presenter.view.dismissLoadingDialog();
        if (code == -4011) {
            AccountLoginHelper.login(listener.presenter.context, "ups_login");
        } else if (code == -4012 || code == -3001) {
            listener.presenter.view.gotoVipChargeActivity();
        } else {
            listener.presenter.view.showToast(message);
        }
    }
}
