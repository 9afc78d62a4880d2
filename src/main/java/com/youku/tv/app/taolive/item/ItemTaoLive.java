/*
 * Shows a live-stream card with a poster, a viewer count, a like count, anchor details and up to
 * two product thumbnails, and plays the stream in place while the card holds focus.
 * bindData(ENode) re-parses the node's extra JSON into a TaoLiveListNode with Gson and fills the
 * views from it. Focus changes do three things: they update hasFocused, they schedule
 * startPlayRunnable after a configured delay, and they post focus or unfocus messages to a
 * WeakHandler on the main looper. The unfocus message stops playback and brings the poster back.
 * Video errors and page pause or resume reuse the same stop, poster and restart paths, keyed on
 * hasFocused.
 */
package com.youku.tv.app.taolive.item;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Resources;
import com.google.gson.Gson;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.params.ItemParam;
import com.youku.tv.app.taolive.mtop.entity.TaoLiveListNode;
import com.youku.tv.app.taolive.mtop.entity.TaoLiveListNodeItems;
import com.youku.tv.app.taolive.utils.TaoLiveFormatUtils;
import com.youku.tv.app.taolive.widget.TaoLiveUserWidget;
import com.youku.tv.app.taolive.widget.TaoLiveWatchingWidget;
import com.youku.tv.resource.widget.round.RoundFrameLayout;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.item.impl.video.ItemVideoBase;
import com.youku.uikit.item.impl.video.videoHolder.VideoHolderHelper;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Ticket;
import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class ItemTaoLive extends ItemVideoBase implements WeakHandler.IHandleMessage {
    /**
     * The hash code tells apart log lines from different instances of this item in one list.
     */
    public final String TAG = "TaoLiveItem " + hashCode();

    public ImageView mContentTopPoster;
    public TaoLiveWatchingWidget mContentTopWatching;
    public TaoLiveUserWidget mContentTopUser;
    public TextView mTvLike;
    public View mContentTopRight;
    public ImageView mContentTopShopping1;
    public ImageView mContentTopShopping2;
    public TextView mContentTopPrice1;
    public TextView mContentTopPrice2;
    public RelativeLayout mContainerLayout;
    public RoundFrameLayout mRootLayout;
    public Ticket mPosterTicket;
    public Ticket mShoppingTicket1;
    public Ticket mShoppingTicket2;
    public String mTaoLiveId = "";
    public TaoLiveListNode taoLiveListNode;

    /**
     * Message codes handled in handleMessage. MSG_NEED_START is the delayed restart used after a
     * page resume.
     */
    public final int MSG_CONTENT_VIDEO_FOCUS = 1;
    public final int MSG_CONTENT_VIDEO_UNFOCUS = 2;
    public final int MSG_NEED_START = 3;
    public WeakHandler mHandler;
    /**
     * Last focus state seen in onFocusChange. It is read by the message handler, component
     * selection, bindData and the page pause and resume hooks, and it stays true across a page
     * pause.
     */
    public boolean hasFocused;

    public ItemTaoLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The handler runs on the main looper, so message handling and the delayed play runnable
        // touch views on the UI thread.
        mHandler = new WeakHandler(Looper.getMainLooper(), this);
    }

    private void initView(Context context) {
        inflate(context, R.layout.listview_item_taolive, this);

        mRootLayout = (RoundFrameLayout) findViewById(R.id.root_content_layout);

        mContentTopPoster = (ImageView) findViewById(R.id.content_top_image);

        mContentTopWatching = (TaoLiveWatchingWidget) findViewById(R.id.content_top_watching);
        mTvLike = (TextView) findViewById(R.id.tv_like_count);

        mContentTopRight = findViewById(R.id.content_top_right_layout);

        mContentTopUser = (TaoLiveUserWidget) findViewById(R.id.content_top_user);

        mContentTopShopping1 = (ImageView) findViewById(R.id.content_top_shopping1);
        mContentTopPrice1 = (TextView)findViewById(R.id.content_shopping1_price);

        mContentTopShopping2 = (ImageView) findViewById(R.id.content_top_shopping2);
        mContentTopPrice2 = (TextView)findViewById(R.id.content_top_shopping2_price);

        mContainerLayout = (RelativeLayout)findViewById(R.id.content_video_container);

        setBackgroundResource(R.drawable.item_bg);
        setOnVideoInfoReadyListener(this);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONTENT_VIDEO_FOCUS:
                if (mContentTopUser != null){
                    mContentTopUser.setHasFocus(true);
                }
                if (mContentTopWatching != null) {
                    mContentTopWatching.setHasFocus(true);
                }
                break;
            case MSG_CONTENT_VIDEO_UNFOCUS:
                if (mContentTopUser != null){
                    mContentTopUser.setHasFocus(false);
                }
                if (mContentTopWatching != null) {
                    mContentTopWatching.setHasFocus(false);
                }
                stopPlay(true);
                showAnchorPoster();
                break;
            case MSG_NEED_START:
                LogProviderAsmProxy.d(TAG, "receive msg restart play hasFocused: " + hasFocused);
                // The restart is dropped if focus was lost during the wait; otherwise it goes
                // through the normal play delay.
                if (hasFocused) {
                    startPlayDelay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any pending page-resume restart is discarded first, so it cannot fire after a focus change.
     * The right-panel background changes at once, while the widget focus state is applied through
     * the handler with zero delay, which defers it to a later turn of the main loop.
     */
    public void handleFocus(boolean hasFocus) {
        mHandler.removeMessages(MSG_NEED_START);
        if (hasFocus) {
            // Removing an earlier message of the same kind keeps at most one pending, so rapid
            // focus bouncing does not stack updates.
            mHandler.removeMessages(MSG_CONTENT_VIDEO_FOCUS);
            if (mContentTopRight != null) {
                mContentTopRight.setBackgroundResource(R.drawable.taolive_bg_focus);
            }
            Message msg = mHandler.obtainMessage(MSG_CONTENT_VIDEO_FOCUS);
            msg.what = MSG_CONTENT_VIDEO_FOCUS;
            mHandler.sendMessageDelayed(msg, 0);
        } else {
            mHandler.removeMessages(MSG_CONTENT_VIDEO_UNFOCUS);
            if (mContentTopRight != null) {
                mContentTopRight.setBackgroundResource(R.drawable.taolive_bg_unfocus);
            }
            Message msg = mHandler.obtainMessage(MSG_CONTENT_VIDEO_UNFOCUS);
            msg.what = MSG_CONTENT_VIDEO_UNFOCUS;
            mHandler.sendMessageDelayed(msg, 0);
        }
    }

    @Override
    public void handleCornerRadius() {
        // A cornerRadius of 0 or more in the item parameters is taken as dp and converted to
        // pixels. A missing parameter or a negative value falls back to the UIKit default. The
        // radius is assigned before the superclass step runs.
        ItemParam itemParams = mRaptorContext.getItemParam();
        if (itemParams != null && itemParams.cornerRadius >= 0) {
            mCornerRadius = mRaptorContext.getResourceKit().dpToPixel(itemParams.cornerRadius);
        } else {
            mCornerRadius = (int)UIKitConfig.DEFAULT_ITEM_CORNER_RADIUS;
        }
        LogProviderAsmProxy.d(TAG, "handleCornerRadius mCornerRadius" + mCornerRadius);
        super.handleCornerRadius();
    }

    @Override
    public void bindData(final ENode data) {
        super.bindData(data);

        // The extra object is used without a null check, and it is serialised back to text only so
        // that Gson can map it onto TaoLiveListNode.
        final IXJsonObject extra = VideoHolderHelper.getExtraJsonObject(data);
        LogProviderAsmProxy.d(TAG, "json extra :" + extra.toJsonString());

        taoLiveListNode = new Gson().fromJson(extra.toJsonString(), TaoLiveListNode.class);
        bindData(mRaptorContext, taoLiveListNode);
        setScaleValue(1.05F);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        LogProviderAsmProxy.d(TAG, "unbind data ");
        // Views and image loads are cleared only when data was bound. Cancelling the tickets stops
        // pending loads from writing images into a recycled item.
        if (mData != null) {
            if ( mContentTopPoster != null) {
                mContentTopPoster.setImageDrawable(null);
            }
            if (mContentTopRight != null) {
                mContentTopRight.setBackgroundResource(0);
            }
            if (mContentTopUser != null) {
                mContentTopUser.release();
            }
            if (mContentTopShopping1 != null) {
                mContentTopShopping1.setImageDrawable(null);
            }
            if (mContentTopShopping2 != null) {
                mContentTopShopping2.setImageDrawable(null);
            }
            if (mPosterTicket != null) {
                mPosterTicket.cancel();
            }
            if (mShoppingTicket1 != null) {
                mShoppingTicket1.cancel();
            }
            if (mShoppingTicket2 != null) {
                mShoppingTicket2.cancel();
            }
        }

        //reset video window height and width
        if (mVideoWindowContainer != null) {
            // The video window is always restored to the default size from dimens, whatever size
            // playback gave it.
            ViewGroup.LayoutParams layoutParams = mVideoWindowContainer.getLayoutParams();
            layoutParams.height = (int) Resources.getDimension(getResources(), R.dimen.taolive_video_height);
            layoutParams.width = (int) Resources.getDimension(getResources(), R.dimen.taolive_video_width);
            mVideoWindowContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initAttribute() {
        super.initAttribute();
        setVideoBizSrc("TaoLiveItem");
    }

    @Override
    public void resetAttribute() {
        super.resetAttribute();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onComponentSelectedChanged(boolean selected) {
        LogProviderAsmProxy.d(TAG, "componentSelected :"+selected + " hasFocused : " + hasFocused);
        // While the item holds focus, a component deselection is swallowed so the superclass does
        // not react to it; a selection always passes through.
        if(hasFocused && !selected) {
            return;
        }
        super.onComponentSelectedChanged(selected);
    }

    @Override
    public void onFocusChange(View itemView, boolean hasFocus) {
        hasFocused = hasFocus;
        LogProviderAsmProxy.d(TAG, "onFocusChange :"+hasFocus);
        if(hasFocus) {
            // Gaining focus only schedules playback after the configured delay. Losing focus
            // cancels both the page-resume restart and any scheduled start.
            startPlayDelay();
        } else {
            mHandler.removeMessages(MSG_NEED_START);
            mHandler.removeCallbacks(startPlayRunnable);
        }
        handleFocus(hasFocus);
        super.onFocusChange(itemView, hasFocus);
    }

    @Override
    public void handleFocusState(boolean hasFocus) {
        super.handleFocusState(hasFocus);
        LogProviderAsmProxy.d(TAG, "handleFocusState : "+hasFocus);
    }

    @Override
    public void onFirstFrame() {
        super.onFirstFrame();
    }

    @Override
    public void onVideoInfoReady(OttVideoInfo info) {
        super.onVideoInfoReady(info);
    }

    @Override
    public void onVideoError(int i, String s) {
        super.onVideoError(i, s);
        LogProviderAsmProxy.d(TAG, "errorcode:"+i + " dec :" + s);
        // On any playback error the stream stops and the poster is shown again.
        stopPlay(true);
        showAnchorPoster();
    }


    @Override
    public void onVideoStart(boolean isAdvsStart, int midAdsType) {
        super.onVideoStart(isAdvsStart, midAdsType);
        LogProviderAsmProxy.d(TAG, "onVideoStart");
        // Once the stream starts, the poster is hidden and the screen is kept on during playback.
        hideAnchorPoster();
        setScreenAlwaysOn(true);
    }

    /**
     * Posted by startPlayDelay; it starts playback and swaps the poster for the video container.
     */
    public Runnable startPlayRunnable = new Runnable() {
        @Override
        public void run() {
            startPlay();
            hideAnchorPoster();
        }
    };

    public void startPlayDelay() {
        // Any earlier post is removed first, so each call restarts the timer. The delay comes from
        // the "taolive_auto_delayplay" config value and defaults to 3000 ms.
        mHandler.removeCallbacks(startPlayRunnable);
        mHandler.postDelayed(startPlayRunnable, ConfigProxy.getProxy().getIntValue("taolive_auto_delayplay", 3000));
    }

    /**
     * These two methods make the poster and the video container mutually exclusive. The container
     * is not null-checked, so the layout must provide it.
     */
    public void hideAnchorPoster() {
        if (mContentTopPoster != null) {
            mContentTopPoster.setVisibility(View.GONE);
        }
        mContainerLayout.setVisibility(View.VISIBLE);
    }

    public void showAnchorPoster() {
        if (mContentTopPoster != null) {
            mContentTopPoster.setVisibility(View.VISIBLE);
        }

        mContainerLayout.setVisibility(View.GONE);
    }


    public void bindData(RaptorContext context, final TaoLiveListNode data) {
        // The item background set in initView is cleared once data is bound.
        setBackgroundResource(0);
        if (!TextUtils.isEmpty(data.coverImg916)) {
            // The poster is loaded at 70% of the image view's current size, and the ticket is kept
            // so that unbindData can cancel the load.
            mPosterTicket = ImageLoader.create(context.getApplicationContext()).load(data.coverImg916)
                    .limitSize((int) (mContentTopPoster.getWidth() * 0.7f), (int) (mContentTopPoster.getHeight() * 0.7f)).into(mContentTopPoster).start();
        } else {
            mContentTopPoster.setImageDrawable(null);
        }
        mContentTopWatching.setVisibility(View.VISIBLE);
        mContentTopWatching.setPlayingNum(data.viewCount);
        mTvLike.setText(TaoLiveFormatUtils.formatNumShow(data.praiseCount));

        mContentTopUser.setTitle(data.title);
        mContentTopUser.setUserName(data.nick);
        mContentTopUser.setUserIcon(data.headPic);
        mContentTopRight.setBackgroundResource(R.drawable.taolive_bg_unfocus);

        // When items is null, the product thumbnails and prices are not touched by this bind.
        if (data.items != null) {
            if (data.items.size() > 0) {
                TaoLiveListNodeItems item = data.items.get(0);
                if (!TextUtils.isEmpty(item.img)) {
                    // The first product is decoded at 70% of its view size and is always shown
                    // with its formatted price.
                    mShoppingTicket1 = ImageLoader.create(context.getApplicationContext()).load(item.img)
                            .limitSize((int)(mContentTopShopping1.getWidth() * 0.7),
                                    (int)(mContentTopShopping1.getHeight() * 0.7))
                            .into(mContentTopShopping1).start();
                } else {
                    mContentTopShopping1.setImageDrawable(null);
                }
                mContentTopPrice1.setVisibility(View.VISIBLE);
                mContentTopPrice1.setText(String.format(Resources.getString(getResources(), R.string.cny), TaoLiveFormatUtils.formatPriceShow(item.price)));
            }

            // The second slot shows the total item count when there are more than two items
            // (itemCount 5 gives "5宝贝"); otherwise it shows the second product's price. With a
            // single item, the slot is emptied and its price hidden.
            if (data.items.size() > 1) {
                TaoLiveListNodeItems item = data.items.get(1);
                if (!TextUtils.isEmpty(item.img)) {
                    // The second thumbnail is decoded at half its view size.
                    mShoppingTicket2 = ImageLoader.create(context.getApplicationContext()).load(item.img)
                            .limitSize(mContentTopShopping2.getWidth() / 2, mContentTopShopping2.getHeight() / 2)
                            .into(mContentTopShopping2).start();
                } else {
                    mContentTopShopping2.setImageDrawable(null);
                }

                if (data.itemCount > 2) {
                    mContentTopPrice2.setVisibility(View.VISIBLE);
                    mContentTopPrice2.setText(data.itemCount + "宝贝");
                } else {
                    mContentTopPrice2.setVisibility(View.VISIBLE);
                    mContentTopPrice2.setText(String.format(Resources.getString(getResources(), R.string.cny),
                            TaoLiveFormatUtils.formatPriceShow(item.price)));
                }
            } else {
                mContentTopShopping2.setImageDrawable(null);
                mContentTopPrice2.setText("");
                mContentTopPrice2.setVisibility(View.GONE);
            }
        }

        // Re-applies the current focus state, so a rebind while focused restores the focus
        // background that the line above replaced.
        handleFocus(hasFocused);
    }

    @Override
    public void doActionOnPageResume() {
        LogProviderAsmProxy.d(TAG, "doActionOnPageResume hasFocused" + hasFocused);
        // The poster is shown and playback resumes through MSG_NEED_START after 1000 ms. That
        // message then waits the play delay, so with the 3000 ms default the stream restarts about
        // 4 s after resume, and only if the item still holds focus.
        if (hasFocused) {
            handleFocus(true);
            showAnchorPoster();
            mHandler.removeMessages(MSG_NEED_START);
            mHandler.sendEmptyMessageDelayed(MSG_NEED_START, 1000);
        }
    }

    @Override
    public void doActionOnPagePause() {
        super.doActionOnPagePause();
        LogProviderAsmProxy.d(TAG, "doActionOnPagePause hasFocused" + hasFocused);
        // A pending delayed start is cancelled whatever the focus state. When focused, the item is
        // shown as unfocused and stopped right away, but hasFocused stays true so that resume can
        // restart it.
        mHandler.removeCallbacks(startPlayRunnable);
        if (hasFocused) {
            handleFocus(false);
            stopPlay(true);
        }
    }
}
