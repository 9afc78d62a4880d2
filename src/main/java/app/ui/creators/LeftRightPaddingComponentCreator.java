/*
 * Builds a single-child component with GeneralComponentRegister's left-right padding on both sides
 * and zero at top and bottom. It accepts a node only when ENode's component-and-children layout
 * check passes.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;
import com.youku.uikit.register.GeneralComponentRegister;

public class LeftRightPaddingComponentCreator extends ComponentCreator {
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // getPaddingLR is called twice with the same context, once for each side.
        component.setLayoutPadding(GeneralComponentRegister.getPaddingLR(raptorContext), 0, GeneralComponentRegister.getPaddingLR(raptorContext), 0);
        return component;
    }

    @Override
    public boolean isValid(ENode node) {
        return ENode.isComponentNodeAndChildrenLayoutValid(node);
    }
}
