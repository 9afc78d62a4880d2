// Stand-in for the maker's UI kit (uikit): the tabs a tab list shows.
package com.youku.uikit.form.impl.adapter;

import com.youku.uikit.model.entity.ETabNode;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter {
    private final List<ETabNode> mData = new ArrayList<>();

    public void setData(List<ETabNode> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    public int getCount() {
        return mData.size();
    }

    public ETabNode getItem(int position) {
        return mData.get(position);
    }
}
