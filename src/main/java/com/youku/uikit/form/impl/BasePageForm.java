/*
 * Base page form that keeps tab identity, selection and visibility state, and routes lifecycle
 * events to a memory manager and a lazily created background manager. Two anonymous adapters
 * expose this form's state to those managers on demand: one for the background manager and one for
 * the memory manager. Selection, unselection and clear reset the content view's alpha and
 * translation, and selection can toggle visibility when hiding of unselected pages is on.
 * onDestroy runs clear, then release, then the superclass teardown. Many data and query hooks are
 * empty or constant defaults for subclasses to override.
 */
package com.youku.uikit.form.impl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.interfaces.IFocusRoot;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.interfaces.IItemContainerStateProvider;
import com.youku.raptor.framework.model.interfaces.IPageBgManager;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.defination.TypeDef;
import com.youku.uikit.form.FormBase;
import com.youku.uikit.form.impl.manager.PageBgManager;
import com.youku.uikit.form.impl.manager.PageMemManager;
import com.youku.uikit.model.entity.page.EPageData;

import d.p.p.f.b.a_2;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageForm extends FormBase implements IItemContainerStateProvider {
    public String mFormType;
    public boolean mIsFormSelected;
    /**
     * When true, the content view is made invisible while the form is unselected, both at
     * instantiation and in setFormSelected(false) outside touch mode.
     */
    public boolean mIsHiddenUnSelected;
    /**
     * Created only by getPageBgManager on first use, so it stays null until something asks for it
     * and release skips it in that case.
     */
    public PageBgManager mPageBgManager;
    public String mTabId;
    public String mTabName;
    /**
     * Adapter the background manager queries for this form's content view, default component node,
     * tab id, log tag and flags; each call reads current state, so later setTabId calls are seen.
     */
    public PageBgManager.IPageBgContainer mPageBgContainer = new PageBgManager.IPageBgContainer() {
        @Override
        public ViewGroup getContentView() {
            return BasePageForm.this.getContentView();
        }

        @Override
        public ENode getDefaultSelectComponentNode() {
            return BasePageForm.this.getDefaultSelectComponentNode();
        }

        @Override
        public String getTabId() {
            return BasePageForm.this.mTabId;
        }

        @Override
        public String getTag() {
            return BasePageForm.this.TAG();
        }

        @Override
        public boolean isBackgroundAutoChange() {
            return BasePageForm.this.enableBackgroundAutoChange();
        }

        @Override
        public boolean isContainerOffset() {
            return BasePageForm.this.isContainerOffset();
        }
    };
    /**
     * Adapter the memory manager queries for page view, tab id, foreground, offset and selection
     * state; isDefaultTabSelected answers false when the context has no state store.
     */
    public PageMemManager.PageMemContainer mPageMemContainer = new PageMemManager.PageMemContainer() {
        @Override
        public ViewGroup getPageView() {
            return BasePageForm.this.getItemRegionLayout();
        }

        @Override
        public String getTabId() {
            return BasePageForm.this.mTabId;
        }

        @Override
        public boolean isAppOnForeground() {
            return a_2.c();
        }

        @Override
        public boolean isContentOffset() {
            return BasePageForm.this.isActivityContentOffset();
        }

        @Override
        public boolean isDefaultTabSelected() {
            if (BasePageForm.this.mRaptorContext.getStateStore() != null) {
                return BasePageForm.this.mRaptorContext.getStateStore().isDefaultTabSelected();
            }
            return false;
        }

        @Override
        public boolean isOnForeground() {
            return BasePageForm.this.isActivityOnForeground();
        }

        @Override
        public boolean isSelected() {
            return BasePageForm.this.isFormSelected();
        }
    };
    /**
     * Field initializers run in textual order, so mPageMemContainer above is already assigned when
     * this manager is built; moving this line above it would pass null.
     */
    public PageMemManager mPageMemManager = new PageMemManager(this.mPageMemContainer);

    public BasePageForm(RaptorContext raptorContext, ViewGroup viewGroup) {
        super(raptorContext, viewGroup);
    }

    public String TAG() {
        return TAG(null);
    }

    @Override
    public boolean bindData(Object data, boolean resetPosition) {
        // The base binding only logs and reports success; subclasses supply real binding.
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "bindData: resetPosition = " + resetPosition);
        }
        return true;
    }

    public void clear() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "clear");
        }
        resetContentViewAttrs();
        this.mPageMemManager.reset();
    }

    public void enableRecoverTrimPartly(boolean enable) {
        this.mPageMemManager.enableRecoverTrimPartly(enable);
    }

    public void enableTrimContentOffset(boolean enable) {
        this.mPageMemManager.enableTrimContentOffset(enable);
    }

    public void enableTrimMemory(boolean enable) {
        this.mPageMemManager.enableMemoryTrim(enable);
    }

    public String getCurValidTabId() {
        // The base hasSubList returns false, so without an override this always yields the tab id.
        return hasSubList() ? getSelectedSubChannelId() : getTabId();
    }

    // Returns the outermost IFocusRoot among the root view's ancestors.
    public IFocusRoot getFocusRootLayout() {
        ViewParent parent = this.mRootView;
        IFocusRoot focusRoot = null;
        // The walk starts at mRootView itself and keeps overwriting the match rather than
        // stopping, so null comes back only when no view in the chain implements IFocusRoot.
        while (parent != null) {
            if (parent instanceof IFocusRoot) {
                focusRoot = (IFocusRoot) parent;
            }
            parent = parent.getParent();
        }
        return focusRoot;
    }

    public String getFormType() {
        return this.mFormType;
    }

    public FragmentManager getFragmentManager() {
        // The state store's child manager wins when the store is a Fragment; otherwise the
        // activity's support manager; null when neither applies.
        if (this.mRaptorContext.getStateStore() instanceof Fragment) {
            return ((Fragment) this.mRaptorContext.getStateStore()).getChildFragmentManager();
        }
        if (this.mRaptorContext.getContext() instanceof FragmentActivity) {
            return ((FragmentActivity) this.mRaptorContext.getContext()).getSupportFragmentManager();
        }
        return null;
    }

    public ViewGroup getItemRegionLayout() {
        return getContentView();
    }

    public String getItemRegionTabId() {
        return getTabId();
    }

    @Override
    public List<Item> getItemViewsInScreen() {
        // Only direct children of the content view that are Item instances are collected, in child
        // order; the list is empty, never null, when there is no content view.
        List<Item> items = new ArrayList<>();
        if (getContentView() != null) {
            for (int i = 0; i < getContentView().getChildCount(); i++) {
                if (getContentView().getChildAt(i) instanceof Item) {
                    items.add((Item) getContentView().getChildAt(i));
                }
            }
        }
        return items;
    }

    @Override
    public IPageBgManager getPageBgManager() {
        if (this.mPageBgManager == null) {
            this.mPageBgManager = new PageBgManager(this.mRaptorContext, this.mPageBgContainer);
        }
        return this.mPageBgManager;
    }

    public long getPageDataLocalTimeStamp() {
        // The time stamp is read only when the page node carries EPageData; otherwise 0, which the
        // base always yields because its getPageData returns null.
        if (getPageData() != null && getPageData().data != null && (getPageData().data.s_data instanceof EPageData)) {
            return ((EPageData) getPageData().data.s_data).localTimeStamp;
        }
        return 0L;
    }

    public String getPageDataSrc() {
        // Same guard as the time stamp: null unless the page node's s_data is EPageData.
        if (getPageData() != null && getPageData().data != null && (getPageData().data.s_data instanceof EPageData)) {
            return ((EPageData) getPageData().data.s_data).srcType;
        }
        return null;
    }

    public String getTabId() {
        return this.mTabId;
    }

    public String getTabName() {
        return this.mTabName;
    }

    @Override
    public boolean gotoDefaultPosition() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG(), "gotoDefaultState");
        }
        return true;
    }

    @Override
    public boolean hasFocus() {
        ViewGroup contentView = getContentView();
        if (contentView != null) {
            return contentView.hasFocus();
        }
        return false;
    }

    public boolean isActivityContentOffset() {
        if (this.mRaptorContext.getStateStore() != null) {
            return this.mRaptorContext.getStateStore().isContentOffset();
        }
        return false;
    }

    public boolean isActivityOnForeground() {
        int activityState;
        RaptorContext.IStateStore stateStore = this.mRaptorContext.getStateStore();
        // Activity states 5, 6 and 7 count as not in the foreground; any other state, or a missing
        // state store, counts as foreground.
        if (stateStore != null && ((activityState = stateStore.getActivityState()) == 5 || activityState == 6 || activityState == 7)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isContainerOnForeground() {
        return isOnForeground();
    }

    @Override
    public boolean isContainerSelected() {
        return isFormSelected();
    }

    public boolean isFormSelected() {
        return this.mIsFormSelected;
    }

    public boolean isMatchTabId(String tabId) {
        // A null or empty id never matches; otherwise it matches the tab id, the selected
        // sub-channel id or the item region tab id, so a selected sub-channel's id also identifies
        // this form.
        return !TextUtils.isEmpty(tabId) && (tabId.equals(getTabId()) || tabId.equals(getSelectedSubChannelId()) || tabId.equals(getItemRegionTabId()));
    }

    public boolean isOnTrimMemory(Item item) {
        return this.mPageMemManager.isMemoryTrim(item);
    }

    public void onActivityContentOffsetChanged(boolean isContentOffset) {
        this.mPageMemManager.onContainerContentOffsetChanged(isContentOffset);
    }

    public void onActivityForegroundChanged(boolean isOnForeground) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onActivityForegroundChanged: isOnForeground = " + isOnForeground);
        }
        this.mPageMemManager.onContainerForegroundChanged(isOnForeground);
    }

    @Override
    public void onDestroy() {
        // Order matters: clear resets view attributes and the memory manager before release frees
        // the background manager, and the superclass tears down last.
        clear();
        release();
        super.onDestroy();
    }

    public void onFocusChanged(boolean hasFocus) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onFocusChanged: hasFocus = " + hasFocus);
        }
    }

    public void onFragmentInstall() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onFragmentInstall");
        }
    }

    public void onFragmentUninstall() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onFragmentUninstall");
        }
    }

    public void onPageFormInstantiate() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onPageFormInstantiate");
        }
        // A form that hides when unselected starts invisible (4 is View.INVISIBLE) before the
        // memory manager learns the container exists.
        if (this.mIsHiddenUnSelected && !isFormSelected()) {
            setVisibility(4);
        }
        this.mPageMemManager.onContainerInstantiate();
    }

    public void onPageInvalid() {
        // Only the selected form resets the background to default; note that getPageBgManager
        // below creates the manager if it does not exist yet.
        if (!isFormSelected()) {
            return;
        }
        if (getPageBgManager() != null) {
            getPageBgManager().changeBackgroundToDefault(0, false);
        }
    }

    public void onPageSelected() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onPageSelected");
        }
        this.mPageMemManager.onContainerSelectedChanged(true);
    }

    public void onPageUnselected(boolean needUnbind) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onPageUnselected: needUnbind = " + needUnbind);
        }
        // needUnbind is only logged here; view attributes are reset before the memory manager is
        // told of the unselection.
        resetContentViewAttrs();
        this.mPageMemManager.onContainerSelectedChanged(false);
    }

    public void pauseBindData() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "pauseBindData");
        }
    }

    public void release() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "release");
        }
        PageBgManager pageBgManager = this.mPageBgManager;
        if (pageBgManager != null) {
            pageBgManager.release();
        }
    }

    @Override
    public void requestFocus() {
        // 130 is View.FOCUS_DOWN, so a plain request moves focus into the content as if arriving
        // from above.
        requestFocus(130);
    }

    public void resetContentViewAttrs() {
        // Undoes any fade or vertical slide on the content view so the page shows fully opaque at
        // its laid-out position; a missing content view is ignored.
        if (getContentView() != null) {
            getContentView().setAlpha(1.0f);
            getContentView().setTranslationY(0.0f);
        }
    }

    public void resetPageDataLocalTimeStamp() {
        // Zeroes the stored stamp in place, after which getPageDataLocalTimeStamp returns 0 for
        // the same node.
        if (getPageData() != null && getPageData().data != null && (getPageData().data.s_data instanceof EPageData)) {
            ((EPageData) getPageData().data.s_data).localTimeStamp = 0L;
        }
    }

    public void resetSelectedPosition() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG(), "resetSelectedPosition");
        }
    }

    public void resumeBindData() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "resumeBindData");
        }
    }

    public void setFormSelected(boolean isFormSelected) {
        // The flag is stored before views change; selecting always resets attributes and shows the
        // view (0 is View.VISIBLE), while unselecting hides it only with mIsHiddenUnSelected set
        // and the root view outside touch mode.
        this.mIsFormSelected = isFormSelected;
        if (isFormSelected) {
            resetContentViewAttrs();
            setVisibility(0);
        } else if (this.mIsHiddenUnSelected && !this.mRootView.isInTouchMode()) {
            setVisibility(4);
        }
        if (DebugConfig.isDebug()) {
            Log.d(TAG("Life"), "onFormSelected: " + isFormSelected);
        }
    }

    public void setFormType(String formType) {
        this.mFormType = formType;
    }

    public void setHiddenUnSelected(boolean isHiddenUnSelected) {
        this.mIsHiddenUnSelected = isHiddenUnSelected;
    }

    @Override
    public void setState(int state) {
        // Only real transitions are logged; STATE_ENUM is indexed by both states, so each must be
        // a valid index into it.
        if (DebugConfig.isDebug() && this.mState != state) {
            Log.d(TAG("Life"), "from " + STATE_ENUM[this.mState] + " to " + STATE_ENUM[state]);
        }
        super.setState(state);
    }

    public void setTabId(String tabId) {
        this.mTabId = tabId;
    }

    public void setTabName(String tabName) {
        this.mTabName = tabName;
    }

    public void setTrimBackgroundMode(int mode) {
        this.mPageMemManager.setTrimBackgroundMode(mode);
    }

    public void setTrimStandStillDuration(int duration) {
        this.mPageMemManager.setTrimStandStillDuration(duration);
    }

    public void setTrimUnselectedMode(int mode) {
        this.mPageMemManager.setTrimUnselectedMode(mode);
    }

    public void setVisibility(int visibility) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG(), "setVisibility: visibility = " + visibility);
        }
        View contentView = getContentView();
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds a tag of bracketed parts: the class name unless it is TabPageForm, then tab id
        // and tab name when non-empty, then state and memory state; e.g. a TabPageForm with id
        // home and no name gives [home][state][memory].
        String simpleName = com.calbetra.agileplugin.redirect.Class.getSimpleName(getClass());
        if (!"TabPageForm".equals(simpleName)) {
            sb.append("[");
            sb.append(simpleName);
            sb.append("]");
        }
        if (!TextUtils.isEmpty(this.mTabId)) {
            sb.append("[");
            sb.append(this.mTabId);
            sb.append("]");
        }
        if (!TextUtils.isEmpty(this.mTabName)) {
            sb.append("[");
            sb.append(this.mTabName);
            sb.append("]");
        }
        sb.append("[");
        sb.append(STATE_ENUM[this.mState]);
        sb.append("]");
        sb.append("[");
        sb.append(this.mPageMemManager.getMemoryState());
        sb.append("]");
        return sb.toString();
    }

    public void triggerBackgroundChanged(int changeType, boolean checkForeground) {
        // Background changes pass through only for the selected form and, when checkForeground is
        // set, only on foreground; the manager is created on first use.
        if (isFormSelected() && (!checkForeground || isOnForeground()) && getPageBgManager() != null) {
            getPageBgManager().triggerBackgroundChanged(changeType, checkForeground);
        }
    }

    public abstract boolean hasLayoutDone();

    public abstract boolean isEmpty();

    public abstract boolean isLayouting();

    public String TAG(String subTag) {
        StringBuilder sb = new StringBuilder();
        // Yields PageForm, an optional -subTag, then - and toString(), e.g. TAG("Life") gives
        // PageForm-Life-[...]; toString reads mPageMemManager, so this relies on that field being
        // set.
        sb.append("PageForm");
        if (!TextUtils.isEmpty(subTag)) {
            sb.append("-");
            sb.append(subTag);
        }
        sb.append("-");
        sb.append(this);
        return sb.toString();
    }

    public void bindExtraData(Object data, int type) {
    }

    public boolean bindSubChannelData(String subChannelId, ENode node, boolean resetPosition) {
        return true;
    }

    /**
     * The background adapter reports this value, so by default the background does not change
     * automatically.
     */
    public boolean enableBackgroundAutoChange() {
        return false;
    }

    public void exposureItems(boolean force, String reason) {
    }

    public List<Component> getComponentInScreen(boolean fullyVisible) {
        return null;
    }

    public ENode getDefaultSelectComponentNode() {
        return null;
    }

    public List<ENode> getItemDataInScreen(boolean fullyVisible) {
        return null;
    }

    public List<Item> getItemViewInScreen(boolean fullyVisible) {
        return null;
    }

    public List<ENode> getModuleDataInScreen(boolean fullyVisible) {
        return null;
    }

    /**
     * The base has no page data, so the EPageData accessors and reset above do nothing useful
     * until a subclass overrides this.
     */
    public ENode getPageData() {
        return null;
    }

    public String getSelectedSubChannelId() {
        return null;
    }

    public View getSubListView() {
        return null;
    }

    public boolean handleBackKey() {
        return false;
    }

    public boolean hasSubList() {
        return false;
    }

    @Override
    public boolean isContainerOffset() {
        return false;
    }

    @Override
    public boolean isContainerScrolling() {
        return false;
    }

    @Override
    public boolean isDefaultPosition() {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
    }

    public void onStackTopChanged(boolean isStackTop) {
    }

    public void onSubChannelInvalid(String subChannelId) {
    }

    public void setIsLayoutFrozen(boolean frozen) {
    }

    public void setIsUpdateFrozen(boolean frozen) {
    }

    public void updateData(Object data, TypeDef.NodeUpdateType nodeUpdateType) {
    }

    public void updateItemData(Object data, TypeDef.NodeUpdateType nodeUpdateType) {
    }

    public void updateModuleData(Object data, TypeDef.NodeUpdateType nodeUpdateType) {
    }

    public void requestFocus(int direction) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG(), "requestFocus: direction = " + direction);
        }
        // Nothing happens without a content view; the direction goes straight to
        // View.requestFocus.
        View contentView = getContentView();
        if (contentView != null) {
            contentView.requestFocus(direction);
        }
    }

    /**
     * Like the no-argument variant, the base version only logs and reports success.
     */
    public boolean gotoDefaultPosition(boolean isSmooth, boolean needFocus) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG(), "gotoDefaultState: isSmooth = " + isSmooth + ", needFocus = " + needFocus);
        }
        return true;
    }
}
