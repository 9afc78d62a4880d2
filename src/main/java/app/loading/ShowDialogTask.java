/*
 * Shows the activity's loading dialog as a postable Runnable. It is skipped when there is no
 * dialog, when the dialog already shows, or when the activity is finishing.
 */
package app.loading;

import com.youku.bluray.base.BaseActivity;

import bluray.downloadui.LoadingDialog;

/**
 * Shows the page's loading dialog unless the page is closing.
 */
public class ShowDialogTask implements Runnable {
    public final BaseActivity activity;

    public ShowDialogTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog dialog = BaseActivity.getLoadingDialog(activity);
        // A finishing activity's window is going away, and showing a dialog on it can fail, so
        // that case is skipped.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
