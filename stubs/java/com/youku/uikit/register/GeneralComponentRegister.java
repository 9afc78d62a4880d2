// Stand-in for the maker's UI kit (uikit): the page's common component spacing.
package com.youku.uikit.register;

import com.youku.raptor.framework.RaptorContext;

public class GeneralComponentRegister {
    public static int getPaddingLR(RaptorContext raptorContext) {
        return raptorContext.getResourceKit().dpToPixel(48);
    }

    public static int getPaddingBottom(RaptorContext raptorContext) {
        return raptorContext.getResourceKit().dpToPixel(16);
    }
}
