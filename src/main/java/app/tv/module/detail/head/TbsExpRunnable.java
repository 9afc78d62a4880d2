/*
 * Reads the first and last visible positions of the head's episode list, turns them into episode
 * indices through its adapter and passes that range to tbsJumpUriExp.
 */
package app.tv.module.detail.head;

import android.support.v7.widget.LinearLayoutManager;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;

/**
 * The episodes in sight of the head's list are reported (those that open a link).
 */
public class TbsExpRunnable implements Runnable {
    public final ItemHeadDetailV2 head;

    public TbsExpRunnable(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void run() {
        if (head.mSequenceList == null || head.mSequenceListAdapter == null
                || !(head.mSequenceList.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) head.mSequenceList.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 when no entry is laid out, so nothing is reported
        // then.
        if (first >= 0 && last >= first) {
            head.tbsJumpUriExp(head.mSequenceListAdapter.getSequenceIndex(first), head.mSequenceListAdapter.getSequenceIndex(last));
        }
    }
}
