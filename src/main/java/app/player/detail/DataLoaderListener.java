/*
 * Callbacks a detail presenter uses: program shown or refreshed, recommendations, toolbar buttons
 * and errors, plus runOnUiThread, which the presenter calls from a worker thread to post each of
 * them.
 */
package app.player.detail;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.model.entity.EButtonNode;

import java.util.List;

import app.player.base.BasePresenter;

/**
 * What DetailRequester.request reports, on the thread that runOnUiThread posts to.
 */
public interface DataLoaderListener {
    void showProgramWithInfo(DetailDataResult detailDataResult);

    void showRecommendInfo(ENode eNode);

    void showToolBar(List<EButtonNode> buttons);

    void updateViewAndRefreshProgram(DetailDataResult detailDataResult, String videoId);

    void errorOnLoadingProgram(Throwable t);

    void runOnUiThread(Runnable runnable);

    /**
     * Receives the presenter that will load the data.
     */
    void setPresenter(BasePresenter basePresenter);
}
