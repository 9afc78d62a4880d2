/*
 * Closes the activity's loading dialog as a postable Runnable, and does nothing when there is no
 * dialog or it is not showing.
 */
package app.loading;

import com.youku.bluray.base.BaseActivity;

import bluray.downloadui.LoadingDialog;

/**
 * Closes the page's loading dialog if it shows.
 */
public class DismissDialogTask implements Runnable {
    public final BaseActivity activity;

    public DismissDialogTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog dialog = BaseActivity.getLoadingDialog(activity);
        // The isShowing check makes repeated posts harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
