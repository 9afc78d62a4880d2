/*
 * Spends a ticket on the given record at its position through the presenter. After useTicket
 * returns, it reports a ticket_use click with the record's name and video id.
 */
package app.bluray.download.listeners;

import android.view.View;

import app.bluray.playability.UTUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class TicketUseClickListener implements View.OnClickListener {


    public final BlurayDownloadPresenter owner;
    public final int position;
    public final MovieRecord record;

    public TicketUseClickListener(BlurayDownloadPresenter owner, int position, MovieRecord record) {
        this.owner = owner;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        owner.useTicket(position, record);
        UTUtils.reportDialogClick(owner.getContext(), record.getName(), record.getVideoId(), true, "ticket_use", "ticket_use_1");
    }

}
