/*
 * Large button-style settings option: a centred label on a rounded background whose colours switch
 * with focus. Clicks go to a ButtonItemClickListener built around this item, and setSettingInfo
 * stores the item and shows its name.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import app.setting.ability.ButtonItemClickListener;

import com.youku.tv.resource.utils.DimenTokenUtil;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;

/**
 * 设置页面的选项，大按钮样式
 */
public class SetButtonItem extends SetBaseItem {
    public static final String TAG = "SetButtonItem";
    public YKTextView mYKTextView;
    /**
     * Hides SetBaseItem.radius with the larger token; this class's own methods read this field,
     * while code in SetBaseItem still sees the inherited small value.
     */
    public float radius = DimenTokenUtil.getDimension("radius_big");

    /**
     * Field initializers run after the super constructor and before init, so this listener and
     * radius already exist when init uses them.
     */
    public View.OnClickListener mOnClickListener = new ButtonItemClickListener(this);

    public SetButtonItem(Context context) {
        super(context);
        init(context, null);
    }

    public SetButtonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SetButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        // Starts in the unfocused look; onFocusChanged restores this same drawable and text colour
        // when focus leaves.
        setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_bg_primary", radius, radius, radius, radius));
        setOnClickListener(mOnClickListener);

        mYKTextView = new YKTextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mYKTextView.setTextColor(ResUtil.getColor(2131099957));
        this.addView(mYKTextView, layoutParams);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // On focus, the label colour and the background token both switch, and they switch back on
        // loss, so the two states never mix.
        if (gainFocus) {
            mYKTextView.setTextColor(ResUtil.getColor(2131100178));
            setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_brandBlue_gradients", radius, radius, radius, radius));
        } else {
            mYKTextView.setTextColor(ResUtil.getColor(2131099957));
            setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_bg_primary", radius, radius, radius, radius));
        }
    }

    @Override
    public void setSettingInfo(SetItemInfo item) {
        // item must not be null, because its name is read at once.
        this.settingItem = item;
        mYKTextView.setText(this.settingItem.name);
    }

}
