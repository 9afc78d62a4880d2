/*
 * Builds a focusable guide row. Its right side is a rounded button area holding the centred title,
 * and a subtitle and an icon sit on the left. Every size is divided by the base class imgScale
 * before dp conversion. Clicks go to a GuideButtonClickListener bound to this item.
 * updateFocusStates sets the text colours and the button background from hasFocus(); it runs once
 * at the end of init and again on each focus change, after the base focus listener has been
 * notified.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;

import app.setting.ability.GuideButtonClickListener;

public class SetGuideBtnItem extends SetBaseItem {

    public static final String TAG = "SetCommonItem";

    public YKTextView mYKTextView;
    public YKTextView mSubYKTextView;
    public ImageView mIcon;

    public FrameLayout btnBgLayout;
    public ImageView mBtnIcon;

    public View.OnClickListener mOnClickListener = new GuideButtonClickListener(this);

    public SetGuideBtnItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public SetGuideBtnItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SetGuideBtnItem(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Called from every constructor after the superclass is set up; btnBgLayout must exist before
     * updateFocusStates runs at the end.
     */
    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        setOnClickListener(mOnClickListener);

        // The button area is 147 by 50 units divided by imgScale and pinned to the right edge with
        // no margin. The title is centred inside this area rather than added to the row directly.
        btnBgLayout = new FrameLayout(getContext());
        btnBgLayout.setFocusable(false);
        FrameLayout.LayoutParams btnBgparams = new FrameLayout.LayoutParams(
                ResUtil.dp2px(147 / imgScale), ResUtil.dp2px(50 / imgScale));
        btnBgparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        btnBgparams.rightMargin = ResUtil.dp2px(0);

        mYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.CENTER;
        mYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26 / imgScale);
        btnBgLayout.addView(mYKTextView, lineParams);
        addView(btnBgLayout, btnBgparams);

        // The subtitle sits at the left, 38 scaled units in. The icon, 16 units wide with a
        // 5.5-unit left margin, ends before that, so it lies between the edge and the subtitle.
        mSubYKTextView = new YKTextView(context);
        mSubYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26 / imgScale);
        FrameLayout.LayoutParams subLineParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        subLineParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        subLineParams.leftMargin = ResUtil.dp2px(38 / imgScale);
        addView(mSubYKTextView, subLineParams);

        mIcon = new ImageView(context);
        mIcon.setBackgroundDrawable(ResUtil.getDrawable(2131231641));
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                ResUtil.dp2px(16 / imgScale), ResUtil.dp2px(27 / imgScale));
        iconParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        iconParams.leftMargin = ResUtil.dp2px(5.5f / imgScale);
        addView(mIcon, iconParams);

        // Applies the starting style. During construction the view does not hold focus, so the
        // unfocused branch is taken.
        updateFocusStates();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (null != mOnItemFocusListener) {
            mOnItemFocusListener.onFocus(this, gainFocus);
        }
        updateFocusStates();
    }

    /**
     * Only the title colour depends on focus; the subtitle gets the same colour in both branches.
     * The button background comes from the base class getBgDrawable, using the focus flag and a
     * corner radius of 25 scaled units.
     */
    private void updateFocusStates() {
        if (hasFocus()) {
            mYKTextView.setTextColor(ResUtil.getColor(2131099690));
            mSubYKTextView.setTextColor(ResUtil.getColor(2131099863));
        } else {
            mYKTextView.setTextColor(ResUtil.getColor(2131100178));
            mSubYKTextView.setTextColor(ResUtil.getColor(2131099863));
        }
        btnBgLayout.setBackgroundDrawable(getBgDrawable(hasFocus(), ResUtil.dp2px(25 / imgScale)));
    }

    @Override
    public void setSettingInfo(SetItemInfo item) {
        this.settingItem = item;
        mYKTextView.setText(this.settingItem.name);
        mSubYKTextView.setText(this.settingItem.subName);
    }
}
