/*
 * Relays each ad state change reported by the player to the holder frame, unchanged, so the holder
 * reacts.
 */
package app.player.api;

import com.yunos.tv.player.listener.IAdStateChangeListener;

public class AdStateForwarder implements IAdStateChangeListener {
    public final VideoHolderFrame holder;

    public AdStateForwarder(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void onAdStateChanged(int state) {
        holder.onAdStateChanged(state);
    }
}
