/*
 * Shows a row of tabs above one scrolling content list, and swaps the list's content when the
 * selected tab changes. bindData filters the module's tab list down to tabs that have a tab node,
 * feeds those nodes to the tab adapter, picks the current tab and binds that tab's content node
 * into the content item. A tab selection is delayed by a main-looper message, and only the last
 * selection in a burst rebinds the content. A tab with no content yet triggers a request to
 * MultiTabDataHelper, and the listener registered while attached rebinds it when it arrives.
 * Pressing left or right twice at the content list's edge moves the tab selection.
 */
package com.youku.uikit.item.impl.list.multiTab;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.params.FormParam;
import com.youku.raptor.leanback.BaseGridView;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.view.ViewHierarchyUtils;
import com.youku.uikit.R;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.UIKitParam;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.form.ScreenTabNodeProvider;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.impl.list.ItemScrollBase;
import com.youku.uikit.item.impl.list.interfaces.IScrollable;
import com.youku.uikit.item.impl.list.multiTab.adapter.BaseItemTabAdapter;
import com.youku.uikit.item.impl.list.multiTab.data.MultiTabDataHelper;
import com.youku.uikit.item.impl.list.multiTab.entity.EModuleMultiTabData;
import com.youku.uikit.item.impl.list.multiTab.entity.ETabInfo;
import com.youku.uikit.model.entity.ENodeCoordinate;
import com.youku.uikit.model.entity.item.EItemBaseData;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.model.entity.module.EModuleScrollData;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.widget.CompatHorizontalGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the tab adapter; the layout must contain the tab grid and content item whose
 * ids initViews looks up.
 */
public abstract class ItemMultiTabList extends ItemBase implements WeakHandler.IHandleMessage, ScreenTabNodeProvider, IScrollable {

    public static final String TAG = "MultiTabList-Item";

    public BaseItemTabAdapter mTabListAdapter;
    public HorizontalGridView mTabListView;
    public ItemScrollBase mContentListItem;
    /**
     * Index into mTabDataList of the tab whose content should be shown; -1 means nothing bound
     * yet, which bindData treats as a first bind.
     */
    public int mCurrentTabPos = -1;
    /**
     * Last position passed to handleTabItemSelected, used to skip repeats; reset to -1 when the
     * tab row loses focus or data is unbound.
     */
    public int mLastSelectedPos = -1;
    /**
     * Tab position in effect when content was last bound, compared against mCurrentTabPos when
     * async content arrives.
     */
    public int mCurrentContentPos = -1;
    /**
     * Only tabs with a non-null tabNode, kept index-aligned with the node list given to the tab
     * adapter.
     */
    public List<ETabInfo> mTabDataList;

    /**
     * Cached values so the setters only touch the view on change; because they start at 0, a first
     * call with 0 changes nothing.
     */
    public int mFadingStrategy = 0;
    public int mLeftClipDis = 0;

    public static final int MSG_TAB_CHANGED = 1001;
    /**
     * Delay in milliseconds before a tab selection rebinds the content.
     */
    public static final int DELAY_TAB_CHANGED = 500;
    public WeakHandler mItemHandler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * Receives tab content loaded after updateContentList found none and requested it.
     */
    public MultiTabDataHelper.MultiTabDataListener mMultiTabDataListener = new MultiTabDataHelper.MultiTabDataListener() {
        @Override
        public void onMultiTabDataLoaded(ETabInfo tabInfo) {
            if (tabInfo != null && tabInfo.isValid() && tabInfo.getContentItem() != null) {
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "onMultiTabDataLoaded: loaded tab info = " + tabInfo + ", current tab info = " + ItemMultiTabList.this.getTabInfo());
                }
                // Identity check, so content loaded for a tab that is no longer current is ignored
                // until that tab is selected again.
                if (tabInfo == ItemMultiTabList.this.getTabInfo()) {
                    // If the shown content belongs to another tab position the scroll is reset;
                    // otherwise the list refreshes keeping item positions. Example: current tab 2,
                    // content bound at 1 gives reset true and position-keeping false.
                    if (updateContentList(tabInfo, mCurrentTabPos != mCurrentContentPos, mCurrentTabPos == mCurrentContentPos)) {
                        exposureAllItems();
                    }
                }
            }
        }
    };

    /**
     * 标签的点击监听
     */
    public BaseGridView.OnItemClickListener mOnTabItemClickListener = new BaseGridView.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (UIKitConfig.isDebugMode()) {
                Log.i(TAG, "onTabItemClick: position = " + position);
            }
            // In touch mode a tap selects the tab at once and, if the tab lacks focus, only
            // focuses it; a tap on an already focused tab falls through to the click handling.
            if (ItemMultiTabList.this.isInTouchMode() || UIKitParam.get().isTouchMode()) {
                handleTabItemSelected(position);
                if (!itemView.hasFocus()) {
                    itemView.setFocusableInTouchMode(true);
                    itemView.requestFocus();
                    return;
                }
            }
            handleTabItemClicked(itemView);
        }
    };

    public View.OnFocusChangeListener mOnTabFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Clearing this lets the next selection of the same position schedule a tab change
            // again.
            if (hasFocus == false) {
                mLastSelectedPos = -1;
            }
            if (mTabListAdapter != null) {
                mTabListAdapter.setListFocusState(hasFocus);
            }
            if (hasFocus) {
                mLastFocusedView = mTabListView;
            }
        }
    };

    public OnChildViewHolderSelectedListener mTabItemSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean selected) {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "onTabItemSelected: pos = " + position + ", hasFocus = " + selected);
            }
            if (child != null && selected) {
                handleTabItemSelected(position);
            }

            // Only when this item holds focus; any pending region-change post is cancelled first
            // so rapid selections leave a single event.
            if (hasFocus() && selected) {
                mRaptorContext.getEventKit().cancelPost("item_regionChange");
                mRaptorContext.getEventKit().post(new EventDef.EventItemRegionChange(), false);
            }
        }
    };

    public View.OnFocusChangeListener mOnContentFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mLastFocusedView = v;
            }
        }
    };

    public RecyclerView.OnScrollListener mOnContentScrollStateChangedListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once scrolling stops, edge listeners are reinstalled so views that scrolled into
            // place get them too.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mHasSetItemReachEdgeListener = false;
                updateItemReachEdgeListener();
            }
        }
    };

    public ItemMultiTabList(RaptorContext context) {
        super(context);
    }

    public ItemMultiTabList(Context context) {
        super(context);
    }

    public ItemMultiTabList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMultiTabList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 创建当前使用的标签适配器
     */
    public abstract BaseItemTabAdapter createTabAdapter();

    @Override
    public boolean needUpsLoad() {
        return false;
    }

    @Override
    public void bindData(ENode nodeData) {
        super.bindData(nodeData);

        // Both views come from initViews; without them there is nothing to bind into.
        if (mTabListView == null || mContentListItem == null) {
            return;
        }

        if (!isItemDataValid(nodeData)) {
            return;
        }

        ENode moduleNode = ENodeCoordinate.findModuleNode(nodeData);
        if (moduleNode == null || moduleNode.data == null
                || !(moduleNode.data.s_data instanceof EModuleMultiTabData)) {
            return;
        }

        List<ETabInfo> tabInfoList = ((EModuleMultiTabData) moduleNode.data.s_data).tabList;
        if (tabInfoList == null || tabInfoList.size() == 0) {
            return;
        }

        // Tabs without a tab node are dropped from both lists together, so adapter positions and
        // mTabDataList indices match.
        List<ENode> tabNodeData = new ArrayList<>();
        List<ETabInfo> validTabInfoList = new ArrayList<>();
        for (ETabInfo tabInfo : tabInfoList) {
            if (tabInfo.tabNode != null) {
                tabNodeData.add(tabInfo.tabNode);
                validTabInfoList.add(tabInfo);
            }
        }
        // If every tab lacks a node, the previous mTabDataList and adapter data are kept.
        if (tabNodeData.size() == 0) {
            return;
        }

        mTabDataList = validTabInfoList;

        // Lets the tab row take focus back after relayout only if it held focus now.
        mTabListView.setAskFocusAfterLayoutChildren(mTabListView.hasFocus());

        // Layout version 12 fades the tab row's left edge and clips it by the default navigation
        // distance; other versions use neither.
        if (mRaptorContext.getLayoutVersion() == FormParam.LAYOUT_VERSION.VERSION_12) {
            // 1: 左边缘渐变
            setFadingStrategy(1);
            setLeftClipDistance(ItemScrollBase.DEFAULT_LEFT_NAV_CLIP_DISTANCE);
        } else {
            setFadingStrategy(0);
            setLeftClipDistance(0);
        }

        // The adapter is set only when it differs, so a rebind keeps the existing adapter
        // attached.
        if (mTabListView.getAdapter() != mTabListAdapter) {
            mTabListView.setAdapter(mTabListAdapter);
        }
        mTabListAdapter.setDataHandleDelegate(mDataHandleDelegate);
        mTabListAdapter.setData(tabNodeData);

        mContentListItem.setDataHandleDelegate(mDataHandleDelegate);
        // The content item's own edge listener is turned off; this item installs its reach-edge
        // listeners through updateItemReachEdgeListener after the content binds.
        mContentListItem.setEnableEdgeListener(false);

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "bindData: tab size = " + tabInfoList.size() + ", select tab pos = "
                    + mTabListView.getSelectedPosition() + ", current tab pos = " + mCurrentTabPos
                    + ", default tab pos = " + findDefaultTabNodePosition());
        }
        // A first bind (position still -1) resets the content scroll; a rebind keeps item
        // positions.
        boolean resetListScroll = mCurrentTabPos < 0;
        // Keeps the grid's current selection across rebinds; an out-of-range selection, e.g. 7
        // with five tabs, falls back to the default tab.
        mCurrentTabPos = mTabListView.getSelectedPosition();
        if (mCurrentTabPos < 0 || mCurrentTabPos >= mTabDataList.size()) {
            mCurrentTabPos = findDefaultTabNodePosition();
        }
        updateContentList(getTabInfo(), resetListScroll, !resetListScroll);

        // Applied after the content is bound, so the grid and adapter highlight the same tab as
        // the content.
        mTabListView.setSelectedPosition(mCurrentTabPos);
        mTabListAdapter.setSelectedPos(mCurrentTabPos);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered only while attached; unregistered on detach.
        MultiTabDataHelper.getInstance().registerMultiTabDataListener(mMultiTabDataListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        MultiTabDataHelper.getInstance().unregisterMultiTabDataListener(mMultiTabDataListener);
    }

    /**
     * Returns an index into the filtered mTabDataList, or -1 when there are no tabs or none can be
     * chosen.
     */
    public int findDefaultTabNodePosition() {
        if (mTabDataList == null || mTabDataList.size() == 0) {
            return -1;
        }

        int defaultPos = -1;

        ENode moduleNode = ENodeCoordinate.findModuleNode(mData);
        EModuleScrollData multiTabData = null;
        List<ETabInfo> allTabs = null;
        if (moduleNode != null && moduleNode.data != null
                && moduleNode.data.s_data instanceof EModuleMultiTabData) {
            multiTabData = (EModuleMultiTabData) moduleNode.data.s_data;

            // defaultTabPos indexes the full module tab list, so it is translated by identity.
            // Example: full list [A without node, B, C] and defaultTabPos 2 gives C, which is
            // index 1 in the filtered [B, C].
            defaultPos = multiTabData.defaultTabPos;
            allTabs = ((EModuleMultiTabData) multiTabData).tabList;
            if (allTabs != null && defaultPos >= 0 && defaultPos < allTabs.size()) {
                defaultPos = mTabDataList.indexOf(allTabs.get(defaultPos));
            }
        }

        // An out-of-range or negative default, or a default tab that was filtered out (indexOf
        // gives -1), falls through to the scan below.
        if (defaultPos >= 0 && defaultPos < mTabDataList.size()) {
            return defaultPos;
        }

        // Picks the first tab whose content is already present and writes its full-list index back
        // into defaultTabPos, so later calls find it directly; returns -1 if no tab has content
        // yet.
        for (int i = 0; i < mTabDataList.size(); i++) {
            final ETabInfo tabInfo = mTabDataList.get(i);
            if (tabInfo.tabNode != null && tabInfo.getContentItem() != null) {
                defaultPos = i;
                if (multiTabData != null) {
                    multiTabData.defaultTabPos = allTabs != null ? allTabs.indexOf(tabInfo) : defaultPos;
                }
                break;
            }
        }
        return defaultPos;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // 从内容列表向上移动时，焦点落到标签列表
        if (ViewHierarchyUtils.isChildViewInParent(focused, R.id.module_multi_tab_list_content) && direction == View.FOCUS_UP) {
            return findViewById(R.id.module_multi_tab_list_header_list);
        }
        return super.focusSearch(focused, direction);
    }

    /**
     * 根据偏移方向，判断是否可以切换标签项
     *
     * @param offset
     */
    public boolean canSwitchTabByOffset(int offset) {
        // Clamps the target to the adapter's range and reports whether it differs from the current
        // selection. Example: selection 0 with offset -1 clamps to 0, so false.
        int selectPos = mTabListView.getSelectedPosition();
        int targetPos = selectPos + offset;
        int itemCount = mTabListAdapter.getItemCount();

        if (targetPos < 0) {
            targetPos = 0;
        } else if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }

        if (targetPos == selectPos) {
            return false;
        }
        return true;
    }

    /**
     * 选择标签项
     *
     * @param pos
     */
    public void handleTabItemSelected(int pos) {
        // The highlight moves at once, but the content swap is delayed: each new position cancels
        // the pending message, so only the selection still current after 500 ms reaches
        // handleMessage.
        if (mLastSelectedPos != pos) {
            mLastSelectedPos = pos;
            if (mTabListAdapter != null) {
                mTabListAdapter.setSelectedPos(pos);
            }
            if (mItemHandler != null) {
                mItemHandler.removeMessages(MSG_TAB_CHANGED);
                Message msg = mItemHandler.obtainMessage(MSG_TAB_CHANGED);
                msg.arg1 = pos;
                mItemHandler.sendMessageDelayed(msg, DELAY_TAB_CHANGED);
            }
        }
    }

    /**
     * 点击标签项
     *
     * @param view
     */
    public void handleTabItemClicked(View view) {
        // Tabs whose data has a bizType other than empty or "NON" handle the click themselves;
        // other tab clicks move focus into the content list.
        if (view instanceof ItemBase) {
            final ItemBase item = (ItemBase) view;
            if (isItemDataValid(item.getData())) {
                final EItemBaseData itemBaseData = (EItemClassicData) item.getData().data.s_data;
                if (!TextUtils.isEmpty(itemBaseData.bizType) && !"NON".equals(itemBaseData.bizType)) {
                    item.handleClick(view);
                    return;
                }
            }
            if (mContentListItem != null) {
                mContentListItem.requestFocus();
            }
        }
    }

    /**
     * 切换到选择的标签项
     */
    public boolean updateContentList(ETabInfo tabInfo, boolean resetScroll,
                                      boolean updateWithItemPosition) {
        // Returns true only when content was actually bound, which callers use to decide whether
        // to refresh exposure.
        if (mContentListItem == null || tabInfo == null) {
            return false;
        }

        final ENode contentNode = tabInfo.getContentItem();
        // With no content yet, a load is requested and false returned; the data listener rebinds
        // once the current tab's content arrives.
        if (contentNode == null) { // maybe need to load data
            Log.w(TAG, "updateContentList: content data is null, request it");
            MultiTabDataHelper.getInstance().requestMultiTabData(mRaptorContext, tabInfo);
            return false;
        }
        if (!isItemDataValid(contentNode)) {
            return false;
        }
        final EItemClassicData itemData = (EItemClassicData) contentNode.data.s_data;
        if (DebugConfig.isDebug()) {
            Log.i(TAG, "updateContentList: " + itemData.title + ", reset = " + resetScroll
                    + ", minimumRefresh = " + updateWithItemPosition
                    + ", tab select pos = " + mCurrentTabPos);
        }

        // Style is bound before data so the content item is laid out for this node before its
        // items are bound.
        mContentListItem.bindStyle(contentNode);
        mContentListItem.bindData(contentNode, resetScroll, updateWithItemPosition);
        // Records which tab position the now-shown content belongs to.
        mCurrentContentPos = mCurrentTabPos;
        if (mItemHandler != null) {
            // Posted so the edge listeners are reinstalled after this bind returns on the main
            // looper.
            mItemHandler.post(new Runnable() {
                @Override
                public void run() {
                    mHasSetItemReachEdgeListener = false;
                    updateItemReachEdgeListener();
                }
            });
        }
        return true;
    }

    /**
     * 暴光所有的列表项
     */
    public void exposureAllItems() {
        // Coalesces calls: each call restarts a one-second wait, so only the last call in a burst
        // triggers exposure.
        if (mContentListItem != null && isOnForeground()) {
            mItemHandler.removeCallbacks(mExposureItemsRunnable);
            mItemHandler.postDelayed(mExposureItemsRunnable, 1000);
        }
    }

    public Runnable mExposureItemsRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only while on foreground and still bound; previous exposure records are cleared
            // so the new tab's items are all reported again.
            if (isOnForeground() && mData != null) {
                mContentListItem.clearExposured();
                mContentListItem.exposureItems(true);
            }
        }
    };

    public BaseGridView getTabListView() {
        return mTabListView;
    }

    @Override
    public BaseGridView getScrollListView() {
        return mContentListItem != null ? mContentListItem.mScrollListView : null;
    }

    /**
     * Falls back to the first tab when the current position is unset or out of range, so before a
     * selection exists it returns tab 0.
     */
    public ETabInfo getTabInfo() {
        if (mTabDataList == null || mTabDataList.size() <= 0) {
            return null;
        }
        if (mCurrentTabPos < 0 || mCurrentTabPos >= mTabDataList.size()) {
            return mTabDataList.get(0);
        }
        return mTabDataList.get(mCurrentTabPos);
    }

    @Override
    public void updateItemReachEdgeListener() {
        // Installs listeners once until the flag is cleared, which happens when scrolling goes
        // idle and after each content bind.
        if (mHasSetItemReachEdgeListener) {
            return;
        }
        mHasSetItemReachEdgeListener = true;

        // Every view collected by updateFocusableViews gets its own edge listener wrapping that
        // view.
        ArrayList<View> focusViews = new ArrayList<>();
        updateFocusableViews(this, focusViews);
        for (int i = 0; i < focusViews.size(); i++) {
            EdgeAnimManager.setOnReachEdgeListener(focusViews.get(i), new OnReachEdgeListenerScroll(focusViews.get(i)));
        }
    }

    /**
     * Reach-edge listener that lets left/right at the content list's edge move between tabs.
     */
    public class OnReachEdgeListenerScroll extends Item.OnReachEdgeListenerDelegate {
        public OnReachEdgeListenerScroll(View focusView) {
            super(focusView);
        }

        @Override
        public boolean onReachEdge(int direction, int repeatCount, View view) {
            if (mTabListView == null || mContentListItem == null) {
                return false;
            }
            // The default edge behavior applies when the tab row has focus, at the first tab with
            // the first content item selected, or at the last tab with the last content item
            // selected; otherwise tab switching is tried.
            if (mTabListView.hasFocus() || (mTabListView.getSelectedPosition() == 0 && mContentListItem.getScrollListView().getSelectedPosition() == 0)
                    || (mTabListView.getSelectedPosition() == mTabListAdapter.getItemCount() - 1 && mContentListItem.getScrollListView().getSelectedPosition() == mContentListItem.getScrollListView().getAdapter().getItemCount() - 1)) {
                return super.onReachEdge(direction, repeatCount, view);
            }
            return handleReachEdge(direction, repeatCount, view);
        }
    }

    /**
     * Remember the last edge key's view and direction; mResetKeyWork clears the direction one
     * second after it is armed, ending the double-press window.
     */
    public View mLastKeyView = null;
    public int mLastDirection = 0;
    public Runnable mResetKeyWork = new Runnable() {
        @Override
        public void run() {
            mLastDirection = 0;
        }
    };

    /**
     * Returns true to consume the key.
     */
    public boolean handleReachEdge(int direction, int repeatCount, View view) {
        if (mTabListView == null || mContentListItem == null) {
            return false;
        }

        // While a tab change is still pending (grid selection ahead of mCurrentTabPos) edge keys
        // are consumed, so presses during the delay do nothing.
        if (mCurrentTabPos != mTabListView.getSelectedPosition()) {
            return true;
        }

        boolean ret = false;
        boolean isNextKey = false;

        // Up and down fall through and return false.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            // A held key (repeatCount > 0) never switches tabs; it only extends the one-second
            // window.
            if (mLastDirection == direction && mLastKeyView == view) {
                if (repeatCount > 0) {
                    mRaptorContext.getWeakHandler().removeCallbacks(mResetKeyWork);
                    mRaptorContext.getWeakHandler().postDelayed(mResetKeyWork, 1000);
                    return false;
                }
                isNextKey = true;
            } else {
                // First press at this edge, or a new view or direction: it is recorded and the
                // window armed, returning false so the edge's default handling runs.
                if (repeatCount > 0) {
                    return false;
                }
                mLastKeyView = view;
                mLastDirection = direction;
                mRaptorContext.getWeakHandler().removeCallbacks(mResetKeyWork);
                mRaptorContext.getWeakHandler().postDelayed(mResetKeyWork, 1000);
                return false;
            }

            // A second fresh press in the same direction on the same view within the window
            // switches tab. Example: at the last content item press RIGHT, then RIGHT again within
            // a second, and the grid selection moves +1, going through the normal delayed tab
            // change.
            if (isNextKey) {
                if (direction == View.FOCUS_LEFT) {
                    ret = canSwitchTabByOffset(-1);
                } else {
                    ret = canSwitchTabByOffset(1);
                }

                if (ret) {
                    if (direction == View.FOCUS_RIGHT) {
                        mTabListView.setSelectedPosition(mTabListView.getSelectedPosition() + 1);
                    } else {
                        mTabListView.setSelectedPosition(mTabListView.getSelectedPosition() - 1);
                    }
                }
                // The record is cleared even when no switch was possible, so another two presses
                // are needed.
                mLastDirection = 0;
                mLastKeyView = null;
            }
        }
        return ret;
    }

    @Override
    public List<ENode> provide() {
        ETabInfo tabInfo = getTabInfo();
        if (tabInfo != null && tabInfo.getContentItem() != null) {
            return tabInfo.getContentItem().nodes;
        }
        return null;
    }

    @Override
    public void refreshContextInternal(RaptorContext context) {
        super.refreshContextInternal(context);

        if (mTabListAdapter != null) {
            // The adapter gets the new context, and fading and clipping are reset; bindData sets
            // them again for the layout version.
            mTabListAdapter.setContext(context);
        }

        updateListParams();
    }

    @Override
    public void initViews() {
        mTabListView = (HorizontalGridView) findViewById(R.id.module_multi_tab_list_header_list);
        if (mTabListView != null) {
            mTabListView.setFocusable(true);
            // The tab row takes focus from keys but not from touch; in touch mode the click
            // listener requests focus on the tapped tab instead.
            mTabListView.setFocusableInTouchMode(false);
            mTabListView.setItemViewCacheSize(0);

            mTabListView.setItemMargin(getDefaultInterval());
            mTabListView.setPadding(getDefaultLeftRightMargin(), 0, getDefaultLeftRightMargin(), 0);
            // These two next-focus ids link the tab row and content item for down and up
            // navigation.
            mTabListView.setNextFocusDownId(R.id.module_multi_tab_list_content);
            mTabListView.setAskFocusAfterLayoutChildren(false);

            mTabListView.setOnFocusChangeListener(mOnTabFocusChangeListener);
            mTabListView.setOnChildViewHolderSelectedListener(mTabItemSelectedListener);
            mTabListView.setOnItemClickListener(mOnTabItemClickListener);

            // Called during initViews, so a subclass's createTabAdapter must work at that point.
            mTabListAdapter = createTabAdapter();
            mTabListAdapter.setListView(mTabListView);
        }

        mContentListItem = (ItemScrollBase) findViewById(R.id.module_multi_tab_list_content);
        if (mContentListItem != null) {
            mContentListItem.init(mRaptorContext);
            mContentListItem.getContentAdapter();

            mContentListItem.setNextFocusUpId(R.id.module_multi_tab_list_header_list);
            mContentListItem.setOnFocusChangeListener(mOnContentFocusChangeListener);

            if (mContentListItem.mScrollListView != null) {
                // Lets the edge listeners be refreshed whenever the content list stops scrolling.
                mContentListItem.mScrollListView.addOnScrollListener(mOnContentScrollStateChangedListener);
            }
        }
    }

    /**
     * 更新列表参数，如渐变属性和切割距离
     */
    public void updateListParams() {
        setFadingStrategy(0);
        setLeftClipDistance(0);
    }

    /**
     * 渐变策略：0 无，1 左边缘，2 右边缘，3 左右边缘
     */
    public void setFadingStrategy(int fadingStrategy) {
        if (mFadingStrategy != fadingStrategy) {
            mFadingStrategy = fadingStrategy;
            // The global fading type gates everything: above 1 enables scrolling fading, above 0
            // allows edge fading as the strategy asks. Example: strategy 3 with type 1 fades both
            // edges but not while scrolling.
            int fadingPolicy = UIKitConfig.LIST_FADING_TYPE.a();
            // Fading is applied only when the tab row is a CompatHorizontalGridView; otherwise
            // only the cached value changes.
            if (mTabListView instanceof CompatHorizontalGridView) {
                ((CompatHorizontalGridView) mTabListView).enableScrollingFading(fadingPolicy > 1);
                ((CompatHorizontalGridView) mTabListView).enableLeftEdgeFading(fadingPolicy > 0
                        && (mFadingStrategy == 1 || mFadingStrategy == 3));
                ((CompatHorizontalGridView) mTabListView).enableRightEdgeFading(fadingPolicy > 0
                        && (mFadingStrategy == 2 || mFadingStrategy == 3));
            }
        }
    }

    public void setLeftClipDistance(int disLeft) {
        if (mLeftClipDis != disLeft) {
            mLeftClipDis = disLeft;
            // As with fading, only a CompatHorizontalGridView receives the clip distance.
            if (mTabListView instanceof CompatHorizontalGridView) {
                ((CompatHorizontalGridView) mTabListView).setLeftClipDistance(disLeft);
            }
        }
    }

    public void unbindTabList() {
        if (mTabListAdapter != null) {
            mTabListAdapter.setData(null);
            mTabListAdapter.setDataHandleDelegate(null);
        }
        if (mTabListView != null) {
            final int count = mTabListView.getChildCount();
            // Each visible tab item is unbound before the adapter is removed.
            for (int i = 0; i < count; ++i) {
                final View tabItem = mTabListView.getChildAt(i);
                if (tabItem instanceof Item) {
                    ((Item) tabItem).unbindData();
                }
            }
            mTabListView.setAdapter(null);
        }
    }

    public void unbindContentList() {
        if (mContentListItem != null) {
            unbindChildData(mContentListItem);
        }
    }

    @Override
    public void unbindData() {
        // Runs only while bound: pending tab changes, edge-listener refreshes and exposure runs on
        // mItemHandler are dropped, and the positions reset so the next bindData acts as a first
        // bind.
        if (mData != null) {
            if (mItemHandler != null) {
                mItemHandler.removeCallbacksAndMessages(null);
            }
            mLastSelectedPos = -1;
            mCurrentTabPos = -1;
            mCurrentContentPos = -1;
            mTabDataList = null;
            unbindTabList();
            unbindContentList();
        }
        super.unbindData();
    }

    @Override
    public void onThemeChanged(EThemeConfig themeConfig) {
        if (mTabListView != null) {
            final int count = mTabListView.getChildCount();
            // Theme changes are forwarded to each visible tab item and to the content item.
            for (int i = 0; i < count; ++i) {
                final View tabItem = mTabListView.getChildAt(i);
                if (tabItem instanceof ItemBase) {
                    ((ItemBase) tabItem).onThemeChanged(themeConfig);
                }
            }
        }
        if (mContentListItem != null) {
            mContentListItem.onThemeChanged(themeConfig);
        }
    }

    @Override
    public void doActionOnPagePause() {
        super.doActionOnPagePause();
        if (mContentListItem != null) {
            mContentListItem.doActionOnPagePause();
        }
    }

    @Override
    public void doActionOnPageResume() {
        super.doActionOnPageResume();
        if (mContentListItem != null) {
            mContentListItem.doActionOnPageResume();
        }
    }

    @Override
    public void onExposure() {
        super.onExposure();
        if (mContentListItem != null) {
            mContentListItem.onExposure();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        // Drops any queued duplicate of this message.
        mItemHandler.removeMessages(msg.what);
        switch (msg.what) {
            case MSG_TAB_CHANGED:
                // Acts only if the position changed and is within range; a new tab resets the
                // content scroll and, when bound, refreshes exposure.
                if (mCurrentTabPos != msg.arg1 && mTabDataList != null
                        && msg.arg1 >= 0 && msg.arg1 < mTabDataList.size()) {
                    mCurrentTabPos = msg.arg1;

                    if (updateContentList(getTabInfo(), true, false)) {
                        exposureAllItems();
                    }
                }
                break;
        }
    }
}
