/*
 * Builds one custom analytics event named page_launch from the fragment's launch timestamps, and
 * runs as a task. Each cost is measured from the click time when one was recorded, and otherwise
 * from the creation time. A cost is added only when both ends fit the rule in put. The caller's
 * props are copied first, so cost keys and page_host overwrite props with the same name.
 */
package app.tv.page.common.fragment;

import android.os.SystemClock;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.common.fragment.BusinessFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a fragment page's launch once its data is bound: the given values with how long the
 * page took from its click and its creation to its resume, window focus and bound data (ms).
 */
public class PageLaunchReporter implements Runnable {
    public final BusinessFragment fragment;
    public final Map<String, String> props;

    public PageLaunchReporter(BusinessFragment fragment, Map<String, String> props) {
        this.fragment = fragment;
        this.props = props;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        if (props != null) {
            params.putAll(props);
        }
        // A negative shown time means no display time was recorded yet, so the current uptime is
        // stamped onto the fragment. Any later run reuses that stamp.
        if (fragment.mPLShownTimeMillis < 0) {
            fragment.mPLShownTimeMillis = SystemClock.uptimeMillis();
        }
        // For example, with click 1000, create 1200 and resume 1500, start is 1000 and resume_cost
        // is "500". With no click time (0), start falls back to 1200 and resume_cost is "300".
        long start = fragment.mPLClickTimeMillis > 0 ? fragment.mPLClickTimeMillis : fragment.mPLCreateTimeMillis;
        put(params, "resume_cost", start, fragment.mPLResumeTimeMillis);
        put(params, "focus_cost", start, fragment.mPLWindowFocusTimeMillis);
        put(params, "bind_cost", start, fragment.mPLBindDataTimeMillis);
        put(params, "shown_cost", start, fragment.mPLShownTimeMillis);
        if (fragment.mPLPageHost != null) {
            params.put("page_host", fragment.mPLPageHost);
        }
        UTReporter.getGlobalInstance().reportCustomizedEvent("page_launch", params, fragment.getPageName(), fragment.getTBSInfo());
    }

    private static void put(Map<String, String> params, String key, long start, long end) {
        // A cost is skipped when start is 0 or below, meaning unrecorded, or when the end is
        // earlier than start, for instance an end stamp still at 0.
        if (start > 0 && end >= start) {
            params.put(key, String.valueOf(end - start));
        }
    }
}
