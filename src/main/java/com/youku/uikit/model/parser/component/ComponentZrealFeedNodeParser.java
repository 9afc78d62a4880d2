/*
 * Sets the type of each child of a component node to 2052 and returns that same component, which
 * here is the parameter named parent.
 */
package com.youku.uikit.model.parser.component;

import com.youku.raptor.framework.model.entity.ENode;

/**
 * 将组件子节点的类型设为 zreal feed 类型
 */
public class ComponentZrealFeedNodeParser extends ComponentClassicNodeParser {

    public static final String TAG = "ComponentZrealFeedNodeParser";

    private boolean hasNodeParsed(ENode node) {
        return node != null
                && node.hasNodes()
                && String.valueOf(2052).equals(node.type);
    }
    @Override
    public ENode parseNode(ENode node, ENode parent) {
        if (parent.isComponentNode() && parent.hasNodes()) {
            // The work is skipped only when the first child already has type 2052 and has children
            // of its own.
            if (hasNodeParsed(parent.getChildByPos(0))) { //防止被多次调用
                return parent;
            }
            for (int i = 0; i < parent.nodes.size(); i++) {
                ENode item = parent.nodes.get(i);
                item.type = String.valueOf(2052);
            }
        }

        return parent;
    }
}
