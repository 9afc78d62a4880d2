/*
 * Dialog button handler that closes the dialog and then turns on debug mode. It enables the
 * business debug config, sends code 999 through the player proxy's common API, and shows a toast
 * from a fixed string resource.
 */
package app.setting.ability;

import android.content.DialogInterface;

import com.youku.bluray.usersettings.UserSettingsActivity_;
import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.utils.ResUtils;

public class OpenDebugListener implements DialogInterface.OnClickListener {

    public final UserSettingsActivity_ activity;

    public OpenDebugListener(UserSettingsActivity_ userSettingsActivity) {
        this.activity = userSettingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before the try block, so it closes even when enabling debug
        // throws, and the toast is then skipped.
        dialogInterface.dismiss();
        // Failures while enabling debug mode are ignored.
        try {
            BusinessConfig.openDebug();
            OTTPlayerProxy.getInstance().commonApi(999, null);
            this.activity.showToast(ResUtils.getString(2131624016));
        } catch (Exception e) {
        }
    }
}
