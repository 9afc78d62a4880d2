package app.tv.module.detail.head;

import android.view.View;

/**
 * The right arrow of the group row shows the group after.
 */
public class ArrowRightClickListener implements View.OnClickListener {
    public final SequencePlaybackCallback head;

    public ArrowRightClickListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        head.switchNextGroup(SequencePlaybackCallback.FROM_GROUP);
    }
}
