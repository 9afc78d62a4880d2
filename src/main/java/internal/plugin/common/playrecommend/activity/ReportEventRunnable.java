package internal.plugin.common.playrecommend.activity;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;

/** Reports that the page shows, with its analytics values (those of the item whose menu shows among them). */
public class ReportEventRunnable implements Runnable {
    public final PlayRecommendActivity_ activity;

    public ReportEventRunnable(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UTReporter.getGlobalInstance().reportExposureEvent("exp_" + activity.getPageName(), activity.getPageProperties(),
                activity.getPageName(), activity.getTBSInfo());
    }
}
