/*
 * Applies a loaded DetailDataResult to the full detail activity. It re-posts an UpdateBuyDataEvent
 * for the program and builds the post-first-screen data when an eNode is present. It then rebuilds
 * the trailer video list. An exception is printed and not rethrown, so a failing step skips the
 * steps after it without reaching the caller.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;

import app.bluray.playability.ShowDataUtils;
import app.player.detail.DetailDataResult;

/**
 * 详情数据刷新任务
 */
public class DetailDataRefreshTask implements Runnable {
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailDataListener holder;
    public final DetailDataResult result;

    public DetailDataRefreshTask(BlurayDetailDataListener holder, DetailDataResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            ProgramRBO programRBO = this.result.program;
            // Every step below needs the program, so a result without one is logged and skipped
            // entirely.
            if (programRBO == null) {
                Log.e(TAG, "DetailDataResult programRBO null " + "refreshData:");
                return;
            }
            BlurayDetailFullActivity_.getRaptorContextForTopic(holder.activity).getEventKit().cancelPost(UpdateBuyDataEvent.getEventType());
            BlurayDetailFullActivity_.getRaptorContextForTopicPost(holder.activity).getEventKit().post(new UpdateBuyDataEvent(programRBO), false);
            if (result.eNode != null) {
                //第一屏后的数据构建
                BlurayDetailFullActivity_.callSetFirstPageData(holder.activity, this.result);
            }
            BlurayDetailFullActivity_.setVideoList(holder.activity, ShowDataUtils.buildTrailerList(programRBO));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
