/*
 * Callbacks for a detail load: program loaded or updated, recommendations, toolbar buttons and
 * errors, plus runOnUiThread, which the loader calls from a pool thread to deliver each result.
 */
package app.player.detail;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.model.entity.EButtonNode;

import java.util.List;

import app.player.base.BasePresenter;

/**
 * What DetailDataHelper.loadDetail reports, on the thread that runOnUiThread posts to.
 */
public interface DetailDataCallback {
    void onProgramLoaded(DetailDataResult detailData);

    void onRecommendLoaded(ENode result);

    void onToolBarLoaded(List<EButtonNode> eButtonNodes);

    void onProgramUpdated(DetailDataResult detailDataResult, String aVid);

    /**
     * Receives the exception thrown by the fetch, e.g. when the gateway returns nothing for the
     * show.
     */
    void onLoadError(Throwable throwable);

    void runOnUiThread(Runnable runnable);

    void setPresenter(BasePresenter presenter);
}
