/*
 * Click handler for a row's action text. It reports the click with action code 2, the text's
 * current label and the row position, then calls the action listener's onPauseClick with the
 * record.
 */
package app.bluray.download.local;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class RecordPlayClickListener implements View.OnClickListener {
    public final DownloadingItemAdapter adapter;
    public final MovieRecord record;
    public final DownloadingItemAdapter.DownloadingItemHolder holder;
    public final int position;

    public RecordPlayClickListener(DownloadingItemAdapter adapter, MovieRecord record,
                                   DownloadingItemAdapter.DownloadingItemHolder holder, int position) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DownloadingItemAdapter.reportClickOf(adapter, record, String.valueOf(holder.mActionText.getText()), position, 2);
        // The call needs both an action listener and a logged-in user; otherwise only the report
        // is sent.
        if (DownloadingItemAdapter.getActionListener(adapter) != null && DownloadingItemAdapter.isLoggedIn(adapter)) {
            DownloadingItemAdapter.getActionListener(adapter).onPauseClick(record);
        }
    }
}
