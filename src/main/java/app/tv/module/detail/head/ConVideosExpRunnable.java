package app.tv.module.detail.head;

import com.youku.tv.detailV2.item.ItemHeadDetailV2;

import app.tv.module.common.util.ExposureTracker;

/**
 * The program's related videos shown with its episodes are reported, once the group row shows.
 */
public class ConVideosExpRunnable implements Runnable {
    public final ItemHeadDetailV2 head;

    public ConVideosExpRunnable(ItemHeadDetailV2 head) {
        this.head = head;
    }

    @Override
    public void run() {
        if (head.mProgramRBO != null && head.mProgramRBO.conVideos != null) {
            ExposureTracker.track("exp_yingshi_detail_convideos", head.mProgramRBO.getProgramId(),
                    ExposureTracker.SPM_KEY, "a2o4r.8524800.detail.convideos", head.getTbsInfo());
        }
    }
}
