/*
 * Click listener that shows loading, saves a multi-channel audio preference through
 * BusinessConfig, then restarts playback from the holder's real play position, writing the
 * preference first.
 */
package app.fullscreen;

import android.view.View;

import com.yunos.tv.config.BusinessConfig;

public class MultiChannelAudioClick implements View.OnClickListener {
    public final FullVideoHolder holder;

    public MultiChannelAudioClick(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View v) {
        this.holder.showLoading();
        BusinessConfig.setPreferZrealMutliChannelAudio("cmfa1");
        this.holder.replayFromTime(this.holder.getRealPlayPosition());
    }
}
