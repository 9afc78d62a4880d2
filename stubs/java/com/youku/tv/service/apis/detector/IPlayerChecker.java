// Stand-in for the host's service interface of the player detector module: the 4K entrance dialog,
// which tells its caller the user's answer.
package com.youku.tv.service.apis.detector;

import android.app.Activity;

public interface IPlayerChecker {
    void show4KEntranceDialog(Activity activity, ConfirmCallback confirmCallback, CancelCallback cancelCallback);

    interface ConfirmCallback {
        void onConfirm();
    }

    interface CancelCallback {
        void onCancel();
    }
}
