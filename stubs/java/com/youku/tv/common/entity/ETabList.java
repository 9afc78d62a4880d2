// Stand-in for the maker's common entities: a page's tab list.
package com.youku.tv.common.entity;

import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.raptor.framework.model.entity.ENode;

import java.util.List;

public class ETabList extends BaseEntity {
    public List<ENode> tabList;

    @Override
    public boolean isValid() {
        return tabList != null && tabList.size() > 0;
    }
}
