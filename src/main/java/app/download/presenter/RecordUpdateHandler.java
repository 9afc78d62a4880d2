/*
 * Passes record changes from ShiftGuidManager on to the presenter's view when one is attached.
 */
package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.bluray.play.ShiftGuidManager;

public class RecordUpdateHandler implements ShiftGuidManager.RecordUpdateListener {
    public final DownloadPresenter<?> presenter;

    public RecordUpdateHandler(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRecordChanged(MovieRecord record) {
        if (presenter.view != null) {
            presenter.view.updateRecord(record);
        }
    }
}
