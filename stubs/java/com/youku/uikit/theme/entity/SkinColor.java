// Stand-in for the maker's UI kit (uikit): a theme's skin colour, the resource kit's with a solid
// colour.
package com.youku.uikit.theme.entity;

import com.youku.tv.resource.config.entity.ESkinColor;

public class SkinColor extends ESkinColor {
    public SkinColor(int color) {
        super(color);
    }
}
