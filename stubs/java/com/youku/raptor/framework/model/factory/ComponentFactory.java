// Stand-in for the maker's UI framework (raptor): component creators by component type.
package com.youku.raptor.framework.model.factory;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Component;

import java.util.HashMap;
import java.util.Map;

public class ComponentFactory {
    private final Map<String, ComponentCreator> mCreators = new HashMap<>();

    public void registerComponent(String type, ComponentCreator creator) {
        mCreators.put(type, creator);
    }

    public ComponentCreator getComponentCreator(String type) {
        return mCreators.get(type);
    }

    /** The component for a type, a plain one when no creator is registered. */
    public Component createComponent(RaptorContext raptorContext, String type) {
        ComponentCreator creator = mCreators.get(type);
        return creator == null ? new Component(raptorContext) : creator.createComponent(raptorContext);
    }

    /** Drops the page's component creators. */
    public void release() {
        mCreators.clear();
    }
}
