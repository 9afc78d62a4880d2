// Stand-in for the maker's common entities: the top bar's buttons.
package com.youku.tv.common.entity;

import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.uikit.model.entity.EButtonNode;

import java.util.List;

public class EToolBarInfo extends BaseEntity {
    public List<EButtonNode> result;

    @Override
    public boolean isValid() {
        return result != null && result.size() > 0;
    }
}
