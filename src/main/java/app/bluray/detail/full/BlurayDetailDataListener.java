/*
 * Receives the data loader's callbacks and applies them to the full-screen detail activity, mostly
 * through static accessors on BlurayDetailFullActivity_. onDetailData does its work directly in
 * the call. The refresh, toolbar and error callbacks instead hand their work to task objects that
 * go through the activity's post methods. The only state held is the activity reference, fixed at
 * construction. onDetailData fills in the video id only when the activity has none yet, and only
 * that case starts the XGou request, so a later result never replaces a video already chosen.
 */
package app.bluray.detail.full;

import android.text.TextUtils;

import app.player.api.JujiUtil;
import app.bluray.playability.ShowDataUtils;
import app.player.detail.DetailDataResult;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.form.impl.adapter.TabPageAdapter;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.common.common.ThreadPool;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import java.util.List;

public class BlurayDetailDataListener implements DataLoader.DataLoaderCallback{
    private static final String TAG = "Activity_BlurayDetailFull";
    private static final String TAG_TABFORM = "TabPageForm";

    public final BlurayDetailFullActivity_ activity;

    public BlurayDetailDataListener(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailData(DetailDataResult detailDataResult) {
        Log.d(TAG, "DetailDataResult videoWindow");
        if(detailDataResult == null)
            return;

        if(DebugConfig.DEBUG){
            Log.d(TAG, "DetailDataResult src="+detailDataResult.srcType+",enode="+detailDataResult.eNode);
        }

        // The source type goes to the header when it is an ItemHeadFullDetail; any other header,
        // or none, makes the activity record it through setDetailTopicStatic instead.
        if(BlurayDetailFullActivity_.getDetailHeadOf(activity)!=null && BlurayDetailFullActivity_.getDetailHeadOf(activity) instanceof ItemHeadFullDetail) {
            ((ItemHeadFullDetail)BlurayDetailFullActivity_.getDetailHeadOf(activity)).setDataSourceType(detailDataResult.srcType);
        } else {
            BlurayDetailFullActivity_.setDetailTopicStatic(activity, detailDataResult.srcType);
        }

        // First-page data is only set when the result carries a node, but a result with only a
        // program still updates the image, video id and trailer list below.
        if (detailDataResult.eNode != null) {
            BlurayDetailFullActivity_.callSetFirstPageData(activity, detailDataResult);
        }

        if(BlurayDetailFullActivity_.getDetailHeadOf(activity)!=null && BlurayDetailFullActivity_.getDetailHeadOf(activity) instanceof ItemHeadFullDetail) {
            ((ItemHeadFullDetail)BlurayDetailFullActivity_.getDetailHeadOf(activity)).setDataSourceType(detailDataResult.srcType);
        }

        ProgramRBO program = detailDataResult.program;
        if (program != null) {
            // The thumbnail is only a fallback. A non-empty fullScreenPic replaces it, and an
            // empty value means no image is loaded.
            String videoImageBg = program.getShow_showThumbUrl();

            BlurayDetailFullActivity_.setProgramTypeD(activity, JujiUtil.isProgramTypeD(program));

            // Prefer the full screen poster as the background image
            if(program.show!=null && !TextUtils.isEmpty(program.show.fullScreenPic)){
                videoImageBg = program.show.fullScreenPic;
                if(DebugConfig.DEBUG){
                    Log.d(TAG, "videoImageBg="+videoImageBg);
                }
            }
            // No image load is attempted when the video holder is absent or both the thumbnail and
            // the full screen picture are empty.
            if (BlurayDetailFullActivity_.getVideoHolder(activity) != null && !TextUtils.isEmpty(videoImageBg)) {
                BlurayDetailFullActivity_.getVideoHolder(activity).loadImage(videoImageBg);
            }

            List<SequenceRBO> videoList = program.getVideoSequenceRBO_GENERAL();
            // Example: if the first GENERAL sequence has extVideoStrId "a" and the activity has no
            // video id, the id becomes "a" and the XGou request starts; if an id was already set,
            // neither happens.
            if (videoList != null && videoList.size() > 0 && TextUtils.isEmpty(BlurayDetailFullActivity_.getVideoIdOf(activity))) {
                BlurayDetailFullActivity_.setVideoId(activity, videoList.get(0).extVideoStrId);
                BlurayDetailFullActivity_.callRequestXGou(activity);
            }

            BlurayDetailFullActivity_.setShowId(activity, program.getShow_showName());

            BlurayDetailFullActivity_.setVideoList(activity, ShowDataUtils.buildTrailerList(program));
        }
    }

    @Override
    public void onRefreshData(DetailDataResult detailDataResult) {
        Log.d(TAG, "DetailDataResult refreshData:");
        if(detailDataResult==null) {
            Log.e(TAG, "DetailDataResult null refreshData:");
            return;
        }

        // A null result is dropped with an error log; otherwise the refresh is not applied here
        // but deferred through activity.post as a DetailDataRefreshTask.
        activity.post(new DetailDataRefreshTask(this, detailDataResult));
    }

    @Override
    public void onRecommendData(ENode eNode) {
        Log.d(TAG_TABFORM, "DetailDataResult onRecommendChanged:"+eNode);

        if (eNode != null) {
            // The tab form is put into the loading state before the node is handed to handleData;
            // a null node leaves the form untouched.
            BlurayDetailFullActivity_.getTabPageFormForPlay(activity).setPageLoadingStatus(TabPageAdapter.LoadingState.LOADING);
            activity.handleData(2, eNode);
        }
    }

    @Override
    public void onToolBarData(List<EButtonNode> buttons) {
        // The button list is passed on unchecked, so a null list reaches ListUpdateTask as it is.
        activity.post(new ListUpdateTask(this, buttons));
    }

    @Override
    public void onLoadError(Throwable throwable) {
        Log.e(TAG, "error errorOnLoadingProgram=");
        // Error handling on the page waits 100 ms on the activity, while the error report runs
        // separately on the shared thread pool.
        activity.postDelayed(new LoadErrorTask(this), 100);

        ThreadPool.execute(new ErrorReportTask(this));
    }
}
