/*
 * Builds a single-child component with no padding on any side, and validates nodes with ENode's
 * component-and-children layout check only.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;

public class ZeroPaddingComponentCreator extends ComponentCreator {
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // All four padding values are written as zero here, independent of
        // GeneralComponentRegister.
        component.setLayoutPadding(0, 0, 0, 0);
        return component;
    }

    @Override
    public boolean isValid(ENode node) {
        return ENode.isComponentNodeAndChildrenLayoutValid(node);
    }
}
