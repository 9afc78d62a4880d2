// Stand-in for the maker's UI kit (uikit): the style provider of a page.
package com.youku.uikit.theme.utils;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.style.StyleProvider;
import com.youku.raptor.framework.style.StyleProviderProxy;

public class StyleUtil {
    public static StyleProvider getStyleProvider(RaptorContext raptorContext) {
        return StyleProviderProxy.getStyleProvider(raptorContext);
    }
}
