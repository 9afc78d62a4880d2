/*
 * Holds one button that the detail page returns to the client: its type, title and subtitle
 * pieces, icon and background URLs with the drawables loaded from them, bubble text and display
 * time, a jump uri and spoken text. A button can instead carry an ENode, and equals and isValid
 * accept such a node-backed button ahead of or alongside the text fields. Loose string attributes
 * live in the extra map through putExtraString and getExtraString, and the RESERVE branch of
 * equals reads them. The static equals wraps the instance one so that null pairs can be compared.
 */
package com.yunos.tv.entity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.raptor.framework.model.entity.ENode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * Detail页面返回到客户端的按钮数据，相应订阅/预约按钮
 */

public class EDetailV3Btn extends BaseEntity {

    // 不同按钮对应的类型id
    public static final int FULL_SCREEN = 1;  //明星支持（全屏明星）、热血明星牌（单点全屏牌）
    public static final int XGOU = 2;       //多点支持牌
    public static final int RESERVE = 3;    //节目预约
    public static final int TRACK = 4;      //追剧
    public static final int XGOU_SINGLE = 5;  //单点支持牌（星够牌，需要%标示）
    /**
     * Types 6 and 7 fall outside the FULL_SCREEN..XGOU_SINGLE range that isValid checks, so such a
     * button counts as valid only through a valid node.
     */
    public static final int ITEM_DYNAMIC_START = 6;
    public static final int ITEM_DYNAMIC_END = 7;
    public static final String EVENT_V3_BUTTON_UPDATE = "v3.button.update";
    public static final String EVENT_V3_BUTTON_BUBBLE_SHOW = "v3.button.bubble.show";

    public ENode node; //将按钮当作普通item处理，对应item的ENode

    /**
     * Stays null until the first putExtraString, which creates it with capacity 6; until then
     * getExtraString returns null for every key.
     */
    public HashMap<String, String> extra;
    public JSONObject report;

    // 按钮类型，取值见上方常量
    @DetailV3BtnType
    public int btnType;

    public String subtitlePrefix;
    public String titlePrefix;
    public String title;
    public String subtitle;
    public boolean titleDeleteLine; //按钮名称是否加删除线

    public String iconNormalUrl;     //action_icon 行动按钮Icon。正常状态
    public String iconFocusUrl;    //action_icon_focus. 高亮状态

    public String bgNormalUrl;          //button_background_image
    public String bgFocusUrl;          //button_background_image


    public Drawable iconNormalDrawable; //客户端根据iconurl load到的drawable
    public Drawable iconFocusDrawable;

    public Drawable bgDrawableNormal;
    public Drawable bgDrawableFocus;

    public String bubble; //气泡文本内容
    public int bubbleTime; //气泡展示时间

    public String uri;  //跳转目标uri
    public String ttsContent; //点击时播报的内容

    /**
     * equals优先比较node的data，否则按按钮类型比较文本字段。
     * 不覆盖hashcode
     */

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EDetailV3Btn)) {
            return false;
        }

        EDetailV3Btn target = (EDetailV3Btn) o;
        if (this.node != null && this.node.data != null && this.node.data.s_data != null
                && target.node != null && target.node.data != null && target.node.data.s_data != null) {
            // When both sides carry node data, only s_data decides the result, so differing titles
            // or types are ignored.
            return this.node.data.s_data.equals(target.node.data.s_data);
        }

        // The set of compared fields is chosen by this button's btnType only; target's btnType is
        // never compared.
        if (btnType == EDetailV3Btn.XGOU_SINGLE) {
            return TextUtils.equals(this.title, target.title) && TextUtils.equals(this.subtitle, target.subtitle) && TextUtils.equals (this.titlePrefix,target.titlePrefix)&& TextUtils.equals (this.subtitlePrefix,target.subtitlePrefix);
        }else if (btnType == EDetailV3Btn.RESERVE){
            // RESERVE compares title plus the extra keys text1..text3 and boldText1Prefix/Suffix,
            // but not subtitle; a missing key reads as null, and two nulls match under
            // TextUtils.equals.
            return TextUtils.equals(this.title, target.title)&&TextUtils.equals(this.getExtraString("text1"),target.getExtraString("text1"))&&TextUtils.equals(this.getExtraString("text2"),target.getExtraString("text2"))
                    &&TextUtils.equals(this.getExtraString("text3"),target.getExtraString("text3"))
                    &&TextUtils.equals(this.getExtraString("boldText1Prefix"),target.getExtraString("boldText1Prefix"))
                    &&TextUtils.equals(this.getExtraString("boldText1Suffix"),target.getExtraString("boldText1Suffix"));
        }else {
            return TextUtils.equals(this.title, target.title) && TextUtils.equals(this.subtitle, target.subtitle);
        }
    }

    @Override
    public boolean isValid(){
        // Example: title "追剧" with btnType 4 is valid with no node; the same title with btnType 6
        // needs node.isValid() to be true.
        return (!TextUtils.isEmpty(title) && btnType >= FULL_SCREEN && btnType <= XGOU_SINGLE) || (node != null && node.isValid());
    }

    public String getExtraString(String key) {
        String ret = null;
        // A null or empty key returns null without touching the map.
        if (!TextUtils.isEmpty(key) && extra != null) {
            ret = extra.get(key);
        }
        return ret;
    }

    public void putExtraString(String key, String value) {
        // An empty key is dropped silently; a null value is still stored under a valid key.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (extra == null) {
            extra = new HashMap<String, String>(6);
        }
        extra.put(key, value);
    }

    @Override
    public String toString() {
        return "EDetailV3Btn{" +
                "btnType=" + btnType +
                ", titlePrefix='" + titlePrefix + '\'' +
                ", title='" + title + '\'' +
                ", subtitlePrefix='" + subtitlePrefix + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", iconNormalUrl='" + iconNormalUrl + '\'' +
                ", iconFocusUrl='" + iconFocusUrl + '\'' +
                ", bgNormalUrl='" + bgNormalUrl + '\'' +
                ", bgFocusUrl='" + bgFocusUrl + '\'' +
                ", bubble='" + bubble + '\'' +
                ", bubbleTime=" + bubbleTime +
                ", uri='" + uri + '\'' +
                '}';
    }

    /**
     * Same reference, including both null, gives true; exactly one null gives false; otherwise the
     * instance equals decides.
     */
    public static boolean equals(EDetailV3Btn a, EDetailV3Btn b) {
        if (a == b) {
            return true;
        } else if (a == null || b == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    /**
     * SOURCE retention only marks btnType for tools at compile time; any int can still be assigned
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailV3BtnType {}
}
