// Stand-in for the maker's UI framework (raptor): where the focus frame is drawn.
package com.youku.raptor.framework.focus.params.impl;

public class SelectorParam {
    public boolean atBottom;

    public void setAtBottom(boolean atBottom) {
        this.atBottom = atBottom;
    }
}
