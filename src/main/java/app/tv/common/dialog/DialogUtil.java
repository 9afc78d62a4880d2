package app.tv.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.youku.bluray.tv.R;
import com.youku.uikit.dialog.YKDialog;

/** The app's dialogs that its modules' services show over a caller's page. */
public class DialogUtil {
    /** The 4K entrance: asks whether to go on to 4K play; each button closes the dialog after its listener. */
    public static YKDialog showEntranceDialog(Activity activity, DialogInterface.OnClickListener confirmListener,
                                              DialogInterface.OnClickListener cancelListener) {
        YKDialog dialog = new YKDialog.Builder(activity)
                .setTitle(activity.getString(R.string.detector_4k_entrance_title))
                .setMessage(activity.getString(R.string.detector_4k_entrance_message))
                .setPositiveButton(activity.getString(R.string.detector_4k_entrance_confirm), confirmListener)
                .setNegativeButton(activity.getString(R.string.detector_4k_entrance_cancel), cancelListener)
                .build();
        dialog.show();
        return dialog;
    }
}
