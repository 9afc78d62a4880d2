/*
 * Click handler for a row's pending-download text that reports the click with action code 3 and
 * then chooses a listener call. For a single-episode record, a paused or failed record goes to
 * onDetailClick when the user is logged in, and any other record goes to onDeleteClick. For a
 * multi-episode record the call covers all of the show's records: onPauseAllClick when all are
 * paused or failed and the user is logged in, and onDeleteAllClick when not all are.
 */
package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.List;

public class RecordPauseClickListener implements View.OnClickListener {
    public final DownloadingItemAdapter adapter;
    public final MovieRecord record;
    public final DownloadingItemAdapter.DownloadingItemHolder holder;
    public final int position;

    public RecordPauseClickListener(DownloadingItemAdapter adapter, MovieRecord record,
                                    DownloadingItemAdapter.DownloadingItemHolder holder, int position) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DownloadingItemAdapter.reportClickOf(adapter, record, String.valueOf(holder.mPendingDownloadText.getText()), position, 3);
        if (DownloadingItemAdapter.getActionListener(adapter) != null) {
            if (!record.isMulti()) {
                // 单集
                if (DownloadingItemAdapter.isPausedOrFailedOf(adapter, record)) {
                    // When logged out, a paused or failed record gets no listener call at all; the
                    // login check applies only to this branch.
                    if (DownloadingItemAdapter.isLoggedIn(adapter)) {
                        DownloadingItemAdapter.getActionListener(adapter).onDetailClick(record);
                    }
                } else {
                    DownloadingItemAdapter.getActionListener(adapter).onDeleteClick(record);
                }
            } else {
                // 多集
                List<MovieRecord> records = DownloadingItemAdapter.getRecords(adapter).get(record.getShowId());
                if (DownloadingItemAdapter.allPausedOrFailedOf(adapter, records)) {
                    if (DownloadingItemAdapter.isLoggedIn(adapter)) {
                        DownloadingItemAdapter.getActionListener(adapter).onPauseAllClick(records);
                    }
                } else {
                    DownloadingItemAdapter.getActionListener(adapter).onDeleteAllClick(records);
                }
            }
        }
    }
}
