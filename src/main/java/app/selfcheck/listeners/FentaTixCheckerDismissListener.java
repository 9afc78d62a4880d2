/*
 * Resumes the FentaTix checker when a dialog closes. If a check is running and the player's
 * current state is not 6, the retry handler receives message 4097 after 1000 ms and the player
 * restarts. In every other case the item at the current check index is started again, so that
 * index must be valid.
 */
package app.selfcheck.listeners;

import android.content.DialogInterface;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;

public class FentaTixCheckerDismissListener implements DialogInterface.OnDismissListener {
    public final FentaTixCheckerActivity_ activity;

    public FentaTixCheckerDismissListener(FentaTixCheckerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if ((FentaTixCheckerActivity_.PlayerCheckStateEnum.CheckingState
                == FentaTixCheckerActivity_.getCheckState(activity))
                && (FentaTixCheckerActivity_.getPlayer(activity).getCurrentState() != 6)) {
            FentaTixCheckerActivity_.getRetryHandler(activity).sendEmptyMessageDelayed(4097, 1000L);
            FentaTixCheckerActivity_.getPlayer(activity).start();
        } else {
            FentaTixCheckerActivity_.startCheck(activity,
                    FentaTixCheckerActivity_.getCheckItems(activity)
                    .get(FentaTixCheckerActivity_.getCheckIndex(activity)));
        }
    }
}
