// Stand-in for the maker's UI kit (uikit): report values of items.
package com.youku.uikit.reporter;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.reporter.Reporter;
import com.youku.tv.uiutils.map.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

public class BusinessReporter extends Reporter {
    private IReportParamGetter mReportParamGetter;

    public BusinessReporter() {
    }

    /** A reporter for the page whose report values the getter gives. */
    public BusinessReporter(IReportParamGetter reportParamGetter) {
        mReportParamGetter = reportParamGetter;
    }

    public IReportParamGetter getReportParamGetter() {
        return mReportParamGetter;
    }

    public void setReportParamGetter(IReportParamGetter reportParamGetter) {
        mReportParamGetter = reportParamGetter;
    }

    /** The node's report values with its id and type; with its parent's values first if asked. */
    public static ConcurrentHashMap<String, String> getItemProperties(ENode node, boolean withParent) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        if (node == null) {
            return map;
        }
        if (withParent && node.parent != null && node.parent.report != null) {
            MapUtils.putMap(map, node.parent.report.getMap());
        }
        if (node.report != null) {
            MapUtils.putMap(map, node.report.getMap());
        }
        MapUtils.putValue(map, "item_id", node.id);
        MapUtils.putValue(map, "item_type", node.type);
        return map;
    }

    /** The "en_" query values of a link (named by prefix), put in the map given or a new one. */
    public static java.util.Map<String, String> extractEnParamsFromUri(android.net.Uri uri, java.util.Map<String, String> map, String prefix) {
        java.util.Map<String, String> params = map != null ? map : new ConcurrentHashMap<String, String>();
        String start = prefix != null ? prefix : "en_";
        if (uri != null && uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                if (key.startsWith(start)) {
                    MapUtils.putValue(params, key, uri.getQueryParameter(key));
                }
            }
        }
        return params;
    }
}
