package com.youku.uikit.item.impl.head;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.interfaces.IDataHandleDelegate;
import com.youku.raptor.framework.style.StyleProvider;
import com.youku.raptor.framework.style.StyleProviderProxy;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.uikit.item.ItemScrollExposure;
import com.youku.uikit.model.entity.item.EItemClassicData;

import java.util.ArrayList;

/**
 * Base of the home page's head items: a full-width item with a list of recommended entries (its
 * child nodes). The component is selected while focus is inside the item; then, a moment after an
 * entry is selected, the head follows that entry (handleRecommendItemPosChange), and when the
 * component loses the focus the effect is released.
 */
public abstract class ItemHeadBase extends ItemScrollExposure {
    public static final String KEY_PLAYABLE = "playable";
    public static final String KEY_ITEM_TYPE = "item_type";
    public static final int MSG_RECOMMEND_POS_CHANGE = 10001;

    public final ArrayList<ENode> mRecommendDataList = new ArrayList<>();
    public int mCurrentRecommendItemSelectPos = -1;
    public int mCurrentRecommendItemValidPos = -1;
    public int mRecommendItemWidth;
    public int mRecommendItemHeight;
    public boolean mbComponentSelected;
    public boolean mIsRecommendEffectReleased = true;
    public boolean mHasSetItemReachEdgeListener;
    public IDataHandleDelegate mDataHandleDelegate;
    public ViewGroup mRootView;

    public final Handler mItemHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECOMMEND_POS_CHANGE) {
                handleRecommendItemPosChange(mCurrentRecommendItemSelectPos);
            }
        }
    };

    /** Starts the effect of the selected entry (the first one when none is). */
    public final Runnable mInitRecommendItemEffectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentRecommendItemSelectPos < 0) {
                mCurrentRecommendItemSelectPos = 0;
            }
            handleRecommendItemPosChange(mCurrentRecommendItemSelectPos);
        }
    };

    private final ViewTreeObserver.OnGlobalFocusChangeListener mFocusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            boolean selected = newFocus != null && isDescendant(newFocus);
            if (selected != mbComponentSelected) {
                onComponentSelectedChanged(selected, false, false);
            }
        }
    };

    public ItemHeadBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHeadBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemHeadBase(RaptorContext raptorContext) {
        super(raptorContext);
    }

    private boolean isDescendant(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == this) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initAttribute() {
        setFocusable(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /** Finds the list, then the head's own views, then makes the list's adapter. */
    @Override
    public void initViews() {
        mRootView = this;
        getScrollListView();
        initHeadViews();
        getContentAdapter();
    }

    public void initHeadViews() {
    }

    public abstract VerticalGridView getScrollListView();

    @Override
    public void bindData(ENode data) {
        super.bindData(data);
        parseItemData(data);
        bindStyle(data);
        bindRecommendData();
        bindExtraData();
    }

    public void parseItemData(ENode data) {
    }

    public void bindStyle(ENode node) {
    }

    public abstract void bindRecommendData();

    public void bindExtraData() {
    }

    @Override
    public void unbindData() {
        mItemHandler.removeCallbacksAndMessages(null);
        if (mRaptorContext != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(mInitRecommendItemEffectRunnable);
        }
        mRecommendDataList.clear();
        mCurrentRecommendItemSelectPos = -1;
        mCurrentRecommendItemValidPos = -1;
        super.unbindData();
    }

    public void handleRecommendItemFocusChange(int position, boolean hasFocus) {
    }

    public void handleRecommendItemPosChange(int position) {
    }

    /** The component gained or lost the focus. */
    public void onComponentSelectedChanged(boolean isSelected, boolean isFromTabChange, boolean isFromActivityStateChange) {
        mbComponentSelected = isSelected;
    }

    /** Stops following the selected entry; the next selection starts over. */
    public void releaseRecommendItemEffect() {
        mIsRecommendEffectReleased = true;
        mItemHandler.removeMessages(MSG_RECOMMEND_POS_CHANGE);
    }

    public void updateItemReachEdgeListener() {
    }

    /** The delay (ms) from the component's selection to its entry's effect. */
    public int getComponentSelectedDelay() {
        return 300;
    }

    public boolean isItemDataValid(ENode node) {
        return node != null && node.data != null && node.data.s_data instanceof EItemClassicData;
    }

    /** The head acts the same while its animation plays. */
    public void setAnimPlaying(boolean playing) {
    }

    public StyleProvider getStyleProvider() {
        return StyleProviderProxy.getStyleProvider(mRaptorContext);
    }

    public void refreshContextInternal(RaptorContext context) {
        mRaptorContext = context;
    }

    /** A key that the head takes; false leaves it to the views. */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(mFocusChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusChangeListener);
        super.onDetachedFromWindow();
    }
}
