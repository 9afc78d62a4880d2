/*
 * Builds a single-child component with all four layout margins set to zero and logs each creation.
 * It accepts a node only when ENode's component-and-children layout check passes.
 */
package app.ui.creators;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.factory.ComponentCreator;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.component.impl.ComponentSingle;

public class BlurayHeadMovieListComponentCreator extends ComponentCreator {
    @Override
    public Component createComponent(RaptorContext raptorContext) {
        // Logged once per call, so the log shows how often this component is built.
        Log.d("jdoe-BlurayHeadMovieListComponentCreator", "createComponent");
        Component component = new ComponentSingle(raptorContext);
        component.setLayoutMargin(0, 0, 0, 0);
        return component;
    }

    @Override
    public boolean isValid(ENode node) {
        return ENode.isComponentNodeAndChildrenLayoutValid(node);
    }
}
