/*
 * Builds one exposure event for the head's related videos from the program id, a fixed SPM value
 * and the head's tracking info.
 */
package app.base.core.head.listener;

import com.youku.tv.detailV3.item.ItemHeadDetailV3;

import app.tv.module.common.util.ExposureTracker;

/**
 * The program's related videos shown with the v3 head's episodes are reported.
 */
public class TbsConVideosExpRunnable implements Runnable {
    public final ItemHeadDetailV3 head;

    public TbsConVideosExpRunnable(ItemHeadDetailV3 head) {
        this.head = head;
    }

    @Override
    public void run() {
        // A missing program or conVideos list sends nothing. An empty list still sends.
        if (head.mProgramRBO != null && head.mProgramRBO.conVideos != null) {
            ExposureTracker.track("exp_yingshi_detail_convideos", head.mProgramRBO.getProgramId(),
                    ExposureTracker.SPM_KEY, "a2o4r.8524800.detail.convideos", head.getTbsInfo());
        }
    }
}
