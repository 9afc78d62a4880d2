/*
 * Binds a feed-style video item with three parts: a left info panel, a detail button and a preview
 * video window. The info panel shows a program logo or title, a mark, a score, a year/area/genre
 * line, performers and a subtitle, all read from the item's extra JSON. Focus is taken from the
 * detail button rather than the item, and its focus changes drive playback start and stop, network
 * listener registration and focus reporting through handleFocusState. Binding fills the report
 * map, runs the parent bind and then fills the panel; unbinding cancels the logo load. After the
 * main picture loads, its main color replaces the default left-panel gradient that initViews sets.
 */
package com.youku.uikit.item.impl.video;

import support.graphics.palette.core.ColorPalette;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.Network;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.arch.beast.R;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.managers.SelectorManager;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.resource.widget.round.RoundFrameLayout;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.bitmap.BitmapUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.interfaces.IInfoHolder;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Ticket;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ItemVideoZrealFeed extends ItemVideoCommon {
    public static final String TAG = "ItemVideoZrealFeed";

    /**
     * Separator passed to getSlashText by handleProgramIntro; its value is a single space, so
     * joined area, genre and performer lists come out space-separated.
     */
    public static final String SLASH = " ";

    /**
     * Holds the background image; bindStyle gives it the same corner radius as the video window so
     * the two shapes line up.
     */
    public RoundFrameLayout mVideoWindowBgContainer;
    public View mLeftLayout;
    public TextView mProgramTitle;
    /**
     * Shown only when the extra JSON has a nameLogo URL; its size and scale type depend on
     * nameLogoShape in handleProgramName.
     */
    public ImageView mProgramLogo; // logo节目名称，不存在时显示mProgramTitle
    public TextView mMark;
    public TextView mScoreTag;
    public LinearLayout mScoreTagContainer;
    public TextView mGenreTag;
    public TextView mProgramPerformer; // 演员信息
    public TextView mSubTitle;

    public YKButton mBtnDetail;

    /**
     * Pending logo image load. It is cancelled before a new load starts and on unbind, so an older
     * request cannot set its image on a view that now shows other data.
     */
    public Ticket mLogoTicket;

    public ItemVideoZrealFeed(RaptorContext raptorContext) {
        super(raptorContext);
    }

    public ItemVideoZrealFeed(Context context) {
        super(context);
    }

    public ItemVideoZrealFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemVideoZrealFeed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取文字列表的拼接结果（以分隔符号连接）
     *
     * @param textList   列表数据
     * @param separator  分隔符号
     * @param limitCount 限制条数
     * @return 文字拼接结果
     */
    private String getSlashText(List<String> textList, String separator, int limitCount) {
        // Joins at most limitCount entries, putting the separator only between entries. The last
        // appended entry is either the list's last item or index limitCount-1, so no trailing
        // separator is added. Example: ["a","b","c"] with limit 2 gives "a b". A null or empty
        // list, or a limit of 0, gives "".
        StringBuilder stringBuilder = new StringBuilder();
        if (textList != null && textList.size() > 0) {
            for (int i = 0; i < textList.size() && (i < limitCount); i++) {
                final String text = textList.get(i);
                if ((i == textList.size() - 1) || (i == (limitCount - 1))) {
                    stringBuilder.append(text);
                } else {
                    stringBuilder.append(text);
                    stringBuilder.append(separator);
                }
            }
        }
        return stringBuilder.toString();
    }

    private void handleProgramInfoBindData() {
        // Runs only for valid item data; s_data is then cast to EItemClassicData. The name is
        // filled before the intro, though the two do not depend on each other.
        if (!isItemDataValid(mData)) {
            return;
        }
        EItemClassicData itemClassicData = (EItemClassicData) mData.data.s_data;
        handleProgramName(itemClassicData);
        handleProgramIntro(itemClassicData);
    }

    private void handleProgramInfoUnbindData() {
        // Cancelling the ticket keeps a late-finishing logo request from landing on the view after
        // the item has been unbound.
        if (mLogoTicket != null) {
            mLogoTicket.cancel();
            mLogoTicket = null;
        }
        // Clears the logo so a reused view does not briefly show the previous program's logo
        // before the next bind.
        mProgramLogo.setImageDrawable(null);
    }

    private void handleProgramIntro(EItemClassicData itemClassicData) {
        // The whole intro block needs the extra JSON; without it the intro views keep whatever
        // they showed before, and nothing is hidden.
        if (itemClassicData == null
                || itemClassicData.extra == null || itemClassicData.extra.xJsonObject == null) {
            Log.e(TAG, "handleProgramIntro itemClassicData invalid");
            return;
        }

        if (mLeftLayout == null) {
            Log.e(TAG, "handleProgramIntro mLeftLayout null");
            return;
        }
        final IXJsonObject rawNode = itemClassicData.extra.xJsonObject;

        final String subTitle = itemClassicData.subtitle;
        // mark
        String mark = null;
        // 分数
        String score = null;
        // 地区
        List<String> area1Text = null;
        // 类型
        List<String> genres = null;
        // 演员信息
        List<String> performer = null;
        // 年份
        String year = null;

        // rawNode is non-null here because of the early return above. The score is read only when
        // doubanScore is present, so an absent key leaves score null and hides the score
        // container.
        if (rawNode != null) {
            mark = rawNode.optString("mark");
            if (rawNode.has("doubanScore")) {
                score = rawNode.optString("doubanScore");
            }
            year = rawNode.optString("year");
            area1Text = EExtra.toListFromString(rawNode.optString("area"));
            genres = EExtra.toListFromString(rawNode.optString("genre"));
            performer = EExtra.toListFromString(rawNode.optString("performer"));
        }

        // The mark must be resolved first, because the score and genre margins below read its
        // visibility.
        if (TextUtils.isEmpty(mark)) {
            mMark.setVisibility(GONE);
        } else {
            mMark.setText(mark);
            mMark.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(score)) {
            mScoreTagContainer.setVisibility(GONE);
        } else {
            // The 6.67dp gap is added only when the mark is visible, so the score sits flush left
            // when it is the first tag.
            boolean isMarkGone = mMark.getVisibility() == GONE;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mScoreTagContainer.getLayoutParams();
            params.leftMargin = (isMarkGone ? 0 : ResUtil.dp2px(6.67f));
            mScoreTagContainer.setLayoutParams(params);
            mScoreTagContainer.setVisibility(VISIBLE);

            mScoreTag.setText(score);
        }

        // Builds the line as "year • area • genres", adding the dot separator only between
        // non-empty parts. Area is limited to 1 entry and genres to 2. Example: year "Y", area
        // ["a1","a2"], genres ["g1","g2","g3"] gives "Y • a1 g1 g2".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(year)) {
            builder.append(year);
        }
        if (area1Text != null && area1Text.size() > 0) {
            if (builder.length() > 0) {
                builder.append(" • ");
            }
            builder.append(getSlashText(area1Text, SLASH, 1));
        }
        if (genres != null && genres.size() > 0) {
            if (builder.length() > 0) {
                builder.append(" • ");
            }
            builder.append(getSlashText(genres, SLASH, 2));
        }

        String genreText = builder.toString();
        if (TextUtils.isEmpty(genreText)) {
            mGenreTag.setVisibility(GONE);
        } else {
            // The genre tag gets a 6dp left gap unless both the mark and the score are gone, so
            // this must run after both have been set.
            boolean isMarkAndScoreTagGone = mMark.getVisibility() == GONE && mScoreTagContainer.getVisibility() == GONE;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mGenreTag.getLayoutParams();
            params.leftMargin = (isMarkAndScoreTagGone ? 0 : ResUtil.dp2px(6.0f));
            mGenreTag.setLayoutParams(params);
            mGenreTag.setVisibility(VISIBLE);
            mGenreTag.setText(genreText);
        }

        // At most five performers are joined; an empty list hides the row.
        if (performer == null || performer.size() == 0) {
            mProgramPerformer.setVisibility(GONE);
        } else {
            mProgramPerformer.setVisibility(VISIBLE);
            mProgramPerformer.setText(getSlashText(performer, SLASH, 5));
        }

        if (!TextUtils.isEmpty(subTitle)) {
            mSubTitle.setText(subTitle);
            mSubTitle.setVisibility(View.VISIBLE);
        } else {
            mSubTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 获取节目名称，nameLogo>name>title
     *
     * @param itemClassicData 节目数据
     */
    private void handleProgramName(EItemClassicData itemClassicData) {
        if (itemClassicData == null) {
            return;
        }
        // A missing extra or JSON object skips the logo and extra name and falls back to
        // itemClassicData.title.
        final IXJsonObject rawNode = itemClassicData.extra != null ? itemClassicData.extra.xJsonObject : null;
        String programNameLogoUrl = rawNode != null ? rawNode.optString("nameLogo") : null;
        // A missing nameLogoShape yields 0, which falls to the default branch: a 160x160 dp box
        // aligned with FIT_END.
        int programNameLogoShape = rawNode != null ? rawNode.optInt("nameLogoShape") : 0;
        if (!TextUtils.isEmpty(programNameLogoUrl)) {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "get program logo from extra: type = " + programNameLogoShape +
                        ", url = " + programNameLogoUrl);
            }
            // When a logo URL exists, the text title is hidden, so the two never show together.
            mProgramTitle.setVisibility(View.GONE);
            mProgramLogo.setVisibility(View.VISIBLE);

            ResourceKit resourceKit = mRaptorContext.getResourceKit();
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mProgramLogo.getLayoutParams();
            // Shape 1 is a wide 264x100 dp box aligned to the start; shape 3 is a tall 110x220 dp
            // box aligned to the end; shape 2 and any other value use a 160 dp square aligned to
            // the end. Shape 2 converts through the global ResourceKit, while the other shapes use
            // the context's ResourceKit.
            switch (programNameLogoShape) {
                case 1:
                    params.height = resourceKit.dpToPixel(100);
                    params.width = resourceKit.dpToPixel(264);
                    mProgramLogo.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case 2:
                    params.height = ResourceKit.getGlobalInstance().dpToPixel(160);
                    params.width = ResourceKit.getGlobalInstance().dpToPixel(160);
                    mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case 3:
                    params.height = resourceKit.dpToPixel(220);
                    params.width = resourceKit.dpToPixel(110);
                    mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                default:
                    params.height = resourceKit.dpToPixel(160);
                    params.width = resourceKit.dpToPixel(160);
                    mProgramLogo.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
            }
            mProgramLogo.setLayoutParams(params);
            // Any earlier load is cancelled before the new ticket is stored, so only the latest
            // URL can fill the view.
            if (mLogoTicket != null) {
                mLogoTicket.cancel();
                mLogoTicket = null;
            }
            mLogoTicket = ImageLoader.create(mRaptorContext.getContext())
                    .load(programNameLogoUrl)
                    .into(mProgramLogo)
                    .start();
        } else {
            mProgramLogo.setVisibility(View.GONE);
            String programName = rawNode != null ? rawNode.optString("name") : null;
            // Falls back from the extra name to the item title. If both are empty, the title is
            // hidden too, and neither logo nor title is shown.
            if (!TextUtils.isEmpty(programName)) {
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "get program name from extra: " + programName);
                }
            } else {
                programName = itemClassicData.title;
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "get program name from data: " + programName);
                }
            }
            if (!TextUtils.isEmpty(programName)) {
                mProgramTitle.setVisibility(View.VISIBLE);
                mProgramTitle.setText(programName);
            } else {
                mProgramTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindData(ENode data) {
        // 上报数据中没有button_name时补上 button_name=button_feed_detail
        if (data != null) {
            // Adds button_name only when the key is absent, so an existing value is kept. This
            // changes the report map of the passed node itself.
            if (data.report != null && (data.report.getMap() != null)) {
                if (!data.report.getMap().containsKey("button_name")) {
                    data.report.getMap().put("button_name", "button_feed_detail");
                }
            }
        }

        // handleProgramInfoBindData reads mData rather than the argument, so it runs after the
        // parent bind.
        super.bindData(data);
        handleProgramInfoBindData();
    }

    @Override
    public void bindStyle(ENode node) {
        super.bindStyle(node);
        // The video window's corner radius is applied only when its container is a
        // RoundFrameLayout; other container types keep their shape.
        if (mVideoWindowContainer instanceof RoundFrameLayout) {
            ((RoundFrameLayout) mVideoWindowContainer).setCornerRadius(mCornerRadius);
        }
        if (mVideoWindowBgContainer != null) {
            mVideoWindowBgContainer.setCornerRadius(mCornerRadius);
        }
    }

    @Override
    public boolean checkStartPlay() {
        // isFocused is overridden to mean the detail button has focus, so playback only starts
        // while that button is focused.
        if (mIsStartedPlay || mData == null || !isOnForeground() || !isFocused()) {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "checkStartPlay, ignore, mIsStartedPlay = " + mIsStartedPlay +
                        ", data = " + mData + ", isOnForeground = " + isOnForeground() +
                        ", isFocused " + isFocused());
            }
            return false;
        }
        if (!ItemVideoBase.checkDataSource(mData) || ItemVideoBase.checkDarkenShowing(getParentRootView())) {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "checkStartPlay, ignore, checkDataSource = "
                        + ItemVideoBase.checkDataSource(mData) + ", checkDarkenShowing = "
                        + ItemVideoBase.checkDarkenShowing(getParentRootView()));
            }
            return false;
        }
        // When the first-launch or first-boot check fails, playback is not dropped: a retry is
        // scheduled 5000 ms later, and false is returned for now.
        if (!ItemVideoBase.checkAppFirstLaunch() || !ItemVideoBase.checkAppFirstBoot()) {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "checkStartPlay, ignore, checkAppFirstLaunch = "
                        + ItemVideoBase.checkAppFirstLaunch() + ", checkAppFirstBoot = "
                        + ItemVideoBase.checkAppFirstBoot());
            }
            startPlayDelay(5000);
            return false;
        }
        return true;
    }

    @Override
    public boolean startPlay() {
        // When video items or preview play are disabled by config, or the small window is closed,
        // this returns true without starting playback.
        if (!UIKitConfig.ENABLE_VIDEO_ITEM ||
                !UIKitConfig.ENABLE_VIDEO_PREVIEW_PLAY ||
                ItemVideoBase.isSmallWindowClosed()) {
            return true;
        }
        return startPlay(false, false);
    }

    @Override
    public boolean startPlay(boolean bUseDataSource, boolean autoPlaySwitch) {
        // After the parent starts play, the window container height is forced to 500dp. Layout
        // params are reset only when the height differs, which avoids a needless relayout.
        boolean startPlayResult = super.startPlay(bUseDataSource, autoPlaySwitch);
        // 小窗口容器高度设置为500
        if (mVideoWindowContainer != null) {
            ViewGroup.LayoutParams params = mVideoWindowContainer.getLayoutParams();
            if (params.height != ResUtil.dp2px(500.0f)) {
                params.height = ResUtil.dp2px(500.0f);
                mVideoWindowContainer.setLayoutParams(params);
            }
        }
        return startPlayResult;
    }

    @Override
    public IInfoHolder createInfoHolder(ViewGroup view) {
        // Returns no info holder; program info is shown by the left-panel views that
        // handleProgramIntro binds.
        return null;
    }

    @Override
    public void onMainPicLoadSuccess(final Item item, final ENode itemData, String url) {
        super.onMainPicLoadSuccess(item, itemData, url);

        // 在下一次消息循环中读取已加载的背景图
        post(new Runnable() {
            @Override
            public void run() {
                // 默认渐变色
                final int defaultColor = Color.parseColor("#FF1D1F25");
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "onMainPicLoadSuccess default color=" + defaultColor);
                }
                int gradientColor = defaultColor;
                // The default color is kept when the background view or its drawable is missing,
                // or when the drawable has no positive intrinsic size. A palette is only built
                // from a real bitmap, and a null main swatch also keeps the default.
                if (mVideoWindowBg != null) {
                    Drawable drawable = mVideoWindowBg.getDrawable();
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "onMainPicLoadSuccess drawable=" + drawable +
                                (drawable != null ? (" width=" + drawable.getIntrinsicWidth() + " height=" + drawable.getIntrinsicHeight()) : ""));
                    }
                    if (drawable != null && (drawable.getIntrinsicWidth() > 0) && (drawable.getIntrinsicHeight() > 0)) {
                        ColorPalette.Swatch swatch = ColorPalette.from(BitmapUtils.drawable2Bitmap(drawable)).generate().getMainSwatch();
                        if (swatch != null) {
                            gradientColor = swatch.getColor();
                        }
                    }
                }
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "onMainPicLoadSuccess final color=" + gradientColor);
                }
                // Gradient stops run from left to right. At 0 and 0.52 the full color is used,
                // since & ~0 keeps every bit. At 0.76 the alpha is masked with 0x80, so an opaque
                // color becomes about half transparent. At 1 the alpha bits are cleared, making it
                // fully transparent.
                mLeftLayout.setBackgroundDrawable(com.youku.cloudview.utils.ResUtil.getLinearGradientDrawable(
                        new int[]{gradientColor, gradientColor & ~0,
                                0x80ffffff & gradientColor,
                                gradientColor & 0x00ffffff,
                        },
                        new float[]{0, 0.52f, 0.76f, 1},
                        GradientDrawable.Orientation.LEFT_RIGHT, mCornerRadius, 0, 0, mCornerRadius));
            }
        });
    }

    @Override
    public void onVideoStateChanged(int state) {
        super.onVideoStateChanged(state);
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onVideoStateChanged state=" + state);
        }
    }

    @Override
    public int getBgFadeDuration() {
        // The background fade for this item lasts 1000 ms.
        return 1000;
    }

    @Override
    public void initAttribute() {
        super.initAttribute();
        try {
            // The start delay comes from remote config, defaulting to "500". A non-numeric value
            // is logged and leaves the value set by super.initAttribute.
            mStartDelayTime = Integer.parseInt(ConfigProxy.getProxy().getValue("component_video_start_delay", "500"));
        } catch (Exception e) {
            Log.e(TAG, "initAttribute error", e);
        }
        // Tags video requests from this item with its class TAG as the business source.
        setVideoBizSrc(TAG);
    }

    @Override
    public void initViews() {
        super.initViews();
        mVideoWindowBgContainer = (RoundFrameLayout) findViewById(R.id.rv_feed_img);
        mLeftLayout = findViewById(R.id.ll_feed_left);
        mProgramTitle = (TextView) findViewById(R.id.tv_feed_title);
        BoldTextStyleUtils.setFakeBoldText(mProgramTitle, true);
        mProgramLogo = (ImageView) findViewById(R.id.yk_feed_logo);
        mMark = (TextView) findViewById(R.id.tv_feed_mark);
        mScoreTagContainer = (LinearLayout) findViewById(R.id.ll_yk_feed_score);
        mScoreTag = (TextView) findViewById(R.id.tv_yk_feed_score);
        mGenreTag = (TextView) findViewById(R.id.tv_feed_genre);
        mProgramPerformer = (TextView) findViewById(R.id.tv_feed_performer);
        mSubTitle = (TextView) findViewById(R.id.tv_feed_sub_title);

        mBtnDetail = (YKButton) findViewById(R.string.error_server_youku_rsp_empty);
        mBtnDetail.setViewStyle("button_large_alpha10");
        mBtnDetail.setTitleColor(
                ResUtil.getColor(2131100178),
                ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        mBtnDetail.setTextSize(ResUtil.dp2px(21.33f));
        mBtnDetail.setBgDrawable(ResUtil.getDrawable(2131230801),
                ResUtil.getDrawable(2131230800));
        mBtnDetail.setTitle(ResUtil.getString(2131625074));
        mBtnDetail.setIconDrawable(ResUtil.getDrawable(2131231231),
                ResUtil.getDrawable(2131231230), false);
        // The button scales to 1.1 when focused and uses the empty selector, so focus shows as
        // scaling rather than a frame.
        final FocusParams detail_btn_param = new FocusParams();
        detail_btn_param.getScaleParam().setScale(1.1f, 1.1f);
        detail_btn_param.getScaleParam().enableScale(true);
        detail_btn_param.getSelectorParam().setAtBottom(true);
        FocusRender.setFocusParams(mBtnDetail, detail_btn_param);
        FocusRender.setSelector(mBtnDetail, SelectorManager.sEmptySelector);
        mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(ItemVideoZrealFeed.this);
            }
        });
        // Button focus changes update the button's own look and are then forwarded to the item's
        // handleFocusState. They are also passed to the item's focus listener with the item as the
        // view, so outside listeners see the item gain or lose focus.
        mBtnDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "onFocusChange view=" + v + ", hasFocus=" + hasFocus);
                }
                if (v instanceof YKButton) {
                    YKButton btnDetail = (YKButton) v;
                    btnDetail.handleFocusState(hasFocus);
                }
                handleFocusState(hasFocus);
                getOnFocusChangeListener().onFocusChange(ItemVideoZrealFeed.this, hasFocus);
            }
        });

        // 默认渐变色
        final int defaultColor = Color.parseColor("#FF1D1F25");
        mLeftLayout.setBackgroundDrawable(com.youku.cloudview.utils.ResUtil.getLinearGradientDrawable(
                new int[]{
                        defaultColor,
                        defaultColor & ~0,
                        0x80ffffff & defaultColor,
                        defaultColor & 0x00ffffff,
                },
                new float[]{0, 0.52f, 0.76f, 1},
                GradientDrawable.Orientation.LEFT_RIGHT, mCornerRadius, 0, 0, mCornerRadius));
    }

    @Override
    public void handleFocusState(boolean hasFocus) {
        // With invalid data, focus changes are ignored entirely: no play, no listener and no
        // report.
        if (!isItemDataValid(mData)) {
            return;
        }
        super.handleFocusState(hasFocus);
        // On gaining focus, this schedules a delayed start, registers the network listener and
        // reports focus with KEY_FOCUS set to "1". On losing focus, it undoes each step: it stops
        // play, unregisters the listener, resets repeat state and empties the video window.
        if (hasFocus) {
            startPlayDelay();
            NetworkProxy.getProxy().registerStateChangedListener(mNetworkListener);
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
            params.put(KEY_FOCUS, "1");
            mRaptorContext.getReporter().reportItemFocus(mData, getTbsInfo(), params);
        } else {
            stopPlay();
            NetworkProxy.getProxy().unregisterStateChangedListener(mNetworkListener);
            // 失去焦点时重置repeat信息
            if (mVideoList != null) {
                mVideoList.resetRepeat();
            }
            if (mVideoWindowContainer != null) {
                mVideoWindowContainer.removeAllViews();
            }
        }
    }

    @Override
    public boolean isFocused() {
        // The item counts as focused only through its detail button; focus on the item view alone
        // returns false.
        return mBtnDetail != null && mBtnDetail.isFocused();
    }

    /**
     * Registered only while the button is focused and unregistered when focus is lost, so
     * reconnects elsewhere do not trigger play.
     */
    public Network.INetworkListener mNetworkListener = new Network.INetworkListener() {

        @Override
        public void onNetworkChanged(boolean isConnected, boolean lastIsConnected) {
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "onNetworkChanged: isConnected: " + isConnected
                        + " lastIsConnected: " + lastIsConnected);
            }
            // 在焦点item上网络断开后，再重连时自动播放
            if (isConnected && isFocused()) {
                // Clearing mIsStartedPlay is needed because checkStartPlay's first guard rejects
                // any start while the flag is set.
                mIsStartedPlay = false;
                startPlayDelay();
            }
        }
    };

    @Override
    public void prepareVideoList() {
        super.prepareVideoList();

        // 关闭列表中每个EVideo的续播
        if (mVideoList != null && mVideoList.getList() != null) {
            // Continue-play is turned off for every video the parent prepared.
            for (EVideo video : mVideoList.getList()) {
                video.enableContinuePlay = false;
            }
        }
    }

    @Override
    public void unbindData() {
        super.unbindData();
        handleProgramInfoUnbindData();
    }

    @Override
    public void onComponentSelectedChanged(boolean componentSelected) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onComponentSelectedChanged componentSelected=" + componentSelected);
        }
        // Only records the flag; no play or stop is triggered here.
        mbComponentSelected = componentSelected;
    }

    @Override
    public void doActionOnPagePause() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "doActionOnPagePause");
        }
        super.doActionOnPagePause();
        // A page pause is handled as a focus loss, which stops play and unregisters the network
        // listener.
        handleFocusState(false);
    }

    @Override
    public void doActionOnPageResume() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "doActionOnPageResume");
        }
        super.doActionOnPageResume();
        // On resume, focus handling is re-run with the button's current focus, so playback
        // restarts only when the button is still focused.
        handleFocusState(isFocused());
    }
}
