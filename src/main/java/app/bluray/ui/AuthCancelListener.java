/*
 * Dialog button handler for the authorization screen. It broadcasts result code 2 through
 * AuthBroadcaster and then closes BlurayAuthActivity_, the same steps AuthCancelRunnable takes.
 */
package app.bluray.ui;

import android.content.DialogInterface;

import com.youku.bluray.downloadui.test.BlurayAuthActivity_;

public class AuthCancelListener implements DialogInterface.OnClickListener {
    public final BlurayAuthActivity_ activity;

    public AuthCancelListener(BlurayAuthActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AuthBroadcaster.broadcastAuthResult(this.activity, 2);
        this.activity.finish();
    }
}
