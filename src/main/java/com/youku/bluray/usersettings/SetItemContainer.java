/*
 * Turns a SetItemContainerInfo into a panel of setting rows. setData adds a title, then creates
 * one row view per SetItemInfo according to its itemType, binds the data and places the row using
 * the item's layout values. Each row reports clicks and focus to this container. The container
 * forwards them to the listeners set from outside and, when a check-box row gains focus, shows
 * that row's tip. refreshItemByType later re-fills and rebinds the rows of a given setType, and
 * the row for the Dolby setType is kept for getDolbyDDPItem.
 */
package com.youku.bluray.usersettings;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youku.tv.resource.utils.ResUtil;

import app.setting.ability.SettingAbility;

import java.util.List;

public class SetItemContainer extends SetBaseContainer
        implements SetBaseItem.OnItemClickListener, SetBaseItem.OnItemFocusListener {

    public static final String TAG = "SetItemContainer";

    /**
     * Outer listeners; either may stay null, in which case events from rows stop here after any
     * local handling.
     */
    public SetBaseItem.OnItemClickListener mOnItemClickListener = null;
    public SetBaseItem.OnItemFocusListener mOnItemFocusListener = null;

    /**
     * The last added row whose setType is SET_AA_DOLBYDDPLUS; it stays null until such a row with
     * a layout is added.
     */
    public SetBaseItem mDolbyItem;

    public SetItemContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SetItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetItemContainer(Context context) {
        super(context);
    }

    public SetBaseItem getDolbyDDPItem() {
        return mDolbyItem;
    }

    @Override
    public void onClick(SetBaseItem bg, int index, boolean status) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onClick(bg, index, status);
        }
    }

    @Override
    public void onFocus(SetBaseItem childItem, boolean gainFocus) {
        if (null != mOnItemFocusListener) {
            mOnItemFocusListener.onFocus(childItem, gainFocus);
        }

        // Tips follow focus only when focus is gained; losing focus leaves the current tip in
        // place.
        if (gainFocus) {
            updateTipsFromBox(childItem);
        }
    }

    /**
     * Walks all direct children, so every row with the matching setType is refreshed, not only the
     * first, and rows without a bound SetItemInfo are skipped. Each match is re-filled through
     * SettingAbility and then rebound so that its texts show the new values.
     */
    public void refreshItemByType(String setType) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (null != child && child instanceof SetBaseItem) {
                SetBaseItem itemBg = (SetBaseItem)child;
                SetItemInfo info = itemBg.getSettingItem();
                if (null != info) {
                    if (info.setType.equals(setType)) {
                        SettingAbility.fillItemInfo(info);
                        itemBg.setSettingInfo(info);
                    }
                }
            }
        }
    }

    public void setData(SetItemContainerInfo info) {
        // The base setup runs first, before the title and rows are added.
        super.setData();

        if (null != info) {
            addTitleView(info.mName, info.mSecName);

            List<SetItemInfo> listData = info.mListData;
            if (null != listData && listData.size() > 0) {
                // Extra vertical shift added to the top margin of every row placed after a
                // guide-button row; other row types add nothing to it.
                int offset = 0;

                for (SetItemInfo item : listData) {
                    SetBaseItem itemBg = null;
                    // itemType is compared with enum ordinals, so the number from the data selects
                    // the row class. An unknown number leaves itemBg null, and no row is made.
                    if (item.itemType == SetItemInfo.ItemType.CHECK_BOX.ordinal()) {
                        itemBg = new SetCheckBoxItem(getContext());
                    } else if (item.itemType == SetItemInfo.ItemType.SWITCH.ordinal()) {
                        itemBg = new SetSwitchItem(getContext());
                    } else if (item.itemType == SetItemInfo.ItemType.COMMON.ordinal()) {
                        itemBg = new SetCommonItem(getContext());
                    } else if (item.itemType == SetItemInfo.ItemType.BUTTON.ordinal()) {
                        itemBg = new SetButtonItem(getContext());
                    } else if (item.itemType == SetItemInfo.ItemType.SELECT.ordinal()) {
                        itemBg = new SetSelectItem(getContext());
                    } else if (item.itemType == SetItemInfo.ItemType.GUIDE_BTN.ordinal()) {
                        // A guide-button row is built only when the item is marked selected;
                        // otherwise it is skipped like an unknown type.
                        if (item.isSelect) {
                            itemBg = new SetGuideBtnItem(getContext());
                        }
                    }

                    // Data and listeners are attached even to rows that are later dropped for
                    // lacking a layout.
                    if (null != itemBg) {
                        itemBg.setSettingInfo(item);
                        itemBg.setOnItemClickListener(this);
                        itemBg.setOnItemFocusListener(this);
                    }

                    if (null != item.layout && null != itemBg) {    //when exsit string-desc, set item's height more.
                        // Adds 16dp of height only when descName is non-empty and the row is not
                        // COMMON; COMMON rows show the description on the same line. The
                        // expression groups as (empty or COMMON) ? 0 : 16dp.
                        int dw = TextUtils.isEmpty(item.descName) || item.itemType
                                == SetItemInfo.ItemType.COMMON.ordinal() ? 0 : ResUtil.dp2px(16);
                        // Layout values are divided by 1.5 before dp conversion. For example, a
                        // width of 300 gives 200dp, and a marginTop of 30 gives 20dp, to which any
                        // accumulated offset is added.
                        int w = ResUtil.dp2px(item.layout.width / 1.5f),
                                h = ResUtil.dp2px(item.layout.height / 1.5f) + dw,
                                mL = ResUtil.dp2px(item.layout.marginLeft / 1.5f),
                                mT = ResUtil.dp2px(item.layout.marginTop / 1.5f);
                        FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(w, h);
                        params.leftMargin = mL;
                        params.topMargin = mT + offset;

                        if ("SET_AA_DOLBYDDPLUS".equals(item.setType)) {
                            mDolbyItem = itemBg;
                        }

                        addView(itemBg, params);
                        // After a guide-button row, later rows move down by its height plus 12,
                        // scaled. For example, a height of 60 gives (60 + 12) / 1.5 = 48dp added
                        // to offset.
                        if (item.itemType == SetItemInfo.ItemType.GUIDE_BTN.ordinal()) {
                            int offset2 = ResUtil.dp2px((item.layout.height + 12) / 1.5f);
                            offset += offset2;
                        }
                    }
                }
            }
        }
    }

    public void setOnItemClickListener(SetBaseItem.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemFocusListener(SetBaseItem.OnItemFocusListener listener) {
        this.mOnItemFocusListener = listener;
    }

    public void updateTipsFromBox(SetBaseItem childItem) {
        // Only check-box rows supply a tip; other row types leave the tip view unchanged.
        if (null != childItem && childItem instanceof SetCheckBoxItem) {
            SetItemInfo info = ((SetCheckBoxItem) childItem).getSettingItem();
            if (null != info) {
                addTipView(info.tip);
            }
        }
    }
}
