// Stand-in for the maker's UI framework (raptor): a node's place and size in its component's grid.
package com.youku.raptor.framework.model.entity;

public class ELayout extends BaseEntity {
    public int marginLeft;
    public int marginTop;
    public int width;
    public int height;
    /** Where a floating node shows on the screen (7: its centre). */
    public int location;

    public ELayout() {
    }

    public ELayout(int marginLeft, int marginTop, int width, int height) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean isValid() {
        return width > 0 && height > 0;
    }
}
