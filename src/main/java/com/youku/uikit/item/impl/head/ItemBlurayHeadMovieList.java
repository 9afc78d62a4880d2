/*
 * Shows a five-column grid of recommended movies over a full-screen video background and keeps the
 * info area, the background and playback in step with the grid selection. Item children from
 * parseItemData go into mRecommendDataList, and bindRecommendData hands that list to the adapter.
 * A grid selection posts a delayed position-change message; handleRecommendItemPosChange then
 * loads the chosen movie's focus picture, and handleBackImageLoaded attaches the video background,
 * fills the title area and schedules playback through startPlay and mStartPlayRunnable. Row
 * changes tracked in mLastRowIndex, needUpScroll and mDirection scroll the enclosing tab page up
 * when the last row takes focus and back down when an earlier row does. releaseRecommendItemEffect
 * undoes playback, icons and background state when the component is deselected.
 */
package com.youku.uikit.item.impl.head;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EUnknown;
import com.youku.raptor.framework.model.holder.ItemHolder;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.leanback.GridLayoutManager;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.R;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.ItemScrollExposure;
import com.youku.uikit.item.impl.classic.ItemClassicBase;
import com.youku.uikit.item.impl.video.ItemVideoBackground;
import com.youku.uikit.item.impl.video.ItemVideoBase;
import com.youku.uikit.item.impl.video.interfaces.OnVideoActionListener;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.recycler.RecycledStrategyProvider;
import com.youku.uikit.utils.SystemUtil;
import com.youku.uikit.widget.BlurayHeadItemDecoration;
import com.youku.uikit.widget.BlurayHeadScrollBar;
import com.youku.uikit.widget.BlurayHeadScrollContentAdapter;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.ImageUser;
import com.yunos.tv.bitmap.Loader;
import com.yunos.tv.bitmap.Ticket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemBlurayHeadMovieList extends ItemHeadBase {

    public static final String TAG = "jdoe.dev-ItemBlurayHeadMovieList";
    public final int MAX_SLASH_COUNT = 2;
    /**
     * Separator placed between joined area or genre names by getSlashText. It is two spaces, not a
     * slash character.
     */
    public final static String SLASH = "  ";
    public VerticalGridView mScrollListView;
    public RecyclerView mTabPageView;
    public RelativeLayout mContentContainer;
    public LinearLayout mLLIcon;
    public YKTextView mMovieTitle;
    public ImageView mMovieTitleImg;
    public BlurayHeadScrollContentAdapter mAdapter;
    public LinearLayout mMovieHeadTagContainer;
    public LinearLayout mMovieScoreTagContainer;
    public YKTextView mMovieScoreTag;
    public TextView mMovieGenreTag;
    public ItemVideoBackground mItemVideoBackground;
    public TextView mSubTitle;
    public Ticket mMovieTitleTicket;
    public Ticket mPageBackgroundTicket;
    public BlurayHeadScrollBar mHeadScrollBar;
    /**
     * Set by the first completed grid layout that has children, so reach-edge listeners are
     * installed once per bind. unbindData clears it, so the next layout installs them again.
     */
    public boolean mIsContentLayoutDone = false;
    /**
     * Counts how often onVideoComplete wrapped playback from the last movie back to the first.
     * releaseRecommendItemEffect resets it to 0.
     */
    public int mVideoAutoPlayTimes = 0;
    /**
     * Milliseconds that mStartPlayRunnable waits after startPlay. initViews replaces this 1000
     * default with the configured value; if that value cannot be parsed, 1000 stays.
     */
    public int mStartDelayTime = 1000;
    /**
     * True only after ItemVideoBackground.startPlay reported success. stopPlay uses it to skip the
     * stop call when nothing is playing, and mStartPlayRunnable uses it to avoid a second start.
     */
    public boolean mIsStartedPlay = false;
    /**
     * Picks the longer UIKitConfig.VALUE_DELAY_HEAD_SELECT delay for the first selection after a
     * release, and 500 ms for each later one. releaseRecommendItemEffect sets it back to true.
     */
    public boolean mIsFirstSelectChanged = true;
    /**
     * True while the tab page has not been scrolled up for the last grid row. It goes false after
     * the scroll by mDistanceY and back to true when focus returns to an earlier row.
     */
    public boolean needUpScroll = true;
    /**
     * Distance in pixels (44.67dp) that the tab page scrolls up when the last grid row gains
     * focus. It is also the last fallback for the scroll back down.
     */
    public int mDistanceY;
    /**
     * Running sum of the dy values mScrollListener sees on the tab page. It is the fallback
     * scroll-back distance when computeVerticalScrollOffset returns zero or less.
     */
    public int mTotalScrollY = 0;
    /**
     * Grid row of the last accepted item focus change. Focus changes more than one row away from
     * it are rejected, and handleKeyEvent compares it with the last row.
     */
    public int mLastRowIndex = 0;
    /**
     * Direction of the latest focusSearch call. The anchor-scroll branch of
     * mItemFocusChangeListener uses up a FOCUS_DOWN value and resets it to -1.
     */
    public int mDirection = -1;
    /**
     * When true, a downward reselection of the component sends the grid back to the first row. The
     * center key clears it, and each FOCUS_DOWN search that is not redirected sets it again.
     */
    public boolean needGotoDefaultPosition = true;

    /**
     * 蓝光系列电影每行数量
     */
    public static final int COLUMN_SPAN_COUNT = 5;

    /**
     * 蓝光大片推荐锚点开关, 默认打开
     */
    public static final String BLURAY_ANCHOR_START = "bluray_anchor_start";
    /**
     * 蓝光大片背景动画开关
     */
    public static final String BLURAY_BG_ANIM = "bluray_bg_anim";
    public static final String BLURAY_HEAD_DIVISIBLE = "bluray_head_divisible";

    public ItemBlurayHeadMovieList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemBlurayHeadMovieList(RaptorContext raptorContext) {
        super(raptorContext);
    }

    public ItemBlurayHeadMovieList(Context context) {
        super(context, null);
    }

    public ItemBlurayHeadMovieList(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Replaces the recommendation list with the node's children only when it has any. Otherwise
     * the previous list stays in place and only an error is logged.
     */
    @Override
    public void parseItemData(ENode item) {
        Log.d(TAG, "parseItemData node=" + item);
        super.parseItemData(item);
        if (item != null && item.hasNodes()) {
            mRecommendDataList.clear();
            mRecommendDataList.addAll(item.nodes);
        } else {
            Log.e(TAG, "parseItemData nodes size=" + (item != null && item.nodes != null ? item.nodes.size() : 0));
        }
    }

    @Override
    public void bindStyle(ENode node) {

    }

    @Override
    public void bindRecommendData() {
        // An empty list leaves the adapter and grid untouched, so whatever was bound before keeps
        // showing.
        if (mRecommendDataList == null || mRecommendDataList.size() == 0) {
            Log.e(TAG, "bindRecommendData RecommendDataList is empty");
            return;
        }
        Log.d(TAG, "bindRecommendData size=" + mRecommendDataList.size());

        // The item size is computed once, from the first node's layout divided by 1.5 and
        // converted from dp; for example, a layout width of 300 becomes dpToPixel(200). Later
        // nodes are never consulted, and the size is kept until a field is zero again.
        if (mRecommendItemWidth == 0 || mRecommendItemHeight == 0) {
            mRecommendItemWidth = mRaptorContext.getResourceKit().dpToPixel(mRecommendDataList.get(0).layout.width / 1.5f);
            mRecommendItemHeight = mRaptorContext.getResourceKit().dpToPixel(mRecommendDataList.get(0).layout.height / 1.5f);
        }

        // Sharing the context's pool lets grid children be reused across lists. unbindData
        // detaches the pool again by setting it to null.
        if (mRaptorContext.getRecycledViewPool() != null) {
            mScrollListView.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
        }

        mScrollListView.setOnRecycledStrategyProvider(new RecycledStrategyProvider(mScrollListView));

        if (mAdapter != null) {
            mAdapter.setDataHandleDelegate(mDataHandleDelegate);
            mAdapter.setData(mRecommendDataList);
            mAdapter.setWidth(mRecommendItemWidth);
            mAdapter.setHeight(mRecommendItemHeight);
            // The adapter is attached only once, so a rebind does not reset the grid. On a rebind
            // the grid is moved to position 0 only when no selection is recorded (-1).
            if (mScrollListView.getAdapter() != mAdapter) {
                mScrollListView.setAdapter(mAdapter);
            } else {
                if (mCurrentRecommendItemSelectPos == -1) {
                    mScrollListView.setSelectedPosition(0);
                }
            }
        }
    }

    /**
     * Creates the adapter lazily and then returns the same instance. Before each child binds its
     * data, flag 8 is removed from every ItemBase child.
     */
    @Override
    public ItemScrollExposure.ItemScrollAdapter getContentAdapter() {
        if (mAdapter == null) {
            mAdapter = new BlurayHeadScrollContentAdapter(mRaptorContext, this, mItemFocusChangeListener) {
                @Override
                public void beforeChildBindData(ItemHolder itemHolder, int position, ENode node) {
                    View childView = itemHolder.itemView;
                    if (childView instanceof ItemBase) {
                        ((ItemBase) childView).removeFlag(8);
                    }
                }
            };
        }
        return mAdapter;
    }

    /**
     * Playback follows window focus. Losing focus stops the video and cancels any pending start;
     * gaining it schedules a fresh start after mStartDelayTime.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "onWindowFocusChanged=" + hasWindowFocus);
        }
        if (!hasWindowFocus) {
            stopPlay();
        } else {
            startPlay();
        }
    }

    @Override
    public void handleRecommendItemFocusChange(int selectedPos, boolean selected) {
        // Only selection events take effect; deselection events are ignored.
        if (selected) {
            mCurrentRecommendItemSelectPos = selectedPos;
            // Only children currently bound in the grid have view holders. Positions off screen
            // return null and are skipped, so they keep their old activated state until they are
            // rebound.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = mScrollListView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    if (view != null) {
                        if (selectedPos == i) {
                            view.setActivated(true);
                        } else {
                            view.setActivated(false);
                        }
                    }
                }
            }
            // Cancels any pending mInitRecommendItemEffectRunnable posted by
            // onComponentSelectedChanged, because an actual selection has now arrived.
            if (mRaptorContext.getWeakHandler() != null) {
                mRaptorContext.getWeakHandler().removeCallbacks(mInitRecommendItemEffectRunnable);
            }
            int delay;
            if (mIsFirstSelectChanged) {
                delay = UIKitConfig.VALUE_DELAY_HEAD_SELECT;
            } else {
                delay = 500;
            }
            if (UIKitConfig.isDebugMode()) {
                Log.d(TAG, "handleRecommendItemFocusChange: mIsFirstSelectChanged = " + mIsFirstSelectChanged + ", delay = " + delay);
            }
            // Removing the pending message before resending it turns rapid moves into a single
            // change, delivered after the delay for the last position only.
            mItemHandler.removeMessages(MSG_RECOMMEND_POS_CHANGE);
            mItemHandler.sendEmptyMessageDelayed(MSG_RECOMMEND_POS_CHANGE, delay);
            mIsFirstSelectChanged = false;
        }
    }

    @Override
    public void handleRecommendItemPosChange(int selectedPos) {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "handleRecommendItemPosChange: selectPos = " + selectedPos
                    + ", validPos = " + mCurrentRecommendItemValidPos
                    + ", videoBack has parent = " + (mItemVideoBackground.getParent() != null));
        }

        // Ignored while the component is not selected, when there is no data, or when the position
        // is outside the recommendation list.
        if (!mbComponentSelected || mData == null
                || selectedPos < 0 || selectedPos >= mRecommendDataList.size()) {
            Log.i(TAG, "handleRecommendItemPosChange: selectPos is invalid");
            return;
        }

        // Skipped when the same position is already applied, unless the effect was released. In
        // that case the same movie is loaded again, for example on reselection after
        // releaseRecommendItemEffect.
        if ((selectedPos != mCurrentRecommendItemValidPos || mIsRecommendEffectReleased)) {
            try {
                // Without a root view there is nowhere to host the video background, so nothing
                // changes and the valid position is left as it was.
                ViewGroup parentRootView = getParentRootView();

                if (parentRootView != null) {
                    mIsRecommendEffectReleased = false;

                    // The position is recorded before the asynchronous load, so a repeated request
                    // for it is dropped even while its image is still loading.
                    mCurrentRecommendItemValidPos = selectedPos;
                    // Cancels the earlier background load so that its image does not take effect
                    // after this one.
                    if (mPageBackgroundTicket != null) {
                        mPageBackgroundTicket.cancel();
                    }

                    final ENode videoNode = mRecommendDataList.get(selectedPos);
                    if (!isItemDataValid(videoNode)) {
                        return;
                    }

                    // isItemDataValid has passed, so s_data is treated as EItemClassicData.
                    // focusPic is the picture drawn behind the video.
                    EItemClassicData itemClassicData = (EItemClassicData) videoNode.data.s_data;

                    String picBgUrl = itemClassicData.focusPic;

                    if (!TextUtils.isEmpty(picBgUrl)) {
                        // The decoded image is limited to the screen size.
                        int width = ScreenResolutionProxy.getProxy().getScreenWidth();
                        int height = ScreenResolutionProxy.getProxy().getScreenHeight();
                        if (UIKitConfig.isDebugMode()) {
                            Log.d(TAG, "load image: picBgUrl = " + picBgUrl
                                    + ", reduction ratio = " + UIKitConfig.UI_HIGH_REDUCTION_RATIO
                                    + ", width = " + width + ", height = " + height);
                        }
                        // Captures the position for the callback. handleBackImageLoaded compares
                        // it with the current selection and drops results that are out of date.
                        final int tmpSelectPos = selectedPos;
                        mPageBackgroundTicket = ImageLoader.create(getContext()).load(picBgUrl)
                                .limitSize(width, height).into(new ImageUser() {
                                    @Override
                                    public void onImageReady(Drawable bitmapDrawable) {
                                        handleBackImageLoaded(videoNode, tmpSelectPos, bitmapDrawable);
                                    }

                                    @Override
                                    public void onLoadFail(Exception e, Drawable errorDrawable) {
                                        Log.w(TAG, "image load failed: " + e.getMessage());
                                        // A failed load still goes on, with a null drawable that
                                        // handleBackImageLoaded replaces with the style's
                                        // wallpaper.
                                        handleBackImageLoaded(videoNode, tmpSelectPos, null);
                                    }
                                }).start();
                    } else {
                        handleBackImageLoaded(videoNode, selectedPos, null);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "handleRecommendItemPosChange failed: " + SystemUtil.getSimpleMsgOfThrowable(e));
            }
        }
    }

    @Override
    public VerticalGridView getScrollListView() {
        // Looked up once from the layout and then cached.
        if (mScrollListView == null) {
            mScrollListView = (VerticalGridView) findViewById(R.id.scroll_list_view);
        }
        return mScrollListView;
    }

    /**
     * Ceiling division of the adapter count by COLUMN_SPAN_COUNT. For example, 12 items give
     * 12/5+1 = 3 rows and 10 items give 2. With no adapter or no items the result is 0, and
     * negative counts are clamped to 0 first.
     */
    private int getRowCount() {
        int allItemsCount = 0;
        if (null != mScrollListView && null != mScrollListView.getAdapter()) {
            allItemsCount = mScrollListView.getAdapter().getItemCount();
        }
        int rowCount;
        allItemsCount = allItemsCount < 0 ? 0 : allItemsCount;
        rowCount = allItemsCount % COLUMN_SPAN_COUNT == 0 ? allItemsCount / COLUMN_SPAN_COUNT : (allItemsCount / COLUMN_SPAN_COUNT + 1);
        return rowCount;
    }

    /**
     * Linear search for the first row whose end bound is above the position; for example, position
     * 7 fails 7<5 and matches 7<10, giving row 1. Positions past the last row return -1, as does
     * any position when the grid has no items.
     */
    private int getRowIndex(int position) {
        for (int i = 0, count = getRowCount(); i < count; i++) {
            if (position < (i + 1) * COLUMN_SPAN_COUNT) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fixed page-scroll distance used by mItemFocusChangeListener when the last row gains
        // focus.
        mDistanceY = ResUtil.dp2px(44.67f);
        mHeadScrollBar = (BlurayHeadScrollBar) findViewById(R.id.head_scroll_bar);
        mHeadScrollBar.bindItem(this, mScrollListView, 5);
        try {
            // A system property overrides the remote config value, which itself defaults to "500".
            // A non-numeric value throws, is logged, and leaves mStartDelayTime at 1000.
            mStartDelayTime = Integer.parseInt(SystemProperties.get("debug.video.delay.start",
                    ConfigProxy.getProxy().getValue("movie_head_video_start_delay", "500")));
        } catch (Exception e) {
            Log.e(TAG, "get start delay time config error", e);
        }

        // Five columns of content-width cells, matching COLUMN_SPAN_COUNT used by the row
        // arithmetic.
        mScrollListView.setNumColumns(COLUMN_SPAN_COUNT);
        mScrollListView.setColumnWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mScrollListView.addItemDecoration(new BlurayHeadItemDecoration(ResUtil.dp2px(5.34F), ResUtil.dp2px(8)));

        mScrollListView.setWindowAlignment(1);
        mScrollListView.setWindowAlignmentOffset(24);
        mScrollListView.setWindowAlignmentOffsetPercent(0f);
        mScrollListView.setItemAlignmentOffsetPercent(0f);
        mScrollListView.setItemViewCacheSize(15); //设置预留缓存View
        mScrollListView.setForceRememberFocus(true);
        mScrollListView.setAskFocusAfterLayoutChildren(true);

        // Grid selection goes through mOnChildViewHolderSelectedListener into
        // handleRecommendItemFocusChange.
        mScrollListView.setOnChildViewHolderSelectedListener(mOnChildViewHolderSelectedListener);
        mScrollListView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only focus gain is recorded; losing focus leaves mLastFocusedView unchanged.
                if (hasFocus) {
                    mLastFocusedView = mScrollListView;
                }
            }
        });

        // mOnScrollListener reinstalls the reach-edge listeners each time grid scrolling stops, so
        // children that came into view also receive one.
        mScrollListView.addOnScrollListener(mOnScrollListener);

        // Reach-edge listeners can only attach to laid-out children, so they are installed after
        // the first layout that produced children. Clearing mHasSetItemReachEdgeListener forces
        // updateItemReachEdgeListener to run again.
        if (mScrollListView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) mScrollListView.getLayoutManager()).setLayoutCallBack(new GridLayoutManager.LayoutCallBack() {
                @Override
                public void onLayoutCompleted(RecyclerView.State state) {
                    int childCount = mScrollListView.getChildCount();

                    if (!mIsContentLayoutDone && childCount > 0) {
                        mIsContentLayoutDone = true;
                        mHasSetItemReachEdgeListener = false;
                        updateItemReachEdgeListener();
                    }

                }
            });
        }
    }

    @Override
    public void initHeadViews() {
        super.initHeadViews();
        mContentContainer = (RelativeLayout) findViewById(R.id.bluray_rl_bottom);
        mMovieTitle = (YKTextView) findViewById(R.id.bluray_head_button);
        mMovieTitle.setFontType(1);
        mMovieTitleImg = (ImageView) findViewById(R.id.bluray_head_img);
        mLLIcon = (LinearLayout) findViewById(R.id.item1022_ll_icon);
        mMovieHeadTagContainer = (LinearLayout) findViewById(R.id.bluray_item_ll_tag);
        mMovieScoreTagContainer = (LinearLayout) findViewById(R.id.bluray_item_ll_score);
        mMovieScoreTag = (YKTextView) findViewById(R.id.bluray_item_tv_score);
        mMovieScoreTag.setFontType(2);
        mMovieGenreTag = (TextView) findViewById(R.id.bluray_item_tv_name);
        mSubTitle = (TextView) findViewById(R.id.bluray_item_tv_subtitle);

        // The video background is created here but not attached. handleBackImageLoaded adds it to
        // mRootView, and releaseRecommendItemEffect removes it.
        mItemVideoBackground = (ItemVideoBackground) createInstance(mRaptorContext, R.layout.uikit_item_head_video_background);
        mItemVideoBackground.setPlayable(UIKitConfig.ENABLE_VIDEO_ITEM
                && UIKitConfig.ENABLE_MOVIE_HEAD_MODULE == 0 // 播放器开关
                && !ItemVideoBase.isSmallWindowClosed()); // 小窗彻底关闭
        mItemVideoBackground.setOnVideoActionListener(new OnVideoActionListener() {
            @Override
            public void prepareStart() {
            }

            @Override
            public void onFirstFrame() {
            }

            // Advances only while the component is selected and this item lacks focus, and returns
            // true only on that path. If the user is browsing the grid, the video just ends.
            @Override
            public boolean onVideoComplete() {
                if (UIKitConfig.isDebugMode()) {
                    Log.i(TAG, "onVideoComplete: mbComponentSelected = " + mbComponentSelected + ", hasFocus = " + hasFocus());
                }
                // Sets mCurrentRecommendItemSelectPos before loading, because
                // handleBackImageLoaded applies a result only when its position equals the current
                // selection. After the last movie, playback wraps to 0 while
                // NUMBER_MOVIE_HEAD_PLAY is negative or the wrap count is still below it. For
                // example, with 2 the first wrap makes the count 1 and restarts, and the second
                // makes it 2, so playback stays stopped.
                if (mbComponentSelected && !hasFocus()) {
                    stopPlay();
                    //循环播放
                    if (mCurrentRecommendItemValidPos < mRecommendDataList.size() - 1) {
                        //自动播放下一条
                        mCurrentRecommendItemSelectPos = mCurrentRecommendItemValidPos + 1;
                        handleRecommendItemPosChange(mCurrentRecommendItemValidPos + 1);
                    } else if (UIKitConfig.NUMBER_MOVIE_HEAD_PLAY < 0
                            || ++mVideoAutoPlayTimes < UIKitConfig.NUMBER_MOVIE_HEAD_PLAY) {
                        mCurrentRecommendItemSelectPos = 0;
                        handleRecommendItemPosChange(0);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onAdCountDown(int second) {
            }

            @Override
            public void onVideoError(int code, String msg) {
            }

            // Once the video starts, the score and genre row is hidden and the subtitle, which
            // updateMovieInfo keeps hidden, is shown in its place.
            @Override
            public void onVideoStart(boolean auto, int playType) {
                Log.d(TAG, "onVideoStart");
                mMovieHeadTagContainer.setVisibility(GONE);
                mSubTitle.setVisibility(VISIBLE);
            }

            @Override
            public void onVideoStop(boolean auto, int stopType) {
            }


        });

        mItemVideoBackground.setTag("pageBgBack");
        mItemVideoBackground.setVideoBizSrc("ItemBlurayHeadMovieList");
        // 蓝光大片背景动画开关，默认开启
        boolean videoBgAnim = ConfigProxy.getProxy().getBoolValue(BLURAY_BG_ANIM, true);
        Log.i(TAG, "initHeadViews videoBgAnim=" + videoBgAnim);
        // Whether the video background animates is driven by BLURAY_BG_ANIM, which is on when the
        // key is absent.
        mItemVideoBackground.setNeedAnim(videoBgAnim);
    }

    @Override
    public void bindExtraData() {
        super.bindExtraData();

        // Playback stops whenever extra data is rebound. It starts again through
        // handleBackImageLoaded or when the window regains focus.
        stopPlay();
    }

    @Override
    public void bindData(ENode node) {
        Log.d(TAG, "bindData node=" + node);
        super.bindData(node);
        // Writes playability and item type into the parent node's report map only when the parent,
        // its report and its map all exist. The playability value here is based on the two
        // UIKitConfig flags only.
        if (node.parent != null && node.parent.report != null && node.parent.report.getMap() != null) {
            node.parent.report.getMap().put(KEY_PLAYABLE, String.valueOf(UIKitConfig.ENABLE_VIDEO_ITEM && UIKitConfig.ENABLE_MOVIE_HEAD_MODULE == 0)); // 满足是否可播放
            node.parent.report.getMap().put(KEY_ITEM_TYPE, String.valueOf(1033));
        }
    }

    @Override
    public void unbindData() {
        Log.d(TAG, "unbindData mData=" + mData);
        // Head views and grid children are cleared only when data was bound. Each child is unbound
        // through the data delegate when its holder is an ItemHolder and a delegate exists, and
        // directly otherwise.
        if (mData != null) {
            if (mMovieTitleTicket != null) {
                mMovieTitleTicket.cancel();
            }
            mMovieTitleImg.setImageDrawable(null);
            mMovieGenreTag.setText("");
            mMovieTitle.setText("");
            mMovieScoreTagContainer.setVisibility(View.GONE);
            for (int i = 0, n = mScrollListView.getChildCount(); i < n; i++) {
                View child = mScrollListView.getChildAt(i);
                if (child instanceof Item) {
                    RecyclerView.ViewHolder holder = mScrollListView.getChildViewHolder(child);
                    if (holder instanceof ItemHolder && mDataHandleDelegate != null) {
                        mDataHandleDelegate.unBindData((ItemHolder) holder);
                    } else {
                        ((Item) child).unbindData();
                    }
                }
            }

            // Cleared so the next completed layout installs reach-edge listeners again, and the
            // delegate and pool are detached from the grid.
            mIsContentLayoutDone = false;
            if (mAdapter != null) {
                mAdapter.setDataHandleDelegate(null);
            }
            mScrollListView.setRecycledViewPool(null);
        }

        // 保留推荐位的选中位置
        int currentRecommendItemSelectPos = mCurrentRecommendItemSelectPos;
        int currentRecommendItemValidPos = mCurrentRecommendItemValidPos;
        // Whatever super.unbindData leaves in the two positions is overwritten with the saved
        // values, so a rebind brings back the same movie.
        super.unbindData();
        mCurrentRecommendItemSelectPos = currentRecommendItemSelectPos;
        mCurrentRecommendItemValidPos = currentRecommendItemValidPos;
    }

    @Override
    public void releaseRecommendItemEffect() {
        super.releaseRecommendItemEffect();
        try {
            // Resets state so the next selection behaves like the first: the longer delay, a wrap
            // count of zero and no playing icon, since -1 matches no position.
            mIsFirstSelectChanged = true;
            if (mPageBackgroundTicket != null) {
                mPageBackgroundTicket.cancel();
            }
            stopPlay();
            setWaveIcon(-1);
            mVideoAutoPlayTimes = 0;
            // Cancels any queued background event and posts one that enables the page background
            // again. This reverses handleBackImageLoaded, which disables it while the video
            // background shows.
            mRaptorContext.getEventKit().cancelPost(EventDef.EventBackgroundEnable.getEventType());
            mRaptorContext.getEventKit().post(new EventDef.EventBackgroundEnable(true), false);
            mItemVideoBackground.unbindData();

            setAnimPlaying(false);
            // The video background is removed from its parent in a posted task rather than inline,
            // so the removal runs after the current call has returned.
            mRaptorContext.getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mItemVideoBackground.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mItemVideoBackground.getParent()).removeView(mItemVideoBackground);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateItemReachEdgeListener() {
        // Guarded by mHasSetItemReachEdgeListener, so listeners are attached once until a finished
        // layout or a stopped scroll clears the flag. Every focusable view under this item gets an
        // OnReachEdgeListenerHeadMovieList.
        if (!mHasSetItemReachEdgeListener) {
            mHasSetItemReachEdgeListener = true;

            final ArrayList<View> focusables = new ArrayList<View>();
            Item.updateFocusableViews(this, focusables);
            for (int i = 0; i < focusables.size(); i++) {
                EdgeAnimManager.setOnReachEdgeListener(focusables.get(i), new OnReachEdgeListenerHeadMovieList(focusables.get(i)));
            }
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        Log.d(TAG, "focusSearch focused=" + focused + ", direction=" + direction);
        this.mDirection = direction;

        // 向下时，焦点不在最后一行则跳到当前最后一个子View
        if (direction == View.FOCUS_DOWN) {
            if (mScrollListView != null) {
                // Pressing down from a row above the last sends focus to the last child currently
                // bound in the grid instead of the next row. This happens only when the adapter
                // position is also below the bound child count; for example, with 12 items,
                // position 2 in row 0 jumps to the last bound child.
                int focusedPosition = mScrollListView.getChildAdapterPosition(focused);
                if (focusedPosition >= 0 && focusedPosition < mScrollListView.getChildCount()
                        && getRowIndex(focusedPosition) < getRowCount() - 1) {
                    View nextViewPos = mScrollListView.getChildAt(mScrollListView.getChildCount() - 1);
                    int nextPosition = mScrollListView.getChildAdapterPosition(nextViewPos);
                    Log.d(TAG, "focusSearch focusedPosition=" + focusedPosition
                            + ", nextViewPosition=" + nextPosition);
                    return nextViewPos;
                }
            }
            // Leaving through the bottom, or searching down from the last row, arms the reset to
            // the first row again for the next selection.
            needGotoDefaultPosition = true;
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        Log.d(TAG, "handleKeyEvent keyCode=" + keyCode + ", action=" + action);

        // Only key-down events change state. Back resets the grid to position 0, and center clears
        // needGotoDefaultPosition so the grid keeps its place on return.
        if (action == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_DPAD_LEFT != keyCode && KeyEvent.KEYCODE_DPAD_RIGHT != keyCode) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    gotoDefaultPosition(0);
                } else if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
                    needGotoDefaultPosition = false;
                }
            } else {
                Log.d(TAG, "handleKeyEvent mLastRowIndex=" + mLastRowIndex + ", rowCount=" + getRowCount());
                // Only left or right moves within the last row pass with focus scrolling disabled.
                // Every other path, including key-up, sets disableFocusScroll back to false before
                // delegating.
                if (mLastRowIndex == getRowCount() - 1) {
                    mFocusScrollParam.disableFocusScroll = true;
                    return super.handleKeyEvent(event);
                }
            }
        }
        mFocusScrollParam.disableFocusScroll = false;
        return super.handleKeyEvent(event);
    }

    /**
     * Selects the given grid position, resets the scroll bar, and clears the -27.33dp bottom
     * margin that last-row focus puts on the content container.
     */
    private void gotoDefaultPosition(int positon) {
        mScrollListView.setSelectedPosition(positon);
        mHeadScrollBar.gotoDefaultPosition();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
        layoutParams.bottomMargin = 0;
        mContentContainer.setLayoutParams(layoutParams);
    }


    @Override
    public void onComponentSelectedChanged(boolean selected, boolean isFromTabChange, boolean isFromActivityStateChange) {
        super.onComponentSelectedChanged(selected, isFromTabChange, isFromActivityStateChange);

        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "onModuleSelectedChange, componentSelected: " + selected
                    + ", isFromTabChange = " + isFromTabChange + ", isFromActivityStateChange = " + isFromActivityStateChange);
        }

        if (mItemVideoBackground != null) {
            // The video background is told about every selection change, in both directions.
            mItemVideoBackground.notifySelectStateToUTCenter(selected);
        }

        // Any pending initial effect is cancelled. On selection it is posted again after
        // getComponentSelectedDelay, and if posting fails it runs at once on this thread.
        if (mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(mInitRecommendItemEffectRunnable);
        }
        if (selected && mRaptorContext.getWeakHandler() != null) {
            boolean tmp;
            if (isFromTabChange) {
                tmp = mRaptorContext.getWeakHandler().postDelayed(mInitRecommendItemEffectRunnable, getComponentSelectedDelay());
            } else {
                tmp = mRaptorContext.getWeakHandler().postDelayed(mInitRecommendItemEffectRunnable, getComponentSelectedDelay());
            }
            if (!tmp) {
                Log.d(TAG, "onModuleSelectedChange, postDelayed failed, run directly");
                mInitRecommendItemEffectRunnable.run();
            }
        } else {
            // On deselection the effect is released, and the valid position is set to the selected
            // one, so a reselection at the same position is skipped until
            // mIsRecommendEffectReleased says otherwise.
            releaseRecommendItemEffect();
            mCurrentRecommendItemValidPos = mCurrentRecommendItemSelectPos;
        }

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onModuleSelectedChange needUpScroll=" + needUpScroll + ", needGotoDefaultPosition=" + needGotoDefaultPosition);
        }
        // 针对向下扭动时，直接选中第一部电影的这种处理
        if (selected && !needUpScroll && needGotoDefaultPosition) {
            // Keeps only the column of the last selection. For example, selection 7 becomes 7 % 5
            // = 2 in the first row, and an unset -1 gives -1 % 5 = -1, which is clamped to 0.
            int position = mCurrentRecommendItemSelectPos % COLUMN_SPAN_COUNT;
            if (position < 0) {
                position = 0;
            }
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "onModuleSelectedChange position=" + position);
            }
            gotoDefaultPosition(position);
        }
    }

    /**
     * 设置信息区域
     */
    private void updateMovieInfo(ENode fullItemNode) {
        // A null or invalid node returns early and leaves the previous movie's info on screen.
        if (fullItemNode == null || !isItemDataValid(fullItemNode)) {
            return;
        }
        EItemClassicData classicData = (EItemClassicData) fullItemNode.data.s_data;
        // 影片名称
        String fullName = null;
        // 影片地区
        List<String> countryArea = null;
        // 影片类型
        List<String> genreNames = null;
        // 影片评分
        String doubanScore = null;
        // 影片上映年份
        String yearInfo = null;
        // 影片名称LOGO
        String logo = null;
        // 影片名称LOGO形状 1横向 2方形 3特殊比例
        int logoShape = -1;
        // 版本标志
        IXJsonObject definitionMark = null;

        // Every displayed field comes from extra.xJsonObject. When it is absent, all fields stay
        // null, so the text title is shown empty and the icon, score and genre views end up
        // hidden.
        EUnknown extra = classicData.extra;
        IXJsonObject extraJsonObject = extra != null ? extra.xJsonObject : null;
        if (extraJsonObject != null) {
            fullName = extraJsonObject.optString("name");
            logo = extraJsonObject.optString("nameLogo");
            // Any shape other than 1, 2 or 3 uses the default 160dp square box in setNameLogo.
            logoShape = extraJsonObject.optInt("nameLogoShape");

            if (extraJsonObject.has("definitionMark")) {
                definitionMark = extraJsonObject.optJSONObject("definitionMark");
            }

            if (extraJsonObject.has("doubanScore")) {
                doubanScore = extraJsonObject.optString("doubanScore");
            }
            yearInfo = extraJsonObject.optString("year");
            countryArea = EExtra.toListFromString(extraJsonObject.optString("area"));
            genreNames = EExtra.toListFromString(extraJsonObject.optString("genre"));
        }

        mMovieTitle.setText(fullName);
        BoldTextStyleUtils.setFakeBoldText(mMovieTitle, true);

        // A logo image replaces the text title. If the logo fails to load, the failure callback in
        // setNameLogo shows the text title again, which is why the text is set first.
        if (TextUtils.isEmpty(logo)) {
            mMovieTitle.setVisibility(View.VISIBLE);
            mMovieTitleImg.setVisibility(View.GONE);
        } else {
            setNameLogo(logo, logoShape);
            mMovieTitleImg.setVisibility(View.VISIBLE);
            mMovieTitle.setVisibility(View.GONE);
        }
        // The icon row is rebuilt on every call: first a definition-mark view, then a framed label
        // from its subText. The row hides when neither view was added.
        if (mLLIcon != null) {
            if (mLLIcon.getChildCount() > 0) {
                mLLIcon.removeAllViews();
            }

            View definitionMarkView = createDefinitionMarkView(definitionMark);
            if (definitionMarkView != null) {
                mLLIcon.addView(definitionMarkView);
            }
            if (definitionMark != null) {
                View iconView = createIconView(definitionMark.optString("subText"));
                if (iconView != null) {
                    mLLIcon.addView(iconView);
                }
            }
            // 如果有mark标签显示出来
            mLLIcon.setVisibility(mLLIcon.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }

        // The score container shows only for a non-empty score; its visibility then decides the
        // genre text's left margin below.
        if (TextUtils.isEmpty(doubanScore)) {
            mMovieScoreTagContainer.setVisibility(View.GONE);
        } else {
            mMovieScoreTag.setText(doubanScore);
            mMovieScoreTagContainer.setVisibility(View.VISIBLE);
        }

        // Builds "year • areas • genres", skipping empty parts, with at most two areas and two
        // genres each joined by SLASH. For example, year Y, areas [A, B, C] and genres [X] give "Y
        // • A  B • X".
        StringBuilder headInfo = new StringBuilder();

        if (!TextUtils.isEmpty(yearInfo)) {
            headInfo.append(yearInfo);
        }

        if (countryArea != null && countryArea.size() > 0) {
            if (headInfo.length() > 0) {
                headInfo.append(" • ");
            }
            headInfo.append(getSlashText(countryArea, SLASH, 2));
        }

        if (genreNames != null && genreNames.size() > 0) {
            if (headInfo.length() > 0) {
                headInfo.append(" • ");
            }
            headInfo.append(getSlashText(genreNames, SLASH, 2));
        }
        String movieGenreInfoStr = headInfo.toString();
        if (TextUtils.isEmpty(movieGenreInfoStr)) {
            mMovieGenreTag.setVisibility(View.GONE);
        } else {
            // The genre text is indented by 5.33dp only when the score is visible beside it;
            // otherwise its margin is set back to 0.
            boolean scoreVisible = mMovieScoreTagContainer.getVisibility() != View.GONE;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mMovieGenreTag.getLayoutParams();
            params.leftMargin = scoreVisible ? ResUtil.dp2px(5.33f) : 0;
            mMovieGenreTag.setVisibility(View.VISIBLE);
            mMovieGenreTag.setText(movieGenreInfoStr);
        }

        // The whole tag row hides only when both the score and the genre text are empty.
        if (TextUtils.isEmpty(doubanScore) && TextUtils.isEmpty(movieGenreInfoStr)) {
            mMovieHeadTagContainer.setVisibility(View.GONE);
        } else {
            mMovieHeadTagContainer.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(classicData.subtitle)) {
            mSubTitle.setText(classicData.subtitle);
        } else {
            mSubTitle.setText("");
        }
        // The subtitle text is set but kept hidden until onVideoStart shows it and hides the tag
        // row.
        mSubTitle.setVisibility(View.GONE);

    }

    private View createIconView(String text) {
        TextView iconView = null;
        // Returns null for empty text so that callers add nothing. Otherwise it builds a bold,
        // centered label 28dp high with 6dp side padding, an 8dp right margin and the
        // bluray_bg_icon background.
        if (!TextUtils.isEmpty(text)) {
            iconView = new TextView(getContext());
            iconView.setTextColor(ResUtil.getColor(R.color.ui_kit_bluray_txt_D9));
            iconView.setTextSize(14.67f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ResUtil.dp2px(28));
            params.rightMargin = ResUtil.dp2px(8);
            iconView.setText(text);
            iconView.getPaint().setFakeBoldText(true);
            int pad = ResUtil.dp2px(6);
            iconView.setPadding(pad, 0, pad, 0);
            iconView.setGravity(Gravity.CENTER);
            iconView.setLayoutParams(params);
            iconView.setBackgroundResource(R.drawable.bluray_bg_icon);
        }
        return iconView;
    }

    private View createDefinitionMarkView(IXJsonObject definitionMark) {
        View dislineView = null;
        TextView textView = null;
        // Returns null when definitionMark is null. Otherwise it inflates the classic base item
        // layout through a redirecting inflater and puts the mark's text into its item_title view,
        // leaving that view unchanged when the text is empty.
        if (definitionMark != null) {
            dislineView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(getContext()),
                    R.layout.uikit_item_ui_classic_base, null);
            if (dislineView != null) {
                textView = (TextView) dislineView.findViewById(R.id.item_title);
            }
            String content = definitionMark.optString("text");
            if (!TextUtils.isEmpty(content)) {
                if (textView != null) {
                    textView.setText(content);
                }
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ResUtil.dp2px(28));

            // Gives the mark view a 28dp height and an 8dp right margin so it lines up with the
            // label from createIconView.
            params.height = ResUtil.dp2px(28);
            params.rightMargin = ResUtil.dp2px(8);
            dislineView.setLayoutParams(params);
        }
        return dislineView;
    }

    /**
     * 获取文案拼接，默认逐个追加，如果超出最大限制，则直接返回
     *
     * @param list  待拼接的文案列表
     * @param split 拼接的分隔符
     * @param max   需要拼接的最大数量
     * @return 以分隔符拼接的字符串
     */
    private String getSlashText(List<String> list, String split, int max) {
        StringBuilder slashText = new StringBuilder();
        if (list != null && list.size() > 0) {
            // At most max items are taken, and the last one taken gets no separator; that is, the
            // index is either the end of the list or max-1. For example, [A, B, C] with max 2
            // gives A + split + B, [A] gives A, and a null or empty list gives an empty string.
            for (int i = 0; i < list.size(); i++) {
                if (i >= max) {
                    break;
                }
                if (i == list.size() - 1 || i == max - 1) {
                    slashText.append(list.get(i));
                } else {
                    slashText.append(list.get(i)).append(split);
                }
            }
        }
        return slashText.toString();
    }

    /**
     * Reach-edge listener for every focusable in this item. handleReachEdge is asked first, so up
     * moves on the top row and down moves on the last row are consumed here before the delegate's
     * default handling.
     */
    public class OnReachEdgeListenerHeadMovieList extends Item.OnReachEdgeListenerDelegate {

        public OnReachEdgeListenerHeadMovieList(View itemView) {
            super(itemView);
        }

        @Override
        public boolean onReachEdge(int direction, int type, View child) {
            if (ItemBlurayHeadMovieList.this.handleReachEdge(direction, child)) {
                return true;
            }
            return super.onReachEdge(direction, type, child);
        }
    }

    /**
     * Per-item focus callback from the adapter. A change is accepted only while the component is
     * selected and its row is at most one away from mLastRowIndex. Focus gained on the last row
     * scrolls the tab page up once, and on any other row it scrolls the page back. Focus lost
     * during a downward move can scroll to the next page child.
     */
    public BlurayHeadScrollContentAdapter.OnItemFocusChangeListener mItemFocusChangeListener = new BlurayHeadScrollContentAdapter.OnItemFocusChangeListener() {
        @Override
        public void onItemFocusChanged(View v, boolean hasFocus, int position) {
            int rowIndex = getRowIndex(position);
            int rowCount = getRowCount();
            Log.i(TAG, "onItemFocusChanged mbComponentSelected=" + mbComponentSelected
                    + ", mDirection=" + mDirection + ", position=" + position
                    + ", hasFocus=" + hasFocus + ", rowCount=" + rowCount + ", rowIndex=" + rowIndex
                    + ", mLastRowIndex=" + mLastRowIndex);
            if (mbComponentSelected && Math.abs(rowIndex - mLastRowIndex) <= 1) {
                mLastRowIndex = rowIndex;
                if (hasFocus) {
                    Log.d(TAG, "needUpScroll=" + needUpScroll + ", mTabPageView=" + getTabPageView()
                            + ", disableFocusScroll=" + mFocusScrollParam.disableFocusScroll + ", mDistanceY=" + mDistanceY);
                    // For example, 12 items form 3 rows. Focusing position 10 or 11, in row 2,
                    // scrolls the page by mDistanceY and pulls the content area down with a
                    // -27.33dp bottom margin, only once until needUpScroll is true again.
                    if (rowIndex == rowCount - 1) {
                        // FOCUS_DOWN
                        if (needUpScroll) {
                            if (getTabPageView() != null) {
                                Log.d(TAG, rowIndex + " FOCUS_DOWN PAGE_SCROLL_UP, smoothScrollBy dy=" + mDistanceY);
                                getTabPageView().smoothScrollBy(0, mDistanceY);
                            }
                            needUpScroll = false;
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams(); //取控件当前的布局参数
                            layoutParams.bottomMargin = -ResUtil.dp2px(27.33f);
                            mContentContainer.setLayoutParams(layoutParams); // 使设置好的布局参数应用到控件上
                        }
                    } else {
                        // FOCUS_UP
                        if (!needUpScroll && getTabPageView() != null) {
                            // The scroll-back distance falls back from the page's own offset, to
                            // the summed mTotalScrollY, to mDistanceY, so it is positive whenever
                            // mDistanceY is. The margin reset and needUpScroll apply even when no
                            // scroll happens.
                            int verticalScrollOffset = getTabPageView().computeVerticalScrollOffset();
                            verticalScrollOffset = verticalScrollOffset <= 0 ? mTotalScrollY : verticalScrollOffset;
                            verticalScrollOffset = verticalScrollOffset <= 0 ? mDistanceY : verticalScrollOffset;
                            Log.d(TAG, rowIndex + " FOCUS_UP computeVerticalScrollOffset=" + getTabPageView().computeVerticalScrollOffset()
                                    + ", mTotalScrollY=" + mTotalScrollY + ", verticalScrollOffset=" + verticalScrollOffset);
                            if (verticalScrollOffset > 0) {
                                int dy = -verticalScrollOffset;
                                Log.d(TAG, rowIndex + " FOCUS_UP PAGE_SCROLL_DOWN, smoothScrollBy dy=" + dy);
                                getTabPageView().smoothScrollBy(0, dy);
                            }
                        }
                        needUpScroll = true;
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams(); //取控件当前的布局参数
                        layoutParams.bottomMargin = 0;
                        mContentContainer.setLayoutParams(layoutParams); // 使设置好的布局参数应用到控件上
                    }
                } else {
                    // The anchor switch is on when the config key is absent.
                    boolean enableAnchorStart = ConfigProxy.getProxy().getBoolValue(BLURAY_ANCHOR_START, true);
                    Log.d(TAG, "enableAnchorStart=" + enableAnchorStart);
                    // 锚点开关打开时，才响应向下扭动，滚动到底部
                    if (enableAnchorStart && mDirection == View.FOCUS_DOWN) {
                        // 向下扭动，处理完一定要把方向置为-1
                        mDirection = -1;
                        if (rowIndex == getRowCount() - 1) {
                            if (getTabPageView() != null) {
                                // Scrolls the page by the top of the child after this item, which
                                // brings that child up to the page's top edge. Nothing happens
                                // when there is no such child.
                                int nextPosition = getTabPageView().getChildAdapterPosition(ItemBlurayHeadMovieList.this) + 1;
                                View nextViewPos = getTabPageView().getChildAt(nextPosition);
                                if (nextViewPos != null) {
                                    int top = nextViewPos.getTop();
                                    Log.d(TAG, "nextPosition=" + nextPosition + ", top=" + top);
                                    getTabPageView().smoothScrollBy(0, top);
                                }
                            }
                        }
                    }

                }
                // Each accepted change installs a new interceptor on the tab page. It captures
                // this event's position, row count, row index and focus flag.
                if (mRaptorContext != null && mRaptorContext.getTabPageForm() != null
                        && mRaptorContext.getTabPageForm() instanceof TabPageForm) {
                    TabPageForm tabPageForm = (TabPageForm) mRaptorContext.getTabPageForm();
                    if (tabPageForm != null) {
                        tabPageForm.setGotoDefaultPositionInterceptor(new TabPageForm.IGotoDefaultPositionInterceptor() {
                            @Override
                            public boolean gotoDefaultPosition() {
                                Log.i(TAG, "gotoDefaultPosition position=" + position
                                        + ", hasFocus=" + hasFocus + ", rowCount=" + rowCount + ", rowIndex=" + rowIndex);
                                // Whenever the page asks for its default position, the grid is
                                // reset to its first cell and the content margin is cleared.
                                ItemBlurayHeadMovieList.this.gotoDefaultPosition(0);
                                return false;
                            }

                            @Override
                            public boolean handleBackKey() {
                                Log.i(TAG, "handleBackKey position=" + position
                                        + ", hasFocus=" + hasFocus + ", rowCount=" + rowCount + ", rowIndex=" + rowIndex);
                                // Back is claimed only when the captured event gained focus on the
                                // last row.
                                return true && hasFocus && rowIndex == rowCount - 1;
                            }
                        });
                    }
                }
            } else {
                Log.e(TAG, "invalid item focus change mbComponentSelected=" + mbComponentSelected
                        + ", rowIndex=" + rowIndex + ", mLastRowIndex=" + mLastRowIndex);
            }

        }
    };
    private TabPageForm getTabPageForm() {
        // Returns the context's form only when it is a TabPageForm; otherwise it logs an error and
        // returns null.
        if (mRaptorContext != null && mRaptorContext.getTabPageForm() != null
                && mRaptorContext.getTabPageForm() instanceof TabPageForm) {
            return (TabPageForm) mRaptorContext.getTabPageForm();
        }
        Log.e(TAG, "getTabPageForm return null");
        return null;
    }
    public RecyclerView getTabPageView() {
        // Caches the form's content view as a RecyclerView and registers mScrollListener on every
        // call. Removing the listener before adding it keeps a single registration.
        if (mTabPageView == null && getTabPageForm() != null) {
            mTabPageView = (RecyclerView) getTabPageForm().getContentView();
        }
        if (mTabPageView != null) {
            mTabPageView.removeOnScrollListener(mScrollListener);
            mTabPageView.addOnScrollListener(mScrollListener);
        } else {
            Log.e(TAG, "getTabPageView return null");
        }
        return mTabPageView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again on reattach, paired with the removal in onDetachedFromWindow. Only a
        // page view already cached by getTabPageView is affected.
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

    public int getLastRowIndex() {
        return mLastRowIndex;
    }

    public OnChildViewHolderSelectedListener mOnChildViewHolderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position,
                                              int subPosition, boolean isHeader) {
            super.onChildViewHolderSelected(parent, child, position, subPosition, isHeader);
            // isHeader is passed as the selected flag, so only those events drive
            // handleRecommendItemFocusChange. Each one also posts a region-change event after 500
            // ms, replacing one still pending.
            handleRecommendItemFocusChange(position, isHeader);
            if (isHeader) {
                mRaptorContext.getEventKit().cancelPost("item_regionChange");
                mRaptorContext.getEventKit().postDelay(new EventDef.EventItemRegionChange(), 500L, false);
            }
        }
    };
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "onScrollStateChanged newState=" + newState + ", mTotalScrollY=" + mTotalScrollY);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Nothing in this class resets the sum, so it holds all page scrolling seen while the
            // listener is registered.
            mTotalScrollY += dy;
        }
    };

    /**
     * 滚动停止时重新设置边缘监听
     */
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // New children may have come into view after a scroll, so the listeners are
            // reinstalled once the scroll is idle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mHasSetItemReachEdgeListener = false;
                updateItemReachEdgeListener();
            }
        }
    };

    /**
     * 延迟调用启动播放
     */
    public Runnable mStartPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears the playing-animation flag that startPlay set, whether or not playback
            // starts.
            setAnimPlaying(false);
            final boolean isSelected = isSelected();
            // Starts only when this item or the component is selected, nothing is playing, and
            // both the video view and data exist. Otherwise the skip is logged in debug mode and
            // its state is reported through utReportStatus.
            if ((isSelected || mbComponentSelected) && !mIsStartedPlay && null != mItemVideoBackground && null != mData) {
                mIsStartedPlay = mItemVideoBackground.startPlay();
                if (UIKitConfig.isDebugMode()) {
                    Log.i(TAG, "startPlay: " + mIsStartedPlay);
                }
            } else {
                if (UIKitConfig.isDebugMode()) {
                    Log.d(TAG, "startPlay, ignore, isSelected(): " + isSelected + ", mbComponentSelected: " + mbComponentSelected
                            + ", mIsStartedPlay: " + mIsStartedPlay + ", mItemVideoBack: " + mItemVideoBackground + ", mData = null: " + (null == mData));
                }
                // 上报跳过播放时的状态
                Map<String, String> statusMap = new HashMap<>();
                statusMap.put("ui_selected", String.valueOf(isSelected));
                statusMap.put("ui_is_start_play", String.valueOf(mIsStartedPlay));
                statusMap.put("ui_component_selected", String.valueOf(mbComponentSelected));
                if (mItemVideoBackground != null) {
                    mItemVideoBackground.utReportStatus("video_window_skip_playing", statusMap);
                }
            }
        }
    };

    /**
     * 开始播放
     */
    private void startPlay() {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "startPlay: mIsStartedPlay = " + mIsStartedPlay + ", ENABLE_MOVIE_HEAD_MODULE = " + UIKitConfig.ENABLE_MOVIE_HEAD_MODULE);
        }
        // A nonzero ENABLE_MOVIE_HEAD_MODULE disables playback altogether, before any state
        // changes.
        if (UIKitConfig.ENABLE_MOVIE_HEAD_MODULE != 0) {
            return;
        }
        setAnimPlaying(true);
        // Stops the current video and any pending start first, so each call restarts the delay. If
        // posting fails, the start runs at once; with no handler, nothing starts.
        stopPlay();
        if (mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(mStartPlayRunnable);
            boolean tmp = mRaptorContext.getWeakHandler().postDelayed(mStartPlayRunnable, mStartDelayTime);
            Log.d(TAG, "startPlay tmp=" + tmp + ", mStartDelayTime=" + mStartDelayTime);
            if (!tmp) {
                Log.d(TAG, "startPlay, postDelayed failed, run directly");
                mStartPlayRunnable.run();
            }
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "stopPlay: mIsStartedPlay = " + mIsStartedPlay);
        }
        // Pending starts are cancelled even when nothing is playing. The flag is cleared even when
        // the video view is missing.
        if (mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(mStartPlayRunnable);
        }
        if (!mIsStartedPlay) {
            return;
        }
        if (null == mItemVideoBackground) {
            mIsStartedPlay = false;
            return;
        }

        mItemVideoBackground.stopPlay(true);
        mIsStartedPlay = false;
    }

    /**
     * 显示挂件
     *
     * @param position 推荐数据的索引
     */
    private void setWaveIcon(int position) {
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "setWaveIcon, position=" + position);
        }
        // Shows the playing icon on the bound child at position and hides it on every other bound
        // child; -1 hides it everywhere. Children off screen are not touched.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = mScrollListView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                View view = viewHolder.itemView;
                if (view instanceof ItemClassicBase) {
                    if (i == position) {
                        ((ItemClassicBase) view).showPlayingIcon();
                    } else {
                        ((ItemClassicBase) view).hidePlayingIcon();
                    }
                }
            }
        }
    }

    private void setNameLogo(String logo, int logoShape) {
        // Cancels the previous logo load so that an older image cannot land after this one.
        if (mMovieTitleTicket != null) {
            mMovieTitleTicket.cancel();
        }
        ViewGroup.LayoutParams params = mMovieTitleImg.getLayoutParams();
        // Box size per shape, width by height: 1 is 264x100dp aligned to the start, 2 is 160x160dp
        // aligned to the end, and 3 is 110x220dp aligned to the end. The default is 160x160dp and
        // keeps the current scale type. The decoded image is limited to the box.
        switch (logoShape) {
            case 1:
                // 横向
                params.height = ResourceKit.getGlobalInstance().dpToPixel(100);
                params.width = ResourceKit.getGlobalInstance().dpToPixel(264);
                mMovieTitleImg.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            case 2:
                // 方形
                params.height = ResourceKit.getGlobalInstance().dpToPixel(160);
                params.width = ResourceKit.getGlobalInstance().dpToPixel(160);
                mMovieTitleImg.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            case 3:
                // 特殊比例
                params.height = ResourceKit.getGlobalInstance().dpToPixel(220);
                params.width = ResourceKit.getGlobalInstance().dpToPixel(110);
                mMovieTitleImg.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            default:
                // 默认的状态
                params.height = ResourceKit.getGlobalInstance().dpToPixel(160);
                params.width = ResourceKit.getGlobalInstance().dpToPixel(160);
                break;
        }

        mMovieTitleImg.setLayoutParams(params);

        Loader loader = ImageLoader.create(mRaptorContext.getContext()).load(logo).into(new ImageUser() {
            // Copies the shape into the callback's own field, which is read when the image
            // arrives.
            private int nameUrlShape;

            {
                nameUrlShape = logoShape;
            }

            @Override
            public void onImageReady(Drawable drawable) {

                int imgWidth = drawable.getIntrinsicWidth();
                int imgHeight = drawable.getIntrinsicHeight();
                if (imgHeight != 0) {
                    // Flips the alignment when the image's aspect ratio does not suit the box. For
                    // example, a 400x100 image (ratio 4.0) with shape 1 is above 3.2 and aligns to
                    // the end. A taller-than-wide image with shape 2, or a ratio below 0.428 with
                    // shape 3, aligns to the start. A zero height skips the check.
                    float ratio = (1.000f * imgWidth) / imgHeight;
                    switch (nameUrlShape) {
                        case 1:
                            if (ratio > 3.2f) {
                                mMovieTitleImg.setScaleType(ImageView.ScaleType.FIT_END);
                            }
                            break;
                        case 2:
                            if (ratio < 1.0f) {
                                mMovieTitleImg.setScaleType(ImageView.ScaleType.FIT_START);
                            }
                            break;
                        case 3:
                            if (ratio < 0.428f) {
                                mMovieTitleImg.setScaleType(ImageView.ScaleType.FIT_START);
                            }
                            break;
                        default:
                            break;
                    }
                }
                mMovieTitleImg.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFail(Exception e, Drawable drawable) {
                if (DebugConfig.DEBUG && e != null) {
                    Log.e(TAG, "onLoadFail2: " + e.getMessage());
                }

                // On failure the text title, already filled by updateMovieInfo, is shown in place
                // of the image.
                mMovieTitle.setVisibility(View.VISIBLE);
                mMovieTitleImg.setVisibility(View.GONE);

            }

        });
        // The limit uses the box size chosen above, and the ticket is kept so that the next call
        // or unbindData can cancel it.
        loader.limitSize(params.width, params.height);
        mMovieTitleTicket = loader.start();
    }

    public boolean handleReachEdge(int direction, View child) {
        if (mScrollListView != null) {
            // Consumes up moves on the first row and down moves on the last row, so focus stays in
            // the grid there. For example, with 12 items, position 11 in the last of 3 rows
            // consumes down. Children without a valid adapter position return false.
            int position = mScrollListView.getChildAdapterPosition(child);
            RecyclerView.Adapter adapter = mScrollListView.getAdapter();
            if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                if ((View.FOCUS_UP == direction && getRowIndex(position) == 0)
                        || (View.FOCUS_DOWN == direction && getRowIndex(position) == getRowCount() - 1)) {
                    Log.i(TAG, "handleReachEdge return true");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 背景图加载完成后，仅当位置仍为当前选中位置时更新信息并开始播放
     */
    private void handleBackImageLoaded(ENode node, int selectPos, Drawable bitmapDrawable) {
        if (node == null) {
            return;
        }
        if (selectPos < 0 || selectPos >= mRecommendDataList.size()) {
            return;
        }
        // A negative current selection accepts any result. Otherwise a result for a position the
        // user has already left is dropped.
        if (mCurrentRecommendItemSelectPos < 0 || selectPos == mCurrentRecommendItemSelectPos) {
            // The video background must be the first child of mRootView. It is detached from any
            // other parent and then inserted at index 0 at full screen size, so the other views
            // draw over it.
            if (mItemVideoBackground.getParent() != mRootView) {
                if (mItemVideoBackground.getParent() instanceof ViewGroup) {
                    Log.w(TAG, "mItemVideoBack parent is not rootView");
                    ((ViewGroup) mItemVideoBackground.getParent()).removeView(mItemVideoBackground);
                }
                if (mItemVideoBackground.getParent() == null) {
                    Log.i(TAG, "mItemVideoBack parent is null: add it");
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mRootView.addView(mItemVideoBackground, 0, layoutParams);
                    mItemVideoBackground.setLayoutRect(0, 0, ScreenResolutionProxy.getProxy().getScreenWidth()
                            , ScreenResolutionProxy.getProxy().getScreenHeight());
                }
            }
            // Disables the page background while the video background shows;
            // releaseRecommendItemEffect enables it again.
            mRaptorContext.getEventKit().cancelPost(EventDef.EventBackgroundEnable.getEventType());
            mRaptorContext.getEventKit().post(new EventDef.EventBackgroundEnable(false), false);

            // 必须先设置
            updateMovieInfo(node);
            // Moves the grid smoothly to the movie being played, which matters when playback
            // advanced by itself after a video ended.
            mScrollListView.setSelectedPositionSmooth(selectPos);

            if (bitmapDrawable == null) {
                // Falls back to the style's wallpaper drawable when no focus picture was loaded.
                bitmapDrawable = getStyleProvider().findDrawable(null, "wallpaper", null, null, mData);
            }
            mItemVideoBackground.setBackImageDrawable(bitmapDrawable);
            mItemVideoBackground.bindData(node);
            // startPlay stops the previous video and delays the new start by mStartDelayTime.
            startPlay();

            // 显示挂件
            if (UIKitConfig.ENABLE_VIDEO_ITEM && UIKitConfig.ENABLE_MOVIE_HEAD_MODULE == 0) {
                // The playing icon is shown only when video can play, using the same two flags
                // that bindData reports.
                setWaveIcon(selectPos);
            }
        }
    }
}
