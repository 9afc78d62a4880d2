/*
 * Serializable description of one settings panel: its title texts, a setType key, a type code and
 * the item list that SetItemContainer.setData turns into rows.
 */
package com.youku.bluray.usersettings;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SetItemContainerInfo implements Serializable {

    public String mName;

    public String mSecName;

    public String setType;

    public int type;

    public List<SetItemInfo> mListData;

    /**
     * When both setType values are non-empty, two infos are equal exactly when those strings
     * match. If either is empty or null, equality falls back to object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SetItemContainerInfo) {
            SetItemContainerInfo dest = (SetItemContainerInfo) o;
            if (null != dest && !TextUtils.isEmpty(dest.setType) && !TextUtils.isEmpty(setType)){
                try {
                    return dest.setType.equals(setType);
                }catch (Exception e){}
            }
        }
        return super.equals(o);
    }
}
