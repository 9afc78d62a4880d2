package app.tv.common.detector.applike.impl;

import android.content.DialogInterface;

import com.youku.tv.detector.applike.impl.PlayerCheckerImpl;
import com.youku.tv.service.apis.detector.IPlayerChecker;

/** The 4K entrance dialog's cancel button: the caller hears that the user stays off 4K. */
public class EntranceCancelListener implements DialogInterface.OnClickListener {
    public final PlayerCheckerImpl checker;
    public final IPlayerChecker.CancelCallback callback;

    public EntranceCancelListener(PlayerCheckerImpl checker, IPlayerChecker.CancelCallback callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
