/*
 * Builds a single-child component with GeneralComponentRegister's left-right value on both sides,
 * no top padding and its bottom value underneath. It accepts a node only when ENode's
 * component-and-children layout check passes.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;
import com.youku.uikit.register.GeneralComponentRegister;

public class PaddedComponentCreator extends ComponentCreator {
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // Read once and reused for both sides, so left and right padding are always equal within
        // one component.
        int paddingLR = GeneralComponentRegister.getPaddingLR(raptorContext);
        component.setLayoutPadding(paddingLR, 0, paddingLR, GeneralComponentRegister.getPaddingBottom(raptorContext));
        return component;
    }

    @Override
    public boolean isValid(ENode node) {
        return ENode.isComponentNodeAndChildrenLayoutValid(node);
    }
}
