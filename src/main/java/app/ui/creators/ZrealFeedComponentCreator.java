/*
 * Builds a single-child component that is spaced by margins, not padding. It uses
 * GeneralComponentRegister's left-right value on both sides, zero on top and its bottom value
 * underneath. A node must pass both the inherited ComponentCreator check and ENode's layout check.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.component.impl.ComponentSingle;
import com.youku.uikit.register.GeneralComponentRegister;

public class ZrealFeedComponentCreator extends ComponentCreator {
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Log.d("ZrealFeedComponentCreator", "createComponent");
        Component component = new ComponentSingle(raptorContext);
        // Unlike the padded creators, the spacing sits outside the component's bounds because it
        // is set as margin.
        component.setLayoutMargin(GeneralComponentRegister.getPaddingLR(raptorContext), 0, GeneralComponentRegister.getPaddingLR(raptorContext), GeneralComponentRegister.getPaddingBottom(raptorContext));
        return component;
    }

    @Override
    public boolean isValid(ENode node) {
        // Short-circuits, so the layout check runs only when the inherited check returns true.
        return super.isValid(node) && ENode.isComponentNodeAndChildrenLayoutValid(node);
    }
}
