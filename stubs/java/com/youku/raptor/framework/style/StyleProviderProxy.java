// Stand-in for the maker's UI framework (raptor): the style provider of a page. The global one is
// the app's theme provider; nothing in the app registers it, so this stand-in makes it on first use.
package com.youku.raptor.framework.style;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.theme.ThemeStyleProvider;

public class StyleProviderProxy {
    private static StyleProvider sGlobal;

    public static synchronized StyleProvider getGlobalProxy() {
        if (sGlobal == null) {
            sGlobal = new ThemeStyleProvider(null);
        }
        return sGlobal;
    }

    public static StyleProvider getStyleProvider(RaptorContext raptorContext) {
        return getGlobalProxy();
    }
}
