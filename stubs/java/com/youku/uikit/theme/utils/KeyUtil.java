// Stand-in for the maker's UI kit (uikit): the key of a style: part, value and state joined by "_",
// a missing part or state being "default".
package com.youku.uikit.theme.utils;

public class KeyUtil {
    public static String getAttributeKey(String partName, String partValue, String stateName) {
        return (partName != null ? partName : "default") + "_" + partValue + "_" + (stateName != null ? stateName : "default");
    }
}
