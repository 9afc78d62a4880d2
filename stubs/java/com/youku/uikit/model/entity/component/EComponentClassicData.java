// Stand-in for the maker's UI kit (uikit): data of a classic component (its title row).
package com.youku.uikit.model.entity.component;

import com.youku.raptor.framework.model.entity.BaseEntity;

public class EComponentClassicData extends BaseEntity {
    public String title;
    public String externalShow;
}
