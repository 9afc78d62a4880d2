/*
 * Base frame for one settings option: it holds the SetItemInfo it shows, the click and focus
 * listeners, and default hooks that SetCheckBoxItem and SetButtonItem override. getBgDrawable
 * builds a rounded background whose colour depends on a focus flag.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youku.tv.resource.utils.DimenTokenUtil;
import com.youku.tv.resource.utils.ResUtil;

public class SetBaseItem extends FrameLayout {

    public static final String TAG = "SetBaseItem";
    /**
     * Static divisor that subclasses use to turn design sizes into dp, e.g. 45 / 1.5 = 30 dp for
     * the check icon width; changing it affects every item.
     */
    public static float imgScale = 1.5f;
    public SetItemInfo settingItem;
    /**
     * Small token radius; SetCheckBoxItem uses this value, while SetButtonItem declares its own.
     */
    public float radius = DimenTokenUtil.getDimension("radius_small"); // 圆角大小
    public OnItemClickListener mOnItemClickListener = null;
    public OnItemFocusListener mOnItemFocusListener = null;

    public SetBaseItem(Context context) {
        super(context);
    }

    public SetBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetBaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Default hooks: no strong relative item name, and the status update reports true; subclasses
     * override these as needed.
     */
    public String getSelectStrongRelativeItemName() {
        return null;
    }

    public boolean updateRelativeItemStatus() {
        return true;
    }

    public void onItemClick() {
    }

    public void updateItemStates() {
    }


    public Drawable getBgDrawable(boolean hasfocus, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable takes eight values, an x and a y radius for each of the four corners,
        // so every corner gets the same rounding.
        drawable.setCornerRadii(new float[] { radius, radius, radius, radius, radius, radius, radius, radius });
        if (hasfocus) {
            drawable.setColor(ResUtil.getColor(2131100178));
        } else {
            drawable.setColor(ResUtil.getColor(2131100189));
        }
        return drawable;
    }

    public void setOnItemClickListener(OnItemClickListener aListener) {
        mOnItemClickListener = aListener;
    }

    public void setOnItemFocusListener(OnItemFocusListener aListener) {
        mOnItemFocusListener = aListener;
    }

    public void setSettingInfo(SetItemInfo item) {
        this.settingItem = item;
    }

    public SetItemInfo getSettingItem() {
        return this.settingItem;
    }

    public interface OnItemClickListener {
        /**
         * requestMode carries an enum ordinal; SetCheckBoxItem passes
         * SetItemInfo.CommonStatus.EMPTY.ordinal() with isFullMode true.
         */
        void onClick(SetBaseItem items, int requestMode, boolean isFullMode);
    }

    public interface OnItemFocusListener {
        void onFocus(SetBaseItem items, boolean isFocus);
    }
}
