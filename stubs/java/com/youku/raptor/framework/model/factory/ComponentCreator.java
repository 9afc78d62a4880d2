// Stand-in for the maker's UI framework (raptor): makes the component of one component type.
package com.youku.raptor.framework.model.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;

public abstract class ComponentCreator {
    public abstract Component createComponent(RaptorContext raptorContext);

    public boolean isValid(ENode node) {
        return node != null && node.isComponentNode() && node.hasNodes();
    }
}
