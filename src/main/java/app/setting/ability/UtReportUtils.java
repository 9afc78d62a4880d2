/*
 * Static entry points for settings analytics. Each post method wraps its arguments in a Runnable
 * and hands it to the global UTReporter's runOnUTThread instead of reporting inline. The
 * customized, exposure and setting-exposure tasks catch their own report failures.
 */
package app.setting.ability;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.uikit.model.entity.ETabNode;

import java.util.concurrent.ConcurrentHashMap;

public class UtReportUtils {
    /**
     * Log tag used by the event tasks for their warnings; it is a mutable static, so assigning it
     * changes their tag.
     */
    public static String TAG = "SettingUtUtils";

    public static String getTag() {
        return TAG;
    }

    /**
     * The params map is passed by reference, so edits the caller makes before the task runs can
     * reach the report.
     */
    public static void postCustomizedEvent(String eventId, ConcurrentHashMap<String, String> params, String pageName, TBSInfo tbsInfo) {
        UTReporter.getGlobalInstance().runOnUTThread(new CustomizedEventTask(eventId, params, pageName, tbsInfo));
    }

    public static void postExposureEvent(String eventId, ConcurrentHashMap<String, String> params, String pageName, TBSInfo tbsInfo) {
        UTReporter.getGlobalInstance().runOnUTThread(new ExposureEventTask(eventId, params, pageName, tbsInfo));
    }

    public static void postControlEvent(String eventId, ConcurrentHashMap<String, String> params, String pageName, TBSInfo tbsInfo) {
        UTReporter.getGlobalInstance().runOnUTThread(new ClickEventReporter(eventId, params, pageName, tbsInfo));
    }

    /**
     * The argument order differs from the task constructor: tbsInfo comes before page here.
     */
    public static void postSettingExposure(ETabNode settingItem, TBSInfo tbsInfo, String page) {
        UTReporter.getGlobalInstance().runOnUTThread(new SettingExposureTask(settingItem, page, tbsInfo));
    }
}
