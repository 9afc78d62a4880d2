/*
 * Receives the video view's prepared callback and only writes a log line under the manager's tag.
 */
package app.demo;

import com.yunos.tv.player.media.IMediaPlayer;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class TVPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final TVBoxManager manager;

    public TVPreparedListener(TVBoxManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPrepared(Object o) {
        LogProviderAsmProxy.d("TVBoxManager", "onPrepared");
    }
}
