package app.tv.common.detector.applike.impl;

import android.content.DialogInterface;

import com.youku.tv.detector.applike.impl.PlayerCheckerImpl;
import com.youku.tv.service.apis.detector.IPlayerChecker;

/** The 4K entrance dialog's confirm button: the caller hears that the user goes on to 4K. */
public class EntranceConfirmListener implements DialogInterface.OnClickListener {
    public final PlayerCheckerImpl checker;
    public final IPlayerChecker.ConfirmCallback callback;

    public EntranceConfirmListener(PlayerCheckerImpl checker, IPlayerChecker.ConfirmCallback callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
