// Stand-in for the maker's UI framework (raptor): binds and unbinds a list's item holders for the
// page, in place of the adapter doing it at once.
package com.youku.raptor.framework.model.interfaces;

import com.youku.raptor.framework.model.holder.ItemHolder;

public interface IDataHandleDelegate {
    void bindData(ItemHolder holder, Object data);

    void unBindData(ItemHolder holder);
}
