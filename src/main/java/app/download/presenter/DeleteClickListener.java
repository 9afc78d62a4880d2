/*
 * Click handler that starts an asynchronous delete through the presenter, using a mode and record
 * fixed when the listener is built.
 */
package app.download.presenter;

import android.view.View;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;

public class DeleteClickListener implements View.OnClickListener {
    public final DownloadPresenter presenter;
    public final DeleteMode mode;
    public final MovieRecord record;

    public DeleteClickListener(DownloadPresenter presenter, DeleteMode mode, MovieRecord record) {
        this.presenter = presenter;
        this.mode = mode;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; the same mode and record go to the presenter on every
        // click.
        presenter.deleteRecordAsync(mode, record);
    }
}
