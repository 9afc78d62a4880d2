// Stand-in for the platform's dialog status bus: tells a dialog's status (shown, pausing the play)
// to whoever listens; nothing in this app listens, so the status goes to the log.
package com.yunos.tv.bus;

import android.util.Log;

public class RxBusDialogStatus {
    public static void sendStatusChanged(String dialogKey, int status, boolean pausePlay, boolean fromUser) {
        Log.d("RxBusDialogStatus", dialogKey + " status " + status + ", pause play " + pausePlay + ", by user " + fromUser);
    }
}
