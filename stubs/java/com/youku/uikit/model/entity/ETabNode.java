// Stand-in for the maker's UI kit (uikit): one tab of a page's tab strip.
package com.youku.uikit.model.entity;

import com.youku.raptor.framework.model.entity.BaseEntity;

public class ETabNode extends BaseEntity {
    public String id;
    public String title;
    public int type;
    public String themeId;
    public String themeScope;
    public int tokenTheme;

    @Override
    public boolean isValid() {
        return id != null;
    }
}
