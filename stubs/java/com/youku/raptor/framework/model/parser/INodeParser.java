// Stand-in for the maker's UI framework (raptor): turns one node's JSON data into its typed data
// and may reshape the node (parseNode gets the parent and the node, returns the node).
package com.youku.raptor.framework.model.parser;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;

public interface INodeParser {
    EData parseData(ENode node);

    ENode parseNode(ENode parent, ENode node);

    /** Reads the node's style; the parsers here have none to read. */
    default void parseStyle(ENode node) {
    }
}
