/*
 * Forwards each playback position and duration update from the player to the holder frame, with
 * the values unchanged.
 */
package app.player.api;

import com.yunos.tv.player.media.IMediaPlayer;

public class PositionForwarder implements IMediaPlayer.OnCurrentPositionChanged {
    public final VideoHolderFrame holder;

    public PositionForwarder(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void onPositionChanged(int position, int duration) {
        holder.onPositionChanged(position, duration);
    }
}
