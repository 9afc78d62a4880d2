/*
 * Click listener that shows loading, stores "sdr" as the preferred HDR choice in BusinessConfig,
 * then replays from the holder's real play position, so the preference is written before playback
 * restarts.
 */
package app.fullscreen;

import android.view.View;

import com.yunos.tv.config.BusinessConfig;

public class HdrSdrClick implements View.OnClickListener {
    public final FullVideoHolder holder;

    public HdrSdrClick(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View v) {
        this.holder.showLoading();
        BusinessConfig.setPreferZrealHDR("sdr");
        this.holder.replayFromTime(this.holder.getRealPlayPosition());
    }
}
