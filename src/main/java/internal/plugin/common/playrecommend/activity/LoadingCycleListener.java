package internal.plugin.common.playrecommend.activity;

import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;
import com.youku.tv.playrecommend.widget.AILoadingView;

/** Once a loading cycle ends with the recommendations at hand, the row comes in. */
public class LoadingCycleListener implements AILoadingView.CycleListener {
    public final PlayRecommendActivity_ activity;

    public LoadingCycleListener(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCycleEnd() {
        if (activity.hasRecommendData) {
            activity.runRecyclerViewAnimation();
        }
    }
}
