/*
 * Turns a component node that directly holds its items into a two-level shape: the component gets
 * one head node of type 2051, and the items hang under that head. The item list first passes
 * through finalNodes. A debug property can force the list to a set length through mock, and a
 * config switch can trim it to a multiple of five. parseNode then blanks each item's title, sets
 * the component's externalShow to "2", and stores per-item report data through adjustReport. Last,
 * it may write a start focus offset into the items of the next row's first component.
 */
package com.youku.uikit.model.parser.component;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EReport;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.model.entity.component.EComponentClassicData;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.model.parser.IReportParser;
import com.youku.uikit.reporter.BusinessReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝光标题修改
 */
public class ComponentBlurayHeadMovieListNodeParser extends ComponentClassicNodeParser implements IReportParser {

    public static final String TAG = "kestrel.abc-ComponentBlurayHeadMovieListNodeParser";

    /**
     * A component is taken as parsed when its first child has children of its own, which is the
     * component → head → items shape that parseNode leaves behind.
     */
    private boolean hasNodeParsed(ENode node) {
        return node != null && node.hasNodes()
                && node.nodes.get(0).hasNodes();
    }

    private List<ENode> finalNodes(List<ENode> nodes){
        if (nodes!=null && nodes.size()>0) {
            // The property defaults to 0, which leaves the list as it is; any positive value makes
            // mock force the list to exactly that length.
            final int itemCount = SystemProperties.getInt("debug.bluray.itemcount", 0);
            Log.d(TAG, "finalNodes debugItemCount=" + itemCount);
            if (itemCount>0) {
                nodes = mock(nodes, itemCount);
            }
            boolean enableHeadcountDivisible = ConfigProxy.getProxy().getBoolValue("bluray_head_divisible", false);
            Log.d(TAG, "finalNodes enableHeadcountDivisible=" + enableHeadcountDivisible);
            if (enableHeadcountDivisible) {
                int size = nodes.size();
                // The list is trimmed down to whole groups of five. For example, 13 items give (13
                // / 5) * 5 = 10 kept, and 4 items give 0, which is an empty list.
                if (size % 5 != 0) {
                    // subList returns a view backed by the incoming list, not a separate list.
                    nodes = nodes.subList(0, (size / 5) * 5);
                }
            }
        }
        return nodes;
    }

    private List<ENode> mock(List<ENode> nodes, int itemCount) {
        if (nodes !=null && nodes.size() > 0) {
            int size = nodes.size();
            if (itemCount != size) {
                // When itemCount is below the size, only the first itemCount nodes are kept.
                if (itemCount < size) {//截取尾部
                    nodes = nodes.subList(0, itemCount);
                } else {
                    // When itemCount is above the size, the list is padded by repeating the same
                    // first node object. For example, size 3 with itemCount 7 adds four more
                    // references to nodes.get(0).
                    int newAdd = itemCount - size;
                    for(int i=0; i<newAdd; i++) {
                        nodes.add(nodes.get(0));
                    }
                }
            }
        }
        Log.d(TAG, "mock nodes.size=" + nodes.size());
        return nodes;
    }

    @Override
    public ENode parseNode(ENode node, ENode child) {
        Log.d(TAG, "parseNode parent=" + node + ", node=" + child);
        // Only component nodes that have children are restructured; any other node is returned
        // untouched.
        if (child.isComponentNode() && child.hasNodes()) {
            if (hasNodeParsed(child)) {//防止被多次调用
                return child;
            }
            // The head node is built with level 3 and type 2051, and its s_data is an empty
            // EItemClassicData.
            ENode headNode = new ENode();
            headNode.level = 3;
            headNode.type = String.valueOf(2051);
            headNode.data = new EData();
            //头部数据结构1层，
            EItemClassicData eItemData = new EItemClassicData();
            headNode.data.s_data = eItemData;
            headNode.addAll(finalNodes(child.nodes));

            headNode.parent = child;
            child.nodes = new ArrayList<ENode>();
            child.addNode(headNode);

            // Each item under the head gets type "0".
            for (ENode headChildNode : headNode.nodes) {
                headChildNode.type = String.valueOf(0);

                EUnknown headChildData = headChildNode.data;
                if (headChildData != null) {
                    Serializable s_headChildData = headChildData.s_data;
                    if (s_headChildData instanceof EItemClassicData) {
                        EItemClassicData eItemChildData = (EItemClassicData) s_headChildData;
                        eItemChildData.title = ""; //蓝光头部的组件，屏蔽标题显示。
                    }
                }
            }

            EUnknown childData = child.data;
            if (childData != null) {
                Serializable s_componentData = childData.s_data;
                if (s_componentData instanceof EComponentClassicData) {
                    EComponentClassicData componentClassicData = (EComponentClassicData) s_componentData;
                    componentClassicData.externalShow = "2";
                }
            }

            // This must run after the restructuring, because adjustReport reads the items from
            // node.nodes.get(0), which is now the head.
            adjustReport(child);
            // The node passed in here is the parseNode parameter named node, not the component.
            // The anchor method looks at node.parent's second child.
            nextComponentAnchorStart(node);
        }
        return child;
    }

    private void nextComponentAnchorStart(ENode parent) {
        // The config switch defaults to true. The method goes to parent.parent.nodes.get(1), takes
        // the first component of that row, and sets focusOffsetStart to 76 in each item's "extra"
        // JSON object. Items without data, without a JSON object, or without an "extra" object are
        // skipped.
        boolean enableAnchorStart = ConfigProxy.getProxy().getBoolValue("bluray_anchor_start", true);
        Log.d(TAG, "parseNode enableAnchorStart=" + enableAnchorStart);
        if (enableAnchorStart && parent != null && parent.parent != null && parent.parent.nodes.size() > 1) {
            ENode nextRow = parent.parent.nodes.get(1);
            if (nextRow != null && nextRow.hasNodes()) {
                ENode componentNode = nextRow.nodes.get(0);
                if (componentNode != null && componentNode.hasNodes()) {
                    List<ENode> itemList = componentNode.nodes;
                    for (ENode item : itemList) {
                        if (item.data != null && item.data.xJsonObject != null) {
                            IXJsonObject extra = item.data.xJsonObject.optJSONObject("extra");
                            if (extra != null) {
                                extra.put("focusOffsetStart", 76);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void adjustReport(ENode node) {
        // The report map entry is built from the items under the first child. Each item's
        // properties get "p" set to the loop index. Null items are skipped, but they still use up
        // an index, so after a null at index 1 the next item gets p = 2.
        if (node.isComponentNode() && node.hasNodes()) {
            if (node.report == null) {
                node.report = new EReport();
            }
            Map reportMap = node.report.getMap();
            ENode moduleNode = node.nodes.get(0);
            List<ConcurrentHashMap<String, String>> reportItemPropertiesList = new ArrayList<ConcurrentHashMap<String, String>>();
            if (moduleNode.nodes != null) {
                ConcurrentHashMap<String, String> map = null;
                for (int i = 0; i < moduleNode.nodes.size(); i++) {
                    ENode itemNode = moduleNode.nodes.get(i);
                    if (itemNode != null) {
                        map = BusinessReporter.getItemProperties(itemNode, true);
                        MapUtils.putValue(map, "p", i);
                        reportItemPropertiesList.add(map);
                    }
                }
            }
            // If no item properties were collected, no "itempropertylist" entry is written.
            if (reportItemPropertiesList.size() > 0) {
                reportMap.put("itempropertylist", XJson.getGlobalInstance().toJson(reportItemPropertiesList));
            }
        }
    }
}
