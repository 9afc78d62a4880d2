/*
 * Builds a single-child component with every padding value set to zero and accepts a node only
 * when ENode's component-and-children layout check passes.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;

public class SinglePaddingComponentCreator extends ComponentCreator {
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // Zero padding is set explicitly rather than left to whatever ComponentSingle starts with.
        component.setLayoutPadding(0, 0, 0, 0);
        return component;
    }

    @Override
    public boolean isValid(ENode node) {
        return ENode.isComponentNodeAndChildrenLayoutValid(node);
    }
}
