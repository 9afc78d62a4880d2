/*
 * When run, builds a click report for one recommended item and sends it to the global reporter
 * under the given event name.
 */
package internal.plugin.common.playrecommend.activity;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;
import com.youku.tv.playrecommend.entity.PlayRecommendInfo;

import java.util.Map;

/** Reports an event of one recommended item: the page's analytics values with the item's own. */
public class ReportRecommendRunnable implements Runnable {
    public final PlayRecommendActivity_ activity;
    public final String eventName;
    public final PlayRecommendInfo info;

    public ReportRecommendRunnable(PlayRecommendActivity_ activity, String eventName, PlayRecommendInfo info) {
        this.activity = activity;
        this.eventName = eventName;
        this.info = info;
    }

    @Override
    public void run() {
        Map<String, String> properties = activity.getPageProperties();
        // With a null item, only the page's values are sent. Otherwise putAll lets an item key
        // replace a page key of the same name, writing into the map returned above.
        if (info != null) {
            properties.putAll(info.recommendReportMap);
        }
        UTReporter.getGlobalInstance().reportClickEvent(eventName, properties, activity.getPageName(), activity.getTBSInfo());
    }
}
