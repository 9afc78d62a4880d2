package app.bluray.download.listeners;

import app.loading.LoadingView;
import app.detail.observer.ToastErrorObserver;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.resource.utils.ResUtil;

import java.util.ArrayList;

/**
 * Handles the Boolean result of a ticket use request. True runs the follow-up chosen by
 * ticketAction and then notifies the view. False shows a failure toast from a string resource.
 * Errors go to the ToastErrorObserver base together with the loading view.
 */
public class TicketUseObserver extends ToastErrorObserver<Boolean> {
    public final BlurayDownloadPresenter presenter;
    public final int ticketAction;
    public final MovieRecord record;

    public TicketUseObserver(BlurayDownloadPresenter presenter, LoadingView view,
                      int ticketAction, MovieRecord record) {
        super(view);
        this.presenter = presenter;
        this.ticketAction = ticketAction;
        this.record = record;
    }

    @Override
    public void onNext(Boolean value) {
        if (value) {
            // 1 starts the paid first sequence, 2 plays the first sequence, 3 sets the task
            // manager's root directory to the record's video id, and 4 adds the record as a
            // download with a new list. Any other value runs nothing, but onUseTicket is still
            // called.
            if (ticketAction == 1) {
                presenter.playFirstPaidSequence();
            } else if (ticketAction == 2) {
                presenter.playFirstSequence();
            } else if (ticketAction == 3) {
                presenter.getTaskManager().setRootDir(record.getVideoId());
            } else if (ticketAction == 4) {
                presenter.addDownloadRecord(record, new ArrayList<>());
            }
            presenter.getView().onUseTicket();
        } else {
            presenter.getView().showToast(ResUtil.getString(2131625060));
        }
    }

}
