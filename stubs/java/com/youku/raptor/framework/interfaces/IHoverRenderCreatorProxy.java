// Stand-in for the maker's UI framework (raptor): the registered hover render creator. A TV remote
// has no pointer, so none is registered and callers skip their hover settings.
package com.youku.raptor.framework.interfaces;

public class IHoverRenderCreatorProxy {
    public static IHoverRenderCreator getProxy() {
        return null;
    }
}
