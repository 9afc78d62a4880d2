/*
 * Builds single-slot components with no padding on any side; DetailRegistry registers this creator
 * for component type "161".
 */
package app.bluray.detail.full;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.uikit.component.impl.ComponentSingle;

public class ZeroPaddingComponentCreator extends ComponentCreator {
    public final DetailRegistry registry ;
    public ZeroPaddingComponentCreator(DetailRegistry registry){
        this.registry = registry;
    }
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        Component component = new ComponentSingle(raptorContext);
        // All four sides are zero, so the content sits flush against the component's edges.
        component.setLayoutPadding(0, 0 ,0, 0);
        return component;
    }
}
