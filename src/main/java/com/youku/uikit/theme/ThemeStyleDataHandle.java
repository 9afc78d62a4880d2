/*
 * Builds the home page's item and tab backgrounds and tab title colours. Each public method picks
 * one ESkinColor field of the theme and hands it, with a fixed colour token, to a private
 * skinOrToken form: the skin colour is used when valid, else the token is resolved in the param's
 * colour system. One form gives drawables, the other colour ints. A null theme sends every call
 * straight to the token, and the param is read whenever the token path is taken.
 */
package com.youku.uikit.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.resource.config.entity.ESkinColor;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.utils.EntityUtil;

/**
 * The page-level styles of the home page's items and tabs: the theme's own colour or picture where
 * it has a valid one, else the colour token in the page's colour system.
 */
public class ThemeStyleDataHandle {

    /** The node's own wallpaper, else the theme's page background picture. */
    public static String findWallpaperUri(ENode pageNode, RaptorContext raptorContext) {
        // EntityUtil climbs from pageNode to its page and reads bgPic, so a page with its own
        // wallpaper never consults the theme.
        String uri = EntityUtil.getWallpaperWithNode(pageNode);
        if (TextUtils.isEmpty(uri)) {
            EThemeConfig theme = StyleFinder.getThemeConfig(pageNode, raptorContext);
            // No theme, or a theme without channelBgPic, leaves the result null.
            uri = theme != null ? theme.channelBgPic : null;
        }
        return uri;
    }

    private static Drawable skinOrToken(ESkinColor skinColor, String token, ThemeFindParam param, float[] radius, GradientDrawable.Orientation orientation) {
        Drawable drawable = null;
        // A valid skin colour that still yields no drawable also falls through to the token.
        if (ThemeUitls.isSkinColorValid(skinColor)) {
            drawable = skinColor.getDrawable(orientation, radius);
        }
        return drawable != null ? drawable : DrawableTokenUtil.getDrawable(token, radius, param.getExactThemeColorSystem());
    }

    private static int skinOrToken(ESkinColor skinColor, String token, int alpha, ThemeFindParam param) {
        if (ThemeUitls.isSkinColorValid(skinColor)) {
            // Only the skin's first colour is used, so a gradient's other colours are dropped, and
            // the alpha argument applies only to the token.
            return skinColor.getColors()[0];
        }
        return ColorTokenUtil.getColorIntWithAlphaValue(token, alpha, param.getExactThemeColorSystem());
    }

    public static Drawable itemBgDefault(ThemeFindParam param, EThemeConfig theme, float[] radius) {
        // A null orientation is passed, so the item background gets no direction from here.
        return skinOrToken(theme != null ? theme.itemDefBgColorObject : null, "color_bg_primary", param, radius, null);
    }

    public static Drawable itemBgFocus(ThemeFindParam param, EThemeConfig theme, float[] radius) {
        return skinOrToken(theme != null ? theme.focusColorObject : null, "color_brandBlue_gradients", param, radius, null);
    }

    public static Drawable tabBgDefault(ThemeFindParam param, EThemeConfig theme, float[] radius) {
        // The theme is ignored: the default tab background is always the token.
        return DrawableTokenUtil.getDrawable("color_bg_primary", radius, param.getExactThemeColorSystem());
    }

    /** Sized in dp when both sizes are given. */
    public static Drawable tabBgFocus(ThemeFindParam param, EThemeConfig theme, int dpWidth, int dpHeight, float[] radius, GradientDrawable.Orientation orientation) {
        Drawable drawable = skinOrToken(theme != null ? theme.focusColorObject : null, "color_brandBlue_gradients", param, radius, orientation);
        // Only a GradientDrawable can be sized. Example: 100 by 40 dp at density 2.0 gives 200 by
        // 80 px; the cast truncates, so 25 dp at density 1.5 gives 37 px.
        if (dpWidth > 0 && dpHeight > 0 && drawable instanceof GradientDrawable) {
            float density = com.youku.android.mws.provider.OneService.getAppCxt().getResources().getDisplayMetrics().density;
            ((GradientDrawable) drawable).setSize((int) (dpWidth * density), (int) (dpHeight * density));
        }
        return drawable;
    }

    public static int tabTitleFocus(ThemeFindParam param, EThemeConfig theme) {
        return skinOrToken(theme != null ? theme.channelNameColor1Object : null, "color_primaryInfo_white", 255, param);
    }

    public static int tabTitleSelectFocus(ThemeFindParam param, EThemeConfig theme) {
        return skinOrToken(theme != null ? theme.channelNameColor2Object : null, "color_primaryInfo_white", 255, param);
    }

    public static int tabTitleSelect(ThemeFindParam param, EThemeConfig theme) {
        return skinOrToken(theme != null ? theme.channelNameColor3Object : null, "color_brandBlue_pure", 255, param);
    }

    public static int tabTitleDefault(ThemeFindParam param, EThemeConfig theme) {
        // 153 of 255 is 60% opacity, which dims the unselected, unfocused title; the other title
        // colours use 255.
        return skinOrToken(theme != null ? theme.channelNameColor4Object : null, "color_primaryInfo_white", 153, param);
    }

    public static String itemPlayWaveIcon(EThemeConfig theme) {
        // The theme's own icon only, with no token fallback, so a missing theme gives null.
        return theme != null ? theme.playWaveIcon : null;
    }
}
