// Stand-in for the maker's UI framework (raptor): the focus settings and frame of each view.
package com.youku.raptor.framework.focus;

import android.view.View;

import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.focus.selectors.FocusShadowSelector;
import com.youku.raptor.framework.resource.ResourceKit;

import java.util.WeakHashMap;

public class FocusRender {
    private static final WeakHashMap<View, FocusParams> sParams = new WeakHashMap<>();
    private static final WeakHashMap<View, ISelector> sSelectors = new WeakHashMap<>();

    public static void setFocusParams(View view, FocusParams params) {
        sParams.put(view, params);
    }

    public static FocusParams getFocusParams(View view) {
        return sParams.get(view);
    }

    public static void setSelector(View view, ISelector selector) {
        sSelectors.put(view, selector);
    }

    public static ISelector getSelector(View view) {
        return sSelectors.get(view);
    }

    private static ISelector sGlobalSelector;

    /** The frame drawn around a focused view that has none of its own: a shadow with a border. */
    public static synchronized ISelector getGlobalSelector() {
        if (sGlobalSelector == null) {
            sGlobalSelector = new FocusShadowSelector(ResourceKit.getGlobalInstance().dpToPixel(6), -1);
        }
        return sGlobalSelector;
    }
}
