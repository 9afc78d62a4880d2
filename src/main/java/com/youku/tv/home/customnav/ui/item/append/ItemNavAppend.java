/*
 * Shows the appendable tabs as a fixed, non-scrolling grid whose content comes from the list in
 * the bound node's EItemNavAppendData. initViews must run first, because it creates the grid and
 * the adapter, and bindData returns early while the grid is null. bindData keeps the list,
 * attaches the adapter if it is missing, pushes the data and sizes the grid to the adapter's
 * height. unbindData unbinds the visible holders and detaches the adapter. handleNavTabRestore
 * re-pushes the same list and refreshes only the given positions.
 */
package com.youku.tv.home.customnav.ui.item.append;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.home.customnav.entity.EItemNavAppendData;
import com.youku.tv.home.customnav.widget.NavigationGridView;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.item.ItemBase;

import tv.home.common.shared.customnav.LogTags;
import tv.home.common.shared.customnav.data.NavTabItem;
import tv.home.common.shared.customnav.ui.item.append.AppendTabAdapter;
import tv.home.common.shared.customnav.ui.item.sort.SortTabViewHolder;
import tv.home.common.shared.log.AppLog;

import java.util.List;

/**
 * 导航卡片（可选择表）
 */
public class ItemNavAppend extends ItemBase {
    public static final String TAG = LogTags.buildTag("Append");

    public NavigationGridView mAppendGridView;

    // 可选栏目
    public AppendTabAdapter mAppendAdapter;
    /**
     * Holds the same list object as itemData.appendTabList, so changes made to that list elsewhere
     * show up here.
     */
    public List<NavTabItem> mAppendDataList;

    public ItemNavAppend(Context context) {
        super(context);
    }

    public ItemNavAppend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemNavAppend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(ENode data) {
        super.bindData(data);

        // A null grid means initViews has not run yet. Swapping the adapter or notifying it during
        // a RecyclerView layout pass is not allowed, so the whole bind is dropped and the previous
        // content stays on screen.
        if (mAppendGridView == null || mAppendGridView.isComputingLayout()) {
            AppLog.warn(TAG, "grid view is computing layout, ignore bindData");
            return;
        }

        if (!isItemDataValid(data)) {
            return;
        }

        // update data source
        EItemNavAppendData itemData = (EItemNavAppendData) data.data.s_data;
        if (DebugConfig.isDebug()) {
            AppLog.debug(TAG, "bindData: append tab list size = " + (itemData.appendTabList != null ? itemData.appendTabList.size() : "null"));
        }
        // A null or empty list leaves the earlier list and adapter content untouched instead of
        // clearing them.
        if (itemData.appendTabList == null || itemData.appendTabList.size() == 0) {
            return;
        }

        // update data list to adapter, and notify data changed
        mAppendDataList = itemData.appendTabList;

        mAppendGridView.setAskFocusAfterLayoutChildren(hasFocus()); // ask focus after layout if this item has focus

        // unbindData sets the adapter to null, so it is attached again here. The check skips
        // setAdapter when the adapter is already set, because setAdapter would reset every child
        // view.
        if (mAppendGridView.getAdapter() != mAppendAdapter) {
            mAppendGridView.setAdapter(mAppendAdapter);
        }

        mAppendAdapter.setData(mAppendDataList);
        mAppendAdapter.notifyDataSetChanged();

        verifyGridViewHeight();
    }

    @Override
    public boolean isItemDataValid(ENode data) {
        // Guarantees that the cast to EItemNavAppendData in bindData succeeds.
        return super.isItemDataValid(data) && data.data.s_data instanceof EItemNavAppendData;
    }

    @Override
    public void unbindData() {
        // Skips the cleanup when nothing is bound.
        if (mData != null) {

            // unbind all view holders before clear adapter
            int childCount = mAppendGridView.getChildCount();
            // Walks only the children that are currently attached. Only holders that are
            // SortTabViewHolder get their unbindData call.
            for (int i = 0; i < childCount; ++i) {
                View childView = mAppendGridView.getChildAt(i);
                if (childView != null) {
                    RecyclerView.ViewHolder vh = mAppendGridView.getChildViewHolder(childView);
                    if (vh instanceof SortTabViewHolder) {
                        ((SortTabViewHolder) vh).unbindData();
                    }
                }
            }

            // Detaching the adapter forces bindData to attach it again through the adapter check.
            mAppendGridView.setAdapter(null);
            mAppendDataList = null;
        }

        super.unbindData();
    }

    @Override
    public void initAttribute() {
        super.initAttribute();

        // this item itself is neither clickable nor focusable
        setClickable(false);
        // Focus is meant to land on the tab views inside the grid, not on this container.
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public void initViews() {
        mAppendGridView = (NavigationGridView) findViewById(2131297537);
        // A cache size of 0 sends views that leave the screen straight to the recycled pool.
        mAppendGridView.setItemViewCacheSize(0);
        mAppendGridView.setAskFocusAfterLayoutChildren(false);
        mAppendGridView.setForceRememberFocus(false);
        // The grid cannot scroll, so its height must cover every row, which verifyGridViewHeight
        // keeps in step.
        mAppendGridView.setScrollEnabled(false);
        mAppendGridView.setFocusScrollStrategy(1);
        mAppendGridView.setPadding(getDefaultLeftRightMargin(), 0, getDefaultLeftRightMargin(), 0);
        mAppendGridView.setItemMargin(mRaptorContext.getResourceKit().dpToPixel(16.0F));
        // Created once here and attached to the grid only in bindData.
        mAppendAdapter = new AppendTabAdapter(mRaptorContext);
    }

    @Override
    public boolean needUpsLoad() {
        return false;
    }

    public View findDefaultFocusTabView() {
        if (mAppendDataList != null && mAppendDataList.size() > 0) {
            // Returns null while position 0 has no laid-out holder, for example before the first
            // layout pass.
            return mAppendGridView.findViewHolderForAdapterPosition(0) != null ?
                    mAppendGridView.findViewHolderForAdapterPosition(0).itemView : null;
        }
        return null;
    }

    /**
     * 处理应用内某项可选表被还原
     * @param appendedIndexList 需要刷新的位置列表
     */
    public void handleNavTabRestore(List<Integer> appendedIndexList) {
        // The positions are adapter positions. For [2, 5], only items 2 and 5 are rebound and the
        // rest are left as they are.
        if (mAppendDataList == null || appendedIndexList == null || appendedIndexList.size() == 0) {
            return;
        }
        if (DebugConfig.isDebug()) {
            AppLog.debug(TAG, "handleNavTabRestore: appendedIndexList = " + appendedIndexList);
        }
        mAppendAdapter.setData(mAppendDataList);
        for (Integer appendedIndex : appendedIndexList) {
            mAppendAdapter.notifyItemChanged(appendedIndex);
        }
    }

    /**
     * Copies the adapter's height into the layout params only when it differs, because
     * setLayoutParams requests a new layout. For example, params height 120 with adapter height
     * 240 become 240; equal values cause no call.
     */
    private void verifyGridViewHeight() {
        ViewGroup.LayoutParams lp = mAppendGridView.getLayoutParams();
        if (lp != null && lp.height != mAppendAdapter.getHeight()) {
            lp.height = mAppendAdapter.getHeight();
            mAppendGridView.setLayoutParams(lp);
        }
    }
}
