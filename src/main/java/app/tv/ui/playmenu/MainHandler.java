/*
 * Handles messages for the play menu on the given looper. Only the hide message acts, closing the
 * menu if it is still showing; any other message is ignored.
 */
package app.tv.ui.playmenu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.youku.tv.playmenu.PlayMenuDialog;

/**
 * The play menu's handler: its hide timer's message closes it.
 */
public class MainHandler extends Handler {
    public final PlayMenuDialog dialog;

    public MainHandler(PlayMenuDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // The isShowing check stops a late hide message from dismissing a menu that is already
        // closed.
        if (msg.what == PlayMenuDialog.MSG_HIDE && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
