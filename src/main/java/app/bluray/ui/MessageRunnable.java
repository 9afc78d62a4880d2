/*
 * Shows the given message as a toast through ToastUtil when run, so code in BlurayAuthActivity_
 * can post messages as a Runnable.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.test.BlurayAuthActivity_;

import app.bluray.playability.ToastUtil;

public class MessageRunnable implements Runnable {
    public final BlurayAuthActivity_ activity;
    public final String message;

    public MessageRunnable(BlurayAuthActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.message);
    }
}
