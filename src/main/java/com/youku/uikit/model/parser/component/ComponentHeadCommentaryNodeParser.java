/*
 * Builds a component's items from the component JSON's "videoList" array. parseNode creates one
 * head node of type 2053 and makes it the component's only child. Under the head, each array entry
 * becomes an item node of bizType PROGRAM. That item's extra JSON gathers the component ids, the
 * entry's video ids, and fields from the entry's "show" object. parseNode then blanks the item
 * titles, sets the component's externalShow to "2", and fills report data through adjustReport. It
 * also sends an analytics event when the array has fewer than five entries. parseNode does not
 * call hasNodeParsed, so each call rebuilds the head from videoList.
 */
package com.youku.uikit.model.parser.component;

import com.alibaba.fastjson.JSONArray;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.foundation.xjson.impl.XJson;
import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonArray;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EReport;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.model.entity.component.EComponentClassicData;
import com.youku.uikit.model.entity.component.EComponentStyle;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.model.parser.IReportParser;
import com.youku.uikit.reporter.BusinessReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 将组件数据中的 videoList 解析为子节点
 */
public class ComponentHeadCommentaryNodeParser extends ComponentClassicNodeParser implements IReportParser {
    public static final String TAG = "CommentaryNodeParser";

    /**
     * Returns true when the first child already has children, the shape parseNode produces.
     */
    private boolean hasNodeParsed(ENode node) {
        Log.d(TAG, "hasNodeParsed=" + node);
        return node != null
                && node.hasNodes()
                && node.nodes.get(0).hasNodes();
    }

    @Override
    public EData parseData(ENode node) {
        // A null node gives null, and a non-component node gives back its data as is. For a
        // component, data.parse is called with EComponentClassicData on the same EData object,
        // which is then returned.
        if (node == null) {
            return null;
        }
        if (!node.isComponentNode()) {
            return node.data;
        }
        EData data = node.data;
        if (data != null) {
            data.parse(EComponentClassicData.class, true);
        }
        return data;
    }

    @Override
    public ENode parseNode(ENode parent, ENode child) {
        if (child.isComponentNode()) {
            ENode headNode = new ENode();
            headNode.level = 3;
            headNode.type = String.valueOf(2053);
            headNode.data = new EData();
            //头部数据结构1层，
            EItemClassicData eItemData = new EItemClassicData();
            headNode.data.s_data = eItemData;
            int itemCnt = 0;
            XJsonObject itemData = null;
            IXJsonObject componentData = child.data.xJsonObject;
            // If the array is missing or empty, itemCnt stays 0 and the head is added with no
            // items.
            JSONArray videoListArray = (JSONArray) componentData.get("videoList");
            if (videoListArray != null && videoListArray.size() > 0) {
                itemCnt = videoListArray.size();
            }

            Log.w(TAG, "itemCnt=" + itemCnt);
            // Any count below five, including zero, sends a "commentary_nodes" event that carries
            // item_count.
            if(itemCnt < 5){
                ConcurrentHashMap map = new ConcurrentHashMap<>();
                map.put("item_count",itemCnt);
                UTReporter.getGlobalInstance().reportCustomizedEvent("commentary_nodes",map,"commentary",null);
            }
            for(int i=0;i<itemCnt;i++){
                ENode itemNode = new ENode();
                itemData = new XJsonObject(videoListArray.get(i));
                itemNode.data = new EData();
                //头部数据结构1层，
                itemNode.data.s_data = new EItemClassicData();

                EItemClassicData eItemData1 = (EItemClassicData) itemNode.data.s_data;
                eItemData1.bizType = "PROGRAM";
                eItemData1.extra = new EExtra();
                eItemData1.extra.xJsonObject = new XJsonObject();
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "comId=" + componentData.optString("compId", ""));
                }
                // compId and compType come from the component, not the entry, so every item
                // carries the same pair. A missing key gives an empty string.
                eItemData1.extra.xJsonObject.put("compId", componentData.optString("compId", ""));
                eItemData1.extra.xJsonObject.put("compType", componentData.optString("compType", ""));
                eItemData1.extra.xJsonObject.put("videoLongId", itemData.optString("videoLongId", ""));
                eItemData1.extra.xJsonObject.put("showId", itemData.optString("showId", ""));
                // programId and videoId are copied with get, so they keep their raw values and are
                // not defaulted to "".
                eItemData1.extra.xJsonObject.put("programId", itemData.get("programId"));
                eItemData1.extra.xJsonObject.put("videoId", itemData.get("videoId"));
                IXJsonObject showData = itemData.optJSONObject("show");
                // bgPic comes from showVthumbUrl and focusPic from showthumbUrl. Each is empty
                // when its key is missing.
                eItemData1.bgPic = showData.optString("showVthumbUrl", "");
                eItemData1.focusPic = showData.optString("showthumbUrl", "");
                // showName is stored under both videoName and name.
                eItemData1.extra.xJsonObject.put("videoName", showData.optString("showName", ""));
                eItemData1.extra.xJsonObject.put("name", showData.optString("showName", ""));
                eItemData1.extra.xJsonObject.put("nameLogo", showData.optString("nameLogo", ""));
                eItemData1.extra.xJsonObject.put("nameLogoShape", showData.optString("nameLogoShape", ""));
                eItemData1.extra.xJsonObject.put("zrealTitleDesc", showData.optString("zrealTitleDesc", ""));
                eItemData1.extra.xJsonObject.put("doubanScore", showData.optString("doubanScore", ""));
                eItemData1.extra.xJsonObject.put("showCategory", showData.optString("showCategory", ""));
                eItemData1.extra.xJsonObject.put("showSubtitle", showData.optString("showSubtitle", ""));
                IXJsonArray personNames = showData.optJSONArray("personNames");
                // The person names are joined with "/". For example, ["A", "B", "C"] becomes
                // "A/B/C". When the array is missing or empty, no showActor key is written.
                if (personNames!=null && personNames.length()>0) {
                    StringBuilder builder = new StringBuilder();
                    for(int j=0; j<personNames.length(); j++) {
                        if (j!=0) {
                            builder.append("/");
                        }
                        Object itemValue = personNames.get(j);
                        builder.append(itemValue);
                    }
                    eItemData1.extra.xJsonObject.put("showActor", builder.toString());
                }

                itemNode.data.xJsonObject = itemData;
                itemNode.level = 3;
                headNode.addNode(itemNode);
                // The head's level is set to 3 again on each pass, the same value it was created
                // with.
                headNode.level = 3;
            }
            headNode.parent = child;
            // The head's parent is the component, so this sets the component style's radius to 5
            // through its EComponentStyle.
            EComponentStyle style = (EComponentStyle) headNode.parent.style.s_data;
            style.radius = 5f;
            // Replacing the list drops any earlier children, so the component holds only the newly
            // built head.
            child.nodes = new ArrayList<>();
            child.addNode(headNode);


            // Every item built above holds an EItemClassicData, so each one gets type "0" and an
            // empty title.
            for (ENode headChildNode : headNode.nodes) {
                headChildNode.type = String.valueOf(0);

                EUnknown headChildData = headChildNode.data;
                if (headChildData != null) {
                    Serializable s_headChildData = headChildData.s_data;
                    if (s_headChildData instanceof EItemClassicData) {
                        EItemClassicData eItemChildData = (EItemClassicData) s_headChildData;
                        eItemChildData.title = ""; //屏蔽标题显示。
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

            // This runs after the head is attached, because adjustReport reads the items from the
            // component's first child.
            adjustReport(child);
        }
        return child;
    }

    @Override
    public void adjustReport(ENode node) {
        // The "itempropertylist" report entry is a JSON list of the items' properties, with "p"
        // set to the loop index. A null item is skipped but still uses up its index. If no item
        // properties were collected, nothing is written.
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
            if (reportItemPropertiesList.size() > 0) {
                reportMap.put("itempropertylist", XJson.getGlobalInstance().toJson(reportItemPropertiesList));
            }
        }
    }
}
