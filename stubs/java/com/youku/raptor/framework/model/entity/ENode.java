// Stand-in for the maker's UI framework (raptor): one node of a page tree
// (level 0 page, 1 module, 2 component, 3 item), built from the gateway's JSON.
package com.youku.raptor.framework.model.entity;

import com.youku.raptor.foundation.xjson.impl.XJsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ENode extends BaseEntity {
    public static final int LEVEL_PAGE = 0;
    public static final int LEVEL_MODULE = 1;
    public static final int LEVEL_COMPONENT = 2;
    public static final int LEVEL_ITEM = 3;

    public String id;
    public String type;
    public int level;
    public EData data;
    public ELayout layout;
    public EReport report;
    /** The template that draws the node, where a template draws it. */
    public ETemplate template;
    /** The script that runs with the node's template, where one does. */
    public EScript script;
    public ArrayList<ENode> nodes;
    /** A further page of nodes follows. */
    public boolean next;
    public transient ENode parent;

    public boolean isPageNode() {
        return level == LEVEL_PAGE;
    }

    public boolean isComponentNode() {
        return level == LEVEL_COMPONENT;
    }

    public boolean isItemNode() {
        return level == LEVEL_ITEM;
    }

    public boolean hasNodes() {
        return nodes != null && nodes.size() > 0;
    }

    public void addNode(ENode node) {
        if (nodes == null) {
            nodes = new ArrayList<>();
        }
        nodes.add(node);
        node.parent = this;
    }

    public void addAll(List<ENode> children) {
        for (ENode child : children) {
            addNode(child);
        }
    }

    /** The child at that position, or null where there is none. */
    public ENode getChildByPos(int pos) {
        return nodes != null && pos >= 0 && pos < nodes.size() ? nodes.get(pos) : null;
    }

    @Override
    public boolean isValid() {
        return type != null;
    }

    /** A component with children, each placed by a valid layout. */
    public static boolean isComponentNodeAndChildrenLayoutValid(ENode node) {
        if (node == null || !node.isComponentNode() || !node.hasNodes()) {
            return false;
        }
        for (ENode child : node.nodes) {
            if (child.layout == null || !child.layout.isValid()) {
                return false;
            }
        }
        return true;
    }

    /** Builds a node tree from its JSON: id, type, level, data (kept as JSON), layout, report, nodes. */
    public static ENode fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ENode node = new ENode();
        node.id = json.optString("id", null);
        node.type = json.optString("type", null);
        node.level = json.optInt("level");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            node.data = new EData();
            JSONObject sData = data.optJSONObject("s_data");
            node.data.xJsonObject = new XJsonObject(sData != null ? sData : data);
        }
        JSONObject layout = json.optJSONObject("layout");
        if (layout != null) {
            node.layout = new ELayout();
            node.layout.marginLeft = layout.optInt("marginLeft");
            node.layout.marginTop = layout.optInt("marginTop");
            node.layout.width = layout.optInt("width");
            node.layout.height = layout.optInt("height");
        }
        JSONObject report = json.optJSONObject("report");
        if (report != null) {
            node.report = new EReport();
            for (Iterator<String> keys = report.keys(); keys.hasNext(); ) {
                String key = keys.next();
                node.report.put(key, report.optString(key));
            }
        }
        JSONArray children = json.optJSONArray("nodes");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                ENode child = fromJson(children.optJSONObject(i));
                if (child != null) {
                    node.addNode(child);
                }
            }
        }
        return node;
    }
}
