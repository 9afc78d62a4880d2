/*
 * Reads the first and last visible positions of the head's episode list and passes their adapter
 * sequence indexes to the head's jump-link exposure report.
 */
package app.base.core.head.listener;

import android.support.v7.widget.LinearLayoutManager;

import com.youku.tv.detailV3.item.ItemHeadDetailV3;

/**
 * The episodes in sight of the v3 head's list are reported (those that open a link).
 */
public class TbsExposureRunnable implements Runnable {
    public final ItemHeadDetailV3 head;

    public TbsExposureRunnable(ItemHeadDetailV3 head) {
        this.head = head;
    }

    @Override
    public void run() {
        // Without a list, an adapter or a linear layout manager, there are no positions to read.
        if (head.mSequenceList == null || head.mSequenceListAdapter == null
                || !(head.mSequenceList.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) head.mSequenceList.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // Negative positions mean nothing is laid out, so nothing is reported.
        if (first >= 0 && last >= first) {
            head.tbsJumpUriExp(head.mSequenceListAdapter.getSequenceIndex(first), head.mSequenceListAdapter.getSequenceIndex(last));
        }
    }
}
