/*
 * Click handler for a downloading row's delete text. It reports the click with action code 4, the
 * text's current label and the row position. Then, if the adapter has an action listener, it calls
 * that listener's onPlayClick with the record.
 */
package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class RecordDeleteClickListener implements View.OnClickListener {
    public final DownloadingItemAdapter adapter;
    public final MovieRecord record;
    public final DownloadingItemAdapter.DownloadingItemHolder holder;
    public final int position;

    public RecordDeleteClickListener(DownloadingItemAdapter adapter, MovieRecord record,
                                     DownloadingItemAdapter.DownloadingItemHolder holder, int position) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DownloadingItemAdapter.reportClickOf(adapter, record, String.valueOf(holder.mDeleteText.getText()), position, 4);
        // The report is sent even when no action listener is set.
        if (DownloadingItemAdapter.getActionListener(adapter) != null) {
            DownloadingItemAdapter.getActionListener(adapter).onPlayClick(record);
        }
    }
}
