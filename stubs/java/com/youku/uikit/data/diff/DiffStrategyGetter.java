// Stand-in for the maker's UI kit (uikit): the payload of a changed item, its new node when the
// data differ.
package com.youku.uikit.data.diff;

import com.youku.raptor.framework.model.entity.ENode;

public class DiffStrategyGetter {
    public static Object getDataChangePayload(ENode oldData, ENode newData) {
        if (oldData == null || newData == null || oldData.data == null || newData.data == null) {
            return newData;
        }
        String oldJson = oldData.data.xJsonObject == null ? null : oldData.data.xJsonObject.toJsonString();
        String newJson = newData.data.xJsonObject == null ? null : newData.data.xJsonObject.toJsonString();
        return oldJson != null && oldJson.equals(newJson) ? null : newData;
    }
}
