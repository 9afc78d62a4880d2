/*
 * Dialog confirm handler that makes BlurayAuthActivity_ request the permissions it holds, which
 * are read through its static accessor; it does not broadcast a result or close the activity.
 */
package app.bluray.ui;

import android.content.DialogInterface;

import com.youku.bluray.downloadui.test.BlurayAuthActivity_;

public class AuthConfirmListener implements DialogInterface.OnClickListener {
    public final BlurayAuthActivity_ activity;

    public AuthConfirmListener(BlurayAuthActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BlurayAuthActivity_.requestPermissionsFor(this.activity, BlurayAuthActivity_.getPermissionsOf(this.activity));
    }
}
