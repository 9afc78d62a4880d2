// Stand-in for the maker's UI framework (raptor): how much a view grows when focused.
package com.youku.raptor.framework.focus.params.impl;

public class ScaleParam {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public boolean scaleEnabled = true;

    public void enableScale(boolean enabled) {
        scaleEnabled = enabled;
    }
}
