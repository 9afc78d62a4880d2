// Stand-in for the maker's UI kit (uikit): a component of one row of items.
package com.youku.uikit.component.impl;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;

public class ComponentSingle extends Component {
    public ComponentSingle(RaptorContext raptorContext) {
        super(raptorContext);
    }
}
