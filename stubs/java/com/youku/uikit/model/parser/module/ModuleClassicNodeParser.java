// Stand-in for the maker's UI kit (uikit): parser of classic module nodes.
package com.youku.uikit.model.parser.module;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.parser.INodeParser;

public class ModuleClassicNodeParser implements INodeParser {
    @Override
    public EData parseData(ENode node) {
        return node == null ? null : node.data;
    }

    @Override
    public ENode parseNode(ENode parent, ENode node) {
        return node;
    }
}
