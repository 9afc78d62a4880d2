// Stand-in for the maker's UI kit (uikit): a page theme; light or dark.
package com.youku.uikit.theme.entity;

import com.youku.raptor.framework.model.entity.BaseEntity;

public class EThemeConfig extends BaseEntity {
    public String id;
    public boolean isLight;
}
