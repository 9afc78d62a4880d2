package app.base.core.head.listener;

import com.youku.tv.detailV3.item.ItemHeadDetailV3;

import app.tv.module.common.ConfigCenter;

/**
 * The v3 head's episode update notice scrolls, when its marquee is on and the notice is longer
 * than its line.
 */
public class MarqueeRunnable implements Runnable {
    public final ItemHeadDetailV3 head;

    public MarqueeRunnable(ItemHeadDetailV3 head) {
        this.head = head;
    }

    @Override
    public void run() {
        if (ConfigCenter.getInstance().isNoticeMarqueeEnabled() && head.mSequenceListUpdateInfoTv != null) {
            head.mSequenceListUpdateInfoTv.startMarquee();
        }
    }
}
