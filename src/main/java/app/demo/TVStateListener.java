/*
 * Logs every playback state change reported by the shared video view. For state 3 it also reads
 * the duration from the manager's view and logs it.
 */
package app.demo;

import com.yunos.tv.player.media.IVideo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class TVStateListener implements IVideo.VideoStateChangeListener {
    public final TVBoxManager manager;

    public TVStateListener(TVBoxManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateChange(int playstate) {
        LogProviderAsmProxy.d("TVBoxManager", "onStateChange" + playstate);
        if (playstate == 3) {
            final long duration = TVBoxManager.videoViewOf(manager).getDuration();
            LogProviderAsmProxy.d("TVBoxManager", "during " + duration);
        }
    }
}
