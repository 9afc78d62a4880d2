// Stand-in for the maker's UI kit (uikit): parser of classic item nodes.
package com.youku.uikit.model.parser.item;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.parser.INodeParser;
import com.youku.uikit.model.entity.item.EItemClassicData;

public class ItemClassicNodeParser implements INodeParser {
    @Override
    public EData parseData(ENode node) {
        if (node == null || node.data == null) {
            return null;
        }
        node.data.parse(EItemClassicData.class, false);
        return node.data;
    }

    @Override
    public ENode parseNode(ENode parent, ENode node) {
        return node;
    }
}
