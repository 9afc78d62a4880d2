package app.player.api;

import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.player.listener.OnVideoInfoListener;

/**
 * Keeps the video's info on the holder, then tells it the info is ready.
 */
public class VideoInfoForwarder implements OnVideoInfoListener {
    public final VideoHolderFrame holder;

    public VideoInfoForwarder(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoInfoReady(OttVideoInfo info) {
        holder.onOttInfoUpdated(info);
        holder.onVideoInfoReady(info);
    }
}
