package app.tv.module.detail.head;

import app.tv.module.sequence.list.adapter.GroupChangedListener;
import app.tv.module.sequence.list.adapter.SequenceGroupAdapter;

/**
 * The group row's window moved: the arrows show where more groups lie (left when it is scrolled,
 * right when more follow).
 */
public class SerialsGroupChangedListener implements GroupChangedListener {
    public final SequencePlaybackCallback head;

    public SerialsGroupChangedListener(SequencePlaybackCallback head) {
        this.head = head;
    }

    @Override
    public void onGroupChanged(SequenceGroupAdapter adapter) {
        int end = adapter.getRealCount() - adapter.getWindowSize();
        int scroll = adapter.getScrollOffset();
        head.handleArrowTip(scroll > 0 && end > 0, end > 0 && scroll < end);
    }
}
