/*
 * Ends a FentaTix playback check when the player reports an error. It records check step 5, stops
 * the error and timeout timers, posts a playlabcheck_error event with the stream, the DRM key and
 * the error's code and extra, and then calls onCheckEnd. It returns true for every error.
 */
package app.selfcheck.listeners;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;
import com.yunos.tv.player.error.IMediaError;
import com.yunos.tv.player.media.IMediaPlayer;

import app.setting.ability.UtReportUtils;

import java.util.concurrent.ConcurrentHashMap;

public class FentaTixCheckerErrorListener implements IMediaPlayer.OnErrorListener {
    public final FentaTixCheckerActivity_ activity;

    public final String stream;
    public final String drmKey;

    public FentaTixCheckerErrorListener(FentaTixCheckerActivity_ activity, String stream, String drmKey) {
        this.activity = activity;

        this.stream = stream;
        this.drmKey = drmKey;
    }

    @Override
    public boolean onError(IMediaError error) {
        FentaTixCheckerActivity_.setCheckStep(activity, 5);
        // Any exception while cancelling the timers is swallowed, so the report and onCheckEnd
        // still run, for example when a timer getter returns null.
        try {
            FentaTixCheckerActivity_.getErrorTimer(activity).cancel();
            FentaTixCheckerActivity_.getTimeoutTimer(activity).cancel();
        } catch (Exception e) {
        }

        // Play error report
        ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<String, String>();
        properties.put("spm-cnt", "a2o4r.fentatix_detection.playerror.1");
        properties.put("type", "stream:" + stream + ",drmKey:" + drmKey
                + ",errCode:" + error.getCode() + ",errExt:" + error.getExtra());
        UtReportUtils.postCustomizedEvent("playlabcheck_error", properties,
                "fentatix_detection", activity.getTBSInfo());

        FentaTixCheckerActivity_.onCheckEnd(activity);
        return true;
    }
}
