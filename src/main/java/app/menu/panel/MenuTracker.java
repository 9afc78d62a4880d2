/*
 * Reporting helpers over the global UTReporter. The menu-specific methods fill in a default map
 * and page information taken from the context, then pass everything to reportClick or
 * reportExposure. The page name and TBSInfo come from the context only when it is a BaseActivity;
 * otherwise an empty page name and null info are sent. Exceptions raised while building a menu
 * report are caught and printed instead of being thrown to the caller.
 */
package app.menu.panel;

import android.content.Context;
import android.text.TextUtils;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

public class MenuTracker {

    public static void reportClick(String clickName, ConcurrentHashMap<String, String> map, String pageName, TBSInfo tbsInfo) {
        Log.i("UTUtils", "reportClickEvent");
        UTReporter.getGlobalInstance().reportClickEvent(clickName, map, pageName, tbsInfo);
    }

    public static void reportExposure(String exposureName, ConcurrentHashMap<String, String> map, String pageName, TBSInfo tbsInfo) {
        Log.d("UTUtils", "reportExposureEvent");
        UTReporter.getGlobalInstance().reportExposureEvent(exposureName, map, pageName, tbsInfo);
    }

    public static void reportMenuClick(Context context, ConcurrentHashMap<String, String> params, String buttonName, String buttonId) {
        Log.i("UTUtils", "reportMenuClickUT " + buttonName);
        try {
            // A null map is replaced with a new empty one. A non-null map is handed to
            // MapUtils.putValue as it is, not as a copy.
            if (params == null) {
                params = new ConcurrentHashMap<>();
            }
            MapUtils.putValue(params, "button_name", buttonName);
            // spm-cnt is added only for a non-empty buttonId, which fills the one %s slot in the
            // pattern; an id of "x" gives "a2o4r.b9885919.x.1".
            if (!TextUtils.isEmpty(buttonId)) {
                MapUtils.putValue(params, "spm-cnt", String.format("a2o4r.b9885919.%s.1", buttonId));
            }
            String pageName = "";
            com.yunos.tv.ut.TBSInfo tbsInfo = null;
            // Any other context type, including a plain Context or null, leaves the empty page
            // name and the null TBSInfo in place.
            if (context instanceof BaseActivity) {
                pageName = ((BaseActivity) context).getPageName();
                tbsInfo = ((BaseActivity) context).getTBSInfo();
            }
            Log.d("UTUtils", "params = " + params);
            reportClick("click_menu", params, pageName, tbsInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload for buttons without an id; the null id means the spm-cnt entry is skipped.
     */
    public static void reportMenuClick(Context context, ConcurrentHashMap<String, String> params, String buttonName) {
        reportMenuClick(context, params, buttonName, null);
    }

    public static void reportMenuExposure(Context context, ConcurrentHashMap<String, String> params) {
        Log.d("UTUtils", "reportMenuExposureEvent ");
        try {
            // Unlike reportMenuClick, this adds no keys and reports the map as given, or an empty
            // map when it is null.
            if (params == null) {
                params = new ConcurrentHashMap<>();
            }
            String pageName = "";
            com.yunos.tv.ut.TBSInfo tbsInfo = null;
            if (context instanceof BaseActivity) {
                pageName = ((BaseActivity) context).getPageName();
                tbsInfo = ((BaseActivity) context).getTBSInfo();
            }
            Log.d("UTUtils", "params = " + params);
            reportExposure("exp_menu", params, pageName, tbsInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
