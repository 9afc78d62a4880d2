// Stand-in for the maker's UI framework (raptor): the light sweep over a focused view.
package com.youku.raptor.framework.focus.params.impl;

public class LightingParam {
    public boolean enabled;
    public int radius;

    public LightingParam enable(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
