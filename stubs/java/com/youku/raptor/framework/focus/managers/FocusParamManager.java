// Stand-in for the maker's UI framework (raptor): the focus settings used for views that have none of their own.
package com.youku.raptor.framework.focus.managers;

import com.youku.raptor.framework.focus.params.FocusParams;

public class FocusParamManager {
    private final FocusParams mDefaultParams = new FocusParams();

    public FocusParams getDefaultParams() {
        return mDefaultParams;
    }
}
