/*
 * Passes each ad action code from the player's ad listener straight to the holder frame, which
 * handles it.
 */
package app.player.api;

import com.yunos.tv.player.listener.IAdActionListener;

public class AdActionForwarder implements IAdActionListener {
    public final VideoHolderFrame holder;

    public AdActionForwarder(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void onAdAction(int action) {
        holder.onAdAction(action);
    }
}
