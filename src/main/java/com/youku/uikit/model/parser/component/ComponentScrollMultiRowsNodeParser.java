/*
 * Wraps all of a component's item children into a single module node of type 1029. The module's
 * style JSON carries numRows, needClipCanvas and showPageInfoView. When the one-page switch is on,
 * only the first SIZE_OF_ONE_PAGE * numRows items are kept. A later call finds a first child of
 * type 1029 and returns the node unchanged.
 */
package com.youku.uikit.model.parser.component;

import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EStyle;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.uikit.model.entity.item.EItemClassicData;

import app.config.ui.flags.UiSwitchConfig;

import java.util.ArrayList;

/**
 * 将组件的子节点包装为一个多行滚动模块节点
 */
public class ComponentScrollMultiRowsNodeParser extends ComponentClassicNodeParser {
    public static final String TAG = "ComponentScrollMultiRowsNodeParser";
    public static final int SIZE_OF_ONE_PAGE = 4;
    /**
     * Defaults to 2 with the no-argument constructor. It is written into the module style and also
     * sets the page cap.
     */
    public int numRows = 2;
    public boolean needClipCanvas = false;

    public ComponentScrollMultiRowsNodeParser() {
        super();
    }

    public ComponentScrollMultiRowsNodeParser(int numRows) {
        this.numRows = numRows;
    }

    public ComponentScrollMultiRowsNodeParser(int numRows, boolean needClipCanvas) {
        this.numRows = numRows;
        this.needClipCanvas = needClipCanvas;
    }

    private boolean hasNodeParsed(ENode node) {
        return node != null && node.hasNodes()
                && String.valueOf(1029).equals(node.nodes.get(0).type);
    }

    @Override
    public ENode parseNode(ENode parent, ENode node) {
        if (node.isComponentNode() && node.hasNodes()) {
            if (hasNodeParsed(node)) { //防止被多次调用
                return node;
            }
            ENode parseModuleNode = new ENode();
            parseModuleNode.level = 3;
            parseModuleNode.nodes = new ArrayList<ENode>();
            parseModuleNode.data = new EData();
            // The module takes the component's id, and its data JSON records the parent's id as
            // module_id.
            parseModuleNode.id = node.id;
            parseModuleNode.data.s_data = new EItemClassicData();
            parseModuleNode.data.xJsonObject = new XJsonObject();
            parseModuleNode.data.xJsonObject.put("module_id", parent.id);

            parseModuleNode.style = new EStyle(new XJsonObject());
            parseModuleNode.style.xJsonObject.put("needClipCanvas", needClipCanvas);
            parseModuleNode.style.xJsonObject.put("numRows", numRows);
            // The parent's data JSON is checked first, and the value defaults to true when the key
            // is absent. The parent's style JSON is checked only when the data JSON is missing.
            // When both are missing, no showPageInfoView key is written.
            if (parent.data != null && parent.data.xJsonObject != null) {
                boolean showPageInfoView = parent.data.xJsonObject.optBoolean("showPageInfoView", true); //第一优先级
                parseModuleNode.style.xJsonObject.put("showPageInfoView", showPageInfoView);
            } else if (parent.style != null && parent.style.xJsonObject != null) {
                boolean showPageInfoView = parent.style.xJsonObject.optBoolean("showPageInfoView", true); //第二优先级
                parseModuleNode.style.xJsonObject.put("showPageInfoView", showPageInfoView);
            }
            parseModuleNode.type = String.valueOf(1029);
            if (enableOnePage()) {
                int cnt = SIZE_OF_ONE_PAGE * numRows;
                int max = Math.min(node.nodes.size(), cnt);
                for (int i = 0; i < max; i++) {
                    parseModuleNode.addNode(node.nodes.get(i));
                }
            } else {
                parseModuleNode.addAll(node.nodes);
            }

            node.nodes = new ArrayList<ENode>();
            node.addNode(parseModuleNode);
        }
        return node;
    }

    private boolean enableOnePage() {
        return UiSwitchConfig.getInstance().isOnePageEnabled();
    }
}
