/*
 * Static view helpers: visibility setters that skip writes when nothing changes, searches of
 * direct children and of ancestors by id, a color-string check, and text gradient and indent
 * styling. It also parses "code|text" mark strings into EMark, mapping the numeric code onto the
 * token arrays of YKCorner or YKTag, and builds rounded background drawables. Each background
 * family has overloads that fill in defaults and funnel to a seven-argument form. That form
 * ignores resourceKit and both booleans and asks DrawableTokenUtil or FocusStyleUtil for a fixed
 * token with four corner radii. No state is kept between calls.
 */
package com.youku.uikit.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.FocusStyleUtil;
import com.youku.tv.resource.widget.YKCorner;
import com.youku.tv.resource.widget.YKTag;
import com.youku.uikit.model.entity.EMark;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ViewUtil {
    public static final String TAG = "ViewUtil";

    /**
     * Returns true only when the view is non-null and its visibility actually changed, so a caller
     * can react to real changes alone.
     */
    public static boolean setVisibility(View v, int visibility) {
        if (v != null && v.getVisibility() != visibility) {
            v.setVisibility(visibility);
            return true;
        }
        return false;
    }

    /**
     * Same guard as setVisibility, for callers that don't need to know whether anything changed.
     */
    public static void setViewVisibility(View v, int visibility) {
        if (v != null && v.getVisibility() != visibility) {
            v.setVisibility(visibility);
        }
    }

    /**
     * Scans only direct children, not deeper descendants. A null parent gives null, while no match
     * gives an empty list. Visibility 0 is View.VISIBLE, so invisible or gone children are skipped
     * even when focusable.
     */
    public static List<View> findFocusableChildView(ViewGroup parent, int id) {
        if (parent == null) {
            return null;
        }
        List<View> list = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == id && child.getVisibility() == 0 && child.isFocusable()) {
                list.add(parent.getChildAt(i));
            }
        }
        return list;
    }

    public static boolean isChildViewInParent(View childView, int parentViewId) {
        ViewGroup parent;
        // Id 0 is rejected up front, so a view is never reported as inside an ancestor that has no
        // id.
        if (childView == null || parentViewId == 0) {
            return false;
        }
        // Climbs the ancestor chain while each parent is a ViewGroup and stops at the first parent
        // that is not one, such as a view root, or at null.
        for (ViewParent curParent = childView.getParent(); (curParent instanceof ViewGroup) && (parent = (ViewGroup) curParent) != null; curParent = curParent.getParent()) {
            if (parent.getId() == parentViewId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same walk as isChildViewInParent, but returns the nearest ancestor with the id instead of a
     * flag.
     */
    public static ViewGroup findParentById(View childView, int parentId) {
        ViewGroup parent;
        if (childView == null || parentId == 0) {
            return null;
        }
        for (ViewParent curParent = childView.getParent(); (curParent instanceof ViewGroup) && (parent = (ViewGroup) curParent) != null; curParent = curParent.getParent()) {
            if (parent.getId() == parentId) {
                return parent;
            }
        }
        return null;
    }

    public static int getDefaultVideoBgResId() {
        return 2131230905;
    }

    /**
     * Null or empty gives false; otherwise the string is valid exactly when Color.parseColor
     * accepts it. For example "#FF0000" passes, while "#FF00" throws and is caught as false.
     */
    public static boolean isColorValid(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setTextGradientStyle(TextView textView, int textCount, @ColorInt int colorStart, @ColorInt int colorEnd) {
        TextPaint paint = textView.getPaint();
        // The gradient's length is an estimate of textCount characters, each as wide as the font
        // size. For example, 4 characters at a 30px text size span 0..120px, and CLAMP keeps
        // colorEnd for any text past that.
        float width = textCount * paint.getTextSize();
        LinearGradient shader = new LinearGradient(0.0f, 0.0f, width, 0.0f, colorStart, colorEnd, Shader.TileMode.CLAMP);
        // The shader stays on the paint for every later draw until it is replaced; invalidate
        // makes the new one show at once.
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    @Deprecated
    public static void showMarkCorner(TextView tv, String markText) {
        // Only logs an error; the TextView is left untouched.
        LogProviderAsmProxy.e(TAG, "showMarkCorner is Deprecated");
    }

    @Deprecated
    public static void enableBoldText(TextView tv, boolean isBold) {
        BoldTextStyleUtils.setFakeBoldText(tv, isBold);
    }

    /**
     * LeadingMarginSpan.Standard(indent, 0) shifts only the first line by indent pixels; the
     * following lines keep no margin. Null or empty text leaves the TextView as it was.
     */
    public static void setTextIndent(int indent, TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString str = new SpannableString(text);
            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent, 0);
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, covering the whole string.
            str.setSpan(span, 0, str.length(), 18);
            textView.setText(str);
        }
    }

    @Deprecated
    public static EMark parseMark(String mark) {
        EMark markCopy = new EMark();
        if (!TextUtils.isEmpty(mark)) {
            String markReversed = null;
            // Only the first '|' splits, so "1|a|b" yields the text "a|b". Without any '|' the
            // mark text stays null and the code falls back to the default.
            int pos = mark.indexOf('|');
            int codeId = 0;
            if (pos != -1) {
                try {
                    // A code that is not a number is swallowed here, leaving codeId at 0, which
                    // the range check below turns into 2.
                    codeId = Integer.parseInt(mark.substring(0, pos).trim());
                } catch (Exception e) {
                }
                markReversed = mark.substring(pos + 1).trim();
            }
            // Out-of-range codes, including 0 from a failed parse, become 2, that is index 1.
            // Index 1 is within the array whenever it holds at least two tokens.
            if (codeId < 1 || codeId > YKCorner.sCornerTokenIndex.length) {
                codeId = 2;
            }
            markCopy.mark = markReversed;
            markCopy.index = codeId - 1;
            markCopy.token = YKCorner.sCornerTokenIndex[markCopy.index];
            int colorId;
            if ("CornerTag_general_vip".equals(markCopy.token)) {
                colorId = 2131099845;
            } else {
                colorId = 2131100178;
            }
            markCopy.colorId = colorId;
            // The VIP token takes its color from a color token, while every other token reads the
            // global ResourceKit color under the same id used for colorId.
            markCopy.colorInt = "CornerTag_general_vip".equals(markCopy.token) ? ColorTokenUtil.getColorInt("color_vipBrown_pure") : ResourceKit.getGlobalInstance().getColor(2131100178);
        }
        return markCopy;
    }

    /**
     * Uses the same parsing and fallback to code 2 as parseMark, but against YKTag.sTagTokenIndex.
     * It sets one fixed colorId for every token and leaves colorInt unset.
     */
    public static EMark parseTagMark(String mark) {
        EMark markCopy = new EMark();
        if (!TextUtils.isEmpty(mark)) {
            String markReversed = null;
            int pos = mark.indexOf('|');
            int codeId = 0;
            if (pos != -1) {
                try {
                    codeId = Integer.parseInt(mark.substring(0, pos).trim());
                } catch (Exception e) {
                }
                markReversed = mark.substring(pos + 1).trim();
            }
            if (codeId < 1 || codeId > YKTag.sTagTokenIndex.length) {
                codeId = 2;
            }
            markCopy.mark = markReversed;
            markCopy.index = codeId - 1;
            markCopy.token = YKTag.sTagTokenIndex[markCopy.index];
            markCopy.colorId = 2131100178;
        }
        return markCopy;
    }

    public static Drawable getTagBackground(ResourceKit resourceKit, int radius, int tagIndex) {
        String startColor = "#FFBE2E82";
        String endColor = "#FFD4A455";
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        // Indexes 0..5 pick one of six start/end pairs; any other index keeps the case-0 pair set
        // above. Every pair draws top-left to bottom-right with radius on all four corners.
        switch (tagIndex) {
            case 0:
                startColor = "#FFBE2E82";
                endColor = "#FFD4A455";
                break;
            case 1:
                startColor = "#FF962636";
                endColor = "#FFDF9753";
                break;
            case 2:
                startColor = "#FF4B38B0";
                endColor = "#FFD1B3B7";
                break;
            case 3:
                startColor = "#FF932E69";
                endColor = "#FFA1C3D1";
                break;
            case 4:
                startColor = "#FF1473B6";
                endColor = "#FF95B4A6";
                break;
            case 5:
                startColor = "#FF4B38B6";
                endColor = "#FF81BBB1";
                break;
        }
        return resourceKit.getDrawable(startColor, endColor, orientation, radius, radius, radius, radius, true);
    }

    public static Drawable getDefaultViewBackground(ResourceKit resourceKit, int radius) {
        // Both single-radius overloads spread one radius to all four corners before reaching the
        // seven-argument form.
        return getDefaultViewBackground(resourceKit, radius, true);
    }

    public static Drawable getDefaultViewBackground(ResourceKit resourceKit, int radius, boolean tokenDrawable) {
        return getDefaultViewBackground(resourceKit, radius, radius, radius, radius, true, tokenDrawable);
    }

    public static Drawable getDefaultViewBackground(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable) {
        return getDefaultViewBackground(resourceKit, topLeft, topRight, bottomRight, bottomLeft, tokenDrawable, true);
    }

    public static Drawable getDefaultViewBackground(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable, boolean token) {
        return DrawableTokenUtil.getDrawable("color_bg_primary", topLeft, topRight, bottomRight, bottomLeft);
    }

    public static Drawable getFuncViewBackgroundFocus(ResourceKit resourceKit, int radius) {
        return getFuncViewBackgroundFocus(resourceKit, radius, true);
    }

    public static Drawable getFuncViewBackgroundFocus(ResourceKit resourceKit, int radius, boolean tokenDrawable) {
        return getFuncViewBackgroundFocus(resourceKit, radius, radius, radius, radius, true, tokenDrawable);
    }

    public static Drawable getFuncViewBackgroundFocus(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable) {
        return getFuncViewBackgroundFocus(resourceKit, topLeft, topRight, bottomRight, bottomLeft, tokenDrawable, true);
    }

    public static Drawable getFuncViewBackgroundFocus(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable, boolean token) {
        // Unlike the other families, corner radii go to FocusStyleUtil rather than to a named
        // drawable token.
        return FocusStyleUtil.getFuncViewBackgroundFocus(topLeft, topRight, bottomRight, bottomLeft);
    }

    public static Drawable getFuncVipViewBackgroundFocus(ResourceKit resourceKit, int radius) {
        return getFuncVipViewBackgroundFocus(resourceKit, radius, true);
    }

    public static Drawable getFuncVipViewBackgroundFocus(ResourceKit resourceKit, int radius, boolean tokenDrawable) {
        return getFuncVipViewBackgroundFocus(resourceKit, radius, radius, radius, radius, true, tokenDrawable);
    }

    public static Drawable getFuncVipViewBackgroundFocus(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable) {
        return getFuncVipViewBackgroundFocus(resourceKit, topLeft, topRight, bottomRight, bottomLeft, tokenDrawable, true);
    }

    public static Drawable getFuncVipViewBackgroundFocus(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable, boolean token) {
        return DrawableTokenUtil.getDrawable("color_vipGold_gradients", topLeft, topRight, bottomRight, bottomLeft);
    }

    public static Drawable getTitleBackgroundFocus(ResourceKit resourceKit, int radius) {
        return getTitleBackgroundFocus(resourceKit, radius, true);
    }

    public static Drawable getTitleBackgroundFocus(ResourceKit resourceKit, int radius, boolean tokenDrawable) {
        return getTitleBackgroundFocus(resourceKit, radius, radius, radius, radius, true, tokenDrawable);
    }

    public static Drawable getTitleBackgroundFocus(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable) {
        return getTitleBackgroundFocus(resourceKit, topLeft, topRight, bottomRight, bottomLeft, tokenDrawable, true);
    }

    public static Drawable getTitleBackgroundFocus(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable, boolean token) {
        return DrawableTokenUtil.getDrawable("color_bg_select_white", topLeft, topRight, bottomRight, bottomLeft);
    }

    public static Drawable getTitleBackgroundMask(ResourceKit resourceKit, int radius) {
        return getTitleBackgroundMask(resourceKit, radius, true);
    }

    public static Drawable getTitleBackgroundMask(ResourceKit resourceKit, int radius, boolean tokenDrawable) {
        return getTitleBackgroundMask(resourceKit, radius, radius, radius, radius, true, tokenDrawable);
    }

    public static Drawable getTitleBackgroundMask(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable) {
        return getTitleBackgroundMask(resourceKit, topLeft, topRight, bottomRight, bottomLeft, tokenDrawable, true);
    }

    public static Drawable getTitleBackgroundMask(ResourceKit resourceKit, int topLeft, int topRight, int bottomRight, int bottomLeft, boolean tokenDrawable, boolean token) {
        return DrawableTokenUtil.getDrawable("mask_overmedia_down", topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * In the order topLeft, topRight, bottomRight, bottomLeft, this rounds only topRight and
     * bottomLeft with one dimension resource and leaves the other two corners square.
     */
    public static Drawable getMarkTipDrawable(ResourceKit resourceKit, int codeId) {
        return getMarkTipDrawable(0.0f, resourceKit.getDimension(2131165926), 0.0f, resourceKit.getDimension(2131165926), codeId);
    }

    public static Drawable getMarkTipDrawable(float topLeft, float topRight, float bottomRight, float bottomLeft, int codeId) {
        // Takes a 0-based index, like EMark.index rather than the 1-based code in a mark string.
        // Out-of-range values fall back to the first corner token.
        if (codeId < 0 || codeId >= YKCorner.sCornerTokenIndex.length) {
            codeId = 0;
        }
        return DrawableTokenUtil.getDrawable(YKCorner.sCornerTokenIndex[codeId], topLeft, topRight, bottomRight, bottomLeft);
    }
}
