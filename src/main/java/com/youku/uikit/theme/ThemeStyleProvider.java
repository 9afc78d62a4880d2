/*
 * Builds a process-wide registry of style finders and answers style lookups through it. The static
 * initializer first registers one resource finder backed by ResourceModel under
 * "ott_resource_finder". It then registers many theme finders for items, tabs, wallpapers, lines
 * and labels, each keyed either by a literal string or by a part, value and state triple. For
 * several keys, isBlurayType picks one of two finders at that moment. The instance methods turn a
 * triple into a key with getKey, fetch the finder from FinderRegister and call it with the page
 * node and the weakly held RaptorContext. Many finders try a value from the theme config first,
 * then fall back to a color or drawable token for the requested color system.
 */
package com.youku.uikit.theme;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.env.DeviceExtensionProxy;
import com.youku.bluray.tv.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.framework.style.ISkinColor;
import com.youku.raptor.framework.style.StyleProvider;
import com.youku.raptor.framework.style.StyleProviderProxy;
import com.youku.tv.resource.config.ResourceModel;
import com.youku.tv.resource.config.entity.EIconUrl;
import com.youku.tv.resource.config.entity.ESkinColor;
import com.youku.tv.resource.drawable.SparkleDrawable;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.text.TextViewUtil;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.drawable.PaddingGradientDrawable;
import com.youku.uikit.item.template.utils.TemplateDataUtil;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.theme.entity.SkinColor;
import com.youku.uikit.theme.utils.KeyUtil;
import com.youku.uikit.utils.EntityUtil;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

//CHECKSTYLE:OFF
public class ThemeStyleProvider extends StyleProvider {
    public static final String TAG = "ThemeStyleProvider";
    /**
     * Held weakly so this provider does not keep a context alive. Once the context is collected,
     * getCurrentRaptorContext returns null and finders called through this instance receive a null
     * context.
     */
    public WeakReference<RaptorContext> mRaptorContextRef;

    static {
        // Runs once when the class loads. The resource finder is registered first, the theme
        // finders next, and the preset and backup theme configs are set up last. Any
        // ThemeStyleProvider constructed afterwards therefore finds these keys already in
        // FinderRegister.
        LogProviderAsmProxy.e(TAG, "init");
        initCustom();
        init();
        ThemeConfig.getProxy().initPresetThemeConfig();
        ThemeConfig.getProxy().initBackupThemeConfig();
    }

    /**
     * Only stores the context; no finders are registered here, since registration already happened
     * in the static initializer.
     */
    public ThemeStyleProvider(RaptorContext raptorContext) {
        mRaptorContextRef = new WeakReference<>(raptorContext);
    }

    /**
     * Filled lazily by getGlobalInstance from the global StyleProviderProxy; the field is public,
     * so other code can also assign it directly.
     */
    public static ThemeStyleProvider mGlobalInstance;

    /**
     * @return default instance
     */
    @Deprecated
    public static ThemeStyleProvider getGlobalInstance() {
        // Checks the field before taking the class lock and again inside it, so concurrent first
        // callers share one lookup. The cast throws ClassCastException if the global proxy is some
        // other StyleProvider type.
        if (mGlobalInstance == null) {
            synchronized (ThemeStyleProvider.class) {
                if (mGlobalInstance == null) {
                    mGlobalInstance = (ThemeStyleProvider) StyleProviderProxy.getGlobalProxy();
                }
            }
        }
        return mGlobalInstance;
    }

    /**
     * Registers the finder used by the by-name lookups at the end of this class (findUrl,
     * findString, findDrawable and findSkinColor with a style name only). Each of its methods
     * ignores the context and forwards the style name to ResourceModel.
     */
    public static void initCustom() {
        FinderRegister.register("ott_resource_finder", new StyleFinder() {

            @Override
            public String findUrl(String styleName, RaptorContext reference) {
                return ResourceModel.get().findIconUrl(styleName);
            }

            @Override
            public String findString(String styleName, RaptorContext reference) {
                return ResourceModel.get().findString(styleName);
            }

            @Override
            public Drawable findDrawable(String styleName, int dp_width, int dp_height, float[] cornerRadius, RaptorContext reference) {
                // dp_width and dp_height reach ResourceModel unchanged, so the -1 values passed by
                // findDrawable(styleName, radius) arrive here as they are.
                return ResourceModel.get().findIconDrawable(styleName, dp_width, dp_height, cornerRadius);
            }

            @Override
            public ISkinColor findSkinColor(String styleName, RaptorContext reference) {
                return ResourceModel.get().findColor(styleName);
            }

            @Override
            public EIconUrl findEIconUrl(String styleName, RaptorContext reference) {
                return ResourceModel.get().findEIconUrl(styleName);
            }
        });
    }

    /**
     * Registers the theme finders. Several keys get one of two finders depending on isBlurayType
     * at the time this runs, so changing the mode later does not swap them unless init is called
     * again. In the fallback chains a color of 0 counts as not configured and moves on to the next
     * source, so a theme color that really is 0 is skipped.
     */
    public static void init() {
        // 注册item选中边框颜色查找器
        FinderRegister.register("default_themeColorPure_default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                // Fallback order: the theme focus text color first. When isBlurayType is true and
                // the DeviceExtensionProxy device type is not 1, the vipGold token comes next,
                // then the brandBlue token. Example: a null theme in that mode with device type 2
                // returns the vipGold color for the given color system.
                int color = 0;
                if (theme != null) {
                    color = theme.getFocusTextColorInt();
                }
                if (color == 0 && ThemeStyleProvider.isBlurayType()
                        && DeviceExtensionProxy.getProxy().getHaierDevice() != 1) {
                    color = ColorTokenUtil.getColorInt("color_vipGold_pure", theme_color_system);
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_brandBlue_pure", theme_color_system);
                }
                return color;
            }

            @Override
            public Drawable findBorderDrawable(float dpWidth, float[] radius, int[] modifyIvBounds, EThemeConfig theme, int theme_color_system) {
                // The border reads the same theme focus text color but skips the vipGold step and
                // falls straight back to brandBlue. In the blu-ray case, findColor and
                // findBorderDrawable can therefore return different colors for one theme.
                int color = 0;
                if (theme != null) {
                    color = theme.getFocusTextColorInt();
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_brandBlue_pure", theme_color_system);
                }

                // modifyIvBounds must hold at least four entries, passed in order to the
                // PaddingGradientDrawable constructor. The fill is transparent so only the stroke
                // shows; its width is converted from dp with ResUtil.dp2px and its corners come
                // from radius.
                PaddingGradientDrawable strokeDrawable = new PaddingGradientDrawable(modifyIvBounds[0], modifyIvBounds[1], modifyIvBounds[2], modifyIvBounds[3]);
                strokeDrawable.setShape(GradientDrawable.RECTANGLE);
                strokeDrawable.setColor(Color.TRANSPARENT);
                int dp = ResUtil.dp2px(dpWidth);
                strokeDrawable.setStroke(dp, color);
                strokeDrawable.setCornerRadii(radius);
                return strokeDrawable;
            }
        });

        // In blu-ray mode the focus gradient drawable is chosen by device type and ignores the
        // theme, while the gradient string still prefers the theme focus color.
        if (isBlurayType()) {
            FinderRegister.register("default", "themeColorGradient", "default", new StyleFinder() {
                @Override
                @SuppressLint("NewApi")
                public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                    Drawable drawable;
                    // Device type 3 gets a SparkleDrawable with the given corners, and falls back
                    // to the vipGold gradient token if building it throws. Type 1 gets the white
                    // primaryInfo token; every other type gets the vipGold gradient token.
                    int type = DeviceExtensionProxy.getProxy().getHaierDevice();
                    if (type == 3) {
                        // Catching Throwable rather than Exception also covers errors raised while
                        // loading or constructing SparkleDrawable, so a failure here still yields
                        // a drawable.
                        try {
                            drawable = new SparkleDrawable();
                            ((SparkleDrawable) drawable).setCornerRadii(radius);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            drawable = DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, theme_color_system);
                        }
                    } else if (type == 1) {
                        drawable = DrawableTokenUtil.getDrawable("color_primaryInfo_white", radius, theme_color_system);
                    } else {
                        drawable = DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, theme_color_system);
                    }
                    return drawable;
                }

                @Override
                public String findGradientDesc(EThemeConfig theme, int theme_color_system) {
                    // Tries the gradient string built from the theme focus skin color. When the
                    // theme is null or that string is empty, the string is built from the vipGold
                    // gradient token's parameters.
                    String str = null;
                    if (theme != null) {
                        str = TemplateDataUtil.getGradientStrFromSkinColor(theme.focusColorObject);
                    }
                    if (TextUtils.isEmpty(str)) {
                        str = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_vipGold_gradients", theme_color_system));
                    }
                    return str;
                }
            });
        } else {
            // Outside blu-ray mode, a valid theme focus skin color is drawn with the requested
            // orientation and radius; otherwise the brandBlue gradient token is used.
            FinderRegister.register("default", "themeColorGradient", "default", new StyleFinder() {
                @Override
                public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                    Drawable drawable = null;
                    // isSkinColorValid guards both the drawable and the gradient string, so an
                    // invalid focus skin color falls through to the token in the same way as a
                    // null theme.
                    if (theme != null && ThemeUitls.isSkinColorValid(theme.focusColorObject)) {
                        drawable = theme.focusColorObject.getDrawable(orientation, radius);
                    }
                    if (drawable == null) {
                        drawable = DrawableTokenUtil.getDrawable("color_brandBlue_gradients", radius, theme_color_system);
                    }
                    return drawable;
                }

                @Override
                public String findGradientDesc(EThemeConfig theme, int theme_color_system) {
                    String str = null;
                    if (theme != null && ThemeUitls.isSkinColorValid(theme.focusColorObject)) {
                        str = TemplateDataUtil.getGradientStrFromSkinColor(theme.focusColorObject);
                    }
                    if (TextUtils.isEmpty(str)) {
                        str = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_brandBlue_gradients", theme_color_system));
                    }
                    return str;
                }
            });
        }

        // 注册VIP选中边框颜色
        FinderRegister.register("default_themeVIPColorPure_default", new StyleFinder() {
            // The VIP color always comes from the vipGold token and ignores the theme, while the
            // VIP border below still prefers the theme focus text color.
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                return ColorTokenUtil.getColorInt("color_vipGold_pure", theme_color_system);
            }

            @Override
            public Drawable findBorderDrawable(float dpWidth, float[] radius, int[] modifyIvBounds, EThemeConfig theme, int theme_color_system) {
                int color = 0;
                if (theme != null) {
                    color = theme.getFocusTextColorInt();
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_vipGold_pure", theme_color_system);
                }

                // Same stroke construction as the default border: four bound values, transparent
                // fill, a dp stroke width and the given corner radii, with vipGold as the fallback
                // color.
                PaddingGradientDrawable strokeDrawable = new PaddingGradientDrawable(modifyIvBounds[0], modifyIvBounds[1], modifyIvBounds[2], modifyIvBounds[3]);
                strokeDrawable.setShape(GradientDrawable.RECTANGLE);
                strokeDrawable.setColor(Color.TRANSPARENT);
                int dp = ResUtil.dp2px(dpWidth);
                strokeDrawable.setStroke(dp, color);
                strokeDrawable.setCornerRadii(radius);
                return strokeDrawable;
            }
        });

        // The focused VIP color uses the vipBrown token rather than vipGold, independent of the
        // theme.
        FinderRegister.register("default", "themeVIPColorPure", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                return ColorTokenUtil.getColorInt("color_vipBrown_pure", theme_color_system);
            }
        });

        // 注册VIP标识的背景色
        if (isBlurayType()) {
            // In blu-ray mode the VIP gradient drawable follows the same device-type rules as the
            // focus gradient, and its gradient string always comes from the vipGold token.
            FinderRegister.register("default", "themeVIPColorGradient", "default", new StyleFinder() {
                @Override
                @SuppressLint("NewApi")
                public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig themeObj, int theme_color_system) {
                    Drawable drawable;
                    int type = DeviceExtensionProxy.getProxy().getHaierDevice();
                    if (type == 3) {
                        try {
                            drawable = new SparkleDrawable();
                            ((SparkleDrawable) drawable).setCornerRadii(radius);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            drawable = DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, theme_color_system);
                        }
                    } else if (type == 1) {
                        drawable = DrawableTokenUtil.getDrawable("color_primaryInfo_white", radius, theme_color_system);
                    } else {
                        drawable = DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, theme_color_system);
                    }
                    return drawable;
                }

                @Override
                public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                    return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_vipGold_gradients", theme_color_system));
                }
            });
        } else {
            // Outside blu-ray mode the VIP background is the vipGold gradient token for both the
            // drawable and the string; the theme argument is not read.
            FinderRegister.register("default", "themeVIPColorGradient", "default", new StyleFinder() {
                @Override
                public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig themeObj, int theme_color_system) {
                    return DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, theme_color_system);
                }

                @Override
                public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                    return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_vipGold_gradients", theme_color_system));
                }
            });
        }

        // 注册首页主题标题样式
        FinderRegister.register("default", "title", "default", new StyleFinder() {
            // The home title color is the white primaryInfo token for the requested color system,
            // with no theme override.
            @Override
            public int findColor(EThemeConfig themeObj, int theme_color_system) {
                return ColorTokenUtil.getColorInt("color_primaryInfo_white", theme_color_system);
            }
        });

        // 注册二级页头部标题样式
        FinderRegister.register("default", "subtitle", "default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig themeObj, int theme_color_system) {
                // Same token as the title, with alpha value 178 passed to ColorTokenUtil along
                // with the color system.
                return ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 178, theme_color_system);
            }
        });

        // 注册首页本地背景样式
        FinderRegister.register("default", "wallpaper", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                // This finder implements the page-node overload, so it resolves the theme and the
                // color system itself from the node and context instead of receiving them.
                Drawable drawable = null;
                EThemeConfig theme = getThemeConfig(pageNode, reference);
                // The theme channel background color is used only outside blu-ray mode; in blu-ray
                // mode the drawable always comes from the resource fallback below.
                if (!ThemeStyleProvider.isBlurayType()) {
                    if (theme != null) {
                        if (ThemeUitls.isSkinColorValid(theme.channelBgColorObject)) {
                            drawable = theme.channelBgColorObject.getDrawable(orientation, radius);
                        }
                    }
                }
                if (drawable == null) {
                    // Color system 1 selects UIKitConfig's light background resource. Any other
                    // value selects the default background resource, so this method returns null
                    // only if ResourceKit does.
                    int theme_color_system = getTokenTheme(pageNode, reference);
                    if (1 == theme_color_system) {
                        drawable = ResourceKit.getGlobalInstance().getDrawable(UIKitConfig.getLightThemeBackgroundResId());
                    } else {
                        drawable = ResourceKit.getGlobalInstance().getDrawable(UIKitConfig.getDefaultThemeBackgroundResId());
                    }
                }
                return drawable;
            }

            @Override
            public String findUri(String styleName, ENode pageNode, RaptorContext reference) {
                // The wallpaper URI is delegated to ThemeStyleDataHandle.findWallpaperUri with the
                // same node and context.
                return ThemeStyleDataHandle.findWallpaperUri(pageNode, reference);
            }
        });

        FinderRegister.register("default", "detailWallpaper", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                // Unlike the home wallpaper, the detail background applies the theme's
                // detailBgColorObject in every mode.
                Drawable drawable = null;
                EThemeConfig theme = getThemeConfig(pageNode, reference);
                if (theme != null) {
                    if (ThemeUitls.isSkinColorValid(theme.detailBgColorObject)) {
                        drawable = theme.detailBgColorObject.getDrawable(orientation, radius);
                    }
                }
                // Only color system 1 has a resource fallback here. For other systems with no
                // valid theme color, the result is null.
                if (drawable == null) {
                    int theme_color_system = getTokenTheme(pageNode, reference);
                    if (1 == theme_color_system) {
                        drawable = ResourceKit.getGlobalInstance().getDrawable(UIKitConfig.getLightThemeBackgroundResId());
                    }
                }
                return drawable;
            }

            @Override
            public String findUri(String styleName, ENode pageNode, RaptorContext reference) {
                // A wallpaper attached to the page node wins, and the theme's detail background
                // picture is used only when that is empty. When the node gives nothing and there
                // is no theme, the empty node value is returned unchanged.
                String detailWallpaperUrl = EntityUtil.getWallpaperWithNode(pageNode);
                if (TextUtils.isEmpty(detailWallpaperUrl)) {
                    EThemeConfig theme = getThemeConfig(pageNode, reference);
                    if (theme != null) {
                        // 主题二级页背景图
                        detailWallpaperUrl = theme.detailBgPic;
                    }
                }
                return detailWallpaperUrl;
            }
        });

        // 注册其他页本地背景样式
        FinderRegister.register("default", "otherWallpaper", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                Drawable drawable = null;
                // Same pattern as the home wallpaper, but it reads otherBgColorObject and applies
                // it in every mode, then falls back to the light or default background resource by
                // color system.
                EThemeConfig theme = getThemeConfig(pageNode, reference);
                if (theme != null) {
                    if (ThemeUitls.isSkinColorValid(theme.otherBgColorObject)) {
                        drawable = theme.otherBgColorObject.getDrawable(orientation, radius);
                    }
                }
                if (drawable == null) {
                    int theme_color_system = getTokenTheme(pageNode, reference);
                    if (1 == theme_color_system) {
                        drawable = ResourceKit.getGlobalInstance().getDrawable(UIKitConfig.getLightThemeBackgroundResId());
                    } else {
                        drawable = ResourceKit.getGlobalInstance().getDrawable(UIKitConfig.getDefaultThemeBackgroundResId());
                    }
                }
                return drawable;
            }

            @Override
            public String findUri(String styleName, ENode pageNode, RaptorContext reference) {
                // Mirrors the detail page: the node wallpaper first, then the theme's otherBgPic.
                String otherWallpaperUrl = EntityUtil.getWallpaperWithNode(pageNode);
                if (TextUtils.isEmpty(otherWallpaperUrl)) {
                    EThemeConfig theme = getThemeConfig(pageNode, reference);
                    if (theme != null) {
                        // 主题其他页背景图
                        otherWallpaperUrl = theme.otherBgPic;
                    }
                }
                return otherWallpaperUrl;
            }
        });

        // 注册二级页头部阴影样式
        FinderRegister.register("shadow", "detailHead", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                // Only color system 1 gets the light header shadow resource; every other system
                // gets null from this method.
                Drawable drawable = null;
                if (theme_color_system == 1) {
                    drawable = ResourceKit.getGlobalInstance().getDrawable(R.drawable.uikit_shadow_header_light);
                } else {
                    drawable = null;
                }
                return drawable;
            }

            @Override
            public String findUri(EThemeConfig theme, int theme_color_system) {
                // Returns the theme's detail head shadow picture, or null when there is no theme.
                return theme != null ? theme.detailHeadShadowPic : null;
            }
        });

        // 注册搜索头部阴影样式
        FinderRegister.register("shadow", "searchHead", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                Drawable drawableNew = null;
                // A missing or short radius array is replaced with four zeros so that radius[0] to
                // radius[3] can be read below. The replacement is local and leaves the caller's
                // array untouched.
                if (null == radius || radius.length < 4) {
                    radius = new float[]{0, 0, 0, 0};
                }
                if (theme != null) {
                    if (ThemeUitls.isSkinColorValid(theme.searchHeadShadow)) {
                        drawableNew = theme.searchHeadShadow.getDrawable(orientation, radius);
                    }
                }
                // Without a valid theme search head shadow, a two-stop top-to-bottom linear
                // gradient is built from fixed colors: one pair for color system 1 and another for
                // every other system.
                if (drawableNew == null) {
                    // 如果皮肤色为空，则使用默认色
                    String colorValueStart = null;
                    String colorValueEnd = null;
                    if (theme_color_system == 1) {
                        colorValueStart = "#FFDFE5EA";
                        colorValueEnd = "#00DFE5EA";
                    } else {
                        colorValueStart = "#FF000F13";
                        colorValueEnd = "#0006232D";
                    }
                    String[] colors = new String[2];
                    colors[0] = colorValueStart;
                    colors[1] = colorValueEnd;
                    drawableNew = com.youku.cloudview.utils.ResUtil.getLinearGradientDrawable(
                            colors, GradientDrawable.Orientation.TOP_BOTTOM,
                            radius[0], radius[1],
                            radius[2], radius[3]);
                }
                return drawableNew;
            }
        });

        //分类列表的背景色
        FinderRegister.register("shadow", "catalogList", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                // Unless the mode is the advanced type, the catalog list background is the primary
                // background token. In advanced mode it is a ColorDrawable from a fixed color
                // constant, ignoring the theme and the color system.
                return (!DModeProxy.getProxy().isAdvancedType())
                        ? DrawableTokenUtil.getDrawable("color_bg_primary", radius, theme_color_system) :
                        new ColorDrawable(Color.parseColor("#08FFFFFF"));
            }
        });

    /* 以下是item相关主题属性查找器的注册 */

        // 注册item title颜色值
        FinderRegister.register("item", "title", "default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                int color;
                // Color system 1 takes the white primaryInfo token as it is; any other system gets
                // it with alpha value 239.
                if (theme_color_system == 1) {
                    color = ColorTokenUtil.getColorInt("color_primaryInfo_white", theme_color_system);
                } else {
                    color = ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 239, theme_color_system);
                }
                return color;
            }
        });

        // 注册item选中时的title的颜色
        FinderRegister.register("item", "title", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                int color = 0;
                // In blu-ray mode the theme focus title color is skipped entirely, so the black
                // primaryInfo token is used whatever the theme says.
                if (theme != null && !ThemeStyleProvider.isBlurayType()) {
                    // 主题覆盖item选中时title的颜色
                    color = theme.getFocusTitleColorInt();
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_primaryInfo_black", theme_color_system);
                }
                return color;
            }
        });

        // 注册item点击状态下的title的颜色
        FinderRegister.register("item", "title", "select", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                // Selected title: the theme select-title color first, and the brandBlue token when
                // the theme is null or gives 0. No mode check applies here.
                int color = 0;
                if (theme != null) {
                    // 主题覆盖item点击状态下title的颜色
                    color = theme.getSelectTitleColorInt();
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_brandBlue_pure", theme_color_system);
                }
                return color;
            }
        });

        // 注册item subtitle颜色值
        FinderRegister.register("item", "subtitle", "default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                // The default subtitle is the white primaryInfo token with alpha value 153, with
                // no theme or color-system branch.
                return ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 153, theme_color_system);
            }
        });


        // 注册item选中时的subtitle的颜色
        FinderRegister.register("item", "subtitle", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                int color = 0;
                // As with the focused title, blu-ray mode ignores the theme and uses the black
                // secondaryInfo token.
                if (theme != null && !ThemeStyleProvider.isBlurayType()) {
                    // 主题覆盖item选中时的subtitle颜色值
                    color = theme.getFocusSubTitleColorInt();
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_secondaryInfo_black", theme_color_system);
                }
                return color;
            }
        });

        // 注册item选中时的title背景色
        if (isBlurayType()) {
            FinderRegister.register("item", "titleBg", "focus", new StyleFinder() {
                @Override
                public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                    Drawable drawable = null;
                    // Device type 3 gets a SparkleDrawable only on API 16 or later and only with a
                    // non-null radius. Otherwise it ends at the vipGold gradient token below, as
                    // do types other than 1 and a null token result for type 1.
                    int type = DeviceExtensionProxy.getProxy().getHaierDevice();
                    if (type == 3) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && radius != null) {
                            drawable = new SparkleDrawable();
                            ((SparkleDrawable) drawable).setCornerRadii(radius);
                        }
                    } else if (type == 1) {
                        drawable = DrawableTokenUtil.getDrawable("color_primaryInfo_white", radius, theme_color_system);
                    }
                    if (drawable == null) {
                        // 如果皮肤色为空，则使用默认色
                        drawable = DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, theme_color_system);
                    }
                    return drawable;
                }
            });
        } else {
            FinderRegister.register("item", "titleBg", "focus", new StyleFinder() {
                @Override
                public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                    Drawable drawable = null;
                    // Outside blu-ray mode the focused title background is a valid theme item
                    // background skin color, or else the white select-background token. The
                    // gradient string follows the same order.
                    if (theme != null) {
                        if (ThemeUitls.isSkinColorValid(theme.itemBgColorObject)) {
                            drawable = theme.itemBgColorObject.getDrawable(orientation, radius);
                        }
                    }
                    if (drawable == null) {
                        // 如果皮肤色为空，则使用默认色
                        drawable = DrawableTokenUtil.getDrawable("color_bg_select_white", radius, theme_color_system);
                    }
                    return drawable;
                }

                @Override
                public String findGradientDesc(EThemeConfig theme, int theme_color_system) {
                    String gradientDesc = null;
                    if (theme != null) {
                        if (ThemeUitls.isSkinColorValid(theme.itemBgColorObject)) {
                            gradientDesc = TemplateDataUtil.getGradientStrFromSkinColor(theme.itemBgColorObject);
                        }
                    }
                    if (TextUtils.isEmpty(gradientDesc)) {
                        gradientDesc = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_bg_select_white", theme_color_system));
                    }
                    return gradientDesc;
                }
            });
        }

        // 注册item默认状态下的title背景色
        FinderRegister.register("item", "titleBg", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                Drawable drawable = null;
                EThemeConfig theme = getThemeConfig(pageNode, reference);
                // The theme's item default background is used only when hasThemeBg reports a theme
                // background for this context. The skin color object is tried first and the plain
                // color integer second.
                if (theme != null && theme.hasThemeBg(reference)) {
                    if (ThemeUitls.isSkinColorValid(theme.itemDefBgColorObject)) {
                        drawable = theme.itemDefBgColorObject.getDrawable(orientation, radius);
                    }
                    if (drawable == null) {
                        // 如果皮肤色为空，则使用十六进制颜色值生成默认
                        int color = theme.getItemDefBgColorInt();
                        // A 0 integer means no hex color was configured, so no ESkinColor is built
                        // and the program fallback below runs.
                        if (color != 0) {
                            ESkinColor skinColor = new ESkinColor(color);
                            drawable = skinColor.getDrawable(orientation, radius);
                        }
                    }
                }
                if (drawable == null) {
                    // 如果还是空，则使用程序默认
                    int theme_color_system = getTokenTheme(pageNode, reference);
                    if (1 == theme_color_system) {
                        int color = ResourceKit.getGlobalInstance().getColor(R.color.uikit_color_white);
                        drawable = new ESkinColor(color).getDrawable(orientation, radius);
                    } else if (DModeProxy.getProxy().isChildHallType()) {
                        drawable = new ESkinColor("#3386EAFF", "#3386EAFF", "4").getDrawable(orientation, radius);
                    } else {
                        drawable = DrawableTokenUtil.getDrawable("color_bg_primaryGrouped_black", radius, theme_color_system);
                    }
                }
                return drawable;
            }

            @Override
            public String findGradientDesc(String styleName, ENode pageNode, RaptorContext reference) {
                String gradientStrFromSkinColor = null;
                EThemeConfig theme = getThemeConfig(pageNode, reference);
                // The gradient string uses the raw itemDefBgColor string when isColorValid accepts
                // it, under the same hasThemeBg condition as the drawable.
                if (theme != null && theme.hasThemeBg(reference)) {
                    if (ThemeUitls.isColorValid(theme.itemDefBgColor)) {
                        gradientStrFromSkinColor = theme.itemDefBgColor;
                    }
                }
                // Child-hall mode returns the same fixed color string used for its drawable.
                // Otherwise the string is built from the grouped black token for the node's color
                // system.
                if (TextUtils.isEmpty(gradientStrFromSkinColor)) {
                    if (DModeProxy.getProxy().isChildHallType()) {
                        gradientStrFromSkinColor = "#3386EAFF";
                    } else {
                        gradientStrFromSkinColor = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_bg_primaryGrouped_black", getTokenTheme(pageNode, reference)));
                    }
                }
                return gradientStrFromSkinColor;
            }
        });

        // 添加暗黑默认遮罩
        FinderRegister.register("item", "titleMask", "default", new StyleFinder() {

            /**
             * 颜色值通过渐变背景色值解析
             */
            @Override
            public int findColor(String styleName, ENode pageNode, RaptorContext reference, int theme_color_system) {
                // This overload receives the color system from the caller, but the theme itself is
                // still resolved from the page node and context.
                int color = 0;

                EThemeConfig theme = getThemeConfig(pageNode, reference);
                // With a theme background present, the mask prefers the theme mask color and then
                // the item default background color. A theme that sets only a background still
                // gets a mask derived from it.
                if (theme != null && theme.hasThemeBg(reference)) {
                    color = theme.getItemDefMaskColorInt();
                    if (color == 0) {
                        color = theme.getItemDefBgColorInt();
                    }
                }
                // Without a theme color, system 1 uses a resource color, child-hall mode a fixed
                // parsed color, and other systems the first stop of the grouped black token's
                // gradient. If that token has no parameters or an empty gradient array, the result
                // stays 0.
                if (color == 0) {
                    // 通过渐变色值解析
                    if (1 == theme_color_system) {
                        color = ResourceKit.getGlobalInstance().getColor(R.color.uikit_color_rgba_1a000000);
                    } else if (DModeProxy.getProxy().isChildHallType()) {
                        color = Color.parseColor("#33B4D2D8");
                    } else {
                        DrawableTokenUtil.DrawableParam drawableParam = DrawableTokenUtil.getDrawableParam("color_bg_primaryGrouped_black", theme_color_system);
                        if (drawableParam != null) {
                            if (drawableParam.gradientColors != null && drawableParam.gradientColors.length > 0) {
                                color = drawableParam.gradientColors[0];
                            }
                        }
                    }
                }
                return color;
            }
        });

        // 注册item选中时的title遮罩色
        FinderRegister.register("item", "titleMask", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                // The theme item mask color is used first; the resource fallback below applies
                // only when it is 0 or the theme is null.
                int color = 0;
                if (theme != null) {
                    color = theme.getItemMaskColorInt();
                }

                if (color == 0) {
                    color = ResourceKit.getGlobalInstance().getColor(R.layout.agileplugin_activity_proxy);
                }
                return color;
            }
        });

        // 注册item content颜色值
        FinderRegister.register("item", "content", "default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                int color;

                // Content text is the white primaryInfo token unchanged for color system 1, and
                // with alpha value 153 for any other system.
                if (theme_color_system == 1) {
                    color = ColorTokenUtil.getColorInt("color_primaryInfo_white", theme_color_system);
                } else {
                    color = ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 153, theme_color_system);
                }
                return color;
            }
        });

        // 注册item选中时的content颜色值
        FinderRegister.register("item", "content", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                // Focused content text: the theme focus content color, then the black primaryInfo
                // token.
                int color = 0;
                if (theme != null) {
                    color = theme.getFocusContentColorInt();
                }

                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_primaryInfo_black", theme_color_system);
                }
                return color;
            }
        });

        // Selected content text follows the selected-title rule: the theme select content color,
        // then the brandBlue token.
        FinderRegister.register("item", "content", "select", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                int color = 0;
                if (theme != null) {
                    color = theme.getSelectContentColorInt();
                }

                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_brandBlue_pure", theme_color_system);
                }
                return color;
            }
        });

        // 注册item默认状态下的content背景色
        FinderRegister.register("item", "contentBg", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                // The default content background tries the theme skin color object, then the theme
                // hex color integer, then the tertiary grouped black token.
                Drawable drawable = null;
                if (theme != null) {
                    if (ThemeUitls.isSkinColorValid(theme.itemContentDefBgColorObject)) {
                        drawable = theme.itemContentDefBgColorObject.getDrawable(orientation, radius);
                    }
                    if (drawable == null) {
                        // 如果皮肤色为空，则使用十六进制颜色值生成默认
                        int color = theme.getItemContentDefBgColorInt();
                        if (color != 0) {
                            ESkinColor skinColor = new ESkinColor(color);
                            drawable = skinColor.getDrawable(orientation, radius);
                        }
                    }
                }
                if (drawable == null) {
                    drawable = DrawableTokenUtil.getDrawable("color_bg_tertiaryGrouped_black", radius, theme_color_system);
                }
                return drawable;
            }

            // The gradient string ignores the theme and always comes from the tertiary token, so
            // it can differ from the drawable when the theme sets a content background.
            @Override
            public String findGradientDesc(EThemeConfig theme, int theme_color_system) {
                return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_bg_tertiaryGrouped_black", theme_color_system));
            }
        });

        // 注册item选中时的contentBg
        FinderRegister.register("item", "contentBg", "focus", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig theme, int theme_color_system) {
                // Focused content background: a valid theme content skin color, or else the white
                // select-background token.
                Drawable drawable = null;
                if (theme != null) {
                    if (ThemeUitls.isSkinColorValid(theme.itemContentBgColorObject)) {
                        drawable = theme.itemContentBgColorObject.getDrawable(orientation, radius);
                    }
                }
                if (drawable == null) {
                    // 如果皮肤色为空，则使用默认色
                    drawable = DrawableTokenUtil.getDrawable("color_bg_select_white", radius, theme_color_system);
                }
                return drawable;
            }

            @Override
            public String findGradientDesc(EThemeConfig theme, int theme_color_system) {
                String gradientDesc = null;
                if (theme != null) {
                    if (ThemeUitls.isSkinColorValid(theme.itemContentBgColorObject)) {
                        gradientDesc = TemplateDataUtil.getGradientStrFromSkinColor(theme.itemContentBgColorObject);
                    }
                }
                if (TextUtils.isEmpty(gradientDesc)) {
                    gradientDesc = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_bg_select_white", theme_color_system));
                }
                return gradientDesc;
            }
        });

        // 注册首页item背景色
        FinderRegister.register("item", "bg", "default", new StyleFinder() {
            // The plain color is the primary background token, with no theme input.
            @Override
            public int findColor(EThemeConfig themeConfig, int theme_color_system) {
                return ColorTokenUtil.getColorInt("color_bg_primary", theme_color_system);
            }

            @Override
            public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                // Builds a ThemeFindParam from the node and context, resolves the theme from it
                // and passes both to ThemeStyleDataHandle.itemBgDefault, which produces the
                // drawable.
                ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                EThemeConfig theme = getThemeConfig(themeFindParam);
                return ThemeStyleDataHandle.itemBgDefault(themeFindParam, theme, radius);
            }

            @Override
            public String findGradientDesc(EThemeConfig themeConfig, int theme_color_system) {
                // The gradient string comes from the primary background token only, independent of
                // what itemBgDefault draws.
                return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_bg_primary", theme_color_system));
            }

        });

        // 注册首页item选中颜色值和drawable
        if (isBlurayType()) {
            FinderRegister.register("item", "bg", "focus", new StyleFinder() {

                @Override
                public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                    ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                    getThemeConfig(themeFindParam);
                    // This overload has no color system argument, so the token drawables use the
                    // exact color system held by themeFindParam, read after getThemeConfig has
                    // been called with it.
                    int exactThemeColorSystem = themeFindParam.getExactThemeColorSystem();
                    Drawable drawable = null;
                    // Device rules match the focused title background: type 3 on API 16 or later
                    // with a radius gives a SparkleDrawable, and type 1 gives the white token.
                    // Every other case, or a null result, gives the vipGold gradient token.
                    int type = DeviceExtensionProxy.getProxy().getHaierDevice();
                    if (type == 3) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && radius != null) {
                            drawable = new SparkleDrawable();
                            ((SparkleDrawable) drawable).setCornerRadii(radius);
                        }
                    } else if (type == 1) {
                        drawable = DrawableTokenUtil.getDrawable("color_primaryInfo_white", radius, exactThemeColorSystem);
                    }
                    if (drawable == null) {
                        // 如果皮肤色为空，则使用默认色
                        drawable = DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, exactThemeColorSystem);
                    }
                    return drawable;
                }

                // Although the drawable ignores the theme in blu-ray mode, the gradient string
                // still prefers a valid theme focus skin color before the vipGold token.
                @Override
                public String findGradientDesc(EThemeConfig themeConfig, int theme_color_system) {
                    String gradientDesc = null;
                    if (themeConfig != null) {
                        if (ThemeUitls.isSkinColorValid(themeConfig.focusColorObject)) {
                            gradientDesc = TemplateDataUtil.getGradientStrFromSkinColor(themeConfig.focusColorObject);
                        }
                    }
                    if (TextUtils.isEmpty(gradientDesc)) {
                        gradientDesc = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_vipGold_gradients", theme_color_system));
                    }
                    return gradientDesc;
                }

            });
        } else {
            FinderRegister.register("item", "bg", "focus", new StyleFinder() {

                @Override
                public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                    // Outside blu-ray mode the focused item background is delegated to
                    // ThemeStyleDataHandle.itemBgFocus with the resolved find param and theme.
                    ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                    EThemeConfig theme = getThemeConfig(themeFindParam);
                    return ThemeStyleDataHandle.itemBgFocus(themeFindParam, theme, radius);
                }

                @Override
                public String findGradientDesc(EThemeConfig themeConfig, int theme_color_system) {
                    // Gradient string: a valid theme focus skin color first, then the brandBlue
                    // gradient token.
                    String gradientDesc = null;
                    if (themeConfig != null) {
                        if (ThemeUitls.isSkinColorValid(themeConfig.focusColorObject)) {
                            gradientDesc = TemplateDataUtil.getGradientStrFromSkinColor(themeConfig.focusColorObject);
                        }
                    }
                    if (TextUtils.isEmpty(gradientDesc)) {
                        gradientDesc = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_brandBlue_gradients", theme_color_system));
                    }
                    return gradientDesc;
                }
            });
        }

        // 注册电影、付费、课程视频浅灰的背景色
        FinderRegister.register("item", "lightGrayBg", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig themeObj, int theme_color_system) {
                // Color system 1 draws a fixed two-color gradient from top-left to bottom-right;
                // other systems use the primary background token.
                Drawable drawable = null;
                if (theme_color_system == 1) {
                    String colorValueStart = "#FF636B8B";
                    String colorValueEnd = "#FFA5C0CF";
                    // The four corner radii are used only when the array has at least four
                    // entries; otherwise the same gradient is built with square corners.
                    if (radius != null && radius.length >= 4) {
                        String[] colors = new String[2];
                        colors[0] = colorValueStart;
                        colors[1] = colorValueEnd;
                        drawable = com.youku.cloudview.utils.ResUtil.getLinearGradientDrawable(
                                colors, GradientDrawable.Orientation.TL_BR,
                                radius[0], radius[1],
                                radius[2], radius[3]);
                    } else {
                        drawable = com.youku.cloudview.utils.ResUtil.getLinearGradientDrawable(
                                new String[]{colorValueStart, colorValueEnd},
                                GradientDrawable.Orientation.TL_BR,
                                0, 0, 0, 0);
                    }
                } else {
                    drawable = DrawableTokenUtil.getDrawable("color_bg_primary", radius, theme_color_system);
                }
                return drawable;
            }

            @Override
            public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                // Returns the same two colors and orientation as the drawable, in the
                // comma-separated form shown. Other systems describe the primary background token.
                if (theme_color_system == 1) {
                    return "#FF636B8B,#FFA5C0CF,TL_BR";
                }
                return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_bg_primary", theme_color_system));
            }
        });

        // 注册首页item角标颜色值
        FinderRegister.register("item", "label", "default", new StyleFinder() {
            @Override
            public int findColor(String styleName, ENode pageNode, RaptorContext reference, int theme_color_system) {
                // Label color order: the theme tip color, then the yellow resource color when the
                // node's item data can show a score, then the white token with alpha value 204.
                EThemeConfig theme = getThemeConfig(pageNode, reference);
                int color = 0;
                if (theme != null) {
                    color = theme.getTipColorInt();
                }
                if (color == 0) {
                    // 没有单独配置角标颜色，则查看是否为评分，如果是，则使用评分角标颜色
                    boolean isScore = false;
                    // The score check needs a non-null node, non-null data, and s_data of type
                    // EItemClassicData; any other data leaves isScore false.
                    if (pageNode != null && pageNode.data != null) {
                        Object ent = pageNode.data.s_data;
                        if (ent instanceof EItemClassicData) {
                            EItemClassicData entItemClassicData = (EItemClassicData) ent;
                            isScore = entItemClassicData.couldShowScore() || entItemClassicData.couldShowScoreStr();
                        }
                    }
                    if (isScore) {
                        color = ResourceKit.getGlobalInstance().getColor(R.color.uikit_color_yellow);
                    }
                }
                // For color system 1 the token is looked up through the overload that takes no
                // color system; other systems pass theirs.
                if (color == 0) {
                    if (theme_color_system == 1) {
                        color = ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 204); // 取消黑白化
                    } else {
                        color = ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 204, theme_color_system);
                    }
                }
                return color;
            }
        });

        // 注册首页item选中时的角标颜色值
        FinderRegister.register("item", "label", "focus", new StyleFinder() {
            @Override
            public int findColor(String styleName, ENode pageNode, RaptorContext reference, int theme_color_system) {
                // The focused label follows the same order as the default label, but ends with the
                // white token without the alpha value.
                EThemeConfig theme = getThemeConfig(pageNode, reference);
                int color = 0;
                if (theme != null) {
                    color = theme.getTipColorInt();
                }
                if (color == 0) {
                    // 没有单独配置角标颜色，则查看是否为评分，如果是，则使用评分角标颜色
                    boolean isScore = false;
                    if (pageNode != null && pageNode.data != null) {
                        Object ent = pageNode.data.s_data;
                        if (ent instanceof EItemClassicData) {
                            EItemClassicData entItemClassicData = (EItemClassicData) ent;
                            isScore = entItemClassicData.couldShowScore() || entItemClassicData.couldShowScoreStr();
                        }
                    }
                    if (isScore) {
                        color = ResourceKit.getGlobalInstance().getColor(R.color.uikit_color_yellow);
                    }
                }
                if (color == 0) {
                    if (theme_color_system == 1) {
                        color = ColorTokenUtil.getColorInt("color_primaryInfo_white"); // 取消黑白化
                    } else {
                        color = ColorTokenUtil.getColorInt("color_primaryInfo_white", theme_color_system);
                    }
                }
                return color;
            }
        });

        // 注册推荐理由颜色值
        FinderRegister.register("item", "reason", "default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                // There is no fallback: a null theme or an unset reason color returns 0.
                int color = 0;
                if (theme != null) {
                    color = theme.getReasonColorInt();
                }
                return color;
            }
        });

        // 注册选中角标样式
        FinderRegister.register("item", "selectIcon", "focus", new StyleFinder() {
            @Override
            public String findUri(EThemeConfig theme, int theme_color_system) {
                // Returns the theme's corner icon URL, or null without a theme.
                String str = null;
                if (theme != null) {
                    str = theme.getCornerUrl();
                }
                return str;
            }
        });

        // 注册item边框颜色值
        FinderRegister.register("item", "border", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig theme, int theme_color_system) {
                // ThemeUitls.parseColor turns the theme's focus border string into an int; a
                // result of 0 falls back to the black primaryInfo token.
                int color = 0;
                if (theme != null) {
                    color = ThemeUitls.parseColor(theme.focusBorderColor);
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_primaryInfo_black", theme_color_system);
                }
                return color;
            }

            @Override
            public Drawable findBorderDrawable(float dpWidth, float[] radius, int[] modifyIvBounds, EThemeConfig theme, int theme_color_system) {
                int color = 0;
                if (theme != null) {
                    color = ThemeUitls.parseColor(theme.focusBorderColor);
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_primaryInfo_black", theme_color_system);
                }

                // Same stroke recipe as the other border finders, using the color chosen just
                // above.
                PaddingGradientDrawable strokeDrawable = new PaddingGradientDrawable(modifyIvBounds[0], modifyIvBounds[1], modifyIvBounds[2], modifyIvBounds[3]);
                strokeDrawable.setShape(GradientDrawable.RECTANGLE);
                strokeDrawable.setColor(Color.TRANSPARENT);
                int dp = ResUtil.dp2px(dpWidth);
                strokeDrawable.setStroke(dp, color);
                strokeDrawable.setCornerRadii(radius);
                return strokeDrawable;
            }
        });


        // Tag text colors read itemTagColor: selectColor for the focus state here and color for
        // the default state below, each falling back to the tag text token.
        FinderRegister.register("item_tag", "title", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig themeObj, int theme_color_system) {
                int color = 0;
                if (themeObj != null) {
                    if (themeObj.itemTagColor != null) {
                        color = ThemeUitls.parseColor(themeObj.itemTagColor.selectColor);
                    }
                }

                if (0 == color) {
                    color = ColorTokenUtil.getColorInt("color_tag_text", theme_color_system);
                }
                return color;
            }

            @Override
            public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                // The tag text gradient string always comes from the tag text token, ignoring the
                // theme tag colors.
                return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_tag_text", theme_color_system));
            }
        });

        FinderRegister.register("item_tag", "title", "default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig themeObj, int theme_color_system) {
                int color = 0;
                if (themeObj != null) {
                    if (themeObj.itemTagColor != null) {
                        color = ThemeUitls.parseColor(themeObj.itemTagColor.color);
                    }
                }

                if (0 == color) {
                    color = ColorTokenUtil.getColorInt("color_tag_text", theme_color_system);
                }
                return color;
            }

            @Override
            public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_tag_text", theme_color_system));
            }
        });

        // Focused tag background: a valid theme tag skin color, or else the tag gradients token.
        FinderRegister.register("item_tag", "bg", "focus", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig themeObj, int theme_color_system) {
                Drawable drawable = null;
                if (themeObj != null) {
                    if (ThemeUitls.isSkinColorValid(themeObj.itemTagBgColorObject)) {
                        drawable = themeObj.itemTagBgColorObject.getDrawable(orientation, radius);
                    }
                }
                if (null == drawable) {
                    drawable = DrawableTokenUtil.getDrawable("color_tag_gradients", radius, theme_color_system);
                }
                return drawable;
            }

            @Override
            public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                // This path checks only that the tag skin color object is non-null rather than
                // calling isSkinColorValid. An empty resulting string still falls back to the
                // token.
                String gradientDesc = null;
                if (themeObj != null) {
                    if (themeObj.itemTagBgColorObject != null) {
                        gradientDesc = TemplateDataUtil.getGradientStrFromSkinColor(themeObj.itemTagBgColorObject);
                    }
                }
                if (TextUtils.isEmpty(gradientDesc)) {
                    gradientDesc = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_tag_gradients", theme_color_system));
                }
                return gradientDesc;
            }
        });

        // The default tag background mirrors the focused one but reads itemTagDefBgColorObject.
        FinderRegister.register("item_tag", "bg", "default", new StyleFinder() {
            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig themeObj, int theme_color_system) {
                Drawable drawable = null;
                if (themeObj != null) {
                    if (ThemeUitls.isSkinColorValid(themeObj.itemTagDefBgColorObject)) {
                        drawable = themeObj.itemTagDefBgColorObject.getDrawable(orientation, radius);
                    }
                }
                if (null == drawable) {
                    drawable = DrawableTokenUtil.getDrawable("color_tag_gradients", radius, theme_color_system);
                }
                return drawable;
            }

            @Override
            public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                String gradientDesc = null;
                if (themeObj != null) {
                    if (themeObj.itemTagDefBgColorObject != null) {
                        gradientDesc = TemplateDataUtil.getGradientStrFromSkinColor(themeObj.itemTagDefBgColorObject);
                    }
                }
                if (TextUtils.isEmpty(gradientDesc)) {

                    gradientDesc = TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_tag_gradients", theme_color_system));
                }
                return gradientDesc;
            }
        });

    /* 以下是tab相关主题属性查找器的注册 */

        // 注册首页tab默认状态下的背景色
        FinderRegister.register("tab_bg_default", new StyleFinder() {
            @Override
            public Drawable findDrawable(String styleName, float[] radius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                // Registered under a literal key; the drawable is delegated to
                // ThemeStyleDataHandle.tabBgDefault with the resolved find param and theme.
                ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                EThemeConfig theme = getThemeConfig(themeFindParam);
                return ThemeStyleDataHandle.tabBgDefault(themeFindParam, theme, radius);
            }

            @Override
            public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_bg_primary", theme_color_system));
            }
        });

        // The focused tab background differs by mode. Blu-ray mode registers under the
        // part/value/state triple with device-type drawables. The other mode registers under a
        // literal key and delegates to ThemeStyleDataHandle.tabBgFocus.
        if (isBlurayType()) {
            // 注册tab选中状态下的背景色
            FinderRegister.register("tab", "bg", "focus", new StyleFinder() {
                // Same device-type selection as the focused item background; the gradient string
                // is fixed to the vipGold token.
                @Override
                public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig themeObj, int theme_color_system) {
                    Drawable drawable = null;
                    int type = DeviceExtensionProxy.getProxy().getHaierDevice();
                    if (type == 3) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && radius != null) {
                            drawable = new SparkleDrawable();
                            ((SparkleDrawable) drawable).setCornerRadii(radius);
                        }
                    } else if (type == 1) {
                        drawable = DrawableTokenUtil.getDrawable("color_primaryInfo_white", radius, theme_color_system);
                    }
                    if (drawable == null) {
                        // 如果皮肤色为空，则使用默认色
                        drawable = DrawableTokenUtil.getDrawable("color_vipGold_gradients", radius, theme_color_system);
                    }
                    return drawable;
                }

                @Override
                public String findGradientDesc(EThemeConfig themeObj, int theme_color_system) {
                    return TemplateDataUtil.getGradientStrFromDrawableParam(DrawableTokenUtil.getDrawableParam("color_vipGold_gradients", theme_color_system));
                }
            });
        } else {
            // 注册tab选中状态下的背景色
            FinderRegister.register("tab_bg_focus", new StyleFinder() {
                @Override
                public Drawable findDrawable(String styleName, int dp_width, int dp_height, float[] cornerRadius, GradientDrawable.Orientation orientation, ENode pageNode, RaptorContext reference) {
                    // This finder implements the overload that also carries dp width and height,
                    // and passes them to tabBgFocus together with the corner radii and
                    // orientation.
                    ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                    EThemeConfig theme = getThemeConfig(themeFindParam);
                    return ThemeStyleDataHandle.tabBgFocus(themeFindParam, theme, dp_width, dp_height, cornerRadius, orientation);
                }
            });
        }

        // 注册首页Tab选中状态下的文字颜色和字标
        FinderRegister.register("tab_title_focus", new StyleFinder() {
            @Override
            public int findColor(String styleName, ENode pageNode, RaptorContext reference, int theme_color_system) {
                // A caller-supplied color system other than -1 overrides the one derived from the
                // page node before the theme is resolved; -1 keeps the derived value.
                ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                if (theme_color_system != -1) {
                    themeFindParam.themeColorSystem = theme_color_system;
                }
                EThemeConfig theme = getThemeConfig(themeFindParam);
                return ThemeStyleDataHandle.tabTitleFocus(themeFindParam, theme);
            }

            @Override
            public String findUri(EThemeConfig theme, int theme_color_system) {
                // The logo for the focused title is the theme's channelNameLogo1, or null without
                // a theme.
                return theme != null ? theme.channelNameLogo1 : null;
            }

            @Override
            public ISkinColor findSkinColor(EThemeConfig theme, int theme_color_system) {
                // Returns the theme's own skin color object when it is valid, otherwise a new
                // ESkinColor wrapping the white token, so this method never returns null.
                if (theme != null) {
                    if (ThemeUitls.isSkinColorValid(theme.channelNameColor1Object)) {
                        return theme.channelNameColor1Object;
                    }
                }
                return new ESkinColor(ColorTokenUtil.getColorInt("color_primaryInfo_white", theme_color_system));
            }
        });

        // In blu-ray mode findColor returns a fixed vipBrown for the select-focus title and
        // ignores the color system. The other mode delegates to ThemeStyleDataHandle.
        if (isBlurayType()) {
            // 注册tab点击选中状态下的文字字标和颜色
            FinderRegister.register("tab", "title", "select_focus", new StyleFinder() {

                @Override
                public int findColor(EThemeConfig themeObj, int theme_color_system) {
                    return ColorTokenUtil.getColorInt("color_vipBrown_pure");
                }

                @Override
                public String findUri(EThemeConfig themeObj, int theme_color_system) {
                    return themeObj != null ? themeObj.channelNameLogo2 : null;
                }

                @Override
                public ISkinColor findSkinColor(EThemeConfig themeObj, int theme_color_system) {
                    if (themeObj != null) {
                        if (ThemeUitls.isSkinColorValid(themeObj.channelNameColor2Object)) {
                            return themeObj.channelNameColor2Object;
                        }
                    }
                    // Without a valid theme color, system 1 looks up vipBrown without a system
                    // argument and other systems pass theirs. The result is wrapped in SkinColor
                    // rather than ESkinColor.
                    int color;
                    if (theme_color_system == 1) {
                        color = ColorTokenUtil.getColorInt("color_vipBrown_pure");
                    } else {
                        color = ColorTokenUtil.getColorInt("color_vipBrown_pure", theme_color_system);
                    }
                    return new SkinColor(color);
                }
            });
        } else {
            // 注册首页Tab点击选中状态下的文字颜色和字标
            FinderRegister.register("tab_title_select_focus", new StyleFinder() {
                // Applies the same color system override as the focused title finder, then
                // delegates to tabTitleSelectFocus.
                @Override
                public int findColor(String styleName, ENode pageNode, RaptorContext reference, int theme_color_system) {
                    ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                    if (theme_color_system != -1) {
                        themeFindParam.themeColorSystem = theme_color_system;
                    }
                    EThemeConfig theme = getThemeConfig(themeFindParam);
                    return ThemeStyleDataHandle.tabTitleSelectFocus(themeFindParam, theme);
                }

                @Override
                public String findUri(EThemeConfig theme, int theme_color_system) {
                    return theme != null ? theme.channelNameLogo2 : null;
                }

                @Override
                public ISkinColor findSkinColor(EThemeConfig theme, int theme_color_system) {
                    if (theme != null) {
                        if (ThemeUitls.isSkinColorValid(theme.channelNameColor2Object)) {
                            return theme.channelNameColor2Object;
                        }
                    }
                    // The fallback skin color is the white primaryInfo token, looked up without a
                    // color system for system 1.
                    int color;
                    if (theme_color_system == 1) {
                        color = ColorTokenUtil.getColorInt("color_primaryInfo_white");
                    } else {
                        color = ColorTokenUtil.getColorInt("color_primaryInfo_white", theme_color_system);
                    }
                    return new ESkinColor(color);
                }
            });
        }

        // For the selected tab title in blu-ray mode, findColor returns the vipGold token whatever
        // the color system. findSkinColor falls back to vipGold for the passed system.
        if (isBlurayType()) {
            // 注册tab点击状态下的文字字标和颜色
            FinderRegister.register("tab", "title", "select", new StyleFinder() {

                @Override
                public int findColor(EThemeConfig themeObj, int theme_color_system) {
                    return ColorTokenUtil.getColorInt("color_vipGold_pure");
                }

                @Override
                public String findUri(EThemeConfig themeObj, int theme_color_system) {
                    return themeObj != null ? themeObj.channelNameLogo3 : null;
                }

                @Override
                public ISkinColor findSkinColor(EThemeConfig themeObj, int theme_color_system) {
                    if (themeObj != null) {
                        if (ThemeUitls.isSkinColorValid(themeObj.channelNameColor3Object)) {
                            return themeObj.channelNameColor3Object;
                        }
                    }
                    return new SkinColor(ColorTokenUtil.getColorInt("color_vipGold_pure", theme_color_system));
                }
            });
        } else {
            // 注册首页Tab点击状态下的文字颜色和字标
            FinderRegister.register("tab_title_select", new StyleFinder() {
                @Override
                public int findColor(String styleName, ENode pageNode, RaptorContext reference, int theme_color_system) {
                    // Delegates to ThemeStyleDataHandle.tabTitleSelect after the same color system
                    // override.
                    ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                    if (theme_color_system != -1) {
                        themeFindParam.themeColorSystem = theme_color_system;
                    }
                    EThemeConfig theme = getThemeConfig(themeFindParam);
                    return ThemeStyleDataHandle.tabTitleSelect(themeFindParam, theme);
                }

                @Override
                public String findUri(EThemeConfig theme, int theme_color_system) {
                    return theme != null ? theme.channelNameLogo3 : null;
                }

                @Override
                public ISkinColor findSkinColor(EThemeConfig theme, int theme_color_system) {
                    if (theme != null) {
                        if (ThemeUitls.isSkinColorValid(theme.channelNameColor3Object)) {
                            return theme.channelNameColor3Object;
                        }
                    }
                    // Falls back to the brandBlue token when the theme has no valid third channel
                    // name color.
                    return new ESkinColor(ColorTokenUtil.getColorInt("color_brandBlue_pure", theme_color_system));
                }
            });
        }

        if (isBlurayType()) {
            // 注册tab默认状态下的文字字标和颜色
            FinderRegister.register("tab", "title", "default", new StyleFinder() {

                @Override
                public int findColor(EThemeConfig themeObj, int theme_color_system) {
                    // The default tab title in blu-ray mode uses the white token with alpha 102
                    // through getColorIntWithAlpha, which takes no color system. The skin color
                    // fallback below does pass it.
                    return ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102);
                }

                @Override
                public String findUri(EThemeConfig themeObj, int theme_color_system) {
                    return themeObj != null ? themeObj.channelNameLogo4 : null;
                }

                @Override
                public ISkinColor findSkinColor(EThemeConfig themeObj, int theme_color_system) {
                    if (themeObj != null) {
                        if (ThemeUitls.isSkinColorValid(themeObj.channelNameColor4Object)) {
                            return themeObj.channelNameColor4Object;
                        }
                    }
                    return new SkinColor(ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 102, theme_color_system));
                }
            });
        } else {
            // 注册首页tab默认状态下的文字颜色和字标
            FinderRegister.register("tab_title_default", new StyleFinder() {
                @Override
                public int findColor(String styleName, ENode pageNode, RaptorContext reference, int theme_color_system) {
                    // Delegates to ThemeStyleDataHandle.tabTitleDefault. The skin color fallback
                    // here uses alpha value 153 rather than the 102 of the blu-ray variant.
                    ThemeFindParam themeFindParam = getThemeFindParam(pageNode, reference);
                    if (theme_color_system != -1) {
                        themeFindParam.themeColorSystem = theme_color_system;
                    }
                    EThemeConfig theme = getThemeConfig(themeFindParam);
                    return ThemeStyleDataHandle.tabTitleDefault(themeFindParam, theme);
                }

                @Override
                public String findUri(EThemeConfig theme, int theme_color_system) {
                    return theme != null ? theme.channelNameLogo4 : null;
                }

                @Override
                public ISkinColor findSkinColor(EThemeConfig theme, int theme_color_system) {
                    if (theme != null) {
                        if (ThemeUitls.isSkinColorValid(theme.channelNameColor4Object)) {
                            return theme.channelNameColor4Object;
                        }
                    }
                    return new ESkinColor(ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 153, theme_color_system));
                }
            });
        }

        // 注册线条颜色
        FinderRegister.register("default", "line", "focus", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig themeConfig, int theme_color_system) {
                // Focused line color: the theme top line color string parsed to an int, or else
                // the secondary background token.
                int color = 0;
                if (themeConfig != null) {
                    color = ThemeUitls.parseColor(themeConfig.getTopLineColor());
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_bg_secondary", theme_color_system);
                }
                return color;
            }

            @Override
            public Drawable findDrawable(float[] radius, GradientDrawable.Orientation orientation, EThemeConfig themeObj, int theme_color_system) {
                // Builds the drawable from the same color choice as findColor, wrapped in an
                // ESkinColor with the requested orientation and radius.
                int color = 0;
                if (themeObj != null) {
                    color = ThemeUitls.parseColor(themeObj.getTopLineColor());
                }
                if (color == 0) {
                    color = ColorTokenUtil.getColorInt("color_bg_secondary", theme_color_system);
                }
                ESkinColor skinColor = new ESkinColor(color);
                Drawable drawable = skinColor.getDrawable(orientation, radius);
                return drawable;
            }
        });

        FinderRegister.register("default", "line", "default", new StyleFinder() {
            @Override
            public int findColor(EThemeConfig themeObj, int theme_color_system) {
                // The default line is the white token with alpha value 51, with no theme input.
                return ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 51, theme_color_system);
            }
        });

        // 注册item播放波纹图标
        FinderRegister.register("item_play_wave_icon", new StyleFinder() {
            @Override
            public String findUri(String styleName, ENode pageNode, RaptorContext reference) {
                // Resolves the theme from the node and context and lets ThemeStyleDataHandle pick
                // the play wave icon URI from it.
                EThemeConfig theme = getThemeConfig(getThemeFindParam(pageNode, reference));
                return ThemeStyleDataHandle.itemPlayWaveIcon(theme);
            }
        });

        FinderRegister.register("text_size_type", new StyleFinder() {
            @Override
            public boolean findBoolean(String styleName, ENode pageNode, RaptorContext reference, boolean defaultBool) {
                // Starts from defaultBool and becomes true only when the theme's textSizeType is
                // exactly "large". Any other non-empty value gives false; an empty value or a
                // missing theme keeps the default. Example: "normal" gives false even if
                // defaultBool was true.
                boolean boo = defaultBool;
                EThemeConfig theme = getThemeConfig(getThemeFindParam(pageNode, reference));
                if (theme != null) {
                    if (TextViewUtil.isNotEmpty(theme.textSizeType)) {
                        boo = "large".equals(theme.textSizeType);
                    }
                }
                return boo;
            }

            @Override
            public String findString(String styleName, ENode pageNode, RaptorContext reference, String defaultValue) {
                // With a theme present, its textSizeType is returned as it is, even when null or
                // empty; defaultValue applies only when no theme is resolved.
                EThemeConfig theme = getThemeConfig(getThemeFindParam(pageNode, reference));
                if (theme != null) {
                    return theme.textSizeType;
                } else {
                    return defaultValue;
                }
            }
        });

        // Debug builds log every registered key, sorted. Each key is tagged with the first kind of
        // result its finder yields for a null node, null context and color system -1: color, then
        // gradient, then drawable, then uri. A key with none of these, or with no finder, is
        // logged without a tag.
        if (DebugConfig.isDebug()) {
            Log.e(TAG, "================== register style finder ==================");
            Set<String> set = FinderRegister.getStyleKeySet();
            List<String> list = new ArrayList<String>(set);
            Collections.sort(list);
            for (String key : list) {
                StringBuilder sb = new StringBuilder(key);
                sb.append(" : ");
                StyleFinder finder = FinderRegister.getStyleFinder(key);
                if (finder != null) {
                    int color = finder.findColor(key, null, null, -1);
                    if (color != 0) {
                        sb.append("color");
                    } else {
                        String gradientDesc = finder.findGradientDesc(key, null, null);
                        if (!TextUtils.isEmpty(gradientDesc)) {
                            sb.append("gradient");
                        } else {
                            Drawable drawable = finder.findDrawable(key, null, null, null, null);
                            if (drawable != null) {
                                sb.append("drawable");
                            } else {
                                String uri = finder.findUri(key, null, null);
                                if (!TextUtils.isEmpty(uri)) {
                                    sb.append("uri");
                                }
                            }
                        }
                    }
                }
                Log.e(TAG, sb.toString());
            }
            Log.e(TAG, "=============================================================");
        }
    }

    /**
     * Reads the mode from DModeProxy on every call, whereas the registrations in init kept
     * whatever value it had when they ran.
     */
    public static boolean isBlurayType() {
        return DModeProxy.getProxy().isBlurayType();
    }

    /**
     * Replaces the alpha byte of color with alphaInt. Example: 0xFF336699 with alpha 0x80 gives
     * 0x80336699. alphaInt must lie in 0 to 255; 256 shifted left by 24 overflows to 0 and clears
     * the alpha byte.
     */
    private int getColorIntWithAlpha(int color, int alphaInt) {
        int colorRGB = color & 0x00FFFFFF;
        int colorAlpha = alphaInt << 24;
        return colorRGB | colorAlpha;
    }

    /**
     * Every triple-based lookup in this class goes through this method, so they all share the one
     * key format produced by KeyUtil.
     */
    public static String getKey(String partName, String partValue, String stateName) {
        return KeyUtil.getAttributeKey(partName, partValue, stateName);
    }

    /**
     * Returns defaultBool when no finder is registered; otherwise the finder decides and receives
     * defaultBool itself.
     */
    @Override
    public boolean findBoolean(String styleName, ENode pageNode, boolean defaultBool) {
        boolean boo = defaultBool;
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            boo = finder.findBoolean(styleName, pageNode, getCurrentRaptorContext(), defaultBool);
        }
        return boo;
    }

    @Override
    public String findString(String styleName, ENode pageNode, String defaultValue) {
        String str = "";
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            str = finder.findString(styleName, pageNode, getCurrentRaptorContext(), defaultValue);
        }
        return str;
    }

    /**
     * Returns null when no finder is registered for the style name.
     */
    @Override
    public String findUri(String styleName, ENode pageNode) {
        String result = null;
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            result = finder.findUri(styleName, pageNode, getCurrentRaptorContext());
        }
        return result;
    }

    @Override
    @Nullable
    public String findString(String styleName, String defaultValue) {
        // Goes through the resource finder via findString(styleName); a null or empty result
        // returns defaultValue.
        String str = findString(styleName);
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        return str;
    }

    @Override
    public int findInt(String key, int defaultValue) {
        int result = defaultValue;
        // Any failure, including a null, empty or non-numeric string, is swallowed and
        // defaultValue is returned. Example: "12" gives 12, while "12px" gives defaultValue.
        try {
            result = Integer.parseInt(findString(key));
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public int findColor(String partName, String partValue, String stateName, ENode data) {
        // Passes -1 as the color system, which the tab title finders treat as keeping the color
        // system derived from the node.
        return findColor(partName, partValue, stateName, data, -1);
    }

    @Override
    public int findColor(String partName, String partValue, String stateName, ENode data, int theme_color_system) {
        // Builds the key with getKey and continues with the style-name overload.
        return findColor(getKey(partName, partValue, stateName), data, theme_color_system);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int findColor(String partName, String partValue, String stateName, String styleName, String pageName, int theme_color_system) {
        // Builds a page node from the page name, style name and color system, then calls the
        // four-argument overload, which passes -1 as the color system. The theme_color_system
        // given here therefore reaches the finder only through the node.
        ENode pageNode = EntityUtil.getPageNode(pageName, styleName, theme_color_system);
        return findColor(partName, partValue, stateName, pageNode);
    }

    @Override
    public int findColor(String partName, String partValue, String stateName, int alpha, ENode data) {
        // Alpha is applied only to a non-zero result, so a missing color stays 0 instead of
        // turning into a color with only its alpha byte set.
        int color = findColor(partName, partValue, stateName, data);
        if (color != 0) {
            color = getColorIntWithAlpha(color, alpha);
        }
        return color;
    }

    @Override
    public int findColor(String styleName, ENode data, int theme_color_system) {
        int color = 0;
        // Returns 0 when no finder is registered for the key.
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            color = finder.findColor(styleName, data, getCurrentRaptorContext(), theme_color_system);
        }
        return color;
    }

    @Override
    public Drawable findDrawable(String partName, String partValue, String stateName, float[] radius, ENode data) {
        // Uses a null orientation and continues through the chain below.
        return findDrawable(partName, partValue, stateName, radius, null, data);
    }

    @Override
    public Drawable findDrawable(String partName, String partValue, String stateName, float[] radius, GradientDrawable.Orientation orientation, ENode data) {
        // Uses -1 for width and height when the caller gives none.
        return findDrawable(partName, partValue, stateName, -1, -1, radius, orientation, data);
    }

    @Override
    public Drawable findDrawable(String partName, String partValue, String stateName, int dp_width, int dp_height, float[] radius, ENode data) {
        // Uses a null orientation and keeps the caller's width and height.
        return findDrawable(partName, partValue, stateName, dp_width, dp_height, radius, null, data);
    }

    @Override
    public Drawable findDrawable(String partName, String partValue, String stateName, int dp_width, int dp_height, float[] radius, GradientDrawable.Orientation orientation, ENode data) {
        // Every part/value/state drawable overload ends here, where the triple becomes a key.
        return findDrawable(getKey(partName, partValue, stateName), dp_width, dp_height, radius, orientation, data);
    }

    @Override
    public Drawable findDrawable(String styleName, float[] radius, ENode data) {
        // Style-name form with -1 width and height and no orientation.
        return findDrawable(styleName, -1, -1, radius, null, data);
    }

    @Override
    @SuppressWarnings("deprecation")
    public Drawable findDrawable(String partName, String partValue, String stateName, float[] radius, String styleName, String pageName, int theme_color_system) {
        // As with findColor, the color system reaches the finder only through the built page node.
        ENode pageNode = EntityUtil.getPageNode(pageName, styleName, theme_color_system);
        return findDrawable(partName, partValue, stateName, radius, pageNode);
    }

    @Override
    public Drawable findDrawable(String styleName, int width, int height, float[] radius, GradientDrawable.Orientation orientation, ENode data) {
        Drawable drawable = null;
        // Returns null when no finder is registered for the key.
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            drawable = finder.findDrawable(styleName, width, height, radius, orientation, data, getCurrentRaptorContext());
        }
        return drawable;
    }

    @Override
    public String findUri(String partName, String partValue, String styleName, ENode data) {
        String result = null;
        // The third argument fills the state slot of the key; null is returned when no finder
        // matches.
        String key = getKey(partName, partValue, styleName);
        StyleFinder finder = FinderRegister.getStyleFinder(key);
        if (finder != null) {
            result = finder.findUri(key, data, getCurrentRaptorContext());
        }
        return result;
    }

    @Override
    public String findGradientDesc(String partName, String partValue, String stateName, ENode data) {
        String result = null;
        // Returns null when no finder is registered for the key.
        String key = getKey(partName, partValue, stateName);
        StyleFinder finder = FinderRegister.getStyleFinder(key);
        if (finder != null) {
            result = finder.findGradientDesc(key, data, getCurrentRaptorContext());
        }
        return result;
    }

    @Override
    public Drawable findBorderDrawable(String partName, String partValue, String stateName, float dpWidth, float[] radius, int[] modifyIvBounds, ENode data) {
        Drawable drawable = null;
        // The bounds array is passed through unchanged, and the border finders registered above
        // index four entries from it; null comes back when no finder matches.
        String styleName = getKey(partName, partValue, stateName);
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            drawable = finder.findBorderDrawable(styleName, dpWidth, radius, modifyIvBounds, data, getCurrentRaptorContext());
        }
        return drawable;
    }

    @Override
    public Drawable findBorderDrawable(String styleName, float dpWidth, float[] radius, int[] modifyIvBounds, ENode data) {
        Drawable drawable = null;
        // Same as the triple form, but takes the key directly.
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            drawable = finder.findBorderDrawable(styleName, dpWidth, radius, modifyIvBounds, data, getCurrentRaptorContext());
        }
        return drawable;
    }

    @NonNull
    @Override
    public ISkinColor findSkinColor(String styleName, ENode data) {
        // Starts with an empty ESkinColor, so a missing finder still yields a non-null result as
        // the @NonNull annotation requires. With a finder, its result is returned as it is.
        ISkinColor skinColor = new ESkinColor();
        StyleFinder finder = FinderRegister.getStyleFinder(styleName);
        if (finder != null) {
            skinColor = finder.findSkinColor(styleName, data, getCurrentRaptorContext());
        }
        return skinColor;
    }

    @NonNull
    @Override
    public ISkinColor findSkinColor(String partName, String partValue, String stateName, ENode data) {
        // Builds the key from the triple and delegates to the style-name form.
        String styleName = getKey(partName, partValue, stateName);
        return findSkinColor(styleName, data);
    }

    public void updateCurrentRaptorContext(RaptorContext raptorContext) {
        // Replaces the weak reference rather than the object it points to, so later lookups use
        // the new context; passing null makes getCurrentRaptorContext return null.
        mRaptorContextRef = new WeakReference<>(raptorContext);
    }

    public RaptorContext getCurrentRaptorContext() {
        // Null-safe on both the reference and its target.
        return mRaptorContextRef != null ? mRaptorContextRef.get() : null;
    }

    @Nullable
    @Override
    public String findUrl(String styleName) {
        String str = null;
        // Always uses the resource finder, whatever the style name; returns null when that finder
        // is not registered.
        StyleFinder finder = FinderRegister.getStyleFinder("ott_resource_finder");
        if (finder != null) {
            str = finder.findUrl(styleName, getCurrentRaptorContext());
        }
        return str;
    }

    @Override
    public String findString(String styleName) {
        // Returns an empty string, not null, when the resource finder is missing.
        String result = "";
        StyleFinder finder = FinderRegister.getStyleFinder("ott_resource_finder");
        if (finder != null) {
            result = finder.findString(styleName, getCurrentRaptorContext());
        }
        return result;
    }

    @Override
    public Drawable findDrawable(String styleName, float[] radius) {
        Drawable drawable = null;
        StyleFinder finder = FinderRegister.getStyleFinder("ott_resource_finder");
        if (finder != null) {
            // Passes -1 for both dp sizes, which ResourceModel.findIconDrawable receives
            // unchanged.
            drawable = finder.findDrawable(styleName, -1, -1, radius, getCurrentRaptorContext());
        }
        return drawable;
    }

    @Override
    public Drawable findDrawable(String styleName, int dp_width, int dp_height, float[] cornerRadius) {
        Drawable drawable = null;
        StyleFinder finder = FinderRegister.getStyleFinder("ott_resource_finder");
        if (finder != null) {
            // Forwards the caller's dp sizes and corner radii to the resource finder; returns null
            // when that finder is missing.
            drawable = finder.findDrawable(styleName, dp_width, dp_height, cornerRadius, getCurrentRaptorContext());
        }
        return drawable;
    }

    @Override
    public ISkinColor findSkinColor(String styleName) {
        // Unlike the node-based findSkinColor, this returns null when the resource finder is
        // missing.
        ISkinColor skinColor = null;
        StyleFinder finder = FinderRegister.getStyleFinder("ott_resource_finder");
        if (finder != null) {
            skinColor = finder.findSkinColor(styleName, getCurrentRaptorContext());
        }
        return skinColor;
    }
}
//CHECKSTYLE:ON
