/*
 * Dialog button handler that closes its dialog whichever button index is passed, leaving the
 * settings activity and app state as they are.
 */
package app.setting.ability;

import android.content.DialogInterface;

import com.youku.bluray.usersettings.UserSettingsActivity_;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final UserSettingsActivity_ activity;

    public DismissDialogListener(UserSettingsActivity_ userSettingsActivity) {
        this.activity = userSettingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
