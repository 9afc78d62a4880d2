/*
 * Reports the cancel click of the ticket dialog as analytics, with the same ticket_use key as the
 * dialog's exposure report. It does nothing else.
 */
package app.bluray.download.listeners;

import android.view.View;

import app.bluray.playability.UTUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class TicketCancelClickListener implements View.OnClickListener {

    public final BlurayDownloadPresenter presenter;
    public final MovieRecord record;

    public TicketCancelClickListener(BlurayDownloadPresenter presenter, MovieRecord record) {
        this.presenter = presenter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        UTUtils.reportDialogClick(presenter.getContext(), record.getName(), record.getVideoId(), true, "ticket_use", "ticket_use_2");
    }
}
