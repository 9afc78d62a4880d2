/*
 * Creates the single-child container component for type "269" and gives it a fixed bottom padding.
 * Both pixel sizes are converted from dp once, when the class is first loaded, using the app
 * context.
 */
package bluray.head.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.component.impl.ComponentSingle;

public class BlurayHeadComponentCreator extends ComponentCreator {
    public static int headHeight = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 64);
    public static int bottomPadding = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), (float) 32);

    public BlurayHeadComponentCreator() {
    }

    @Override
    public Component createComponent(RaptorContext ctx) {
        ComponentSingle component = new ComponentSingle(ctx);
        // Only the bottom edge is padded, by 32 dp converted to pixels; left, top and right stay
        // at zero.
        component.setLayoutPadding(0, 0, 0, bottomPadding);
        return component;
    }
}
