// Stand-in for the maker's UI framework (raptor): the focus settings and frame of each view. This
// stand-in draws no focus frame or scale, so what is set on a view is taken and not used.
package com.youku.raptor.framework.focus;

import android.view.View;

import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.focus.selectors.FocusShadowSelector;
import com.youku.raptor.framework.resource.ResourceKit;

public class FocusRender {
    public static void setFocusParams(View view, FocusParams params) {
    }

    public static void setSelector(View view, ISelector selector) {
    }

    private static ISelector sGlobalSelector;

    /** The frame drawn around a focused view that has none of its own: a shadow with a border. */
    public static synchronized ISelector getGlobalSelector() {
        if (sGlobalSelector == null) {
            sGlobalSelector = new FocusShadowSelector(ResourceKit.getGlobalInstance().dpToPixel(6), -1);
        }
        return sGlobalSelector;
    }

    /** Whether the view lets its focus go when its window loses the focus; taken, not used. */
    public static void setClearFocusOnLoseWindowFocus(View view, boolean clear) {
    }
}
