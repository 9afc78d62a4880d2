// Stand-in for the maker's UI framework (raptor): node parsers by level and type; parses a tree
// from the top down.
package com.youku.raptor.framework.model.parser;

import com.youku.raptor.framework.model.entity.ENode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NodeParserManager {
    private final Map<String, Object> mParsers = new HashMap<>();

    public void registerParser(int level, String type, INodeParser parser) {
        mParsers.put(level + "_" + type, parser);
    }

    public void registerParser(int level, String type, Class<? extends INodeParser> parserClass) {
        mParsers.put(level + "_" + type, parserClass);
    }

    public INodeParser getParser(int level, String type) {
        Object parser = mParsers.get(level + "_" + type);
        if (parser instanceof Class) {
            try {
                parser = ((Class<?>) parser).newInstance();
                mParsers.put(level + "_" + type, parser);
            } catch (Exception e) {
                parser = null;
            }
        }
        return (INodeParser) parser;
    }

    /** Parses the node and then each child of the node that the parser returns. */
    public ENode parseNode(ENode parent, ENode node) {
        if (node == null) {
            return null;
        }
        INodeParser parser = getParser(node.level, node.type);
        if (parser != null) {
            node.data = parser.parseData(node);
            node = parser.parseNode(parent, node);
        }
        if (node != null && node.hasNodes()) {
            for (ENode child : new ArrayList<>(node.nodes)) {
                child.parent = node;
                parseNode(node, child);
            }
        }
        return node;
    }

    /** The page lets its parsers go. */
    public void release() {
        mParsers.clear();
    }
}
