// Stand-in for the maker's UI framework (raptor): a view's focus settings.
package com.youku.raptor.framework.focus.params;

import com.youku.raptor.framework.focus.params.impl.LightingParam;
import com.youku.raptor.framework.focus.params.impl.ScaleParam;
import com.youku.raptor.framework.focus.params.impl.SelectorParam;

public class FocusParams {
    private ScaleParam mScaleParam = new ScaleParam();
    private final SelectorParam mSelectorParam = new SelectorParam();

    public ScaleParam getScaleParam() {
        return mScaleParam;
    }

    public void setScaleParam(ScaleParam scaleParam) {
        mScaleParam = scaleParam;
    }

    public SelectorParam getSelectorParam() {
        return mSelectorParam;
    }

    private final LightingParam mLightingParam = new LightingParam();

    public LightingParam getLightingParam() {
        return mLightingParam;
    }
}
