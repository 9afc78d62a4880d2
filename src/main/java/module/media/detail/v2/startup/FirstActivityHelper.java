package module.media.detail.v2.startup;

import android.os.SystemClock;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;

import app.media.launch.stat.LaunchTimeTracker;

/**
 * Whether the app's first page has been created: a detail page created before that is the page the
 * app was started into, and its start is the detail start of the launch statistics.
 */
public class FirstActivityHelper {
    public static final String TAG = "FirstActivityHelper";
    public static boolean firstActivityCreated;

    public static void onFirstActivityCreated() {
        firstActivityCreated = true;
    }

    /** A detail page starts: the detail start time, and it is the first page unless one was told. */
    public static void init(RaptorContext raptorContext, boolean isNPlus) {
        LaunchTimeTracker.getInstance().detailStartTime = SystemClock.uptimeMillis();
        Log.d(TAG, "detail page start, first page = " + !firstActivityCreated + ", n-plus layout = " + isNPlus);
        firstActivityCreated = true;
    }
}
