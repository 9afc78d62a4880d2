// Stand-in for the maker's UI framework (raptor): makes the item view of one item type.
package com.youku.raptor.framework.model.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;

public abstract class ItemCreator {
    public abstract Item createItem(RaptorContext raptorContext);

    public int getCachedSize() {
        return 0;
    }

    public boolean isValid(ENode data) {
        return data != null && data.isValid();
    }

    public boolean areItemsTheSame(ENode oldData, ENode newData) {
        return oldData != null && newData != null && oldData.id != null && oldData.id.equals(newData.id);
    }

    public Object getDataChangePayload(ENode oldData, ENode newData) {
        return null;
    }

    public boolean isSupportPreCreate() {
        return false;
    }

    /** How the item takes new data: 0 rebinds it, 1 keeps it when the data is the same. */
    public int getBindDataStrategy() {
        return 0;
    }
}
