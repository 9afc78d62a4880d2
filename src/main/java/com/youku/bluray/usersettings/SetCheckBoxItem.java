/*
 * Selectable settings option that acts like one button in a radio group. An inner focusable frame
 * carries the click and focus listeners, a check icon, a centred label and a corner mark, and a
 * description line sits below it. setSettingInfo binds a SetItemInfo and refreshes enabled state,
 * text and mark; onItemClick selects this item and clears isSelect on every sibling
 * SetCheckBoxItem under the same parent; updateFocusStates repaints the icon, text and background
 * from focus and selection.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.setting.ability.CheckBoxClickListener;
import app.setting.ability.CheckBoxFocusListener;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKCorner;
import com.youku.tv.resource.widget.YKTextView;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

// 设置页的选择框
public class SetCheckBoxItem extends SetBaseItem {

    public static final String TAG = "SetCheckBoxItem";
    public YKTextView mYKTextView;
    public FrameLayout frameLayout;
    public YKTextView mDescYKTextView;
    public ImageView mIcon;
    public YKCorner mYKCorner;

    /**
     * Both listeners are built at field initialization, before init runs, so init can attach them
     * to frameLayout.
     */
    public View.OnClickListener mOnClickListener = new CheckBoxClickListener(this);
    public View.OnFocusChangeListener mOnFocusChangeListener = new CheckBoxFocusListener(this);

    public SetCheckBoxItem(Context context) {
        super(context);
        init(context, null);
    }

    public SetCheckBoxItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SetCheckBoxItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        // The outer view is focused only when no child wants focus, so focus normally lands on
        // frameLayout, which owns the listeners.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setClipChildren(false);
        setClipToPadding(false);

        frameLayout = new FrameLayout(getContext());
        LayoutParams pLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frameLayout.setFocusable(true);
        frameLayout.setOnFocusChangeListener(mOnFocusChangeListener);
        frameLayout.setOnClickListener(mOnClickListener);
        // radius here is SetBaseItem's small token, since this class declares none;
        // updateFocusStates later replaces this background with getBgDrawable.
        frameLayout.setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_bg_primary", radius, radius, radius, radius));

        mIcon = new ImageView(context);
        // Icon size is the design size divided by imgScale: 45 / 1.5 = 30 dp wide and 34 / 1.5 ≈
        // 22.7 dp high, pinned to the bottom-right of the frame.
        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(ResUtil.dp2px(45f / imgScale), ResUtil.dp2px(34f / imgScale));
        iconLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        frameLayout.addView(mIcon, iconLayoutParams);

        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        mYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mYKTextView.setTextColor(ResUtil.getColor(2131099957));
        mYKTextView.setPadding(ResUtil.dp2px(10f), 0, ResUtil.dp2px(10f), 0);

        BoldTextStyleUtils.setFakeBoldText(mYKTextView, true);
        mYKTextView.setGravity(Gravity.CENTER);
        linearLayout.addView(mYKTextView, layoutParams);
        frameLayout.addView(linearLayout, linearLayoutLayoutParams);

        mYKCorner = new YKCorner(context);
        FrameLayout.LayoutParams cpLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        cpLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        frameLayout.addView(mYKCorner, cpLayoutParams);
        // Only two corners get a 4 dp radius, in the order that YKCorner.setRadius defines.
        mYKCorner.setRadius(0, ResUtil.dp2px(4f), 0, ResUtil.dp2px(4f));

        this.addView(frameLayout, pLayoutParams);
        mDescYKTextView = new YKTextView(context);
        mDescYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescYKTextView.setTextColor(ResUtil.getColor(2131099862));
        mDescYKTextView.setFocusable(false);
        FrameLayout.LayoutParams descLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The description hangs at the bottom-left of the outer view; setSettingInfo shrinks the
        // frame's height when a description exists, so the text shows below it.
        descLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        this.addView(mDescYKTextView, descLayoutParams);

        // settingItem is still null at this point, so the icon is cleared and only the colours for
        // the current focus apply.
        updateFocusStates(frameLayout.hasFocus());
    }

    /**
     * The icon shows a drawable only while the item is selected, with different resources and text
     * colours for the focused and unfocused states. A disabled item is then made unfocusable and
     * given a muted text colour that overrides the colour chosen above.
     */
    public final void updateFocusStates(boolean aIsFocus) {
        if (aIsFocus) {
            if (settingItem != null && settingItem.isSelect) {
                mIcon.setBackgroundResource(2131231651);
            } else {
                mIcon.setBackgroundResource(0);
            }
            mYKTextView.setTextColor(ResUtil.getColor(2131099690));
        } else {
            if (settingItem != null && settingItem.isSelect) {
                mIcon.setBackgroundResource(2131231652);
            } else {
                mIcon.setBackgroundResource(0);
            }
            mYKTextView.setTextColor(ResUtil.getColor(2131100178));

        }
        frameLayout.setBackgroundDrawable(getBgDrawable(aIsFocus, radius));

        if (this.isEnabled() == false) {
            this.setFocusable(false);
            mYKTextView.setTextColor(ResUtil.getColor(2131099860));
        }
    }

    /**
     * Deselects each sibling SetCheckBoxItem that has info, passes the info back through
     * setSettingInfo so its icon and enabled state follow, then paints it as unfocused. Other view
     * types, siblings without info and this item are skipped, and nothing happens without a
     * parent.
     */
    private void updateOtherItemStates() {
        if (getParent() == null) {
            return;
        }
        ViewGroup vg = (ViewGroup) getParent();
        final int count = vg.getChildCount();
        for (int pos = 0; pos < count; pos++) {
            View targetView = vg.getChildAt(pos);
            if (targetView == null) {
                continue;
            }
            if (targetView instanceof SetCheckBoxItem) {
                SetCheckBoxItem item = (SetCheckBoxItem) targetView;
                SetItemInfo otherSettingItem = item.getSettingItem();
                if (otherSettingItem == null) {
                    continue;
                }
                if (item == this) {
                    continue;
                }
                otherSettingItem.isSelect = false;
                item.setSettingInfo(otherSettingItem);
                item.updateFocusStates(false);
            }
        }

    }

    @Override
    public void onItemClick() {
        // Acts only on a clickable item that is not yet selected, so clicking the selected item
        // again does nothing. The listener is called before isSelect changes, so it still sees the
        // item as unselected.
        if (settingItem != null && (!settingItem.isSelect) && settingItem.isClickable) {// 有点击事件时
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(this, SetItemInfo.CommonStatus.EMPTY.ordinal(), true);
            }
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d(TAG, "onClick setType=" + settingItem.setType);
            }
            // Select first, then repaint this item, then clear the siblings, so exactly one item
            // in the parent is left selected.
            settingItem.isSelect = true;
            setSettingInfo(settingItem);
            updateFocusStates(this.hasFocus());
            updateOtherItemStates();
        }
    }

    @Override
    public void setSettingInfo(SetItemInfo item) {
        this.settingItem = item;
        // With a null item the field is cleared but the views keep their previous content.
        if (this.settingItem == null) {
            return;
        }
        // isClickable drives both enabled and focusable on the outer view and the frame, which is
        // why a disabled item can't take focus.
        this.setEnabled(item.isClickable);
        this.setFocusable(item.isClickable);
        frameLayout.setEnabled(item.isClickable);
        frameLayout.setFocusable(item.isClickable);
        if (this.settingItem.isSelect) {
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.settingItem.descName)) {
            FrameLayout.LayoutParams pLayoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            // With a description, the frame height becomes layout.height / 1.5 in dp, e.g. 150
            // gives 100 dp, leaving room for the description below; without one, the height is
            // left as it was.
            pLayoutParams.height = ResUtil.dp2px(this.settingItem.layout.height / 1.5f);
            frameLayout.setLayoutParams(pLayoutParams);
        }
        if (this.isEnabled() == false) {// 增加禁用字样
            // A disabled item shows its name with a second line; the name is sized at 20 dp and
            // the text after the first newline at 18 dp, since the second AbsoluteSizeSpan
            // argument means dp units.
            String str = this.settingItem.name + "\n（未开启）";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, str.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), str.indexOf("\n") + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mYKTextView.setText(spannableString);
        } else {
            mYKTextView.setText(this.settingItem.name);
        }
        mDescYKTextView.setText(this.settingItem.descName);
        if (mYKCorner != null) {
            if (!TextUtils.isEmpty(item.mark)) {
                // When set_mark_control_ui reads true and spValue is "9", the mark is neither
                // parsed nor hidden; in every other case with a mark, parseMark shows it.
                boolean isDebug = ConfigProxy.getProxy().getBoolValue("set_mark_control_ui", true);
                if (isDebug && TextUtils.equals("9", settingItem.spValue)) {
                    // 不显示角标
                } else {
                    mYKCorner.parseMark(item.mark, true);
                }
            } else {
                // An empty mark hides the corner view.
                mYKCorner.setVisibility(View.GONE);
            }
        }

        // Repaints last, after isSelect and enabled state are settled, because updateFocusStates
        // reads both.
        updateFocusStates(frameLayout.hasFocus());
    }

    @Override
    public void updateItemStates() {
        updateFocusStates(frameLayout.hasFocus());
        updateOtherItemStates();
    }
}
