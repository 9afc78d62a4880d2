// Stand-in for the maker's UI kit (uikit): a page theme, light or dark, and the colours, pictures
// and skin colours by which it overrides the app's defaults. A colour string is "#AARRGGBB" or
// "#RRGGBB"; an unset or unparsable one reads as 0, "not set".
package com.youku.uikit.theme.entity;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.tv.resource.config.entity.ESkinColor;
import com.youku.uikit.theme.ThemeUitls;

public class EThemeConfig extends BaseEntity {
    public String id;
    public boolean isLight;

    /** The colours of an item's tag, by state. */
    public static class ItemTagColor extends BaseEntity {
        public String color;
        public String selectColor;
    }

    public ESkinColor focusColorObject;
    public ESkinColor channelBgColorObject;
    public ESkinColor detailBgColorObject;
    public ESkinColor otherBgColorObject;
    public ESkinColor searchHeadShadow;
    public ESkinColor itemBgColorObject;
    public ESkinColor itemDefBgColorObject;
    public ESkinColor itemContentBgColorObject;
    public ESkinColor itemContentDefBgColorObject;
    public ESkinColor itemTagBgColorObject;
    public ESkinColor itemTagDefBgColorObject;
    public ESkinColor channelNameColor1Object;
    public ESkinColor channelNameColor2Object;
    public ESkinColor channelNameColor3Object;
    public ESkinColor channelNameColor4Object;
    public ItemTagColor itemTagColor;

    public String channelBgPic;
    public String detailBgPic;
    public String otherBgPic;
    public String detailHeadShadowPic;
    public String channelNameLogo1;
    public String channelNameLogo2;
    public String channelNameLogo3;
    public String channelNameLogo4;
    public String playWaveIcon;
    public String cornerUrl;
    /** "large" for large item texts. */
    public String textSizeType;

    public String focusBorderColor;
    public String topLineColor;
    public String itemDefBgColor;
    public String itemContentDefBgColor;
    public String itemDefMaskColor;
    public String itemMaskColor;
    public String focusTextColor;
    public String focusTitleColor;
    public String focusSubTitleColor;
    public String focusContentColor;
    public String selectTitleColor;
    public String selectContentColor;
    public String tipColor;
    public String reasonColor;

    /** The theme gives the page a background of its own, a picture or a colour. */
    public boolean hasThemeBg(RaptorContext raptorContext) {
        return (channelBgPic != null && channelBgPic.length() > 0) || ThemeUitls.isSkinColorValid(channelBgColorObject);
    }

    public String getCornerUrl() {
        return cornerUrl;
    }

    public String getTopLineColor() {
        return topLineColor;
    }

    public int getItemDefBgColorInt() {
        return ThemeUitls.parseColor(itemDefBgColor);
    }

    public int getItemContentDefBgColorInt() {
        return ThemeUitls.parseColor(itemContentDefBgColor);
    }

    public int getItemDefMaskColorInt() {
        return ThemeUitls.parseColor(itemDefMaskColor);
    }

    public int getItemMaskColorInt() {
        return ThemeUitls.parseColor(itemMaskColor);
    }

    public int getFocusTextColorInt() {
        return ThemeUitls.parseColor(focusTextColor);
    }

    public int getFocusTitleColorInt() {
        return ThemeUitls.parseColor(focusTitleColor);
    }

    public int getFocusSubTitleColorInt() {
        return ThemeUitls.parseColor(focusSubTitleColor);
    }

    public int getFocusContentColorInt() {
        return ThemeUitls.parseColor(focusContentColor);
    }

    public int getSelectTitleColorInt() {
        return ThemeUitls.parseColor(selectTitleColor);
    }

    public int getSelectContentColorInt() {
        return ThemeUitls.parseColor(selectContentColor);
    }

    public int getTipColorInt() {
        return ThemeUitls.parseColor(tipColor);
    }

    public int getReasonColorInt() {
        return ThemeUitls.parseColor(reasonColor);
    }
}
