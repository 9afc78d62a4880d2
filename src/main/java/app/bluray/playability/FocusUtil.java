/*
 * Helpers for focus visuals on Android views. Two methods install focus parameters with an empty
 * selector drawn below the view. Two others build StateListDrawables that show a background only
 * when focused. hasAncestor checks view nesting by walking up the parent chain.
 */
package app.bluray.playability;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.managers.SelectorManager;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.ThemeStyleProvider;

public class FocusUtil {

    public static void applyBasicFocus(View view) {
        if (null != view) {
            FocusParams params = new FocusParams();
            params.getSelectorParam().setAtBottom(true);
            FocusRender.setFocusParams(view, params);
            FocusRender.setSelector(view, SelectorManager.sEmptySelector);
        }
    }

    /**
     * Same as applyBasicFocus, but the focused view is also enlarged by 10% on both axes.
     */
    public static void applyScaleFocus(View view) {
        if (null != view) {
            FocusParams params = new FocusParams();
            params.getScaleParam().setScale(1.1f, 1.1f);
            params.getScaleParam().enableScale(true);
            params.getSelectorParam().setAtBottom(true);
            FocusRender.setFocusParams(view, params);
            FocusRender.setSelector(view, SelectorManager.sEmptySelector);
        }
    }

    public static Drawable createTabStateDrawable(int rx) {

        Drawable dwFocused = Resources.getDrawable(ResUtil.getResources(), R.drawable.tab_right_focus);  //得到聚焦背景
        Drawable dwNomal = Resources.getDrawable(ResUtil.getResources(), R.drawable.tab_right_nomal);  //得到普通背景

        StateListDrawable dw_allfocus = new StateListDrawable();
        // Order matters here: a StateListDrawable picks the first matching state set, and the
        // empty set matches everything, so the focused entry must be added first.
        dw_allfocus.addState(new int[]{android.R.attr.state_focused}, dwFocused);        //聚焦背景
        dw_allfocus.addState(new int[]{}, dwNomal);                                    //普通背景
        return dw_allfocus;
    }

    public static Drawable createFocusDrawable(int rx) {
        Drawable dwFocused = findTabBackground(rx);
        Drawable dwNomal = null;

        StateListDrawable dw_allfocus = new StateListDrawable();
        dw_allfocus.addState(new int[]{android.R.attr.state_focused}, dwFocused);
        // The catch-all state has no drawable, so an unfocused view shows no background.
        dw_allfocus.addState(new int[]{}, dwNomal);
        return dw_allfocus;
    }

    public static Drawable findTabBackground(int rx) {
        // The radius is applied to all four corners of the themed focus background.
        return ThemeStyleProvider.getGlobalInstance().findDrawable("tab", "bg", "focus", new float[]{rx, rx, rx, rx}, null);
    }

    public static boolean hasAncestor(View descendant, View ancestor) {
        if (descendant != null && ancestor != null) {
            ViewParent parent = descendant.getParent();
            // The walk ends when a parent is not a ViewGroup, as at the view root. A view is not
            // counted as its own ancestor, and null arguments give false.
            while(parent instanceof ViewGroup) {
                if (parent == ancestor) {
                    return true;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

}
