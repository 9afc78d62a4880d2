package app.tv.module.detail.head;

import android.view.View;

/**
 * The left arrow of the group row shows the group before.
 */
public class ArrowLeftClickListener implements View.OnClickListener {
    public final SequencePlaybackCallback head;

    public ArrowLeftClickListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        head.switchLastGroup(SequencePlaybackCallback.FROM_GROUP);
    }
}
