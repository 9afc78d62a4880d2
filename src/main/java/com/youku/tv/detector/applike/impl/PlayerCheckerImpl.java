/*
 * Implements IPlayerChecker by showing the 4K entrance dialog. Each caller callback is wrapped in
 * an entrance listener, which also receives this checker, and both listeners are passed to
 * DialogUtil.
 */
package com.youku.tv.detector.applike.impl;

import android.app.Activity;
import android.support.annotation.Keep;

import com.youku.tv.service.apis.detector.IPlayerChecker;

import app.tv.common.detector.applike.impl.EntranceCancelListener;
import app.tv.common.detector.applike.impl.EntranceConfirmListener;
import app.tv.common.dialog.DialogUtil;

@Keep
public class PlayerCheckerImpl implements IPlayerChecker {

    /**
     * 显示4K选择弹窗
     */

    @Override
    public void show4KEntranceDialog(Activity activity, IPlayerChecker.ConfirmCallback confirmCallback,
                                     IPlayerChecker.CancelCallback cancelCallback) {
        DialogUtil.showEntranceDialog(activity, new EntranceConfirmListener(this, confirmCallback), new EntranceCancelListener(this, cancelCallback));
    }

}
