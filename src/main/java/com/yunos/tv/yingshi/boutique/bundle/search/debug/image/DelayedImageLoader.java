package com.yunos.tv.yingshi.boutique.bundle.search.debug.image;

import android.widget.ImageView;

import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Ticket;

/** The debug page's second load, run later: the same picture again, its ticket kept in the shared slot. */
public class DelayedImageLoader implements Runnable {
    public final Ticket[] tickets;
    private final ImageView mView;

    public DelayedImageLoader(Ticket[] tickets, ImageView view) {
        this.tickets = tickets;
        mView = view;
    }

    @Override
    public void run() {
        tickets[0] = ImageLoader.create().into(new ImageViewTarget(mView))
                .load("https://cdn.example/product/image/2023-10-11/9101d46584b58e88aa696b7c909343cf.jpg").start();
    }
}
