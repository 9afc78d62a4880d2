/*
 * Shows the sorted tabs in a non-scrolling grid and lets the user reorder them in an edit mode.
 * Edit mode can only be entered while at least two tabs are sortable, and each toggle is posted as
 * an EDIT_MODE_CHANGED event. While in edit mode, handleKeyEvent turns back/escape into leaving
 * edit mode and turns the arrow keys into moves. A move is applied on key-up to the shared list in
 * place, then mirrored to the adapter. The api methods run after the list was changed elsewhere:
 * they re-push it, notify the adapter, resize the grid and call onTabListChanged.
 */
package com.youku.tv.home.customnav.ui.item.sort;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.home.customnav.entity.EItemNavSortData;
import com.youku.tv.home.customnav.widget.NavigationGridView;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.keyboard.KeyUtils;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.model.entity.ETabNode;

import tv.home.common.shared.customnav.LogTags;
import tv.home.common.shared.customnav.event.NavEvents;
import tv.home.common.shared.customnav.ui.item.sort.SortAdapterCallback;
import tv.home.common.shared.customnav.ui.item.sort.SortFocusChangeListener;
import tv.home.common.shared.customnav.ui.item.sort.SortItemClickListener;
import tv.home.common.shared.customnav.ui.item.sort.SortTabAdapter;
import tv.home.common.shared.customnav.ui.item.sort.SortTabViewHolder;
import tv.home.common.shared.log.AppLog;

import java.util.List;

public class ItemNavSort extends ItemBase {
    public static final String TAG = LogTags.buildTag("Sort");

    public NavigationGridView mSortGridView;

    // 已排序栏目
    public SortTabAdapter mSortAdapter;
    /**
     * Holds the same list object as itemData.sortTabList, and the moves mutate it in place.
     */
    public List<ETabNode> mSortDataList;

    /**
     * Changed only by triggerEditMode. It gates both key handling and the moves.
     */
    public boolean mIsInEditMode;

    public ItemNavSort(Context context) {
        super(context);
    }

    public ItemNavSort(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemNavSort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(ENode data) {
        super.bindData(data);

        // A null grid means initViews has not run. Notifying during a RecyclerView layout pass is
        // not allowed, so the bind is dropped.
        if (mSortGridView == null || mSortGridView.isComputingLayout()) {
            AppLog.warn(TAG, "grid view is computing layout, ignore bindData");
            return;
        }

        if (!isItemDataValid(data)) {
            return;
        }

        // update data source
        EItemNavSortData itemData = (EItemNavSortData) data.data.s_data;
        if (DebugConfig.isDebug()) {
            AppLog.debug(TAG, "bindData: sort tab list size = " + (itemData.sortTabList != null ? itemData.sortTabList.size() : "null"));
        }
        // An empty or null list keeps the earlier content.
        if (itemData.sortTabList == null || itemData.sortTabList.size() == 0) {
            return;
        }

        // update data list to adapter, and notify data changed
        mSortDataList = itemData.sortTabList;

        mSortGridView.setAskFocusAfterLayoutChildren(hasFocus()); // ask focus after layout if this item has focus

        // unbindData sets the adapter to null, so it is attached again here only when it is
        // missing.
        if (mSortGridView.getAdapter() != mSortAdapter) {
            mSortGridView.setAdapter(mSortAdapter);
        }

        mSortAdapter.setData(mSortDataList);
        mSortAdapter.notifyDataSetChanged();

        verifyGridViewHeight();
    }

    @Override
    public boolean isItemDataValid(ENode data) {
        return super.isItemDataValid(data) && data.data.s_data instanceof EItemNavSortData;
    }

    @Override
    public void unbindData() {
        // Skips the cleanup when nothing is bound.
        if (mData != null) {

            // unbind all view holders before clear adapter
            int childCount = mSortGridView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View childView = mSortGridView.getChildAt(i);
                if (childView != null) {
                    RecyclerView.ViewHolder vh = mSortGridView.getChildViewHolder(childView);
                    if (vh instanceof SortTabViewHolder) {
                        ((SortTabViewHolder) vh).unbindData();
                    }
                }
            }

            mSortGridView.setAdapter(null);
            mSortDataList = null;
        }

        super.unbindData();
    }

    @Override
    public void initAttribute() {
        super.initAttribute();

        // this item itself is neither clickable nor focusable
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public void initViews() {
        mSortGridView = (NavigationGridView) findViewById(2131297543);
        mSortGridView.setItemViewCacheSize(0);
        mSortGridView.setAskFocusAfterLayoutChildren(false);
        mSortGridView.setForceRememberFocus(false);
        mSortGridView.setScrollEnabled(false);
        mSortGridView.setFocusScrollStrategy(1);
        mSortGridView.setPadding(getDefaultLeftRightMargin(), 0, getDefaultLeftRightMargin(), 0);
        mSortGridView.setItemMargin(mRaptorContext.getResourceKit().dpToPixel(16.0F));
        // The click listener, the focus listener and the adapter callback all hold this item.
        mSortGridView.setOnItemClickListener(new SortItemClickListener(this));
        mSortGridView.setOnFocusChangeListener(new SortFocusChangeListener(this));
        mSortAdapter = new SortTabAdapter(mRaptorContext, mSortGridView, new SortAdapterCallback(this));
    }

    @Override
    public boolean needUpsLoad() {
        return false;
    }

    public View findDefaultFocusTabView() {
        if (mSortDataList == null) {
            return null;
        }

        // find first sortable tab
        int firstSortableIndex = -1;
        // Example: for [fixed, fixed, A, B], the first sortable index is 2.
        for (int index = 0; index < mSortDataList.size(); ++index) {
            if (mSortDataList.get(index).isSortable()) {
                firstSortableIndex = index;
                break;
            }
        }

        // focus onto the first sortable tab
        if (firstSortableIndex >= 0) {
            // Returns null when that position has no laid-out holder.
            return mSortGridView.findViewHolderForAdapterPosition(firstSortableIndex) != null ?
                    mSortGridView.findViewHolderForAdapterPosition(firstSortableIndex).itemView : null;
        }

        return null;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if (mIsInEditMode) {
            // 按返回/ESC键，退出编辑态
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
                // Both down and up are consumed so that super never sees them, but the mode is
                // left only on up, once per press.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    clearSelected();
                    // mIsInEditMode is still true here, so triggerEditMode leaves edit mode
                    // without the validity check.
                    triggerEditMode();
                }
                return true;
            }

            // 处理编辑态中的上下左右键
            if (KeyUtils.isDirectionKeyCode(event.getKeyCode())) {
                // Stays 0 for a direction key other than the four arrows, and that 0 is passed on
                // to findTargetPosition.
                int direction = 0;
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_UP:      direction = View.FOCUS_UP; break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:    direction = View.FOCUS_DOWN; break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:    direction = View.FOCUS_LEFT; break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:   direction = View.FOCUS_RIGHT; break;
                }
                // A false return lets super handle the key as normal focus movement.
                return handleNavTabOrderChanged(event.getAction(), direction);
            }
        }

        return super.handleKeyEvent(event);
    }

    /**
     * 触发编辑态
     */
    public final void triggerEditMode() {
        // Entering needs verifyEditModeValid, while leaving is always allowed. The event carries
        // the new state.
        if (mIsInEditMode || verifyEditModeValid()) {
            mIsInEditMode = !mIsInEditMode;
            if (DebugConfig.isDebug()) {
                AppLog.debug(TAG, "triggerEditMode: " + (mIsInEditMode ? "enter edit mode" : "exit edit mode"));
            }
            mSortAdapter.setEditMode(mIsInEditMode);
            Event event = new Event(NavEvents.EDIT_MODE_CHANGED.eventType(), mIsInEditMode);
            mRaptorContext.getEventKit().post(event, false);
        }
    }

    private boolean verifyEditModeValid() {
        // 至少有2项可排序的，才进入编辑态
        if (mSortDataList == null) {
            return false;
        }
        int sortableCount = 0;
        for (ETabNode tabNode : mSortDataList) {
            if (tabNode.isSortable()) {
                sortableCount += 1;
            }
        }
        // Example: [fixed, A] counts 1 and returns false, while [fixed, A, B] counts 2 and returns
        // true.
        return sortableCount > 1;
    }

    /**
     * 处理应用内排序表的栏目顺序改变
     * @param fromPosition  原来的位置
     * @param toPosition    目的位置
     */
    private void handleNavTabOrderChangedimpl(final int fromPosition, final int toPosition) {
        // Checks the bounds itself, because the caller may pass a toPosition of -1 while a tab is
        // moving.
        if (!mIsInEditMode || mSortDataList == null || fromPosition == toPosition) {
            return;
        }
        if (fromPosition < 0 || fromPosition >= mSortDataList.size()
                || toPosition < 0 || toPosition >= mSortDataList.size()) {
            return;
        }

        // handle cached list
        if (DebugConfig.isDebug()) {
            AppLog.debug(TAG, "handleNavTabOrderChanged: from " + fromPosition + " to " + toPosition);
        }
        // This step keeps non-sortable tabs where they are. Example: for [A, B, X, C], moving 3 to
        // 0, at index 2 X is non-sortable after a sortable B, so it moves up to give [A, X, B, C].
        // The final move then gives [C, A, X, B], and X stays at 2. Without this step the result
        // would be [C, A, B, X].
        if (fromPosition > toPosition) {
            for (int index = toPosition + 1; index < fromPosition; ++index) {
                ETabNode currTabNode = mSortDataList.get(index);
                ETabNode prevTabNode = mSortDataList.get(index - 1);
                if (!currTabNode.isSortable() && prevTabNode.isSortable()) {
                    mSortDataList.add(index - 1, mSortDataList.remove((index)));
                    mSortAdapter.setData(mSortDataList);
                    mSortAdapter.notifyItemMoved(index, index - 1);
                }
            }
        } else {
            // Mirrors the case above for forward moves. A non-sortable tab that sits before a
            // sortable one is pushed one step later, so the final move brings it back to its
            // index.
            for (int index = toPosition - 1; index > fromPosition; --index) {
                ETabNode currTabNode = mSortDataList.get(index);
                ETabNode nextTabNode = mSortDataList.get(index + 1);
                if (!currTabNode.isSortable() && nextTabNode.isSortable()) {
                    mSortDataList.add(index + 1, mSortDataList.remove((index)));
                    mSortAdapter.setData(mSortDataList);
                    mSortAdapter.notifyItemMoved(index, index + 1);
                }
            }
        }
        // Removes the moving tab and inserts it at toPosition. The setData and notify calls that
        // follow mirror this change in the view.
        mSortDataList.add((toPosition), mSortDataList.remove(fromPosition));

        // handle views
        mSortAdapter.setData(mSortDataList);
        mSortAdapter.notifyItemMoved(fromPosition, toPosition);
        mSortAdapter.onTabListChanged();
    }

    /**
     * 处理导航栏目位置变更
     */
    public boolean handleNavTabOrderChanged(int keyEventAction, int direction) {
        // The target comes from the adapter and is -1 when no move is possible.
        final int fromPosition = mSortGridView.getSelectedPosition();
        int toPosition = mSortAdapter.findTargetPosition(fromPosition, direction);

        // With no target and no move in progress, returns false so the key moves focus normally.
        // While a tab is moving, the key is still consumed.
        if (((toPosition == -1 || fromPosition == toPosition) && !mSortGridView.isTabMoving())) {
            return false;
        }

        // The move happens only on key-up, and the matching key-down is consumed without effect.
        if (keyEventAction == KeyEvent.ACTION_UP) {
            handleNavTabOrderChangedimpl(fromPosition, toPosition);
        }

        return true;
    }

    // -------------------------------------------------------------------------
    // -------------------------------- utility ----------------------------------
    // -------------------------------------------------------------------------

    private void verifyGridViewHeight() {
        // Changes the params only when the height differs, because setLayoutParams triggers a new
        // layout. The grid does not scroll, so it must be as tall as the adapter's content.
        ViewGroup.LayoutParams lp = mSortGridView.getLayoutParams();
        if (lp != null && lp.height != mSortAdapter.getHeight()) {
            lp.height = mSortAdapter.getHeight();
            mSortGridView.setLayoutParams(lp);
        }
    }

    // -------------------------------------------------------------------------
    // ---------------------------------- api ------------------------------------
    // -------------------------------------------------------------------------
    public void handleNavTabAppended() {
        // verify list which is bound to this item
        if (mSortDataList == null) {
            return;
        }
        AppLog.debug(TAG, "handleNavTabAppended");

        // handle views
        mSortAdapter.setData(mSortDataList);
        // Expects the new tab to have been added at the end of the list already. For a list of
        // size 6, this notifies an insert at index 5.
        mSortAdapter.notifyItemInserted(mSortDataList.size() - 1);
        verifyGridViewHeight();
        mSortAdapter.onTabListChanged();
    }

    public void handleNavTabCanceled(List<Integer> moveIndexList, int moveIndex) {
        // verify list which is bound to this item
        if (mSortDataList == null) {
            return;
        }
        if (DebugConfig.isDebug()) {
            AppLog.debug(TAG, "handleNavTabCanceled: moveIndexList = " + moveIndexList + ", moveIndex = " + moveIndex);
        }

        // handle views
        mSortAdapter.setData(mSortDataList);
        // Each listed index is shown as moving one slot later. Example: for moveIndexList [3] and
        // moveIndex 5, this gives notifyItemMoved(3, 4) and then notifyItemRemoved(5).
        if (moveIndexList != null) {
            for (int index : moveIndexList) {
                mSortAdapter.notifyItemMoved(index, index + 1);
            }
        }
        mSortAdapter.notifyItemRemoved(moveIndex);
        verifyGridViewHeight();
        mSortAdapter.onTabListChanged();
    }

    /**
     * 处理应用内某项可选表被还原
     */
    public void handleNavTabRestore() {
        // verify list which is bound to this item
        if (mSortDataList == null) {
            return;
        }
        AppLog.debug(TAG, "handleNavTabRestore");

        // handle views
        mSortAdapter.setData(mSortDataList);
        // Unlike the append and cancel handlers, this rebinds every item instead of giving
        // per-position notifications.
        mSortAdapter.notifyDataSetChanged();
        verifyGridViewHeight();
        mSortAdapter.onTabListChanged();
    }

    /**
     * 清除所有item的选中态
     */
    public final void clearSelected() {
        // Clears the selected flag only on the attached children. Views that are not attached keep
        // their state until they are bound again.
        for (int index = 0; index < mSortGridView.getChildCount(); ++index) {
            mSortGridView.findContainingViewHolder(mSortGridView.getChildAt(index)).itemView.setSelected(false);
        }
    }


}
