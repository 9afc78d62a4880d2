package app.tv.module.detail.head;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;

import app.tv.module.common.ConfigCenter;

/**
 * The head's title scrolls, when its marquee is on and the title is longer than its line.
 */
public class MarqueeRunnable implements Runnable {
    public final ItemHeadDetailV2 head;

    public MarqueeRunnable(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void run() {
        if (ConfigCenter.getInstance().isMarqueeEnabled() && head.programTitleTv != null) {
            head.programTitleTv.startMarquee();
        }
    }
}
