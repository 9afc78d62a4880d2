/*
 * A settings row for a TV focus UI that shows one on/off ability with its title, a status tip, a
 * right-hand hint and an on/off icon, and keeps those in line with the bound SetItemInfo.
 * setSettingInfo binds an item and sets visibility from its statusValue, then calls
 * updateFocusStates, which recolours for focus and pushes isSelect into the Switch and the icon
 * through setCheckBackground. A click goes through onItemClick, which works out the new state, may
 * stop to show a confirm dialog, and otherwise notifies mOnItemClickListener. It then refreshes
 * related items found two view levels up. Focus and tap events on the inner frame are sent to
 * listener objects built with this item.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import com.youku.bluray.tv.R;
import com.youku.tv.resource.utils.DrawableTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.SettingAbility;
import app.setting.ability.SettingEnvConfig;
import app.setting.ability.SwitchConfirmCallback;
import app.setting.ability.SwitchDialogCallback;
import app.setting.ability.SwitchFocusListener;
import app.setting.ability.SwitchItemClickListener;
import app.setting.ability.SwitchItemTapListener;
import app.setting.ability.SwitchOffCallback;
import app.setting.ability.SwitchOnCallback;
import app.selfcheck.listeners.SelectionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer view holds a focusable inner frame that fills it, plus a description line pinned to
 * its bottom-left.
 */
public class SetSwitchItem extends SetBaseItem {
    public static final String TAG = "SetSwitchItem";

    public YKTextView mDescYKTextView;
    public YKTextView mTipYKTextView;
    public YKTextView mYKTextView;
    public YKTextView mSubYKTextView;
    public FrameLayout frameLayout;
    /**
     * Right-arrow icon, shown only while the item's status is NEED_CHECK; updateFocusStates swaps
     * its focused and normal drawables.
     */
    public ImageView mOverImage;

    public Switch mSwitch;
    /**
     * Shares the Switch's layout params, so both sit in the same right-hand slot;
     * setCheckBackground decides which of the two is visible.
     */
    public ImageView mSwitchImage;

    /**
     * True only when statusValue is CHECK_PASS or CHECK_FAIL (set in setSettingInfo); when false,
     * setCheckBackground keeps the icon INVISIBLE rather than GONE, so it still takes up its
     * space.
     */
    public boolean mEnableSwitch = true;

    public SetSwitchItem(Context context) {
        super(context);
        init(context, null);
    }

    public SetSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SetSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Sizes and the right margin are divided by imgScale, like the other children, so the arrow
     * scales with the row; it starts GONE until setSettingInfo decides.
     */
    private void addOverImage(Context context) {
        int overImageWidth = ResUtil.dp2px(13 / imgScale);
        int overImageHeight = ResUtil.dp2px(24 / imgScale);
        mOverImage = new ImageView(context);
        mOverImage.setFocusable(false);
        mOverImage.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParamsChild = new FrameLayout.LayoutParams(overImageWidth, overImageHeight);
        layoutParamsChild.rightMargin = ResUtil.dp2px(28 / imgScale);
        layoutParamsChild.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        frameLayout.addView(mOverImage, layoutParamsChild);
    }

    /**
     * Returns false, so every branch guarded by it takes the ImageView path and the Switch itself
     * is set GONE in setCheckBackground.
     */
    private boolean isShowSwitch() {
        return false;
    }

    /**
     * Builds the whole child tree in code; each constructor calls it after super, by which time
     * the field initialisers for the two listeners have already run and can be attached here.
     */
    private void init(Context context, AttributeSet attrs) {
        this.setFocusable(true);
        //设置viewgroup的子view优先焦点
        this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        this.setClipChildren(false);
        this.setClipToPadding(false);

        // The inner frame, not this outer view, is the focus and click target; with
        // FOCUS_AFTER_DESCENDANTS it takes focus before the outer view does.
        frameLayout = new FrameLayout(getContext());
        frameLayout.setOnFocusChangeListener(mOnFocusChangeListener);
        frameLayout.setOnClickListener(mOnClickListener);
        frameLayout.setFocusable(true);
        // Starting background with four equal corner radii; updateFocusStates replaces it with
        // getBgDrawable on every refresh.
        frameLayout.setBackgroundDrawable(DrawableTokenUtil.getDrawable("color_bg_primary", radius, radius, radius, radius));

        //背景
        FrameLayout.LayoutParams layoutParamsParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams layoutParamsChild1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsChild1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutParamsChild1.leftMargin = ResUtil.dp2px(40 / imgScale);
        mYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30 / imgScale);
        mYKTextView.setFocusable(false);
        frameLayout.addView(mYKTextView, layoutParamsChild1);

        addOverImage(context);

        mSubYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams layoutParamsChild2 = new FrameLayout.LayoutParams(ResUtil.dp2px(120 / imgScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsChild2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParamsChild2.rightMargin = ResUtil.dp2px(46 / imgScale);
        mSubYKTextView.setFocusable(false);
        mSubYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28 / imgScale);
        mSubYKTextView.setGravity(Gravity.RIGHT);
        frameLayout.addView(mSubYKTextView, layoutParamsChild2);

        // Fixed dp sizes that, unlike the other children, are not divided by imgScale.
        final int switchWidth = ResUtil.dp2px(57.333332f);
        final int switchHeight = ResUtil.dp2px(28);

        mSwitch = new Switch(context);
        mSwitch.setFocusable(false);
        // Guarded by API level because setThumbDrawable is used only from Lollipop on;
        // isShowSwitch() also keeps this branch from running.
        if (isShowSwitch() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mSwitch.setThumbDrawable(ResUtil.getDrawable(R.drawable.button_thumb));
        }
        // Reused for mSwitchImage below, so both views share the same size, gravity and margin.
        FrameLayout.LayoutParams layoutParamsChild3 = new FrameLayout.LayoutParams(switchWidth, switchHeight);
        layoutParamsChild3.rightMargin = ResUtil.dp2px(32 / imgScale);
        layoutParamsChild3.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mSwitch.setTextOff("");
        mSwitch.setTextOn("");
        // Every checked change, including the programmatic setChecked in updateFocusStates,
        // redraws the icon; setCheckBackground reads settingItem, so an item must already be
        // bound.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (DebugConfig.DEBUG) {
                    LogProviderAsmProxy.d(TAG, "isChecked=" + b);
                }
                setCheckBackground(b);
            }
        });
        mSwitch.setGravity(Gravity.RIGHT);
        frameLayout.addView(mSwitch, layoutParamsChild3);

        mSwitchImage = new ImageView(context);
        mSwitchImage.setFocusable(false);
        mSwitchImage.setVisibility(View.GONE);
        // Added after the Switch, so within the frame it is drawn on top of it in the same spot.
        frameLayout.addView(mSwitchImage, layoutParamsChild3);

        this.addView(frameLayout, layoutParamsParent);

        // Sits on the outer view below the frame; setSettingInfo shrinks the frame's height when a
        // description exists so that this line has room.
        mDescYKTextView = new YKTextView(context);
        mDescYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescYKTextView.setTextColor(ResUtil.getColor(R.color.txt_3rdbtn_desc));
        mDescYKTextView.setFocusable(false);
        FrameLayout.LayoutParams layoutParamsChild4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsChild4.gravity = Gravity.LEFT | Gravity.BOTTOM;
        this.addView(mDescYKTextView, layoutParamsChild4);

        mTipYKTextView = new YKTextView(context);
        FrameLayout.LayoutParams layoutParamsChild5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsChild5.gravity = Gravity.LEFT | Gravity.TOP;
        mTipYKTextView.setFocusable(false);
        mTipYKTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTipYKTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Tip label at the frame's top-left; updateFocusStates gives it a background with two
        // rounded corners and its text colour.
        frameLayout.addView(mTipYKTextView, layoutParamsChild5);

        // set touch listeners
        if (SettingEnvConfig.getInstance().isTouchModeEnabled()) {
            // In touch mode the outer view itself also takes clicks, in addition to the frame's
            // tap listener.
            setOnClickListener(new SwitchItemClickListener(this));
        }
    }

    /**
     * Chooses which right-hand view is visible and which on/off drawable it shows for the given
     * state.
     */
    private void setCheckBackground(boolean isCheck) {
        // While the status is NEED_CHECK nothing changes here, so the icon keeps the INVISIBLE
        // state set by setSettingInfo.
        if (this.settingItem.statusValue == SetItemInfo.SwitchStatus.NEED_CHECK.ordinal()) {
            return;
        }

        if (isShowSwitch()) {
            mSwitch.setVisibility(View.VISIBLE);
            mSwitchImage.setVisibility(View.GONE);
        } else {
            if (mEnableSwitch) {
                mSwitchImage.setVisibility(View.VISIBLE);
            } else {
                mSwitchImage.setVisibility(View.INVISIBLE);
            }

            mSwitch.setVisibility(View.GONE);
        }

        // Focus is read from the inner frame, because that child, not the outer view, holds focus.
        boolean hasFocus = frameLayout.hasFocus();

        // Checked uses the open icon in enabled or disabled form; unchecked uses the close icon,
        // and there focus wins over disabled, e.g. a focused, disabled, unchecked item gets
        // icon_close_focus_new.
        if (isCheck) {
            if (isShowSwitch() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mSwitch.setTrackDrawable(ResUtil.getDrawable(R.drawable.switch_track_on));

            } else {
                Drawable drawable = ResUtil.getDrawable(isEnabled() ? R.drawable.icon_open_new : R.drawable.icon_open_dis);
                mSwitchImage.setBackgroundDrawable(drawable);
            }
        } else {
            if (isShowSwitch() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mSwitch.setTrackDrawable(ResUtil.getDrawable(R.drawable.switch_track_off));
            } else {
                Drawable drawable = ResUtil.getDrawable(hasFocus ? R.drawable.icon_close_focus_new : isEnabled() ? R.drawable.icon_close_new : R.drawable.icon_close_dis);
                mSwitchImage.setBackgroundDrawable(drawable);
            }

        }
    }

    /**
     * Built at field initialisation with this item, then attached to the frame in init.
     */
    public View.OnClickListener mOnClickListener = new SwitchItemTapListener(this);

    public OnFocusChangeListener mOnFocusChangeListener = new SwitchFocusListener(this);

    /**
     * Redraws colours, backgrounds and the on/off state from frameLayout focus and settingItem; it
     * calls mSwitch.setChecked, which in turn fires setCheckBackground via the checked listener,
     * and then calls it again directly.
     */
    public final void updateFocusStates() {
        boolean hasFocus = frameLayout.hasFocus();

        // CHECK_FAIL and ABILITY_DISABLE count as a system tip and take the warning colour pair;
        // all other statuses use the normal pair.
        boolean isSystemTip = (settingItem.statusValue == SetItemInfo.SwitchStatus.CHECK_FAIL.ordinal()) ||
                (settingItem.statusValue == SetItemInfo.SwitchStatus.ABILITY_DISABLE.ordinal());

        //判斷 左上右下
        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable radii go in x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top-left and bottom-right corners are rounded.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, radius, radius, 0, 0});

        if (hasFocus) {
            if (settingItem != null) {
                mTipYKTextView.setTextColor(ResUtil.getColor(
                        isSystemTip ? R.color.bg_start_race : R.color.bg_ticket));
            }
            mYKTextView.setTextColor(ResUtil.getColor(R.color.switch_color_on));
            mSubYKTextView.setTextColor(ResUtil.getColor(R.color.switch_color_on));
            gradientDrawable.setColor(ResUtil.getColor(R.color.set_tip_focus_bg));
        } else {
            if (settingItem != null) {
                mTipYKTextView.setTextColor(ResUtil.getColor(
                        isSystemTip ? R.color.font_system_tip : R.color.font_body2_white));
            }
            mYKTextView.setTextColor(ResUtil.getColor(R.color.switch_color_off));
            mSubYKTextView.setTextColor(ResUtil.getColor(R.color.default_font_gray));
            gradientDrawable.setColor(ResUtil.getColor(R.color.new_font_desc_white));
        }
        mTipYKTextView.setBackground(gradientDrawable);

        mOverImage.setBackgroundDrawable(ResUtil.getDrawable(hasFocus ? R.drawable.icon_right_focus : R.drawable.icon_right));

        frameLayout.setBackgroundDrawable(getBgDrawable(hasFocus, radius));

        // Keeps mSwitch in step with settingItem.isSelect, so isSwitchChecked and onItemClick read
        // the bound item's state.
        if (settingItem.isSelect) {
            mSwitch.setChecked(true);
            setCheckBackground(true);
        } else {
            mSwitch.setChecked(false);
            setCheckBackground(false);
        }

        // Runs last so the disabled colour overrides the focus colour set above for the title.
        if (!isEnabled()) {
            mYKTextView.setTextColor(ResUtil.getColor(R.color.font_disable));
            mTipYKTextView.setAlpha(0.6f);
        }
    }

    /**
     * Walks the children of each ViewGroup under the grandparent; every SetBaseItem whose info is
     * related to this item's setType (anything other than NONE) is refilled by SettingAbility and
     * rebound. Returns false when the item is not attached two levels deep, true otherwise; this
     * item itself is not skipped.
     */
    @Override
    public boolean updateRelativeItemStatus() {
        if (getParent() == null) {
            return false;
        }

        ViewGroup moduleViewGroup = (ViewGroup) getParent();
        if (moduleViewGroup.getParent() == null) {
            return false;
        }

        ViewGroup mainViewGroup = (ViewGroup) moduleViewGroup.getParent();
        for (int groupItemIndex = 0; groupItemIndex < mainViewGroup.getChildCount(); groupItemIndex++) {
            View moduleViewGroupItem = mainViewGroup.getChildAt(groupItemIndex);
            if (moduleViewGroupItem instanceof ViewGroup) {
                ViewGroup relatedViewGroup = (ViewGroup) moduleViewGroupItem;
                for (int relatedViewItemIndex = 0; relatedViewItemIndex < relatedViewGroup.getChildCount(); relatedViewItemIndex++) {
                    View relatedViewItem = relatedViewGroup.getChildAt(relatedViewItemIndex);
                    if ((null != relatedViewItem) && (relatedViewItem instanceof SetBaseItem)) {
                        SetBaseItem setBaseItem = (SetBaseItem) relatedViewItem;
                        SetItemInfo currentItemInfo = setBaseItem.getSettingItem();
                        if (currentItemInfo != null) {

                            SetItemInfo.RelatedType type = SettingAbility.getRelatedType(
                                    currentItemInfo, this.settingItem.setType);

                            LogProviderAsmProxy.d(TAG, "jdoe check type" + currentItemInfo.setType + " spValue:"
                                    + currentItemInfo.spValue + " isSelect:" + currentItemInfo.isSelect + " ablityType:" +
                                    this.settingItem.setType + " return:" + type);

                            // Rebinding through setSettingInfo makes the related item rerun its
                            // own visibility and focus refresh.
                            if (!type.equals(SetItemInfo.RelatedType.NONE)) {
                                SettingAbility.fillItemInfo(currentItemInfo);
                                setBaseItem.setSettingInfo(currentItemInfo);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the name of a selected, strongly related checkbox item that switching this item off
     * would affect, or null when the dialog is not needed. It first scans sibling switches in the
     * same parent: if any related one (type not NONE) other than this is selected, it returns null
     * at once. Then, among the grandparent's groups, the first SetCheckBoxItem with a STRONG
     * relation decides: its name if it is selected, otherwise null.
     */
    @Override
    public String getSelectStrongRelativeItemName() {
        if (getParent() == null) {
            return null;
        }

        ViewGroup moduleViewGroup = (ViewGroup) getParent();

        for (int i = 0; i < moduleViewGroup.getChildCount(); i++) {
            View v = moduleViewGroup.getChildAt(i);
            if (v != null && (v instanceof SetSwitchItem)) {
                SetBaseItem setBaseItemTemp = (SetBaseItem) v;
                SetItemInfo currentItemInfoTemp = setBaseItemTemp.getSettingItem();
                if (currentItemInfoTemp != null) {
                    if (setBaseItemTemp != this) {
                        SetItemInfo.RelatedType type = SettingAbility.getRelatedType(
                                currentItemInfoTemp, this.settingItem.setType);

                        if (!type.equals(SetItemInfo.RelatedType.NONE)) {
                            if (currentItemInfoTemp.isSelect) {
                                // if one is on, then return null
                                return null;
                            }
                        }
                    }
                }
            }
        }

        if (moduleViewGroup.getParent() == null) {
            return null;
        }

        //get module
        ViewGroup moduleViewGroupParent = (ViewGroup) moduleViewGroup.getParent();
        for (int groupItemIndex = 0; groupItemIndex < moduleViewGroupParent.getChildCount(); groupItemIndex++) {
            View moduleViewGroupItem = moduleViewGroupParent.getChildAt(groupItemIndex);
            if (moduleViewGroupItem instanceof ViewGroup) {
                ViewGroup relatedViewGroup = (ViewGroup) moduleViewGroupItem;
                for (int relatedViewItemIndex = 0; relatedViewItemIndex < relatedViewGroup.getChildCount(); relatedViewItemIndex++) {
                    View relatedViewItem = relatedViewGroup.getChildAt(relatedViewItemIndex);
                    if ((null != relatedViewItem) && (relatedViewItem instanceof SetCheckBoxItem)) {
                        SetBaseItem setBaseItem = (SetBaseItem) relatedViewItem;
                        SetItemInfo currentItemInfo = setBaseItem.getSettingItem();

                        if (currentItemInfo != null) {
                            SetItemInfo.RelatedType type = SettingAbility.getRelatedType(
                                    currentItemInfo, this.settingItem.setType);

                            LogProviderAsmProxy.d(TAG, "jdoe check type" + currentItemInfo.setType + " spValue:" +
                                    currentItemInfo.spValue + " isSelect:" + currentItemInfo.isSelect + " ablityType:" +
                                    this.settingItem.setType + " return:" + type);

                            // Returns on the first STRONG match either way, so later strongly
                            // related checkboxes are never looked at.
                            if (type.equals(SetItemInfo.RelatedType.STRONG)) {
                                if (currentItemInfo.isSelect) {
                                    return currentItemInfo.name;
                                }
                                return null;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Mirrors settingItem.isSelect as pushed in by updateFocusStates.
     */
    public boolean isSwitchChecked() {
        return mSwitch.isChecked();
    }

    /**
     * The new state is the opposite of the current one, forced false while NEED_CHECK or
     * ABILITY_DISABLE and true when ABILITY_ENABLE; e.g. a CHECK_PASS item that is on turns off.
     * Nothing happens unless mOnItemClickListener is set.
     */
    @Override
    public void onItemClick() {
        boolean statusAlreadySetted = (this.settingItem.statusValue != SetItemInfo.SwitchStatus.NEED_CHECK.ordinal());
        boolean currentCheckState = !(mSwitch.isChecked());
        currentCheckState = (statusAlreadySetted) ? currentCheckState : false;

        if (this.settingItem.statusValue == SetItemInfo.SwitchStatus.ABILITY_DISABLE.ordinal()) {
            currentCheckState = false;
        } else if (this.settingItem.statusValue == SetItemInfo.SwitchStatus.ABILITY_ENABLE.ordinal()) {
            currentCheckState = true;
        }

        if (mOnItemClickListener != null) {
            // Turning on a CHECK_FAIL item does not commit: it shows off, and the save dialog's
            // SwitchOnCallback decides what happens next.
            if (SetItemInfo.SwitchStatus.CHECK_FAIL.ordinal() == this.settingItem.statusValue
                    && currentCheckState) {
                this.settingItem.isSelect = false;
                updateFocusStates();
                showSaveDialog(new SwitchOnCallback(this));
                return;
            }

            // Turning off while a strongly related checkbox is selected keeps the item on and asks
            // for confirmation, passing that item's name into the dialog text.
            if (statusAlreadySetted && !currentCheckState) {
                //get Select relative
                String strongRelativeName = getSelectStrongRelativeItemName();
                if (strongRelativeName != null) {
                    this.settingItem.isSelect = true;
                    updateFocusStates();
                    showCloseDialog(new SwitchOffCallback(this), strongRelativeName);
                    return;
                }
            }

            // Commit order: store the state, redraw, tell the listener, then refresh related items
            // so they see the new isSelect.
            this.settingItem.isSelect = currentCheckState;
            updateFocusStates();
            mOnItemClickListener.onClick(this, this.settingItem.statusValue, currentCheckState);
            updateRelativeItemStatus();
        }
    }

    /**
     * Binds a SetItemInfo and sets up text and visibility from statusValue before the focus and
     * icon refresh at the end.
     */
    @Override
    public void setSettingInfo(SetItemInfo bean) {
        this.settingItem = bean;

        mYKTextView.setText(this.settingItem.name);
        mDescYKTextView.setText(this.settingItem.descName);
        if (!TextUtils.isEmpty(this.settingItem.descName)) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            // Only with a description: the frame height becomes layout.height / 1.5 in dp, e.g.
            // 150 gives 100 dp, leaving the rest of the row for mDescYKTextView.
            layoutParams.height = ResUtil.dp2px(this.settingItem.layout.height / 1.5f);
            frameLayout.setLayoutParams(layoutParams);
        }

        boolean isNeedCheck;
        isNeedCheck = (this.settingItem.statusValue == SetItemInfo.SwitchStatus.NEED_CHECK.ordinal());
        // NEED_CHECK, ABILITY_ENABLE and ABILITY_DISABLE all leave the on/off views INVISIBLE;
        // updateFocusStates then re-decides them via setCheckBackground unless the status is
        // NEED_CHECK.
        mEnableSwitch =
                (this.settingItem.statusValue == SetItemInfo.SwitchStatus.CHECK_PASS.ordinal()
                        || this.settingItem.statusValue == SetItemInfo.SwitchStatus.CHECK_FAIL.ordinal());
        mSwitch.setVisibility(mEnableSwitch ? View.VISIBLE : View.INVISIBLE);
        mSwitchImage.setVisibility(mEnableSwitch ? View.VISIBLE : View.INVISIBLE);

        mOverImage.setVisibility(isNeedCheck ? View.VISIBLE : View.INVISIBLE);
        mSubYKTextView.setVisibility(isNeedCheck ? View.VISIBLE : View.INVISIBLE);
        if (this.settingItem.statusValue == SetItemInfo.SwitchStatus.NEED_CHECK.ordinal()) {
            mTipYKTextView.setText("");
            mSubYKTextView.setText(ResUtil.getString(R.string.default_checking));
            mSubYKTextView.setAlpha(0.8f);

        } else {
            boolean isSystemTip = (this.settingItem.statusValue == SetItemInfo.SwitchStatus.CHECK_FAIL.ordinal())
                    || (this.settingItem.statusValue == SetItemInfo.SwitchStatus.ABILITY_DISABLE.ordinal());
            // The tip text is picked by the same system-tip rule as the colour in
            // updateFocusStates.
            String content = isSystemTip ?
                    " \u672c\u673a\u4e0d\u652f\u6301 " : " \u672c\u673a\u652f\u6301 ";

            // an unsupported ability can never stay selected
            if (this.settingItem.statusValue == SetItemInfo.SwitchStatus.ABILITY_DISABLE.ordinal()) {
                this.settingItem.isSelect = false;
            }

            mTipYKTextView.setText(content);

            if (this.settingItem.statusValue == SetItemInfo.SwitchStatus.ABILITY_ENABLE.ordinal()) {
                mSubYKTextView.setText(ResUtil.getString(R.string.default_click));
                mSubYKTextView.setVisibility(View.VISIBLE);
                mSubYKTextView.setAlpha(0.8f);
            } else if (this.settingItem.statusValue == SetItemInfo.SwitchStatus.ABILITY_DISABLE.ordinal()) {
                mSubYKTextView.setText(ResUtil.getString(R.string.default_not_support));
                mSubYKTextView.setVisibility(View.VISIBLE);
                mSubYKTextView.setAlpha(0.2f);
            }
        }

        updateFocusStates();
    }

    /**
     * Three-option dialog for turning on an item that failed its check; indexes 0 to 2 are fixed
     * by the add order, and SwitchDialogCallback receives the choice together with the given
     * listener.
     */
    public void showSaveDialog(DialogActionListener runnable) {
        List<String> strings = new ArrayList<>();
        strings.add(0, ResUtil.getString(2131625199));
        strings.add(1, ResUtil.getString(R.string.default_cancel));
        strings.add(2, ResUtil.getString(R.string.default_close));

        SelectionDialog.Builder builder = new SelectionDialog.Builder(getContext());
        builder.setTitle(ResUtil.getString(2131625201));
        builder.setSubtitle(ResUtil.getString(2131625200));
        builder.setItems(strings);
        builder.setListener(new SwitchDialogCallback(this, runnable));

        builder.create().show();
    }

    /**
     * Two-option warning shown when switching off would affect a selected strongly related item;
     * the subtitle joins a fixed lead-in, that item's name and a closing phrase, separated by
     * spaces.
     */
    public void showCloseDialog(DialogActionListener runnable, String selectRealtiveName) {
        List<String> strings = new ArrayList<>();
        strings.add(0, ResUtil.getString(R.string.default_open));
        strings.add(1, ResUtil.getString(R.string.default_cancel));

        String content = ResUtil.getString(2131625194) + " " + selectRealtiveName + " " +
                ResUtil.getString(R.string.default_auto_disable);

        SelectionDialog.Builder builder = new SelectionDialog.Builder(getContext());
        builder.setTitle(ResUtil.getString(R.string.default_warming));
        builder.setSubtitle(content);
        builder.setItems(strings);
        builder.setListener(new SwitchConfirmCallback(this, runnable));

        builder.create().show();
    }

    /**
     * Callback for the dialogs above, with one method per possible response, handed to
     * SwitchDialogCallback or SwitchConfirmCallback.
     */
    public interface DialogActionListener {
        public void onPositive();

        public void onNegative();

        public void onNeutral();
    }

}
