/*
 * Item that holds a five-column vertical grid of recommendations with a custom scroll bar, and
 * follows scrolling of the enclosing tab page. initViews finds the tab page's RecyclerView through
 * the PageActivity in the Raptor context and registers a scroll listener on it. Attach and detach
 * re-register and remove that listener, so it is held only while the item is in a window. Grid
 * focus changes and outer scroll events go to listener objects built with this item. getRowCount
 * and getRowIndex turn adapter positions into grid rows.
 */
package com.youku.bluray.head.ui.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.youku.bluray.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.common.activity.PageActivity;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.widget.BlurayHeadScrollBar;
import com.youku.uikit.widget.BlurayHeadScrollContentAdapter;
import com.youku.uikit.widget.GridSpacingItemDecoration;

import bluray.head.ui.BlurayHeadAdapter;
import bluray.head.ui.BlurayHeadScrollListener;
import bluray.head.ui.BlurayHeadFocusListener;

public class ItemBlurayHeadMovieListTest extends ItemBase{
    public static final String TAG = "dev.tag-ItemBlurayHeadMovieListTest";
    public BlurayHeadScrollBar mHeadScrollBar;
    public VerticalGridView mRecommendListView;
    public RecyclerView mTabPageView;

    public BlurayHeadAdapter mAdapter;
    public static final int COLUMN_SPAN_COUNT = 5;
    public boolean needUpScroll = true;
    public int mDistanceY;
    public int mTotalScrollY = 0;
    public boolean isGotoDefaultPosition = false;

    public ItemBlurayHeadMovieListTest(Context context) {
        super(context, null);
    }

    public ItemBlurayHeadMovieListTest(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ItemBlurayHeadMovieListTest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemBlurayHeadMovieListTest(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public ViewGroup getContentView() {
        // Uses the tab page's content as this item's content view when the host is a PageActivity
        // that has a tab page form. Otherwise it falls back to ItemBase's own content view.
        if (mRaptorContext != null && mRaptorContext.getContext() != null && mRaptorContext.getContext() instanceof PageActivity) {
            TabPageForm tabPageForm = ((PageActivity) mRaptorContext.getContext()).getTabPageForm();
            if (tabPageForm != null) {
                return tabPageForm.getContentView();
            }
        }
        return super.getContentView();
    }

    @Override
    public void initAttribute() {
        super.initAttribute();
    }

    @Override
    public void initViews() {
        mDistanceY = ResUtil.dp2px(90.67F);
        if (getTabPageForm() != null) {
            // The cast assumes the tab page's content view is the Raptor RecyclerView; any other
            // view type throws ClassCastException here.
            mTabPageView = (RecyclerView) getTabPageForm().getContentView();
        }
        if (mTabPageView != null) {
            mTabPageView.addOnScrollListener(mScrollListener);
        }

        mRecommendListView = (VerticalGridView) findViewById(R.id.recommend_list);
        mRecommendListView.setNumColumns(COLUMN_SPAN_COUNT);
        mRecommendListView.setColumnWidth(-2);

        // Focused rows are aligned to the window's low edge with a fixed 24px offset and no
        // percentage offsets.
        mRecommendListView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);


        mRecommendListView.setWindowAlignmentOffset(24);
        mRecommendListView.setWindowAlignmentOffsetPercent(0);
        mRecommendListView.setItemAlignmentOffsetPercent(0);
        //设置列间距，行间距
        mRecommendListView.addItemDecoration(new GridSpacingItemDecoration(ResUtil.dp2px(5.34F),
                ResUtil.dp2px(8)));
        //设置记录聚焦位置
        mRecommendListView.setForceRememberFocus(true);
        //数据适配

        mAdapter = new BlurayHeadAdapter(mItemFocusChangeListener);

        // The adapter receives the focus listener, so focus changes on grid items are passed back
        // to this item through BlurayHeadFocusListener.
        mRecommendListView.setAdapter(mAdapter);
        mHeadScrollBar = (BlurayHeadScrollBar) findViewById(R.id.head_scroll_bar);
        // The scroll bar is bound with the same COLUMN_SPAN_COUNT that the row calculations here
        // use.
        mHeadScrollBar.bindItem(this, mRecommendListView, COLUMN_SPAN_COUNT);
    }

    public final int getRowCount() {
        // A missing grid or adapter counts as 0 items, and negative counts are clamped to 0.
        int itemCount = mRecommendListView != null && mRecommendListView.getAdapter() != null ? mRecommendListView.getAdapter().getItemCount() : 0;
        if (itemCount < 0) {
            itemCount = 0;
        }
        // Ceiling division: 12 items give 12 / 5 = 2 full rows plus 1 partial row, so 3; 10 items
        // give exactly 2.
        return itemCount % COLUMN_SPAN_COUNT == 0 ? itemCount / COLUMN_SPAN_COUNT :  itemCount / COLUMN_SPAN_COUNT + 1;
    }

    /**
     * Linear scan that returns the first row whose end boundary exceeds the index. For example,
     * index 7 is below 10, so it is row 1. An index at or past rowCount * 5 returns -1, and so
     * does any index when there are no rows.
     */
    public final int getRowIndex(int adapterIndex) {
        int rowCount = getRowCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            if (adapterIndex < (rowIndex + 1)*COLUMN_SPAN_COUNT) {
                return rowIndex;
            }
        }
        return -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a single registration, since initViews may already have
        // added the same listener.
        if (mTabPageView != null) {
            mTabPageView.removeOnScrollListener(mScrollListener);
            mTabPageView.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabPageView != null) {
            mTabPageView.removeOnScrollListener(mScrollListener);
        }
    }

    /**
     * Same lookup as getContentView, but returns the form itself, or null when the host is not a
     * PageActivity.
     */
    private TabPageForm getTabPageForm() {
        if (mRaptorContext != null && mRaptorContext.getContext() != null && mRaptorContext.getContext() instanceof PageActivity) {
            return ((PageActivity) mRaptorContext.getContext()).getTabPageForm();
        }
        return null;
    }

    /**
     * Both listeners are created during field initialisation with a reference to this item, so
     * they live exactly as long as the item does.
     */
    public android.support.v7.widget.RecyclerView.OnScrollListener mScrollListener = new BlurayHeadScrollListener(this);

    public BlurayHeadScrollContentAdapter.OnItemFocusChangeListener mItemFocusChangeListener = new BlurayHeadFocusListener(this);
}
