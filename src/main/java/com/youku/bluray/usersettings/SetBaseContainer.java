/*
 * Focusable frame for one group on the settings page that lazily creates up to three text views: a
 * title, a secondary title and a tip. The views are cached in fields and reused; setData removes
 * every child, after which addTitleView and addTipView attach the cached views again. Children are
 * offered focus before the container, and clipping is off so they may draw past its bounds.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * 设置页面的子容器，用于添加标题等
 */
public class SetBaseContainer extends FrameLayout {
    public static final String TAG = "SetBaseContainer";
    /**
     * Created on first use and kept across setData calls, so later calls reuse the same view and
     * only change its text.
     */
    public YKTextView mYKTextViewName = null;
    public YKTextView mYKTextViewSec = null;
    public YKTextView mYKTextViewTip = null;


    public SetBaseContainer(Context context) {
        super(context);
        init(context, null);
    }

    public SetBaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SetBaseContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        // The container takes focus only when no descendant wants it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setClipChildren(false);
        setClipToPadding(false);
    }


    /**
     * Adds the title and secondary title, skipping any that is null or empty. The cached views are
     * added again on every call, and addView rejects a child that already has a parent, so setData
     * must clear the container before this is called a second time.
     */
    public void addTitleView(String name, String secName) {
        if (!TextUtils.isEmpty(name)) {
            if (mYKTextViewName == null) {
                mYKTextViewName = new YKTextView(getContext());
                mYKTextViewName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                mYKTextViewName.setTextColor(ResUtil.getColor(2131100178));
                mYKTextViewName.setFocusable(false);
            }
            mYKTextViewName.setText(name);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;
            this.addView(mYKTextViewName, layoutParams);
        }

        if (!TextUtils.isEmpty(secName)) {
            if (mYKTextViewSec == null) {
                mYKTextViewSec = new YKTextView(getContext());
                mYKTextViewSec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.33f);
                mYKTextViewSec.setTextColor(ResUtil.getColor(2131100194));
                mYKTextViewSec.setFocusable(false);
            }
            mYKTextViewSec.setText(secName);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;

            // The secondary title sits 41.33 dp down when a title sits above it, and only 10 dp
            // down when it stands alone.
            if (!TextUtils.isEmpty(name)) {
                layoutParams.topMargin = ResUtil.dp2px(41.333332f);
            } else {
                layoutParams.topMargin = ResUtil.dp2px(10);
            }

            this.addView(mYKTextViewSec, layoutParams);
        }
    }

    /**
     * Adds the tip view at most once and then only updates its text; null or empty tips change
     * nothing.
     */
    public void addTipView(String tips) {
        LogProviderAsmProxy.d(TAG, "zreals tips=" + tips + "mYKTextViewTip=" + mYKTextViewTip);
        if (!TextUtils.isEmpty(tips)) {
            if (mYKTextViewTip == null) {
                mYKTextViewTip = new YKTextView(getContext());
                mYKTextViewTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mYKTextViewTip.setTextColor(ResUtil.getColor(2131099863));
                mYKTextViewTip.setFocusable(false);
            }

            // Unlike addTitleView, this checks for a parent, so repeated calls are allowed; after
            // setData removes it, the parent is null and the next call adds it again.
            if (mYKTextViewTip.getParent() == null) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.NO_GRAVITY | Gravity.LEFT;
                // The tip starts 120 dp from the left and 4 dp from the top.
                layoutParams.leftMargin = ResUtil.dp2px(120);
                layoutParams.topMargin = ResUtil.dp2px(4f);
                this.addView(mYKTextViewTip, layoutParams);
            }

            mYKTextViewTip.setText(tips);
        }
    }

    /**
     * Removes every child, including the cached title, secondary and tip views, which stay in
     * their fields for reuse.
     */
    public void setData() {
        removeAllViews();
    }

}
