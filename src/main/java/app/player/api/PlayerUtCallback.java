package app.player.api;

import com.youku.uikit.item.impl.video.entity.EVideo;
import com.yunos.tv.player.media.IMediaPlayer;

import java.util.HashMap;

/**
 * Adds the holder's page and drag details to the analytics of a playback command of one video.
 */
public class PlayerUtCallback implements IMediaPlayer.OnPlayerUTListener {
    public final VideoHolderFrame holder;
    public final EVideo video;

    public PlayerUtCallback(VideoHolderFrame holder, EVideo video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onPlayerUT(int cmdType, HashMap<String, String> properties) {
        holder.fillUtProperties(cmdType, properties);
    }
}
