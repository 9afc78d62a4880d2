/*
 * Sends the navigation page's analytics through the global UT reporter. The page show is one
 * exposure event, and opening or closing edit mode and choosing the custom or the smart order are
 * click events. Only the open and close events carry data: the tab titles in their current order.
 */
package lib.tv.home.nav.custom.report;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.uikit.model.entity.ETabNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The navigation page's analytics: its show, the edit mode and the tab order. */
public class CustomNavTracker {
    public static void reportPageShow(Map<String, String> extra, String pageName, TBSInfo tbsInfo) {
        // A null extra is swapped for an empty map, so the reporter always gets a map.
        UTReporter.getGlobalInstance().reportExposureEvent("exp_navigation", extra != null ? extra : new HashMap<String, String>(), pageName, tbsInfo);
    }

    public static void reportOpenEditMode(String pageName, TBSInfo tbsInfo, List<ETabNode> tabNodes) {
        UTReporter.getGlobalInstance().reportClickEvent("click_navigation_edit_open", order(tabNodes), pageName, tbsInfo);
    }

    public static void reportCloseEditMode(String pageName, TBSInfo tbsInfo, List<ETabNode> tabNodes) {
        UTReporter.getGlobalInstance().reportClickEvent("click_navigation_edit_close", order(tabNodes), pageName, tbsInfo);
    }

    /**
     * Entering edit mode is reported as the custom-order click, and leaving it as the smart-order
     * click.
     */
    public static void reportEnterEditMode(String pageName, TBSInfo tbsInfo) {
        UTReporter.getGlobalInstance().reportClickEvent("click_navigation_custom", new HashMap<String, String>(), pageName, tbsInfo);
    }

    public static void reportExitEditMode(String pageName, TBSInfo tbsInfo) {
        UTReporter.getGlobalInstance().reportClickEvent("click_navigation_smart", new HashMap<String, String>(), pageName, tbsInfo);
    }

    private static Map<String, String> order(List<ETabNode> tabNodes) {
        List<String> titles = new ArrayList<>();
        for (ETabNode node : tabNodes) {
            titles.add(node.title);
        }
        Map<String, String> params = new HashMap<>();
        // The titles are joined through List.toString, so tabs titled A and B give tab_order "[A,
        // B]"; the list itself must not be null.
        params.put("tab_order", titles.toString());
        return params;
    }
}
