/*
 * Draws one setting row that steps through a comma-separated list of choices with left and right
 * arrow images. init builds a focusable frame holding the title, the two arrows and the current
 * choice text, plus a description text added outside the frame, and setSettingInfo fills these
 * from a SetItemInfo. onItemClick moves mCurrentIndex around the choices, wrapping at either end,
 * shows the matching choice and description, and passes the click on to mOnItemClickListener. A
 * click only steps the index after setSettingInfo has set mMaxIndex through getSubText.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.SettingEnvConfig;
import app.setting.ability.SelectItemClickListener;
import app.setting.ability.SelectItemTapListener;
import app.setting.ability.SelectItemFocusListener;

public class SetSelectItem extends SetBaseItem {
    public static final String TAG = "SetSelectItem";
    public FrameLayout frameLayout;
    /**
     * Index into both mSubArray and mDescArray; onItemClick keeps it within 0 to mMaxIndex - 1.
     */
    public int mCurrentIndex = 0;
    public YKTextView mDescYKTextView;
    /**
     * Count of choices, set when getSubText first splits subName; it stays 0 until then, which
     * disables stepping in onItemClick.
     */
    public int mMaxIndex = 0;
    public YKTextView mYKTextView;
    public OnClickListener mOnClickListener = new SelectItemTapListener(this);
    public OnFocusChangeListener mOnFocusChangeListener = new SelectItemFocusListener(this);

    public SetSelectItem(Context context) {
        super(context);
        init(context, null);
    }

    public SetSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SetSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private String getDescText() {
        String str = "";
        if (this.mDescArray == null) {
            // descName is split once and cached; the same index reads both arrays, so a
            // description list shorter than the choice list yields "" past its end.
            this.mDescArray = this.settingItem.descName.split(",");
        }
        if (this.mDescArray != null && this.mDescArray.length > this.mCurrentIndex) {
            return this.mDescArray[this.mCurrentIndex];
        }
        return str;
    }

    private String getSubText() {
        String str = "";
        if (this.mSubArray == null) {
            this.mSubArray = this.settingItem.subName.split(",");
            // The split is cached too; the array is read without a bounds check because
            // onItemClick holds mCurrentIndex below mMaxIndex.
            this.mMaxIndex = this.mSubArray.length;
        }
        if (this.mSubArray != null) {
            return this.mSubArray[this.mCurrentIndex];
        }
        return str;
    }

    public boolean isSwitchChecked() {
        return false;
    }

    public YKTextView mSubYKTextView;
    public String[] mDescArray = null;
    public String[] mSubArray = null;
    public ImageView mLeftImage;
    public ImageView mRightImage;

    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        setDescendantFocusability(262144);
        setClipChildren(false);
        setClipToPadding(false);
        this.frameLayout = new FrameLayout(getContext());
        // The frame, not the row itself, takes focus and clicks; both arrow images share the same
        // click listener, so onItemClick tells them apart by comparing the view with mLeftImage.
        this.frameLayout.setOnFocusChangeListener(this.mOnFocusChangeListener);
        this.frameLayout.setOnClickListener(this.mOnClickListener);
        this.frameLayout.setFocusable(true);
        this.frameLayout.setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_bg_primary", 1.0E-4f, 1.0E-4f, 0.001f, 0.001f));
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.mYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams textlay = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textlay.gravity = 19;
        this.mYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        this.mYKTextView.setFocusable(false);
        this.mYKTextView.setTextColor(ResUtil.getColor(R.color.color_text_subject));
        this.mYKTextView.setPadding(ResUtil.dp2px(16.0f), 0, 0, 0);
        this.frameLayout.addView(this.mYKTextView, textlay);
        ResUtil.dp2px(57.333332f);
        ResUtil.dp2px(27.333334f);
        isShowSwitch();
        // The arrow sizes are 24 by 24 pixels because LayoutParams takes pixels, while the margins
        // are converted from dp; from the right edge sit the right arrow at 16dp, the choice text
        // at 40dp and the left arrow at 140dp.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(24, 24);
        layout.rightMargin = (int) ResUtil.dp2px(140.0f);
        layout.gravity = 21;
        this.mLeftImage = new ImageView(context);
        this.mLeftImage.setFocusable(true);
        this.mLeftImage.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.set_left_icon));
        this.mLeftImage.setOnClickListener(this.mOnClickListener);
        this.frameLayout.addView(this.mLeftImage, layout);
        this.mSubYKTextView = new YKTextView(context);
        // The choice text width is the "set_switch_sub_width" config value in dp, defaulting to
        // 100.
        FrameLayout.LayoutParams sublayoutparams = new FrameLayout.LayoutParams((int) ResUtil.dp2px((float) ConfigProxy.getProxy().getIntValue("set_switch_sub_width", 100)), -2);
        sublayoutparams.gravity = 21;
        sublayoutparams.rightMargin = (int) ResUtil.dp2px(40.0f);
        this.mSubYKTextView.setFocusable(false);
        this.mSubYKTextView.setGravity(17);
        this.mSubYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        this.mSubYKTextView.setTextColor(ResUtil.getColor(R.color.color_text_weaksecondary));
        this.frameLayout.addView(this.mSubYKTextView, sublayoutparams);
        FrameLayout.LayoutParams layout2 = new FrameLayout.LayoutParams(24, 24);
        layout2.rightMargin = (int) ResUtil.dp2px(16.0f);
        layout2.gravity = 21;
        this.mRightImage = new ImageView(context);
        this.mRightImage.setFocusable(true);
        this.mRightImage.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.set_right_icon));
        this.mRightImage.setOnClickListener(this.mOnClickListener);
        this.frameLayout.addView(this.mRightImage, layout2);
        addView(this.frameLayout, fl);
        this.mDescYKTextView = new YKTextView(context);
        this.mDescYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        this.mDescYKTextView.setTextColor(ResUtil.getColor(R.color.color_text_weaksecondary));
        this.mDescYKTextView.setFocusable(false);
        FrameLayout.LayoutParams laytouparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        laytouparams.gravity = 85;
        addView(this.mDescYKTextView, laytouparams);
        // The row itself gets a click listener only when SettingEnvConfig reports touch mode
        // enabled.
        if (SettingEnvConfig.getInstance().isTouchModeEnabled()) {
            setOnClickListener(new SelectItemClickListener(this));
        }
        LogProviderAsmProxy.e("MIYO", "radius " + radius);
        radius = 0.001f;
    }

    private boolean isShowSwitch() {
        return ConfigProxy.getProxy().getBoolValue("set_switch_button_show", Build.VERSION.SDK_INT >= 21);
    }

    private void setCheckBackground(boolean checked) {
        isShowSwitch();
        if (checked) {
            isShowSwitch();
        } else {
            isShowSwitch();
        }
    }

    public void onItemClick(View v) {
        // isChecked is never changed, so the listener always receives false as the checked flag.
        boolean isChecked = false;
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "onClick isChecked=" + isChecked);
        }
        if (!(TextUtils.isEmpty(this.settingItem.subName) || this.mMaxIndex <= 0)) {
            if (v == this.mLeftImage) {
                this.mCurrentIndex--;
            } else {
                this.mCurrentIndex++;
            }
            // Adding mMaxIndex before the modulo wraps both directions: with 3 choices, left from
            // 0 gives -1 and (-1+3)%3 = 2; right from 2 gives 3 and 6%3 = 0.
            this.mCurrentIndex = (this.mCurrentIndex + this.mMaxIndex) % this.mMaxIndex;
            this.mSubYKTextView.setText(getSubText());
            this.mDescYKTextView.setText(getDescText());
        }
        if (this.mOnItemClickListener != null) {
            // The listener is told of every click, even when there are no choices and the index
            // did not move.
            this.mOnItemClickListener.onClick(this, this.settingItem.statusValue, isChecked);
        }
    }

    public void setSettingInfo(SetItemInfo settingItem) {
        this.settingItem = settingItem;
        this.mYKTextView.setText(this.settingItem.name);
        if (!TextUtils.isEmpty(this.settingItem.descName)) {
            FrameLayout.LayoutParams v = (FrameLayout.LayoutParams) this.frameLayout.getLayoutParams();
            // With a description, the frame height becomes layout.height divided by 1.5, converted
            // from dp; for example 90 gives 60dp.
            v.height = (int) ResUtil.dp2px(this.settingItem.layout.height / 1.5f);
            this.frameLayout.setLayoutParams(v);
        }
        if (this.settingItem.isSelect) {
            setCheckBackground(true);
        } else {
            setCheckBackground(false);
        }
        if (TextUtils.isEmpty(this.settingItem.name)) {
            this.mYKTextView.setVisibility(View.GONE);
        }
        // Fills both texts for the current index; this getSubText call is what first sets
        // mMaxIndex.
        this.mDescYKTextView.setText(getDescText());
        this.mSubYKTextView.setText(getSubText());
    }
}
