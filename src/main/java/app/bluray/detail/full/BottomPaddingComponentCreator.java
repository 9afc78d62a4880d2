/*
 * Builds single-slot components padded only at the bottom, using the shared pixel value from
 * DetailRegistry; DetailRegistry registers this creator for component type "213" with a classic
 * parser.
 */
package app.bluray.detail.full;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;

public class BottomPaddingComponentCreator extends ComponentCreator {
    public final DetailRegistry registry ;
    public BottomPaddingComponentCreator(DetailRegistry registry){
        this.registry = registry;
    }
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // Left, top and right stay zero, and the bottom value is read on every call, so a change
        // to the static padding affects only components built afterwards.
        component.setLayoutPadding(0, 0 ,0 , DetailRegistry.getBottomPadding());
        return component;
    }
}
