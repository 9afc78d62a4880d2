package com.yunos.tv.yingshi.boutique.bundle.search.debug.image;

import android.view.View;

import com.yunos.tv.bitmap.Ticket;

/** The debug page's shutdown button: stops the first load and the second once it has started. */
public class TicketClickListener implements View.OnClickListener {
    public final Ticket[] tickets;
    public final Ticket first;

    public TicketClickListener(Ticket[] tickets, Ticket first) {
        this.tickets = tickets;
        this.first = first;
    }

    @Override
    public void onClick(View v) {
        first.cancel();
        if (tickets[0] != null) {
            tickets[0].cancel();
        }
    }
}
