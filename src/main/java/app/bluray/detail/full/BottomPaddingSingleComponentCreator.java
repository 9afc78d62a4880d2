/*
 * Builds single-slot components padded only at the bottom, using DetailRegistry's shared pixel
 * value; DetailRegistry registers this creator for component type "212" and gives that type a
 * classic node parser.
 */
package app.bluray.detail.full;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;

public class BottomPaddingSingleComponentCreator extends ComponentCreator {
    public final DetailRegistry registry ;
    public BottomPaddingSingleComponentCreator(DetailRegistry registry){
        this.registry = registry;
    }
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // Only the bottom side gets space; it is read on every call from the static field, so
        // later changes apply to later components.
        component.setLayoutPadding(0, 0 ,0 , DetailRegistry.getBottomPadding());
        return component;
    }
}
