/*
 * Static helpers that send analytics click and exposure events through the global UTReporter. The
 * dialog helpers build a parameter map from the video title and id, the showbox name and value and
 * a useticket flag. They take the page name and TBS info from the context when it is a
 * BaseActivity, then report under one fixed control name for clicks and another for exposures.
 * Failures inside the dialog helpers are caught and printed rather than passed to the caller.
 */
package app.bluray.playability;

import android.content.Context;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

public class UTUtils {

    /**
     * Pass-through to the global reporter; the page name may be empty and the TBS info null when
     * the dialog helpers below could not read them from an activity.
     */
    public static void reportClickEvent(String controlName, ConcurrentHashMap<String, String> params, String cunionPageName, TBSInfo tbsInfo) {
        Log.i("UTUtils", "reportClickEvent");
        UTReporter.getGlobalInstance().reportClickEvent(controlName, params, cunionPageName, tbsInfo);
    }

    public static void reportExposureEvent(String controlName, ConcurrentHashMap<String, String> params, String cunionPageName, TBSInfo tbsInfo) {
        Log.d("UTUtils", "reportExposureEvent");
        UTReporter.getGlobalInstance().reportExposureEvent(controlName, params, cunionPageName, tbsInfo);
    }

    /**
     * Overload without a ticket flag: it forwards useTicket as false, so the event carries
     * useticket_2.
     */
    public static void reportDialogClick(Context context, String title, String vid, String showboxName, String showboxValue) {
        reportDialogClick(context, title, vid, false, showboxName, showboxValue);
    }

    /**
     * Same as above for exposure events, which likewise report useticket_2.
     */
    public static void reportDialogExposure(Context context, String title, String vid, String showboxName, String showboxValue) {
        reportDialogExposure(context, title, vid, false, showboxName, showboxValue);
    }

    public static void reportDialogClick(Context context, String title, String vid, boolean useTicket, String showboxName, String showboxValue) {
        Log.i("UTUtils", "reportDialogClickUT " + showboxName);
        try {
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();

            MapUtils.putValue(params, "showbox_name", showboxName);
            MapUtils.putValue(params, "video_name", title);
            MapUtils.putValue(params, "video_id", vid);
            MapUtils.putValue(params, "showbox_value", showboxValue);
            // true maps to useticket_1 and false to useticket_2.
            MapUtils.putValue(params, "useticket", useTicket ? "useticket_1" : "useticket_2");

            // Defaults used when the context is not a BaseActivity, for example an application
            // context: the event then goes out with an empty page name and no TBS info.
            String pageName = "";
            com.yunos.tv.ut.TBSInfo tbsInfo = null;
            if (context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                pageName = activity.getPageName();
                tbsInfo = activity.getTBSInfo();
            }

            Log.d("UTUtils", "params = " + params);
            reportClickEvent("click_4KBlueray_Detail_showbox", params, pageName, tbsInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors reportDialogClick with the exposure control name; only the log level and the order
     * of the puts differ, and put order does not matter in a ConcurrentHashMap.
     */
    public static void reportDialogExposure(Context context, String title, String vid, boolean useTicket, String showboxName, String showboxValue) {
        Log.d("UTUtils", "reportDialogExposureEvent " + showboxName);
        try {

            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
            MapUtils.putValue(params, "showbox_name", showboxName);
            MapUtils.putValue(params, "showbox_value", showboxValue);
            MapUtils.putValue(params, "video_name", title);
            MapUtils.putValue(params, "video_id", vid);
            MapUtils.putValue(params, "useticket", useTicket ? "useticket_1" : "useticket_2");

            String pageName = "";
            com.yunos.tv.ut.TBSInfo tbsInfo = null;
            if (context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                pageName = activity.getPageName();
                tbsInfo = activity.getTBSInfo();
            }

            Log.d("UTUtils", "params = " + params);
            reportExposureEvent("exp_4KBlueray_Detail_showbox", params, pageName, tbsInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
