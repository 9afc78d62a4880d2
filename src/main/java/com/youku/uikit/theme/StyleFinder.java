/*
 * Resolves a style for a node in two steps: a ThemeFindParam climbs to the node's page and fixes
 * its colour system, ThemeConfig's proxy gives the page's theme or the backup theme, and both go
 * to an overridable theme-level lookup. Subclasses registered in FinderRegister override those
 * theme-level forms to turn a theme and colour system into a colour, drawable, gradient, URI, skin
 * colour or border. In this base class the terminal lookups return 0, null or the given default,
 * so an unoverridden lookup yields nothing.
 */
package com.youku.uikit.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.style.ISkinColor;
import com.youku.tv.resource.config.entity.EIconUrl;
import com.youku.uikit.theme.entity.EThemeConfig;

/**
 * Finds one style, registered in FinderRegister under its key. A finder overrides the lookups it
 * answers: the page-level forms (style name, page node, context) by default resolve the page's
 * theme and colour system and hand them to the theme-level forms (theme, colour system); a lookup
 * that a finder does not answer finds nothing. The statics give the theme that a node is shown in.
 */
public class StyleFinder {

    /**
     * A new param is built on every call; its constructor climbs from node to the nearest page
     * node, or to the root when there is none.
     */
    public static ThemeFindParam getThemeFindParam(ENode node, RaptorContext raptorContext) {
        return new ThemeFindParam(node, raptorContext);
    }

    public static EThemeConfig getThemeConfig(ThemeFindParam param) {
        // The page's own theme wins; otherwise the backup theme, which stays null until
        // initBackupThemeConfig has run after initPresetThemeConfig.
        return ThemeConfig.getProxy().getThemeConfig(param);
    }

    public static EThemeConfig getThemeConfig(ENode node, RaptorContext raptorContext) {
        return getThemeConfig(getThemeFindParam(node, raptorContext));
    }

    /** The colour system of the node's page: 1 light, 0 the default dark. */
    public static int getTokenTheme(ENode node, RaptorContext raptorContext) {
        // The value is fixed when the param is built: 1 when the page's theme, or failing that the
        // backup theme, has isLight set, and 0 otherwise, including when neither theme exists.
        return getThemeFindParam(node, raptorContext).getExactThemeColorSystem();
    }

    /** Whether the app's current theme is light. */
    public static boolean isThemeLight() {
        // With no node the param has no page, so the answer rests on the backup theme alone.
        return isThemeLight(null, null);
    }

    public static boolean isThemeLight(ENode node, RaptorContext raptorContext) {
        return getTokenTheme(node, raptorContext) == 1;
    }

    /** themeColorSystem: -1 keeps the page's own. */
    public int findColor(String styleName, ENode pageNode, RaptorContext reference, int themeColorSystem) {
        ThemeFindParam param = getThemeFindParam(pageNode, reference);
        // Example: on a page whose theme is light the param holds 1; passing 0 forces the dark
        // system, while -1 keeps 1.
        if (themeColorSystem != -1) {
            param.themeColorSystem = themeColorSystem;
        }
        // styleName is not passed on, since each finder answers for one key and its theme-level
        // form needs only theme and colour system.
        return findColor(getThemeConfig(param), param.getExactThemeColorSystem());
    }

    public int findColor(EThemeConfig theme, int themeColorSystem) {
        return 0;
    }

    /**
     * The width and height are dropped here, so a finder that needs the size must override this
     * form itself.
     */
    public Drawable findDrawable(String styleName, int width, int height, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
        return findDrawable(styleName, radius, orientation, pageNode, reference);
    }

    public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
        ThemeFindParam param = getThemeFindParam(pageNode, reference);
        // As with colours, only the radius, orientation, theme and colour system reach the
        // theme-level form.
        return findDrawable(radius, orientation, getThemeConfig(param), param.getExactThemeColorSystem());
    }

    public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int themeColorSystem) {
        return null;
    }

    public String findGradientDesc(String styleName, ENode pageNode, RaptorContext reference) {
        ThemeFindParam param = getThemeFindParam(pageNode, reference);
        return findGradientDesc(getThemeConfig(param), param.getExactThemeColorSystem());
    }

    public String findGradientDesc(EThemeConfig theme, int themeColorSystem) {
        return null;
    }

    public String findUri(String styleName, ENode pageNode, RaptorContext reference) {
        ThemeFindParam param = getThemeFindParam(pageNode, reference);
        return findUri(getThemeConfig(param), param.getExactThemeColorSystem());
    }

    public String findUri(EThemeConfig theme, int themeColorSystem) {
        return null;
    }

    public ISkinColor findSkinColor(String styleName, ENode pageNode, RaptorContext reference) {
        ThemeFindParam param = getThemeFindParam(pageNode, reference);
        return findSkinColor(getThemeConfig(param), param.getExactThemeColorSystem());
    }

    public ISkinColor findSkinColor(EThemeConfig theme, int themeColorSystem) {
        return null;
    }

    public Drawable findBorderDrawable(String styleName, float dpWidth, float[] radius, int[] modifyIvBounds, ENode pageNode, RaptorContext reference) {
        ThemeFindParam param = getThemeFindParam(pageNode, reference);
        return findBorderDrawable(dpWidth, radius, modifyIvBounds, getThemeConfig(param), param.getExactThemeColorSystem());
    }

    public Drawable findBorderDrawable(float dpWidth, float[] radius, int[] modifyIvBounds, EThemeConfig theme, int themeColorSystem) {
        return null;
    }

    /**
     * Not routed through the theme: the default comes back unless a subclass overrides this form.
     */
    public boolean findBoolean(String styleName, ENode pageNode, RaptorContext reference, boolean defaultBool) {
        return defaultBool;
    }

    public String findString(String styleName, ENode pageNode, RaptorContext reference, String defaultValue) {
        return defaultValue;
    }

    // The lookups by resource name alone.

    public String findUrl(String styleName, RaptorContext reference) {
        // These forms resolve no theme or colour system, and each returns null in this class.
        return null;
    }

    public String findString(String styleName, RaptorContext reference) {
        return null;
    }

    public Drawable findDrawable(String styleName, int dpWidth, int dpHeight, float[] cornerRadius, RaptorContext reference) {
        return null;
    }

    public ISkinColor findSkinColor(String styleName, RaptorContext reference) {
        return null;
    }

    public EIconUrl findEIconUrl(String styleName, RaptorContext reference) {
        return null;
    }
}
