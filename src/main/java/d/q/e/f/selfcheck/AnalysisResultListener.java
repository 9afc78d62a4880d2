/*
 * Relays network analysis callbacks to the self-check screen. Progress updates the screen's stage
 * counter. The final result is posted to the UI thread as a BandwidthResultTask carrying the
 * measured bandwidth.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;
import com.youku.tv.uiutils.log.Log;

import app.feature.network.AnalysisCallback;
import app.feature.network.AnalysisResult;

public class AnalysisResultListener implements AnalysisCallback {
    public final SelfCheckActivity_ activity;

    public AnalysisResultListener(SelfCheckActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress, String info) {
        Log.i("SelfCheckActivity", "analysisResult progress " + progress + " , " + info);
        // Before the check has started, progress is scaled by 0.71 and truncated, e.g. 50 gives
        // 35; otherwise it is stored as given.
        if (SelfCheckActivity_.getStatus(this.activity) == SelfCheckActivity_.SelfCheckStatus.SELF_CHECK_UNSTART) {
            SelfCheckActivity_.setStageCounter(this.activity, (int) (progress * 0.71d));
        } else {
            SelfCheckActivity_.setStageCounter(this.activity, progress);
        }
    }

    @Override
    public void onResult(AnalysisResult analysisResult) {
        Log.i("SelfCheckActivity", "analysisResult.bandwidth " + analysisResult.bandwidth);
        this.activity.runOnUiThread(new BandwidthResultTask(this, analysisResult.bandwidth));
    }
}
