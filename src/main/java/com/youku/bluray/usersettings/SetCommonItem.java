/*
 * Builds a focusable settings row in code: a left-aligned horizontal strip holding a title and a
 * subtitle, plus a description text and a small icon pinned to the right edge, over a rounded
 * background that uses the base class radius. Clicks go to a CommonItemClickListener bound to this
 * item, and setSettingInfo copies name, subName and descName from a SetItemInfo into the three
 * texts. On each focus change the item first notifies the base class focus listener, then swaps
 * text colours and background between a focused style and an unfocused style. The unfocused style
 * repeats the colours and background set in init.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;

import app.setting.ability.CommonItemClickListener;

public class SetCommonItem extends SetBaseItem {

    public static final String TAG = "SetCommonItem";

    public YKTextView mYKTextView;
    public YKTextView mSubYKTextView;
    public ImageView mIcon;
    public YKTextView mDescYKTextView;

    /**
     * Initialised with the fields, after the superclass constructor and before any constructor
     * body calls init, so the listener already exists when init registers it.
     */
    public View.OnClickListener mOnClickListener = new CommonItemClickListener(this);

    public SetCommonItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public SetCommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SetCommonItem(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Shared by all three constructors and run after the superclass constructor, so base fields
     * such as radius are already set; attrs is accepted but not read.
     */
    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        float radius = this.radius;
        Drawable bgDrawable = DrawableTokenUtil.getDrawable("color_bg_primary", radius, radius, radius, radius);
        setBackgroundDrawable(bgDrawable);
        setOnClickListener(mOnClickListener);

        // The strip wraps its content width and fills the item height, and its params place it at
        // the left, vertically centred.
        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Title text is 20sp with 16dp padding on both sides; the subtitle added next follows it
        // directly in the same horizontal strip at 16sp.
        mYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mYKTextView.setTextColor(ResUtil.getColor(2131099957));
        mYKTextView.setPadding(ResUtil.dp2px(16), 0, ResUtil.dp2px(16), 0);

        linearLayout.addView(mYKTextView, lineParams);

        mSubYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams subLineParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mSubYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mSubYKTextView.setTextColor(ResUtil.getColor(2131099862));
        linearLayout.addView(mSubYKTextView, subLineParams);

        addView(linearLayout, params);

        // The description is not focusable, so focus stays on the row itself. It is right-aligned
        // 32dp in from the edge, further in than the icon's 16dp margin.
        mDescYKTextView = new YKTextView(context);
        mDescYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescYKTextView.setTextColor(ColorTokenUtil.getColorInt("color_brandBlue_pure"));
        mDescYKTextView.setFocusable(false);
        FrameLayout.LayoutParams descLineParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        descLineParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        descLineParams.rightMargin = ResUtil.dp2px(32);
        addView(mDescYKTextView, descLineParams);

        // A 17dp square icon, right-aligned and vertically centred; focus changes do not alter it.
        mIcon = new ImageView(context);
        mIcon.setBackgroundDrawable(ResUtil.getDrawable(2131231646));
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                ResUtil.dp2px(17), ResUtil.dp2px(17));
        iconParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        iconParams.rightMargin = ResUtil.dp2px(16);
        addView(mIcon, iconParams);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The listener is told before the colours change, so at that moment the item still shows
        // the style of its previous focus state.
        if (null != mOnItemFocusListener) {
            mOnItemFocusListener.onFocus(this, gainFocus);
        }
        // Focused: all three texts share one colour, and the background becomes the brand gradient
        // token with the same corner radius on every corner.
        if (gainFocus) {
            mYKTextView.setTextColor(ResUtil.getColor(2131100178));
            mSubYKTextView.setTextColor(ResUtil.getColor(2131100178));
            mDescYKTextView.setTextColor(ResUtil.getColor(2131100178));
            float radius = this.radius;
            Drawable bgDrawable = DrawableTokenUtil.getDrawable("color_brandBlue_gradients", radius, radius, radius, radius);
            setBackgroundDrawable(bgDrawable);
        } else {
            mSubYKTextView.setTextColor(ResUtil.getColor(2131099862));
            mDescYKTextView.setTextColor(ColorTokenUtil.getColorInt("color_brandBlue_pure"));
            mYKTextView.setTextColor(ResUtil.getColor(2131099957));
            float radius = this.radius;
            Drawable bgDrawable = DrawableTokenUtil.getDrawable("color_bg_primary", radius, radius, radius, radius);
            setBackgroundDrawable(bgDrawable);
        }
    }

    @Override
    public void setSettingInfo(SetItemInfo item) {
        this.settingItem = item;
        mYKTextView.setText(this.settingItem.name);
        mSubYKTextView.setText(this.settingItem.subName);
        mDescYKTextView.setText(this.settingItem.descName);
    }
}
