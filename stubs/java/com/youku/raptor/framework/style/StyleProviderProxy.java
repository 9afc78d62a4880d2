// Stand-in for the maker's UI framework (raptor): the style provider of a page.
package com.youku.raptor.framework.style;

import com.youku.raptor.framework.RaptorContext;

public class StyleProviderProxy {
    private static final StyleProvider sGlobal = new StyleProvider();

    public static StyleProvider getStyleProvider(RaptorContext raptorContext) {
        return sGlobal;
    }
}
