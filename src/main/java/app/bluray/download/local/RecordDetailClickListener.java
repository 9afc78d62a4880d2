/*
 * Click handler that reports the click with action code 1, a fixed label and the row position. It
 * then passes the record to the action listener's onStartClick when one is set. Unlike the other
 * row handlers, it reads no holder text.
 */
package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class RecordDetailClickListener implements View.OnClickListener {
    public final DownloadingItemAdapter adapter;
    public final MovieRecord record;
    public final int position;

    public RecordDetailClickListener(DownloadingItemAdapter adapter, MovieRecord record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DownloadingItemAdapter.reportClickOf(adapter, record, "\u67e5\u770b\u8be6\u60c5", position, 1);
        if (DownloadingItemAdapter.getActionListener(adapter) != null) {
            DownloadingItemAdapter.getActionListener(adapter).onStartClick(record);
        }
    }
}
