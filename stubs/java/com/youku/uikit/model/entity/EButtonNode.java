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
    public String defaultShowIcon;
    public String subTitle;
    /** The guide picture shown by the button in distribution mode. */
    public String stayPicUrl;
    public String buttonTitle;
    public int padding;
    public EDynamicTip dynamicTip;
    public int showState;
    public String focusExpand;
    public boolean enableExpand;
    public int direction;
    public EButtonNode countDown;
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

    public String getUri() {
        return uri;
    }

    /** Shown unless its state says hidden (1). */
    public boolean isEnableShow() {
        return showState != 1;
    }

    public boolean isDefaultFocusExpand() {
        return "1".equals(focusExpand);
    }

    /** The query values of the button's link as JSON, for reports. */
    public org.json.JSONObject uriToJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        if (uri != null) {
            android.net.Uri link = android.net.Uri.parse(uri);
            if (link.isHierarchical()) {
                for (String key : link.getQueryParameterNames()) {
                    try {
                        json.put(key, link.getQueryParameter(key));
                    } catch (org.json.JSONException e) {
                        // a null key is skipped
                    }
                }
            }
        }
        return json;
    }

    /** The texts a button shows in turn: its staying title and tip. */
    public static class EDynamicTip extends BaseEntity {
        public String stayTitle;
        public String stayTip;
    }
}
