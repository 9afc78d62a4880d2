/*
 * When run, sets the text "正在检测..." on the FentaTix checker's loading view and makes that view
 * visible. The view is read from the activity at run time, not at construction.
 */
package app.selfcheck.listeners;

import android.view.View;
import android.widget.TextView;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;

public class FentaTixCheckerCheckingRunnable implements Runnable {
    public final FentaTixCheckerActivity_ activity;

    public FentaTixCheckerCheckingRunnable(FentaTixCheckerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView checkingText = activity.loadingView;
        if (checkingText != null) {
            checkingText.setText("正在检测...");
        }
        activity.loadingView.setVisibility(View.VISIBLE);
    }
}
