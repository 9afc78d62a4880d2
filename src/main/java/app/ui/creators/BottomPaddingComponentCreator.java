/*
 * Builds a single-child component whose only nonzero padding is GeneralComponentRegister's bottom
 * value for the given context.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;
import com.youku.uikit.register.GeneralComponentRegister;

public class BottomPaddingComponentCreator extends ComponentCreator {
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // The bottom value is looked up per context, so components built with different contexts
        // can get different padding.
        component.setLayoutPadding(0, 0, 0, GeneralComponentRegister.getPaddingBottom(raptorContext));
        return component;
    }
}
