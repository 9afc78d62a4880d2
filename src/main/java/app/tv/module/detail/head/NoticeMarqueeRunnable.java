package app.tv.module.detail.head;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;

import app.tv.module.common.ConfigCenter;

/**
 * The episode list's update notice scrolls, when its marquee is on and the notice is longer than
 * its line.
 */
public class NoticeMarqueeRunnable implements Runnable {
    public final ItemHeadDetailV2 head;

    public NoticeMarqueeRunnable(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void run() {
        if (ConfigCenter.getInstance().isNoticeMarqueeEnabled() && head.mSequenceListUpdateInfoTv != null) {
            head.mSequenceListUpdateInfoTv.startMarquee();
        }
    }
}
