/*
 * Holds a page and an event name until run, then sends one custom event with the page's
 * properties, name and TBS info. The page values are read at run time, not when the task is built.
 */
package internal.plugin.common.playrecommend.activity;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;

/** Reports the named event of the page with the page's analytics values. */
public class PageViewRunnable implements Runnable {
    public final PlayRecommendActivity_ activity;
    public final String eventName;

    public PageViewRunnable(PlayRecommendActivity_ activity, String eventName) {
        this.activity = activity;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        UTReporter.getGlobalInstance().reportCustomizedEvent(eventName, activity.getPageProperties(),
                activity.getPageName(), activity.getTBSInfo());
    }
}
