// Stand-in for the maker's UI kit (uikit): common data of an item.
package com.youku.uikit.model.entity.item;

import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.uikit.model.entity.EExtra;

public class EItemBaseData extends BaseEntity {
    public String title;
    public String subtitle;
    public String bgPic;
    public String focusPic;
    public String bizType;
    public String uri;
    public EExtra extra;
}
