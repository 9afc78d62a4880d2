/*
 * Shows one settings tab as a vertical grid of setting items and reacts when those items change.
 * bindTabData picks the video, audio or more list from the SetDataProvider by the tab node's type
 * and hands it to a SettingItemAdapter, which also receives the page's click and focus listeners.
 * getAbilityFlag maps a changed setting type to an ability bit mask. When LabAbilityUtils reports
 * checks for that mask, handleSwitchCheck opens a lab checker screen for a result, and applySwitch
 * later reloads the affected items. setSettingManager must be called before bindTabData, which
 * returns early without a provider.
 */
package com.youku.bluray.usersettings;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.selfcheck.LabAbilityUtils;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.dialog.YKDialog;
import com.youku.uikit.form.FormBase;
import com.youku.uikit.model.entity.ETabNode;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.SetTabListForm;
import app.setting.ability.SettingAbility;
import app.setting.ability.SetDataProvider;
import app.setting.ability.SettingItemAdapter;
import app.setting.ability.PageFocusListener;
import app.setting.ability.PageFormCallback;
import app.setting.ability.PageItemClickListener;
import app.bluray.playability.ToastUtil;

import java.util.List;

public class SetPageForm extends FormBase {
    public VerticalGridView gridView;
    /**
     * Built in a field initializer, which runs before the constructor body, so initView can
     * already pass it to the adapter; statusListener below relies on the same order.
     */
    public SetBaseItem.OnItemFocusListener itemListener = new PageFocusListener(this);
    /**
     * When true and focusTarget is set, requestFocus sends focus straight to focusTarget instead
     * of the grid.
     */
    public boolean preferFocusTarget = true;
    public ETabNode tabNode;
    public SetBaseItem.OnItemClickListener statusListener = new PageItemClickListener(this);
    public boolean isDataBound = false;
    public SetTabListForm focusTarget;
    public SettingItemAdapter adapter;
    public BroadcastReceiver receiver = null;
    public boolean isPendingRefresh = false;
    public YKDialog dialog = null;
    public YKDialog confirmDialog;
    public boolean isHandlingKey = false;
    public SetBaseItem currentItem;

    public enum PageType {
        VIDEO_SET,
        AUDIO_SET,
        MORE_SET;
    }

    public SetDataProvider settingManager;

    public SetPageForm(RaptorContext context, ViewGroup parent) {
        super(context, parent);
        initView();
    }

    // Accessors used by the page listeners.
    public static ETabNode getTabNode(SetPageForm form) {
        return form.tabNode;
    }

    public static SetDataProvider getSettingManager(SetPageForm form) {
        return form.settingManager;
    }

    public static SetBaseItem setCurrentItem(SetPageForm form, SetBaseItem item) {
        form.currentItem = item;
        return item;
    }

    public final void initView() {
        // The root view must contain set_page_grid, because isScrolling uses gridView without a
        // null check.
        this.gridView = (VerticalGridView) this.mRootView.findViewById(R.id.set_page_grid);
        this.gridView.setVerticalMargin(ResUtil.dp2px(30.0f));
        this.adapter = new SettingItemAdapter(this.mRaptorContext.getContext(), this.statusListener, this.itemListener);
        this.gridView.setAdapter(this.adapter);
    }

    public ViewGroup getContentView() {
        return this.gridView;
    }

    public TBSInfo getTBSInfo() {
        if (getBaseActivity() != null) {
            return getBaseActivity().getTBSInfo();
        }
        return null;
    }

    public boolean isDefaultPosition() {
        return false;
    }

    public boolean gotoDefaultPosition() {
        return false;
    }

    public void requestFocus() {
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("SetPageForm", "SetPageForm requestFocus");
        }
        // Returns without moving focus while the root view is in touch mode.
        if (this.mRootView.isInTouchMode()) {
            return;
        }
        if (this.gridView != null) {
            // With preferFocusTarget false or no focusTarget, the grid is tried first and
            // focusTarget is only a fallback when the grid refuses focus; otherwise focusTarget
            // gets focus and the grid is never asked.
            if (!this.preferFocusTarget || this.focusTarget == null) {
                if (!this.gridView.requestFocus() && this.focusTarget != null) {
                    this.focusTarget.requestFocus();
                    return;
                }
                return;
            }
            this.focusTarget.requestFocus();
        }
    }

    public void updateSelector(ISelector selector) {
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        super.onStop();
        // Runs on every stop, but only when a provider has been set through setSettingManager.
        if (this.settingManager != null) {
            this.settingManager.resetUserSelectHighSet();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only when both it and the context exist; each dialog is
        // dismissed and then cleared, so a second call skips it.
        if (!(this.receiver == null || this.mRaptorContext == null)) {
            this.mRaptorContext.getContext().unregisterReceiver(this.receiver);
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
            this.confirmDialog = null;
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public boolean hasFocus() {
        return this.gridView != null && this.gridView.hasFocus();
    }

    public boolean isScrolling() {
        // Any nonzero scroll state counts as scrolling.
        return this.gridView.getScrollState() != 0;
    }

    public boolean bindData(Object data, boolean isServer) {
        return false;
    }

    public SetDataProvider getSettingManager() {
        return this.settingManager;
    }

    public void setSettingManager(SetDataProvider provider) {
        this.settingManager = provider;
        if (this.settingManager != null) {
            // A new PageFormCallback is attached on every call with a non-null provider, so
            // provider events reach this page.
            this.settingManager.setListener(new PageFormCallback(this));
        }
    }

    public final void handleSwitchCheck(int action) {
        Bundle bundle = new Bundle();
        // LabAbilityUtils fills the bundle with the checks needed for the action bits; an empty
        // bundle means there is nothing to check, and only a log line follows.
        LabAbilityUtils.requestChecksWithMode(action, bundle, 0, true);
        if (bundle.size() > 0) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The URI is the app scheme plus "://bluray_labchecker?", and the bundle travels under
            // "checkInfo"; the result returns to the activity with request code 1.
            intent.setData(Uri.parse(DModeProxy.getProxy().getAppScheme() + "://bluray_labchecker?"));
            intent.putExtra("checkInfo", bundle);
            getBaseActivity().startActivityForResult(intent, 1);
            return;
        }
        LogProviderAsmProxy.e("SetPageForm", "handleSwitchCheck size 0");
    }

    public void applySwitch(int action) {
        // currentItem must already be set through setCurrentItem; the Dolby item is refreshed
        // first, then the current item reloads its info from SettingAbility and updates its
        // related items.
        refreshSwitchItem(action);
        SetItemInfo itemInfo = this.currentItem.getSettingItem();
        SettingAbility.fillItemInfo(itemInfo);
        this.currentItem.setSettingInfo(itemInfo);
        this.currentItem.updateRelativeItemStatus();
    }

    public final void refreshSwitchItem(int action) {
        // Reacts only when bit 4 is set, the value getAbilityFlag returns for "SET_AA_DOLBYATMOS";
        // for example action 12 (4|8) refreshes the item and action 8 does not.
        if ((action & 4) == 4 && this.adapter.getDolbyItem() != null) {
            SetItemInfo itemInfo = this.adapter.getDolbyItem().getSettingItem();
            SettingAbility.fillItemInfo(itemInfo);
            this.adapter.getDolbyItem().setSettingInfo(itemInfo);
            this.adapter.getDolbyItem().updateRelativeItemStatus();
        }
    }

    public void bindTabData(ETabNode node, boolean isServer) {
        if (node == null || this.settingManager == null) {
            LogProviderAsmProxy.w("SetPageForm", "bindData null return");
            return;
        }
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("SetPageForm", "bindData isServerData=" + isServer + ",tabType=" + node.type);
        }
        List<SetItemContainerInfo> list = null;
        // node.type is compared with enum ordinals, so 0, 1 and 2 select the video, audio and more
        // lists; any other type leaves list null and nothing is bound.
        if (node.type == PageType.VIDEO_SET.ordinal()) {
            list = this.settingManager.getVideoSetList();
        } else if (node.type == PageType.AUDIO_SET.ordinal()) {
            list = this.settingManager.getAudioSetList();
        } else if (node.type == PageType.MORE_SET.ordinal()) {
            list = this.settingManager.getMoreSetList();
        }
        if (!(list == null || this.adapter == null)) {
            this.adapter.setValidList(list);
            this.adapter.notifyDataSetChanged();
            if (this.gridView == null) {
                return;
            }
            // A server refresh while the grid has focus keeps the selected row; local data or an
            // unfocused grid resets the selection.
            if (!isServer || !this.gridView.hasFocus()) {
                this.gridView.resetSelectedPosition();
            } else if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d("SetPageForm", "isServer ,notifyItemRangeChanged=");
            }
        }
    }

    public void onSetTypeChanged(SetItemInfo itemInfo) {
        int action = getAbilityFlag(itemInfo.setType);
        // -1 means the type has no ability check; "SET_AA_REDETECT" yields 0, which still passes
        // and calls handleSwitchCheck with no bits set.
        if (action >= 0) {
            handleSwitchCheck(action);
        }
    }

    public int getAbilityFlag(String setType) {
        // Each recognised type returns a distinct single-bit value, which refreshSwitchItem tests
        // with a bitwise AND; unknown types return -1.
        switch (setType) {
            case "SET_VA_DOLBYVISION":
                return 128;
            case "SET_VA_60FPS":
                return 2;
            case "SET_VA_HDR10":
                return 256;
            case "SET_VA_HDRVIVID":
                return 512;
            case "SET_AA_DOLBYATMOS":
                return 4;
            case "SET_AA_DOLBYDDPLUS":
                return 8;
            case "SET_AA_DTSX":
                return 64;
            case "SET_AA_DTSHD":
                return 32;
            case "SET_AA_REDETECT":
                return 0;
            default:
                return -1;
        }
    }

    public void selectItem(final SetItemInfo item, boolean select) {
        // Items whose status is ABILITY_ENABLE or ABILITY_DISABLE only show a toast naming the
        // item and keep their selection; any other status stores the new selection through
        // SettingAbility.
        if (item.statusValue == SetItemInfo.SwitchStatus.ABILITY_ENABLE.ordinal()) {
            ToastUtil.showToast("您的设备已通过 " + item.name + "  认证");
        } else if (item.statusValue == SetItemInfo.SwitchStatus.ABILITY_DISABLE.ordinal()) {
            ToastUtil.showToast("抱歉，您的设备不能支持 " + item.name + "  播放");
        } else {
            item.isSelect = select;
            SettingAbility.saveItemToAbility(item);
        }
    }

    public void setTabNode(ETabNode node) {
        this.tabNode = node;
    }

    public void setFocusTarget(SetTabListForm focusTarget) {
        this.focusTarget = focusTarget;
    }

    public final BaseActivity getBaseActivity() {
        // Returns null unless the Raptor context wraps a BaseActivity; getTBSInfo turns that null
        // into a null result.
        if (this.mRaptorContext == null || this.mRaptorContext.getContext() == null || !(this.mRaptorContext.getContext() instanceof BaseActivity)) {
            return null;
        }
        return (BaseActivity) this.mRaptorContext.getContext();
    }
}
