/*
 * Timer task that fires when a FentaTix playback check takes too long. It always posts a timeout
 * report with the stream and the DRM key, but it ends the check only if the check step is still
 * negative.
 */
package app.selfcheck.listeners;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;

import app.setting.ability.UtReportUtils;

import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class FentaTixCheckerTimeoutTask extends TimerTask {
    public final FentaTixCheckerActivity_ activity;

    public final String stream;
    public final String drmKey;

    public FentaTixCheckerTimeoutTask(FentaTixCheckerActivity_ activity, String stream, String drmKey) {
        this.activity = activity;

        this.stream = stream;
        this.drmKey = drmKey;
    }

    @Override
    public void run() {
        // Play timeout report
        ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<String, String>();
        properties.put("spm-cnt", "a2o4r.fentatix_detection.timeout.1");
        properties.put("type", "stream:" + stream + ",drmKey:" + drmKey);
        UtReportUtils.postCustomizedEvent("playlabcheck_error", properties,
                "fentatix_detection", activity.getTBSInfo());

        // The first-frame listener sets the step to 10 and the error listener sets it to 5, so a
        // negative step means neither of them has run yet. This keeps the check from being ended
        // again after either one has set its step. TimerTask.run executes on the Timer's own
        // thread.
        if (FentaTixCheckerActivity_.getCheckStep(activity) < 0) {
            FentaTixCheckerActivity_.setCheckStep(activity, 5);
            FentaTixCheckerActivity_.getTimeoutTimer(activity).cancel();
            FentaTixCheckerActivity_.onCheckEnd(activity);
        }
    }

}
