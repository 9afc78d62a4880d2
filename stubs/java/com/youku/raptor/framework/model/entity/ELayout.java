// Stand-in for the maker's UI framework (raptor): a node's place and size in its component's grid.
package com.youku.raptor.framework.model.entity;

public class ELayout extends BaseEntity {
    public int marginLeft;
    public int marginTop;
    public int width;
    public int height;

    @Override
    public boolean isValid() {
        return width > 0 && height > 0;
    }
}
