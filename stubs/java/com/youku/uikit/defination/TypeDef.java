// Stand-in for the maker's UI kit (uikit): kinds of change to a page's nodes.
package com.youku.uikit.defination;

public class TypeDef {
    public enum NodeUpdateType {
        ADD, REMOVE, UPDATE
    }
}
