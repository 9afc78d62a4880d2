package app.player.api;

import com.yunos.tv.player.media.IMediaPlayer;

/**
 * The end of a video: the holder moves on, then its completion listener hears of it.
 */
public class CompletionForwarder implements IMediaPlayer.OnCompletionListener {
    public final VideoHolderFrame holder;

    public CompletionForwarder(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(Object mediaPlayer) {
        holder.handleCompletion(mediaPlayer);
        if (holder.mOnCompletionListener != null) {
            holder.mOnCompletionListener.onCompletion(mediaPlayer);
        }
    }
}
