/*
 * Decides when item views receive their data. bindData wraps each holder request in a BindDataTask
 * and stores it on the item view under a tag, replacing any earlier pending task. The task then
 * runs at once, is posted to the context's handler, or is parked in mDataTaskList, depending on
 * the UI busy flag, the page state and the item's bind strategy. Parked tasks are replayed by
 * executeBindDataTasks when the UI leaves the busy state or setPageState changes the state. A task
 * rechecks both gates when it runs and parks itself again if either fails. The Item overloads
 * bind, style and unbind directly, without queuing.
 */
package com.youku.raptor.framework.model.adapter;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.handler.UIStateHandler;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.holder.ItemHolder;
import com.youku.raptor.framework.model.interfaces.IDataHandleDelegate;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.performance.PerformanceUtils;
import com.youku.tv.uiutils.properties.SystemProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主要用来整合Item状态与界面状态，根据不同的页面状态、Item状态、View状态区分方式执行绑定数据任务；
 *
 */
public class PageDataHandleDelegate implements IDataHandleDelegate {
    public String TAG = "PageDataHandleDelegate";
    /**
     * Read once per instance; true only when the system property equals 1.
     */
    public final boolean DEBUG = SystemProperties.getInt("debug.page.data.handle", 0) == 1;

    /**
     * The five states form the contiguous range 0..4, which isPageStateValid relies on.
     */
    public static final int PAGE_STATE_IDLE = 0;
    public static final int PAGE_STATE_ENABLE_BIND = 1;
    public static final int PAGE_STATE_SCROLL_NORMAL = 2;
    public static final int PAGE_STATE_SCROLL_FAST = 3;
    public static final int PAGE_STATE_DISABLE_BIND = 4;

    public static String TAG_PERFORMANCE; // 非空时输出绑定耗时过长的日志
    /**
     * Shared by all instances; changing it affects every delegate.
     */
    public static int sLevelBindDataSeparated = 1; // 0: 同步执行；非0: 排序后post执行；2: 首次绑定也post执行

    /**
     * Parked tasks wait here until they are replayed, cancelled by cancelBindData or dropped by
     * clear.
     */
    public List<BindDataTask> mDataTaskList = new ArrayList<>();
    public RaptorContext mRaptorContext;
    public int mPageState = PAGE_STATE_IDLE;

    public boolean mIsSeparatedBackground;
    public boolean mIsLowDeviceLevel;
    /**
     * A value of 6, together with mIsSeparatedBackground, makes executeBindDataTask post tasks
     * instead of running them inline.
     */
    public int mFormState = 0;

    public UIStateHandler.UIStateChangeListener mUIStateChangeListener = new UIStateHandler.UIStateChangeListener() {
        @Override
        public void onUIStateEnterBusy() {
        }

        @Override
        public void onUIStateExitBusy() {
            if (DEBUG) {
                Log.d(TAG, "onUIStateExitBusy");
            }
            // Leaving busy is the cue to replay tasks that the busy gate parked.
            executeBindDataTasks();
        }
    };

    public PageDataHandleDelegate(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
        init();
    }

    private void init() {
        // Without a UI state handler there is no busy gate, and exit-busy replays never happen.
        if (mRaptorContext.getUIStateHandler() != null) {
            mRaptorContext.getUIStateHandler().registerUIStateChangeListener(mUIStateChangeListener);
        }
        // The hash suffix distinguishes instances in the logs.
        TAG = TAG + "_" + hashCode();
    }

    @Override
    public void bindData(ItemHolder holder, Object data) {
        bindData(holder, data, null);
    }

    @Override
    public void bindStyle(ItemHolder holder, Object style) {
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView instanceof Item) {
                if (style instanceof ENode) {
                    // This calls the Item overload, which binds immediately without queuing.
                    bindStyle((Item) itemView, style);
                }
            }
        }
    }

    @Override
    public void bindData(ItemHolder holder, Object data, List<Object> payloads) {
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView instanceof Item) {
                if (data instanceof ENode) {
                    Item item = (Item) itemView;
                    ENode node = (ENode) data;
                    Object pendingPayloads = item.getTag(2131297046);
                    // If a task is still pending and it would do a full bind (no stored payloads),
                    // the new payloads are dropped so the replacing task still does a full bind;
                    // otherwise a partial update would replace the full bind that never ran.
                    if (item.getTag(2131297045) != null && (pendingPayloads == null || (pendingPayloads instanceof List && ((List<?>) pendingPayloads).isEmpty()))) {
                        payloads = null;
                    }
                    // Removes the previous pending task from both the handler and the parked list,
                    // so only the newest request for this view survives.
                    cancelBindData(item);
                    BindDataTask task = new BindDataTask(node, holder, payloads);
                    if (task.isValid()) {
                        // The task and its payloads are recorded on the view, so the next bindData
                        // or unBindData can find and cancel them.
                        holder.itemView.setTag(2131297045, task);
                        holder.itemView.setTag(2131297046, payloads);
                        // Only level 2 posts first-time binds; other levels try to run them
                        // inline.
                        executeBindDataTask(task, sLevelBindDataSeparated == 2 ? true : false);
                    }
                }
            }
        }
    }

    @Override
    public void unBindData(ItemHolder holder) {
        if (holder != null && holder.itemView instanceof Item) {
            PerformanceUtils.begin("unbindData");
            long time = 0;
            if (TAG_PERFORMANCE != null) {
                time = SystemClock.uptimeMillis();
            }
            Item item = (Item) holder.itemView;
            // Cancelling first keeps a pending or posted task from binding data after the view has
            // been unbound.
            cancelBindData(item);
            if (mRaptorContext.getItemLifeCycleHandler() != null) {
                // Listeners are notified while the item still holds its data; d is captured before
                // unbinding so the slow-call log can still name the item.
                mRaptorContext.getItemLifeCycleHandler().notifyItemUnBindData(item, item.getData());
            }
            ENode d = item.getData();
            holder.unbindData();
            item.setDataHandleDelegate(null);
            PerformanceUtils.end("unbindData");
            if (TAG_PERFORMANCE != null) {
                long spend = SystemClock.uptimeMillis() - time;
                // Calls that take longer than 16 ms are logged when TAG_PERFORMANCE is set.
                if (spend > 16) {
                    Log.w(TAG_PERFORMANCE, "unbind data cost too long, itemView = " + item.getDebugKey(d) + ", cost = " + spend);
                }
            }
        }
    }

    public boolean checkUIState(BindDataTask task) {
        // Strategy 1 ignores the busy flag, and a missing UI state handler never blocks.
        return task.itemStrategy == 1 || mRaptorContext.getUIStateHandler() == null || !mRaptorContext.getUIStateHandler().isUIBusy();
    }

    /**
     * Example in SCROLL_NORMAL: strategy 1 passes; strategy 0 passes on a device that is not
     * low-end (isTitleOutSide returns true in this class) but is blocked on a low-end device;
     * strategy 2 is always blocked there. SCROLL_FAST and DISABLE_BIND let only strategy 1
     * through.
     */
    private boolean checkPageState(BindDataTask task) {
        boolean state = true;
        switch (mPageState) {
            case PAGE_STATE_IDLE:
            case PAGE_STATE_ENABLE_BIND:
                break;
            case PAGE_STATE_SCROLL_NORMAL:
                if ((task.itemStrategy == 1 || !mIsLowDeviceLevel && isTitleOutSide(task.dataNode)) && task.itemStrategy != 2) {
                    break;
                } else {
                    state = false;
                    break;
                }
            case PAGE_STATE_SCROLL_FAST:
            case PAGE_STATE_DISABLE_BIND:
                if (task.itemStrategy == 1) {
                    break;
                } else {
                    state = false;
                    break;
                }
            default:
                // setPageState rejects out-of-range values, so this branch is reached only if the
                // public field is written directly; the task is then allowed.
                Log.w(TAG, "pageState wrong, state = " + mPageState);
                break;
        }
        return state;
    }

    private void executeBindDataTask(BindDataTask task, boolean immediate) {
        if (task != null && task.isValid()) {
            if (DEBUG) {
                Log.d(TAG, "executeBindDataTask: task = " + task + ", checkUIState = " + checkUIState(task) + ", checkPageState = " + checkPageState(task) + ", formState = " + mFormState);
            }
            if (checkUIState(task) && checkPageState(task)) {
                // Tasks are posted when a handler exists and either immediate was requested or the
                // separated-background flag is set with form state 6; otherwise they run
                // synchronously on the caller's thread.
                if (mRaptorContext.getWeakHandler() != null && (immediate || (mIsSeparatedBackground && mFormState == 6))) {
                    mRaptorContext.getWeakHandler().post(task);
                } else {
                    task.run();
                }
            } else {
                // Parked tasks keep their view tags, so they can still be cancelled later.
                mDataTaskList.add(task);
            }
        }
    }

    private void cancelBindData(Item item) {
        if (item != null) {
            Object taskO = item.getTag(2131297045);
            // Only a stored Runnable is cancelled, but the payload tag is cleared in every case.
            if (taskO instanceof Runnable) {
                item.setTag(2131297045, null);
                Runnable task = (Runnable) taskO;
                if (mRaptorContext.getWeakHandler() != null) {
                    mRaptorContext.getWeakHandler().removeCallbacks(task);
                }
                mDataTaskList.remove(task);
                if (DEBUG) {
                    Log.d(TAG, "cancelBindData : task = " + task);
                }
            }
            item.setTag(2131297046, null);
        }
    }

    public void executeBindDataTasks() {
        if (DEBUG) {
            Log.d(TAG, "executeBindDataTasks: task size = " + mDataTaskList.size() + ", " + "isUIBusy = " + (mRaptorContext.getUIStateHandler() != null ? mRaptorContext.getUIStateHandler().isUIBusy() : "null") + ", pageState = " + mPageState);
        }

        if (mDataTaskList.size() > 0) {
            // While the UI is busy everything stays parked; onUIStateExitBusy calls back in later.
            if (mRaptorContext.getUIStateHandler() != null && mRaptorContext.getUIStateHandler().isUIBusy()) {
                return;
            }
            // In scroll or disabled states the list is left as is until setPageState moves to IDLE
            // or ENABLE_BIND.
            if (mPageState == PAGE_STATE_IDLE || mPageState == PAGE_STATE_ENABLE_BIND) {
                if (DEBUG) {
                    Log.d(TAG, "executeBindDataTasks: before size = " + mDataTaskList.size());
                }
                // Copying and clearing first matters because each executeBindDataTask call may add
                // a task back to mDataTaskList; iterating the live list would then revisit or
                // fail.
                List<BindDataTask> list = new ArrayList<>(mDataTaskList);
                mDataTaskList.clear();

                // 已attach到window的item优先绑定
                if (sLevelBindDataSeparated != 0) {
                    // Collections.sort is stable, so attached items move ahead while the original
                    // order is kept within each group.
                    Collections.sort(list);
                }
                if (DEBUG) {
                    Log.d(TAG, "executeBindDataTasks: task list = " + list);
                }

                for (int i = 0; i < list.size(); i++) {
                    // At level 0 replayed tasks run inline; any other level posts them.
                    executeBindDataTask(list.get(i), sLevelBindDataSeparated == 0 ? false : true);
                }
                if (DEBUG) {
                    Log.d(TAG, "executeBindDataTasks: after size = " + mDataTaskList.size());
                }
            }
        }
    }

    public void bindData(Item item, Object data) {
        bindData(item, data, null);
    }

    public void bindData(Item item, Object data, List<Object> payloads) {
        if (item == null || !(data instanceof ENode)) {
            return;
        }
        // The delegate is set before binding, and listeners are notified after item.bindData
        // returns.
        item.setDataHandleDelegate(this);
        ENode node = (ENode) data;
        item.bindData(node, payloads);
        if (mRaptorContext.getItemLifeCycleHandler() != null) {
            mRaptorContext.getItemLifeCycleHandler().notifyItemBindData(item, node);
        }
    }

    public void bindStyle(Item item, Object style) {
        if (item == null || !(style instanceof ENode)) {
            return;
        }
        ENode node = (ENode) style;
        item.bindStyle(node);
        if (mRaptorContext.getItemLifeCycleHandler() != null) {
            mRaptorContext.getItemLifeCycleHandler().notifyItemBindStyle(item, node);
        }
    }

    public void unBindData(Item item) {
        if (item == null) {
            return;
        }
        // Notification comes before unbinding so listeners still see the item's data.
        if (mRaptorContext.getItemLifeCycleHandler() != null) {
            mRaptorContext.getItemLifeCycleHandler().notifyItemUnBindData(item, item.getData());
        }
        item.unbindData();
        item.setDataHandleDelegate(null);
    }

    /**
     * 设置UI状态
     *
     * @param pageState 目标状态
     */
    public void setPageState(int pageState) {
        // Out-of-range values are ignored, and setting the current state again triggers no replay.
        if (!isPageStateValid(pageState)) {
            return;
        }

        if (this.mPageState != pageState) {
            if (DEBUG) {
                Log.d(TAG, "setPageState: pageState = " + pageState);
            }
            this.mPageState = pageState;
            executeBindDataTasks();
        }
    }

    public void clear() {
        Log.d(TAG, "clear");
        // Only the state and the parked list are reset; the release of the listener is separate.
        mPageState = PAGE_STATE_IDLE;
        mDataTaskList.clear();
    }

    public void setIsSeparatedBackground(boolean isSeparatedBackground) {
        mIsSeparatedBackground = isSeparatedBackground;
    }

    public void setIsLowDeviceLevel(boolean isLowDeviceLevel) {
        mIsLowDeviceLevel = isLowDeviceLevel;
    }

    public void setFormState(int formState) {
        mFormState = formState;
    }

    public void release() {
        Log.d(TAG, "release");
        if (mRaptorContext.getUIStateHandler() != null) {
            // After this, leaving the busy state no longer replays parked tasks.
            mRaptorContext.getUIStateHandler().unregisterUIStateChangeListener(mUIStateChangeListener);
        }
    }

    public boolean isTitleOutSide(ENode node) {
        return true;
    }

    private boolean isPageStateValid(int pageState) {
        return PAGE_STATE_IDLE <= pageState && pageState <= PAGE_STATE_DISABLE_BIND;
    }

    public int getPageState() {
        return mPageState;
    }

    /**
     * A deferred bind for one holder. It captures the node, holder and payloads at request time,
     * and its item strategy decides which gates it may skip.
     */
    private class BindDataTask implements Runnable, Comparable<BindDataTask> {
        public ENode dataNode;
        public ItemHolder holder;
        public Item itemView;
        public int itemStrategy;
        public List<Object> curPayloads;

        public BindDataTask(ENode node, ItemHolder holder, List<Object> payloads) {
            dataNode = node;
            this.holder = holder;
            curPayloads = payloads;
            if (holder != null) {
                View tempView = holder.itemView;
                if (tempView instanceof Item) {
                    itemView = (Item) tempView;
                }
            }
            if (node != null) {
                // The strategy comes from the item factory, keyed by node.type; parseInt throws
                // NumberFormatException if the type is not numeric.
                itemStrategy = mRaptorContext.getItemFactory().getBindDataStrategy(Integer.parseInt(node.type));
            }
        }

        private String findPageNodeId(ENode node) {
            ENode pageNode = node;
            // Walks up the parent chain to the nearest page node and returns the string "null" if
            // there is none; toString is the only caller.
            while (pageNode != null && !pageNode.isPageNode()) {
                pageNode = pageNode.parent;
            }
            return pageNode != null ? pageNode.id : "null";
        }

        public boolean isValid() {
            // A task needs a node, a holder and an Item view; invalid tasks are never stored,
            // posted or run.
            return dataNode != null && holder != null && itemView != null;
        }

        @Override
        public void run() {
            // The gates are checked again because a posted or replayed task may run after the busy
            // flag or page state has changed.
            if (checkUIState(this) && checkPageState(this)) {
                if (DEBUG) {
                    Log.d(TAG, "bind data task execute : page state = " + mPageState + ", itemStrategy = " + itemStrategy + ", task = " + BindDataTask.this);
                }
                // The tags are cleared so that a later cancelBindData does not try to remove a
                // task that is already running.
                itemView.setTag(2131297045, null);
                itemView.setTag(2131297046, null);
                itemView.setDataHandleDelegate(PageDataHandleDelegate.this);

                PerformanceUtils.begin("bindData");
                long time = 0;
                if (TAG_PERFORMANCE != null) {
                    time = SystemClock.uptimeMillis();
                }
                // A null or empty payload list means a full bind; otherwise the holder gets a
                // partial update.
                if (curPayloads == null || curPayloads.isEmpty()) {
                    holder.bindData(dataNode);
                } else {
                    holder.bindData(dataNode, curPayloads);
                }
                PerformanceUtils.end("bindData");

                if (TAG_PERFORMANCE != null) {
                    long spend = SystemClock.uptimeMillis() - time;
                    if (spend > 16) {
                        Log.w(TAG_PERFORMANCE, "bind data cost too long, itemView = " + itemView.getDebugKey(dataNode) + ", cost = " + spend);
                    }
                }
                if (mRaptorContext.getItemLifeCycleHandler() != null) {
                    mRaptorContext.getItemLifeCycleHandler().notifyItemBindData((Item) holder.itemView, dataNode);
                }
            } else {
                // If a gate fails, the task parks itself again and waits for the next replay.
                mDataTaskList.add(this);
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append("itemView_").append(com.calbetra.agileplugin.redirect.Class.getSimpleName(itemView.getClass()));
            sb.append("|");
            sb.append("nodeId_").append(dataNode.id);
            sb.append("|");
            sb.append("pageId_").append(findPageNodeId(dataNode));
            sb.append("|");
            sb.append("isAttached_").append(itemView.isAttached());
            sb.append("]");
            return sb.toString();
        }

        @Override
        public int compareTo(@NonNull BindDataTask other) {
            int i = 0;
            if (other.isValid()) {
                if (this.itemView.isAttached()) {
                    if (!other.itemView.isAttached()) {
                        return -1; // 消息优先级比较；
                    }
                } else if (other.itemView.isAttached()) {
                    return 1;
                }
            }
            return i;
        }
    }
}
