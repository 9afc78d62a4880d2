// The classic component parser that this package's parsers extend: parses component data as EComponentClassicData.
package com.youku.uikit.model.parser.component;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.parser.INodeParser;
import com.youku.uikit.model.entity.component.EComponentClassicData;

/**
 * The node is returned unchanged, so only the data step below does any parsing; children are left
 * as they are.
 */
public class ComponentClassicNodeParser implements INodeParser {
    @Override
    public EData parseData(ENode node) {
        // A missing node or a node without data gives null rather than an empty EData.
        if (node == null || node.data == null) {
            return null;
        }
        // Parses the node's own EData in place as EComponentClassicData and returns that same
        // object, not a new one.
        node.data.parse(EComponentClassicData.class, false);
        return node.data;
    }

    @Override
    public ENode parseNode(ENode parent, ENode node) {
        return node;
    }
}
