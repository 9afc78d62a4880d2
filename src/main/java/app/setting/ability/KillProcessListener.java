/*
 * Dialog button handler that ends the whole app process by killing its own process id, whatever
 * button index is passed.
 */
package app.setting.ability;

import android.content.DialogInterface;
import android.os.Process;

import com.youku.bluray.usersettings.UserSettingsActivity_;

public class KillProcessListener implements DialogInterface.OnClickListener {

    public final UserSettingsActivity_ activity;

    public KillProcessListener(UserSettingsActivity_ userSettingsActivity) {
        this.activity = userSettingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is not dismissed first, because ending the process takes its windows down
        // with it.
        Process.killProcess(Process.myPid());
    }
}
