/*
 * A worker-thread task that resets the stored playback progress of one record. If that succeeds,
 * it reloads the current tab's history list through fetchRecords with refresh false. If it fails,
 * it shows a failure toast on the presenter's view.
 */
package app.history;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.bluray.cache.BlurayDbUtils;

public class DeleteRecordTask implements Runnable { public final HistoryPresenterImpl presenter;
    public final MovieRecord record;

    @Override
    public void run() {
        if (BlurayDbUtils.getInstance().resetProgress(this.record)) {
            HistoryPresenterImpl.runFetch(this.presenter,
                    this.presenter.view.getCurrentTabId(), false);
        } else {
            this.presenter.view.showToast("删除失败");
        }
    }

    public DeleteRecordTask(HistoryPresenterImpl presenter, MovieRecord record) {
        this.presenter = presenter;
        this.record = record;
    }
}
