// Stand-in for the maker's "no network" alert: one dialog at a time, hidden again on reconnect.
package com.youku.uikit.widget.alertDialog;

import android.app.AlertDialog;
import android.content.Context;

public class NetworkAlertDialog {
    private static AlertDialog sDialog;

    public static void showDialog(Context context) {
        if (context == null || (sDialog != null && sDialog.isShowing())) {
            return;
        }
        sDialog = new AlertDialog.Builder(context).setMessage("网络未连接，请检查网络设置").create();
        sDialog.show();
    }

    public static void hideDialog() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
