/*
 * Logs a program loading error and asks the activity, through callShowErrorState, to show its
 * error state.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.tv.uiutils.log.Log;

public class LoadErrorTask implements Runnable {
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailDataListener holder;

    public LoadErrorTask(BlurayDetailDataListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Log.e(TAG, "error errorOnLoadingProgram run=");
        BlurayDetailFullActivity_.callShowErrorState(holder.activity);
    }
}
