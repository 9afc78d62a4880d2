// Stand-in for the maker's UI kit (uikit): one button of the top bar, from the server or local.
package com.youku.uikit.model.entity;

import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.uikit.model.entity.item.EItemClassicData;

public class EButtonNode extends BaseEntity {
    public String id;
    public String name;
    public String uri;
    public String spm;
    public String picUrl;
    public String focusPicUrl;
    public String lightPicUrl;
    public int funcType;
    public int showType;
    public int localType;
    public int resNormalId;
    public int resFocusId;
    public boolean defaultShowIcon;
    public boolean enableExpand;
    public int direction;
    public int countDown;
    public EExtra vipCrmDefaultInfo;

    @Override
    public boolean isValid() {
        return name != null || picUrl != null || resNormalId != 0;
    }

    /** The button as an item node whose data carries its uri, for the router. */
    public ENode toENode() {
        ENode node = new ENode();
        node.id = id;
        node.level = ENode.LEVEL_ITEM;
        node.type = "0";
        EItemClassicData data = new EItemClassicData();
        data.title = name;
        data.uri = uri;
        node.data = new EData();
        node.data.s_data = data;
        return node;
    }
}
