/*
 * Lays out a TV top bar of buttons, a title and logos inside a RelativeLayout, restores focus to
 * the last used button, and reports region changes, exposures and clicks. bindData keeps the
 * server list in mOrinDataList and builds mRealDataList from it: device-dependent local buttons
 * and a default download button come first, then server nodes not already present; hidden,
 * wrong-side and unsupported nodes are dropped, and the result is capped at seven.
 * layoutButtonViews then recycles the old views and chains new ones outward from the left and
 * right fixed views, unless the same ids are already shown in the same order, in which case only
 * the data is rebound. Region-changed and exposure notices go through mTopBarHandler on the main
 * looper, and each send is preceded by removeMessages so a burst collapses into one delayed
 * message. initContext must run before buttons, titles or logos are used, because those paths read
 * mRaptorContext and mButtonFactory.
 */
package com.youku.uikit.widget.topBar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.env.DeviceExtensionProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.raptor.framework.model.Form;
import com.youku.raptor.framework.reporter.Reporter;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.framework.style.StyleProviderProxy;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.drawable.DrawableUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.magicbox.MagicBoxDeviceUtils;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.logo.Logo;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.theme.observer.IThemeObserver;
import com.youku.uikit.theme.utils.StyleUtil;
import com.youku.uikit.utils.UriUtil;
import com.youku.uikit.widget.topBtn.TopBtnBase;
import com.youku.uikit.widget.topBtn.TopBtnBlurayClassic;
import com.youku.uikit.widget.topBtn.factory.TopBtnCreator;
import com.youku.uikit.widget.topBtn.factory.TopBtnFactory;

import app.tv.uikit.event.topbar.TopBarRegionChangedEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses supply the button type for each node and register button creators; this class does
 * the layout, focus, theming and reporting. As a WeakHandler.IHandleMessage it receives its own
 * delayed messages, and as an IThemeObserver it recolours the title.
 */
public abstract class TopBarViewBase extends RelativeLayout implements WeakHandler.IHandleMessage, IThemeObserver {
    public static final String TAG = "TopBarViewBase";
    /**
     * Outer margin for the first button on a side when no fixed view anchors it, and the left
     * margin of the bluray left logo. It is read from a dimension resource when the class loads.
     */
    public static final int TOP_BAR_LEFT_RIGHT_MARGIN = ResUtil.getDimensionPixelSize(2131166126);
    /**
     * Gap between consecutive buttons on the same side, returned by getLeftMargin and
     * getRightMargin for every button after the first.
     */
    public static final int TOP_BAR_BTN_MARGIN = ResUtil.getDimensionPixelSize(2131166124);
    public static final int DELAY_TOP_BAR_REGION_CHANGED = 200; // 工具栏区域发生变化延时时长
    /**
     * Set only by initContext; while it is null, layoutButtonViews does nothing and returns false.
     */
    public RaptorContext mRaptorContext;
    /**
     * Cache filled by getParentRootView and cleared by release.
     */
    public FocusRootLayout mRootView;
    /**
     * Created by getTopBtnFactory in initContext; it creates, pools, sizes and filters buttons.
     */
    public TopBtnFactory mButtonFactory;
    /**
     * Read only inside addLocalButton during bindData, so changing it affects the next bind and
     * not the buttons already shown.
     */
    public boolean mUseLocalBtn = false;
    /**
     * 按钮按位置依次使用的id
     */
    public int[] mButtonResIds = {2131298221, 2131298223, 2131298224, 2131298225, 2131298226, 2131298227, 2131298228,
            2131298229, 2131298230, 2131298222};

    // 服务端下发的原始数据
    public List<EButtonNode> mOrinDataList = new ArrayList<>();
    // 合并本地按钮与服务端按钮后的数据，按顺序排列，对应TopBtnBase中的mData
    public List<EButtonNode> mRealDataList = new ArrayList<>();
    /**
     * Views currently added by layoutButtonViews, in creation order. bindData rebinds them index
     * by index when no relayout is needed, and getButtonIndex reports positions in this list.
     */
    public List<TopBtnBase> mButtonList = new ArrayList<>();
    /**
     * Stored so that buttons created by a later layoutButtonViews get the same directions that
     * closeTopEdgeListenDirection pushed to the existing buttons.
     */
    public List<Integer> mEdgeListenCloseDirections = new ArrayList<>();
    /**
     * Anchor for the first left button; when it is null, that button aligns to the parent's left
     * edge with mLeftRightMargin instead.
     */
    public View mLeftFixedView;
    /**
     * Anchor for the first right button; when it is null, that button aligns to the parent's right
     * edge with mLeftRightMargin instead.
     */
    public View mRightFixedView;
    /**
     * When set, addFocusables offers only this view for FOCUS_UP, so an upward focus search from
     * inside the bar has this single candidate.
     */
    public View mFocusUpViewGroup;
    /**
     * Created lazily by enableBackgroundMask and inserted at child index 0, so it draws under
     * every other child.
     */
    public ImageView mBgMaskView;
    public YKTextView mTextView;
    public YKTextView mSubTextView;

    public LinearLayout mLogosLayout;
    public ImageView mLicenseLogo;
    public ImageView mBrandLogo;

    /**
     * In verifyButtonData, 1 drops nodes with direction 2 and 2 drops nodes with direction 1; any
     * other value keeps both sides.
     */
    public int mLayoutType = 1;
    /**
     * 记录上次选中的按钮序号，为-1时表示还未存在
     */
    public int mLastFocusedPos = -1;
    /**
     * Data of the button that last gained focus. onRequestFocusInDescendants looks it up by id
     * first, which still works after a relayout moves that button to another position.
     */
    public EButtonNode mLastFocusedNode;
    /**
     * Updated by handleVisibleChange; exposure is scheduled from bindData only while it is true,
     * and exposureTopBar reports only while it is true.
     */
    public boolean mIsVisibleState = true;
    /**
     * Updated by onFormStateChange; exposureTopBar reports only while it equals 4.
     */
    public int mFormState = 4;

    /**
     * Per-instance copy of the outer margin, changed by setLeftRightMargin; it takes effect at the
     * next layoutButtonViews.
     */
    public int mLeftRightMargin = TOP_BAR_LEFT_RIGHT_MARGIN;

    /**
     * When non-empty, it is added as "containerPage" to click and exposure parameters.
     */
    public String mContainerPageName;

    /**
     * Bound to the main looper, so the delayed region and exposure messages are handled on the UI
     * thread.
     */
    public WeakHandler mTopBarHandler = new WeakHandler(Looper.getMainLooper(), this);
    public static final int MSG_TOP_BAR_REGION_CHANGED = 1001;
    public static final int MSG_TOP_BAR_EXPOSURE = 1002;

    /**
     * Each view constructor only runs init; the RaptorContext constructor is the one that also
     * creates the factory and registers buttons.
     */
    public TopBarViewBase(Context context) {
        super(context);
        init();
    }

    public TopBarViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopBarViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Delegates to the Context constructor, then initContext, which runs init a second time after
     * setting up the factory.
     */
    public TopBarViewBase(RaptorContext raptorContext) {
        this(raptorContext.getContext());
        initContext(raptorContext);
    }

    /**
     * The bar itself never takes focus, and FOCUS_AFTER_DESCENDANTS lets its children be asked
     * first. Clipping is off so children may draw outside their own bounds and the padding.
     */
    public void init() {
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClipChildren(false);
        setClipToPadding(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * registerButtons runs after mButtonFactory is assigned, so registerCustomButton calls made
     * from it reach the factory instead of being dropped by its null check.
     */
    public void initContext(RaptorContext raptorContext) {
        this.mRaptorContext = raptorContext;
        mButtonFactory = getTopBtnFactory(raptorContext);
        registerButtons();
        init();
    }

    /**
     * Maps a node to a factory type key. It is used to create each view and, in verifyButtonData,
     * to drop nodes whose type the factory does not support.
     */
    public abstract int getButtonType(EButtonNode data);

    public abstract void registerButtons();

    /**
     * 子类可自行处理，定制化展示Button，需要重载
     *
     * @param dataList
     * @param isFromServer
     * @return true: 至少有一个按钮完成布局
     * false: 没有按钮完成布局
     */
    public boolean layoutButtonViews(List<EButtonNode> dataList, boolean isFromServer) {
        // Returned to the caller; it stays false when the preconditions fail or when only buttons
        // with other directions were added.
        boolean hasRealLayOut = false;
        // Returns false without touching existing buttons for null or empty data, or before
        // initContext has set the factory and context.
        if (dataList != null && dataList.size() != 0 && mButtonFactory != null && mRaptorContext != null) {
            // Lists longer than ten are cut to their first nine, which keeps position inside the
            // ten ids of mButtonResIds.
            if (dataList.size() > 10) {
                dataList = dataList.subList(0, 9);
            }
            if (DebugConfig.isDebug()) {
                Log.d(TAG, " resetButtonViews: isFromServer = " + isFromServer);
            }
            // 移除旧的TopButton
            recycleButtons();
            // Tail of each side's chain. For example, left nodes A, B, C give A beside the left
            // fixed view or the parent edge, then B RIGHT_OF A and C RIGHT_OF B; right nodes chain
            // the same way with LEFT_OF.
            TopBtnBase lastLeftBtnView = null;
            TopBtnBase lastRightBtnView = null;
            for (int i = 0; i < dataList.size(); i++) {
                // Index in dataList, captured by the click and focus listeners. A skipped view
                // leaves a gap, so this index can differ from the view's index in mButtonList.
                final int position = i;
                final EButtonNode nodeData = dataList.get(position);
                // 2.1.1 创建Button
                int buttonType = getButtonType(nodeData);
                // A pooled view may come back still attached somewhere else. It is detached first;
                // a view whose parent is not a ViewGroup cannot be detached that way and is
                // skipped.
                final TopBtnBase buttonView = mButtonFactory.createButton(mRaptorContext, buttonType);
                if (buttonView != null) {
                    if (buttonView.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) buttonView.getParent();
                        parent.removeView(buttonView);
                    } else if (buttonView.getParent() != null) { // 当前View的parent未能移除
                        continue;
                    }
                    // The id comes from position, so RIGHT_OF and LEFT_OF rules can name earlier
                    // buttons. Each position in one layout gets a distinct id.
                    buttonView.setId(mButtonResIds[position]);
                    buttonView.closeTopEdgeListenDirection(mEdgeListenCloseDirections);
                    // 2.1.2 获取Button的Layout Params
                    RelativeLayout.LayoutParams layoutParams = mButtonFactory.getButtonLayoutParams(mRaptorContext,
                            buttonType);
                    // Null params skip the button entirely: it is not added, not listed, and gets
                    // no listeners or data.
                    if (layoutParams != null) {
                        // Direction 1 extends the left chain and 2 the right chain. Any other
                        // value keeps whatever rules the factory's params carry, and the view is
                        // still added below.
                        int direction = nodeData.direction;
                        if (direction == 1) {
                            // The first left button gets 0 when a left fixed view precedes it,
                            // otherwise mLeftRightMargin; later ones get TOP_BAR_BTN_MARGIN.
                            layoutParams.leftMargin = getLeftMargin(lastLeftBtnView == null, buttonType);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            if (lastLeftBtnView == null) {
                                if (mLeftFixedView != null) {
                                    layoutParams.addRule(RelativeLayout.RIGHT_OF, mLeftFixedView.getId());
                                } else {
                                    // Anchoring RIGHT_OF to 0 leaves no earlier RIGHT_OF anchor in
                                    // effect, so the button sits on the parent's left edge.
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                                }
                                buttonView.setIsFirstLeftBtn(true);
                            } else {
                                layoutParams.addRule(RelativeLayout.RIGHT_OF, lastLeftBtnView.getId());
                            }
                            // Left buttons keep no LEFT_OF anchor, whatever the params held
                            // before.
                            layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                            lastLeftBtnView = buttonView;
                        } else if (direction == 2) {
                            // Mirrors the left case: 0 beside a right fixed view, otherwise
                            // mLeftRightMargin for the first button and TOP_BAR_BTN_MARGIN after
                            // it.
                            layoutParams.rightMargin = getRightMargin(lastRightBtnView == null, buttonType);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            if (lastRightBtnView == null) {
                                if (mRightFixedView != null) {
                                    // Clearing RIGHT_OF keeps a right button from being pulled
                                    // toward the left chain.
                                    layoutParams.addRule(RelativeLayout.LEFT_OF, mRightFixedView.getId());
                                    layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                                } else {
                                    // With no right fixed view, both horizontal anchors are
                                    // cleared and the button hugs the parent's right edge.
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                                    layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                                }
                                // Marks the first right button; the first left button is marked
                                // the same way.
                                buttonView.setIsFirstRightBtn(true);
                            } else {
                                layoutParams.addRule(RelativeLayout.LEFT_OF, lastRightBtnView.getId());
                                layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                            }
                            lastRightBtnView = buttonView;
                        }
                        // Index -1 appends, so buttons draw above the mask and above any fixed
                        // views added earlier.
                        addView(buttonView, -1, layoutParams);
                        mButtonList.add(buttonView);
                        // 2.1.3 设置监听器
                        buttonView.setOnButtonClickListener(new TopBtnBase.OnButtonClickListener() {
                            @Override
                            public void onClick(View v) {
                                handleButtonClick(buttonView.getData(), position);
                            }
                        });
                        buttonView.setOnFocusChangedListener(new TopBtnBase.OnFocusChangedListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // A gain records both position and node for the next focus
                                // restore. Every gain or loss restarts the 200 ms region-changed
                                // timer.
                                if (hasFocus) {
                                    mLastFocusedPos = position;
                                    mLastFocusedNode = v instanceof TopBtnBase ? ((TopBtnBase) v).getData() : null;
                                }
                                mTopBarHandler.removeMessages(
                                        MSG_TOP_BAR_REGION_CHANGED);
                                mTopBarHandler.sendEmptyMessageDelayed(MSG_TOP_BAR_REGION_CHANGED,
                                        DELAY_TOP_BAR_REGION_CHANGED);
                            }
                        });
                        // 2.1.4 binddata
                        buttonView.bindData(nodeData, isFromServer);
                    }
                }
            }
            // True as soon as one button joined either chain.
            if (lastLeftBtnView != null || lastRightBtnView != null) {
                hasRealLayOut = true;
            }
        }
        return hasRealLayOut;
    }

    // 释放按钮所有内容
    public void recycleButtons() {
        // Without a factory nothing is removed or cleared. Otherwise each view goes back to the
        // factory pool and leaves this layout, and then the list is emptied.
        if (mButtonFactory != null) {
            if (mButtonList.size() == 0) {
                return;
            }
            for (int i = 0; i < mButtonList.size(); i++) {
                mButtonFactory.recycleButton(mButtonList.get(i));
                removeView(mButtonList.get(i));
            }
            mButtonList.clear();
        }
    }

    /**
     * Replaces the left anchor, but adds the view only if it has no parent. When other children
     * already exist, the buttons are laid out again from mRealDataList with isFromServer false, so
     * the first left button moves beside the new view. A view that already has a parent only
     * changes the anchor used by the next layout.
     */
    public void setLeftFixedView(View leftFixedView) {
        mLeftFixedView = leftFixedView;
        if (mLeftFixedView != null && leftFixedView.getParent() == null) {
            addView(leftFixedView);
            // 按钮已添加情况时，重新布局
            if (getChildCount() > 1) {
                layoutButtonViews(mRealDataList, false);
            }
        }
    }

    /**
     * Same as setLeftFixedView for the right side; the logo strip is installed through it, so
     * right buttons chain to the strip's left.
     */
    public void setRightFixedView(View rightFixedView) {
        mRightFixedView = rightFixedView;
        if (mRightFixedView != null && rightFixedView.getParent() == null) {
            addView(rightFixedView);
            if (getChildCount() > 1) {
                layoutButtonViews(mRealDataList, false);
            }
        }
    }

    /**
     * Each text view is created once. The title and then the subtitle go through setLeftFixedView,
     * so the subtitle ends up as the left anchor and buttons chain after it. Exceptions, such as a
     * null context before initContext, are logged and not rethrown.
     */
    private void createTitleLayout(boolean createSubTitle) {
        if (mTextView == null) {
            try {
                ResourceKit resourceKit = mRaptorContext.getResourceKit();
                mTextView = new YKTextView(mRaptorContext.getContext());
                mTextView.setId(2131298216);
                mTextView.setFocusable(false);
                mTextView.setIncludeFontPadding(false);
                mTextView.setFontType(Typeface.BOLD);
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                RelativeLayout.LayoutParams tvlayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tvlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                tvlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // 64 dp from the parent's left edge, unless createLeftLogo later re-anchors the
                // title after the logo.
                tvlayoutParams.leftMargin = resourceKit.dpToPixel(64f);
                mTextView.setLayoutParams(tvlayoutParams);
                setLeftFixedView(mTextView);
            } catch (Exception e) {
                Log.w(TAG, "createTitleLayout: ", e);
            }
        }
        if (createSubTitle && mSubTextView == null) {
            try {
                ResourceKit resourceKit = mRaptorContext.getResourceKit();
                mSubTextView = new YKTextView(mRaptorContext.getContext());
                mSubTextView.setId(2131298215);
                mSubTextView.setFocusable(false);
                mSubTextView.setIncludeFontPadding(false);
                mSubTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                RelativeLayout.LayoutParams stvlayoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The subtitle sits right of the title, bottom-aligned with it and raised by 5 dp.
                stvlayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, mTextView.getId());
                stvlayoutParams.addRule(RelativeLayout.RIGHT_OF, mTextView.getId());
                stvlayoutParams.leftMargin = resourceKit.dpToPixel(12f);
                stvlayoutParams.bottomMargin = resourceKit.dpToPixel(5f);
                mSubTextView.setLayoutParams(stvlayoutParams);
                setLeftFixedView(mSubTextView);
            } catch (Exception e) {
                Log.w(TAG, "createSubTitleLayout: ", e);
            }
        }
    }

    /**
     * Shows the title without a subtitle; an existing subtitle's visibility is left as it was.
     */
    public void showTitle(String title) {
        showTitle(title, null);
    }

    /**
     * The subtitle view is created and shown only for a non-empty subTitle, so an empty one leaves
     * an earlier subtitle unchanged. handleTitleColor runs last because it colours only visible
     * views.
     */
    public void showTitle(String title, String subTitle) {
        createTitleLayout(!TextUtils.isEmpty(subTitle));
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(title);
        if (!TextUtils.isEmpty(subTitle)) {
            mSubTextView.setVisibility(View.VISIBLE);
            mSubTextView.setText(subTitle);
        }
        handleTitleColor();
    }

    /**
     * Only visibility changes; the views stay attached and remain the left anchor, so the buttons
     * keep their places.
     */
    public void hideTitle() {
        if (mTextView != null) {
            mTextView.setVisibility(View.GONE);
        }
        if (mSubTextView != null) {
            mSubTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs createLeftLogo first, then builds the right logo strip once: the license logo followed
     * by the brand logo, both hidden until showLogo. The strip becomes the right fixed view.
     */
    private void createLogoLayout() {
        createLeftLogo();
        if (mLogosLayout == null) {
            try {
                ResourceKit resourceKit = mRaptorContext.getResourceKit();
                Context context = mRaptorContext.getContext();
                mLogosLayout = new LinearLayout(context);
                mLogosLayout.setId(2131298214);
                mLogosLayout.setFocusable(false);
                mLogosLayout.setOrientation(LinearLayout.HORIZONTAL);
                mLogosLayout.setGravity(Gravity.CENTER_VERTICAL);
                RelativeLayout.LayoutParams logosParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, ResUtil.getDimensionPixelSize(2131166128));
                logosParams.addRule(RelativeLayout.CENTER_VERTICAL);
                logosParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Bluray mode adds a 16 dp left margin to the strip.
                if (DModeProxy.getProxy().isBlurayType()) {
                    logosParams.leftMargin = resourceKit.dpToPixel(16f);
                }
                logosParams.rightMargin = ResUtil.getDimensionPixelSize(2131166131);
                mLogosLayout.setLayoutParams(logosParams);
                setRightFixedView(mLogosLayout);
                mLicenseLogo = new ImageView(context);
                mLicenseLogo.setFocusable(false);
                mLicenseLogo.setAdjustViewBounds(true);
                mLicenseLogo.setVisibility(View.GONE);
                LinearLayout.LayoutParams licenseLogoParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, ResUtil.getDimensionPixelSize(2131166129));
                licenseLogoParams.bottomMargin = resourceKit.dpToPixel(0.67f);
                mLogosLayout.addView(mLicenseLogo, licenseLogoParams);

                mBrandLogo = new ImageView(context);
                mBrandLogo.setFocusable(false);
                mBrandLogo.setAdjustViewBounds(true);
                mBrandLogo.setVisibility(View.GONE);
                LinearLayout.LayoutParams brandLogoParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, ResUtil.getDimensionPixelSize(2131166129));
                brandLogoParams.leftMargin = resourceKit.dpToPixel(16f);
                brandLogoParams.bottomMargin = resourceKit.dpToPixel(0.67f);
                mLogosLayout.addView(mBrandLogo, brandLogoParams);
            } catch (Exception e) {
                Log.w(TAG, "createLogoLayout: ", e);
            }
        }
    }

    // 判断logoType中是否包含flag位
    private boolean hasFlag(int value, int flag) {
        // logoType is a bit mask: bit 1 is the license logo and bit 2 the brand logo. For example,
        // 3 selects both and 2 only the brand logo.
        return (value & flag) != 0;
    }

    /**
     * Both logos are tinted with the style colour "title". Each drawable is rebuilt from its
     * bitmap or mutated before tinting, so the colour matrix is applied to this instance and not
     * to the drawable held by Logo.
     */
    public void showLogo(int logoType) {
        createLogoLayout();
        int textColor = StyleProviderProxy.getStyleProvider(mRaptorContext).findColor(null, "title", null,
                null);
        // The brand logo is not shown while a view tagged LeftLogo exists.
        if (hasFlag(logoType, 2) && mBrandLogo != null && findViewWithTag("LeftLogo") == null) {
            Drawable brandLogo = Logo.getProxy().getBrandLogo();
            if (brandLogo != null) {
                if (brandLogo instanceof BitmapDrawable) {
                    brandLogo = new BitmapDrawable(getResources(),
                            ((BitmapDrawable) brandLogo).getBitmap());
                } else {
                    brandLogo = brandLogo.mutate();
                }
                DrawableUtil.getDrawableFromColorMatrix(brandLogo, textColor);
                mBrandLogo.setImageDrawable(brandLogo);
                mBrandLogo.setVisibility(View.VISIBLE);
            }
        }

        if (hasFlag(logoType, 1) && mLicenseLogo != null && Logo.getProxy() != null) {
            Drawable licenseLogo = Logo.getProxy().getLicenseLogo();
            if (licenseLogo != null) {
                if (licenseLogo instanceof BitmapDrawable) {
                    licenseLogo = new BitmapDrawable(getResources(),
                            ((BitmapDrawable) licenseLogo).getBitmap());
                } else {
                    licenseLogo = licenseLogo.mutate();
                }
                DrawableUtil.getDrawableFromColorMatrix(licenseLogo, textColor);
                mLicenseLogo.setImageDrawable(licenseLogo);
                mLicenseLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing until createLogoLayout has built the strip; the bits select which logos to
     * hide.
     */
    public void hideLogo(int logoType) {
        if (mLogosLayout != null) {
            if (hasFlag(logoType, 2) && mBrandLogo != null) {
                mBrandLogo.setVisibility(View.GONE);
            }

            if (hasFlag(logoType, 1) && mLicenseLogo != null) {
                mLicenseLogo.setVisibility(View.GONE);
            }
        }
    }

    // 设置右侧logo区域以及蓝光按钮的可见性
    public void showRightTopNavBtn(int visibility) {
        if (mLogosLayout != null) {
            mLogosLayout.setVisibility(visibility);
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof TopBtnBlurayClassic) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /**
     * Works only in bluray mode. The LeftLogo tag makes sure the logo is created once; later calls
     * only hide the brand logo.
     */
    private void createLeftLogo() {
        if (DModeProxy.getProxy().isBlurayType()) {
            try {
                if (findViewWithTag("LeftLogo") == null) {
                    Context context = mRaptorContext.getContext();
                    ImageView imageView = new ImageView(context);
                    imageView.setId(2131298213);
                    imageView.setFocusable(false);
                    imageView.setAdjustViewBounds(true);
                    imageView.setTag("LeftLogo");
                    imageView.setPadding(imageView.getPaddingLeft(), imageView.getPaddingTop(), 20,
                            imageView.getPaddingBottom());
                    // Device type 1 or 2 picks one drawable, and every other value picks the
                    // other.
                    int deviceType = DeviceExtensionProxy.getProxy().getHaierDevice();
                    Drawable logoDrawable = deviceType == 1 || deviceType == 2
                            ? Resources.getDrawable(getResources(), 2131231322)
                            : Resources.getDrawable(getResources(), 2131231321);

                    imageView.setImageDrawable(logoDrawable);
                    LayoutParams imageViewParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    imageViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
                    imageViewParam.leftMargin = ResUtil.getDimensionPixelSize(2131166126);
                    imageView.setLayoutParams(imageViewParam);
                    // Passing a new Exception makes the log include the call stack that added the
                    // logo.
                    Log.d(TAG, "add left Logo:" + imageView.getId(), new Exception());
                    // Makes the logo the left anchor; when buttons exist, this also relays them
                    // out after the logo.
                    setLeftFixedView(imageView);
                    // A title already shown starts where the logo now sits: it moves right of it,
                    // and the left buttons keep chaining after the title.
                    if (mTextView != null) {
                        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
                        titleParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        titleParams.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
                        mTextView.setLayoutParams(titleParams);
                        mLeftFixedView = mSubTextView != null ? mSubTextView : mTextView;
                        // Relays out with isFromServer false so the buttons follow the restored
                        // text anchor.
                        layoutButtonViews(mRealDataList, false);
                    }
                } else {
                    hideLogo(2);
                    Log.d(TAG, "The logo has been added");
                }
            } catch (Exception e) {
                Log.w(TAG, "createLeftLogo: ", e);
            }
        }
    }

    /**
     * True only when the tagged logo exists and is VISIBLE.
     */
    public boolean hasLeftLogo() {
        View leftLogo = findViewWithTag("LeftLogo");
        boolean exist = leftLogo != null && leftLogo.getVisibility() == VISIBLE;
        Log.d(TAG, "hasLeftLogo: " + exist);
        return exist;
    }

    /**
     * False does nothing, so an existing left logo stays. True shows the license logo and hides
     * the brand logo, even outside bluray mode, where createLeftLogo adds nothing.
     */
    public void setLeftLogo(boolean showLeftLogo) {
        if (showLeftLogo) {
            Log.d(TAG, "setLeftLogo: " + showLeftLogo);
            createLeftLogo();
            hideLogo(2);
            showLogo(1);
        }
    }

    /**
     * 子类可进行重载，实现不同的样式或自定义button
     *
     * @param raptorContext
     * @return TopBtnFactory
     */
    public TopBtnFactory getTopBtnFactory(RaptorContext raptorContext) {
        return new TopBtnFactory(raptorContext);
    }

    /**
     * Dropped silently before initContext has created the factory.
     */
    public void registerCustomButton(TopBtnCreator creator) {
        if (mButtonFactory != null) {
            mButtonFactory.registerButton(creator);
        }
    }

    /**
     * 追加服务端按钮
     *
     * @param dataList
     * @param searchDataList
     */
    public void addServerButton(List<EButtonNode> dataList, List<EButtonNode> searchDataList) {
        List<EButtonNode> serverList = new ArrayList<>(dataList);
        serverList.removeAll(searchDataList);
        searchDataList.addAll(serverList);
    }

    /**
     * Trims in place: subList(7, size).clear() removes the tail from the backing list, so 9 nodes
     * become 7. Lists of seven or fewer are untouched.
     */
    public void checkButtonLayout(List<EButtonNode> searchDataList) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "checkButtonLayout size = " + searchDataList.size());
        }
        // if data size > max size ,remove the extra data
        if (searchDataList.size() > 7) {
            searchDataList.subList(7, searchDataList.size()).clear();
        }
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "after checkButtonLayout size = " + searchDataList.size());
        }
    }

    /**
     * 设置特殊格式按钮
     *
     * @param dataList
     */
    public void addLocalButton(List<EButtonNode> dataList) {
        if (!mUseLocalBtn && !"YingshiHome".equals(getPageName()) && !"Page_desk_home".equals(
                getPageName())) {
            return;
        }
        EButtonNode dataNodeSignal = null;
        EButtonNode dataNodeMultiMode = null;
        EButtonNode dataNodeSetting = null;
        for (EButtonNode tempData : mOrinDataList) {
            if (TextUtils.equals("信源", tempData.name) || isSignleButton(tempData)) {
                dataNodeSignal = tempData;
            } else if (TextUtils.equals("模式", tempData.name) || isMultiModeButtonType(tempData)) {
                dataNodeMultiMode = tempData;
            } else if (TextUtils.equals("系统设置", tempData.name) || TextUtils.equals("设置",
                    tempData.name)
                    || isSettingButtonType(tempData)) {
                dataNodeSetting = tempData;
            }
        }

        // On a TV the signal button is added without checking any property. Multi-mode is added
        // only when the named launcher package has a launch intent or a service resolves for the
        // multi-mode uri.
        if (MagicBoxDeviceUtils.isTV(getContext())) {
            dataList.add(createSignal(dataNodeSignal));
            if (getContext().getPackageManager().getLaunchIntentForPackage("com.yunos.tv.homeshell")
                    != null
                    || getContext().getPackageManager().resolveService(
                    new Intent(UriUtil.getIntentFromUri("yunostv_yingshi://multi_mode_service")),
                    PackageManager.MATCH_DEFAULT_ONLY) != null) {
                dataList.add(createMultiMode(dataNodeMultiMode));
            }
        } else if (MagicBoxDeviceUtils.isALLIANCE_TV(getContext()) || MagicBoxDeviceUtils
                .isALLIANCE_PJ(getContext())) {
            // An unset property (empty string) counts as enabled for the signal button, but the
            // setting button needs an explicit "true".
            String flagHomeShellSignal = SystemProperties.get("ro.desktop.signal", "");
            if ("true".equals(flagHomeShellSignal) || "".equals(flagHomeShellSignal)) {
                dataList.add(createSignal(dataNodeSignal));
            }
            String flagHomeShellSetting = SystemProperties.get("ro.desktop.setting", "");
            if ("true".equals(flagHomeShellSetting)) {
                dataList.add(createSetting(dataNodeSetting));
            }
        } else if ("HomeShell_TV".equals(MagicBoxDeviceUtils.getDeviceTypeMeta(getContext()))) {
            String flag = SystemProperties.get("ro.desktop.signal", "");
            if ("true".equals(flag) || "".equals(flag)) {
                dataList.add(createSignal(dataNodeSignal));
            }
        } else if (DModeProxy.getProxy().isTaitanType()) {
            String tpFlag = SystemProperties.get("ro.desktop.signal", "");
            if ("true".equals(tpFlag)) {
                dataList.add(createSignal(dataNodeSignal));
            }

            String tpFlagSetting = SystemProperties.get("ro.desktop.setting", "");
            String VendorTPFlagSetting = SystemProperties.get("ro.rom.vendor", "");
            if ("true".equals(tpFlagSetting) && !TextUtils.isEmpty(VendorTPFlagSetting)) {
                dataList.add(createSetting(dataNodeSetting));
            }
        }
    }

    /**
     * A server node is changed in place, its icon ids set, and returned, so the same object sits
     * in both lists. Otherwise a default left-side node with funcType 7 is built.
     */
    public static EButtonNode createSignal(EButtonNode data) {
        if (data != null) {
            data.resNormalId = 2131231863;
            data.resFocusId = 2131231863;
            return data;
        }
        EButtonNode dataNode = new EButtonNode();
        dataNode.name = "信源";
        dataNode.showType = 0;
        dataNode.uri = "yunostv_yingshi://signal";
        dataNode.picUrl = "local_signal";
        dataNode.lightPicUrl = "local_signal_light";
        dataNode.focusPicUrl = "local_signal_focus";
        dataNode.funcType = 7;
        dataNode.direction = 1;
        dataNode.id = "1";
        dataNode.defaultShowIcon = "1";
        dataNode.spm = "a2o4r.11731865_xinyuan.2.0";
        return dataNode;
    }

    /**
     * Same pattern as createSignal, with other icon ids; the default is a left-side node with
     * funcType 10.
     */
    public static EButtonNode createSetting(EButtonNode data) {
        if (data != null) {
            data.resNormalId = 2131231862;
            data.resFocusId = 2131231862;
            return data;
        }
        EButtonNode dataNode = new EButtonNode();
        dataNode.name = "设置";
        dataNode.showType = 0;
        dataNode.uri = "yunostv_settings://settings_main_page";
        dataNode.picUrl = "local_setting";
        dataNode.lightPicUrl = "local_setting_light";
        dataNode.focusPicUrl = "local_setting_focus";
        dataNode.funcType = 10;
        dataNode.direction = 1;
        dataNode.id = "2";
        dataNode.defaultShowIcon = "1";
        dataNode.spm = "a2o4r.11731865_shezhi.2.0";
        return dataNode;
    }

    /**
     * Same pattern as createSignal; the default is a left-side node with funcType 8.
     */
    public static EButtonNode createMultiMode(EButtonNode data) {
        if (data != null) {
            data.resNormalId = 2131231861;
            data.resFocusId = 2131231861;
            return data;
        }
        EButtonNode dataNode = new EButtonNode();
        dataNode.name = "模式";
        dataNode.picUrl = "local_multitheme";
        dataNode.lightPicUrl = "local_multitheme_light";
        dataNode.showType = 0;
        dataNode.uri = "yunostv_homeshell://multi_mode";
        dataNode.focusPicUrl = "local_multitheme_focus";
        dataNode.funcType = 8;
        dataNode.direction = 1;
        dataNode.id = "2";
        dataNode.defaultShowIcon = "1";
        dataNode.spm = "a2o4r.11731865_moshi.2.0";
        return dataNode;
    }

    /**
     * A server node is returned unchanged. Otherwise a right-side node (direction 2) with showType
     * 4 and localType 1 is built.
     */
    public static EButtonNode createDownloadListBtn(EButtonNode data) {
        if (data != null) {
            return data;
        }
        EButtonNode dataNode = new EButtonNode();
        dataNode.name = "下载管理";
        dataNode.showType = 4;
        dataNode.uri = "yunostv_yingshi://bluray_downloading";
        dataNode.localType = 1;
        dataNode.funcType = 11;
        dataNode.direction = 2;
        dataNode.id = "1";
        dataNode.defaultShowIcon = "1";
        dataNode.spm = "a2o4r.11731865_downloadlist.2.0";
        return dataNode;
    }

    /**
     * Returns the field itself, which holds the last bound server list minus any home node that
     * addBlurayBtn removed.
     */
    public List<EButtonNode> getDataList() {
        return mOrinDataList;
    }

    public void bindData(List<EButtonNode> dataList) {
        bindData(dataList, true);
    }

    /**
     * Null keeps everything as it was. The order of steps matters: local and bluray nodes go in
     * first so they lead the list, and so addServerButton can skip server nodes they reused.
     * verifyButtonData filters before the cap of seven, so the cap counts only showable nodes. If
     * nothing is left, layoutButtonViews returns early and the buttons already shown are not
     * recycled.
     */
    public void bindData(List<EButtonNode> dataList, boolean isFromServer) {
        if (dataList == null) {
            return;
        }

        // 清除旧数据，并重新存入
        mOrinDataList.clear();
        mRealDataList.clear();
        mOrinDataList.addAll(dataList);

        addLocalButton(mRealDataList);
        addBlurayBtn(mRealDataList);
        addServerButton(mOrinDataList, mRealDataList);
        verifyButtonData(mRealDataList);
        checkButtonLayout(mRealDataList);
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "oldData =" + mButtonList.size() + " newList =" + mRealDataList.size());
        }
        final boolean isNeedUpdate = checkDataNeedLayout(mButtonList, mRealDataList);
        if (isNeedUpdate) {
            // 发生数据变化时，需要重新布局
            layoutButtonViews(mRealDataList, isFromServer);
        } else {
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "do not layout just bindData");
            }
            // The count and the ids match in order, so each existing view gets the node at its
            // index and keeps its view and focus state.
            final int oldPreCreateButtonSize = mButtonList.size();
            for (int i = 0; i < oldPreCreateButtonSize; i++) {
                final TopBtnBase oldButtonObj = mButtonList.get(i);
                if (oldButtonObj != null) {
                    oldButtonObj.bindData(mRealDataList.get(i), isFromServer);
                }
            }
        }

        // Only server data schedules exposure, one second later; a newer bind or visibility change
        // restarts the timer.
        if (isFromServer && mIsVisibleState) {
            mTopBarHandler.removeMessages(MSG_TOP_BAR_EXPOSURE);
            mTopBarHandler.sendEmptyMessageDelayed(MSG_TOP_BAR_EXPOSURE, 1000);
        }
    }

    /**
     * 校验服务端的配置
     *
     * @param dataList 待校验数据
     */
    public void verifyButtonData(List<EButtonNode> dataList) {
        final Iterator<EButtonNode> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            EButtonNode data = iterator.next();
            if (!data.isEnableShow() ||
                    (mLayoutType == 1 && data.direction == 2) ||
                    (mLayoutType == 2 && data.direction == 1) ||
                    !mButtonFactory.isButtonSupport(getButtonType(data))) {
                iterator.remove();
            }
        }
    }

    /**
     * Compares by count and then by id at each index, so a node whose icon changed but whose id
     * did not is rebound without relayout. An old view with no data forces a relayout.
     */
    private boolean checkDataNeedLayout(List<TopBtnBase> oldData, List<EButtonNode> newList) {
        if (oldData.size() != newList.size()) {
            return true;
        }
        for (int i = 0; i < oldData.size(); i++) {
            EButtonNode oldNode = oldData.get(i).getData();
            if (oldNode == null || !oldNode.id.equals(newList.get(i).id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取按钮的左边距
     *
     * @param isFirst    是否是左边的第一个按钮，为true时根据是否有左侧固定视图决定边距
     * @param buttonType 按钮类型
     * @return 左边距
     */
    public int getLeftMargin(boolean isFirst, int buttonType) {
        return isFirst ? (mLeftFixedView != null ? 0 : mLeftRightMargin) : TOP_BAR_BTN_MARGIN;
    }

    /**
     * Right-side counterpart of getLeftMargin, checking mRightFixedView.
     */
    public int getRightMargin(boolean isFirst, int buttonType) {
        return isFirst ? (mRightFixedView != null ? 0 : mLeftRightMargin) : TOP_BAR_BTN_MARGIN;
    }

    /**
     * False in this class; overrides can report their own animation state.
     */
    public boolean isAnimationRunning() {
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 布局变化时，延时通知topbar区域变化
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        mTopBarHandler.removeMessages(MSG_TOP_BAR_REGION_CHANGED);
        mTopBarHandler.sendEmptyMessageDelayed(MSG_TOP_BAR_REGION_CHANGED,
                DELAY_TOP_BAR_REGION_CHANGED);
    }

    /**
     * 当前焦点数目
     *
     * @return 焦点数目
     */
    public int getFocusableChildCount() {
        int count = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {

            if (getChildAt(i).isFocusable() && getChildAt(i).getVisibility() == VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获得重新编号后的对应下标的focus view
     *
     * @param index index值
     * @return focus view
     */
    public View getFocusableChildAt(int index) {
        View view = null;
        int curIndex = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).isFocusable() && getChildAt(i).getVisibility() == VISIBLE) {
                if (curIndex == index) {
                    view = getChildAt(i);
                    break;
                } else {
                    curIndex++;
                }
            }
        }
        return view;
    }

    /**
     * Returns null for an empty id or when no visible focusable button's data has that id.
     */
    public View getFocusableChildById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof TopBtnBase && getChildAt(i).isFocusable()
                    && getChildAt(i).getVisibility() == VISIBLE) {
                TopBtnBase focusableChild = (TopBtnBase) getChildAt(i);
                if (focusableChild.getData() != null && id.equals(focusableChild.getData().id)) {
                    return focusableChild;
                }
            }
        }
        return null;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (FOCUS_UP == direction && mFocusUpViewGroup != null) {
            views.add(mFocusUpViewGroup);
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onRequestFocusInDescendants: direction = " + direction + ", previouslyFocusedRect = "
                    + previouslyFocusedRect + ", focusableChildCount = " + getFocusableChildCount()
                    + ", lastFocusedPos = " + mLastFocusedPos
                    + ", lastFocusedNode = " + mLastFocusedNode);
        }
        if (previouslyFocusedRect != null || direction == FOCUS_FORWARD) {
            return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
        }
        // 优先获得上次获焦按钮的焦点
        View lastFocusChild = null;
        if (mLastFocusedNode != null) {
            final String focusedId = mLastFocusedNode.id;
            lastFocusChild = this.getFocusableChildById(focusedId);
        }
        if (lastFocusChild == null) {
            // 负数时，焦点默认在第一个；大于等于最大焦点值时，使用最后一位的焦点
            if (mLastFocusedPos < 0) {
                mLastFocusedPos = 0;
            }
            if (mLastFocusedPos >= getFocusableChildCount()) {
                mLastFocusedPos = getFocusableChildCount() - 1;
            }
            lastFocusChild = getFocusableChildAt(mLastFocusedPos);
        }

        if (lastFocusChild != null && lastFocusChild.getVisibility() == VISIBLE) {
            return lastFocusChild.requestFocus(direction, null);
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /**
     * Consulted by addFocusables for upward searches; null restores the default behaviour.
     */
    public void setFocusUpView(View upViewGroup) {
        this.mFocusUpViewGroup = upViewGroup;
    }

    /**
     * Every current view is marked expired before the relayout recycles it and builds new ones
     * from mRealDataList.
     */
    public void onScreenOn() {
        for (int i = 0; i < mButtonList.size(); i++) {
            TopBtnBase buttonView = mButtonList.get(i);
            buttonView.setDataExpired();
        }

        // 重新布局所有button
        layoutButtonViews(mRealDataList, false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow");
        recycleButtons();
    }

    /**
     * 是否使用本地按钮，signal setting，如需使用，需在bindData之前使用
     */
    public void setUseLocalBtn(boolean useLocalBtn) {
        this.mUseLocalBtn = useLocalBtn;
    }

    /**
     * The mask is created once and reused. Index 0 places it under every other child, and it is
     * removed only when this view is its parent.
     */
    public void enableBackgroundMask(boolean visible) {
        if (visible) {
            ResourceKit resourceKit = mRaptorContext.getResourceKit();
            if (mBgMaskView == null) {
                mBgMaskView = new ImageView(mRaptorContext.getContext());
                mBgMaskView.setImageDrawable(resourceKit.getDrawable("#FF000000", "#00000000",
                        GradientDrawable.Orientation.TOP_BOTTOM, 0, 0, 0, 0, true));
            }
            if (mBgMaskView.getParent() == null) {
                addView(mBgMaskView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            if (mBgMaskView != null && mBgMaskView.getParent() == this) {
                removeView(mBgMaskView);
            }
        }
    }

    /**
     * 设置菜单栏曝光时的页面名称
     *
     * @param containerPage
     */
    public void setContainerPage(String containerPage) {
        mContainerPageName = containerPage;
    }

    /**
     * Asks the factory to build views ahead of time; failures are logged and not rethrown.
     */
    public void preCreateButton() {
        if (mButtonFactory != null) {
            try {
                mButtonFactory.preCreateButton();
            } catch (Exception e) {
                Log.w(TAG, "preCreateButton failed: " + Log.getSimpleMsgOfThrowable(e));
            }
        }
    }

    /**
     * Compares by reference; returns -1 for null or for a view not in mButtonList.
     */
    public int getButtonIndex(TopBtnBase button) {
        if (button != null) {
            for (int i = 0; i < mButtonList.size(); i++) {
                if (mButtonList.get(i) == button) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The directions are stored for buttons created later and also pushed to each current button.
     */
    public void closeTopEdgeListenDirection(List<Integer> directions) {
        mEdgeListenCloseDirections.clear();
        mEdgeListenCloseDirections.addAll(directions);
        for (int i = 0; i < mButtonList.size(); i++) {
            mButtonList.get(i).closeTopEdgeListenDirection(directions);
        }
    }

    /**
     * 设置按钮的布局方式
     *
     * @param layoutType
     */
    public void setLayoutType(int layoutType) {
        this.mLayoutType = layoutType;
    }

    /**
     * Cancels every pending region and exposure message, unbinds each button and empties the list,
     * without removing the views from the layout or returning them to the factory. The cached root
     * is cleared too.
     */
    public void release() {
        mTopBarHandler.removeCallbacksAndMessages(null);
        for (TopBtnBase buttonView : mButtonList) {
            buttonView.unBindData();
        }
        mButtonList.clear();
        mRootView = null;
    }

    /**
     * Used by getLeftMargin and getRightMargin at the next layout.
     */
    public void setLeftRightMargin(int leftRightMargin) {
        this.mLeftRightMargin = leftRightMargin;
    }

    /**
     * Builds the logo strip if needed and tints a copy of logo with the title colour. It sets the
     * brand logo when bit 2 is set, otherwise the license logo when bit 1 is set, so logoType 3
     * sets only the brand logo. Visibility is not changed.
     */
    public void setLogo(Drawable logo, int logoType) {
        this.createLogoLayout();
        if (logo instanceof BitmapDrawable) {
            logo = new BitmapDrawable(null, ((BitmapDrawable) logo).getBitmap());
        } else {
            logo = logo.mutate();
        }

        int titleColor = StyleProviderProxy.getStyleProvider(this.mRaptorContext).findColor(null, "title",
                null, null);
        DrawableUtil.getDrawableFromColorMatrix(logo, titleColor);
        if (hasFlag(logoType, 2) && mBrandLogo != null) {
            mBrandLogo.setImageDrawable(logo);
        } else if (hasFlag(logoType, 1) && mLicenseLogo != null) {
            mLicenseLogo.setImageDrawable(logo);
        }
    }

    /**
     * Runs only in bluray mode on the detail page name checked here. A server node named home is
     * removed from mOrinDataList through the iterator, so addServerButton never adds it. A default
     * download button is appended only when the server sent none; a server download node is left
     * for addServerButton to place.
     */
    public void addBlurayBtn(List<EButtonNode> dataList) {
        if (DModeProxy.getProxy().isBlurayType() && ("4KBlueray_Detail".equals(getPageName()))) {
            EButtonNode homePageNode = null;
            EButtonNode downloadNode = null;
            final ListIterator<EButtonNode> oriLists = mOrinDataList.listIterator();
            while (oriLists.hasNext()) {
                final EButtonNode node = oriLists.next();
                if (TextUtils.equals("下载管理", node.name)) {
                    downloadNode = node;
                }
                if (TextUtils.equals("首页", node.name)) {
                    homePageNode = node;
                    oriLists.remove();
                }

            }
            if (homePageNode != null) {
                dataList.remove(homePageNode);
            }
            if (downloadNode == null) {
                dataList.add(createDownloadListBtn(downloadNode));
            }
        }

    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        mTopBarHandler.removeMessages(msg.what);
        switch (msg.what) {
            case MSG_TOP_BAR_REGION_CHANGED:
                notifyTopBarRegionsChanged();
                break;
            case MSG_TOP_BAR_EXPOSURE:
                exposureTopBar();
                break;
            default:
                break;
        }
    }

    /**
     * Collects weak references to every TopBtnBase child, so holders of the event do not keep
     * those views from being collected. It then cancels pending posts under the region-change key
     * and posts a fresh event.
     */
    public void notifyTopBarRegionsChanged() {
        if (mRaptorContext == null) {
            return;
        }
        List<WeakReference<View>> usedRegions = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof TopBtnBase) {
                TopBtnBase topBtnBase = (TopBtnBase) getChildAt(i);
                usedRegions.add(new WeakReference<View>(topBtnBase));
            }
        }
        mRaptorContext.getEventKit().cancelPost("tabBar_regionChange");
        mRaptorContext.getEventKit().post(new TopBarRegionChangedEvent(usedRegions), false);
    }

    @Override
    public void onChannelThemeChanged(EThemeConfig themeConfig) {
        handleThemeConfigChange();
    }

    @Override
    public void onThemeChanged(EThemeConfig theme) {
        handleThemeConfigChange();
    }

    public void handleThemeConfigChange() {
        handleTitleColor();
    }

    /**
     * Colours only visible text views; a hidden title keeps its old colour until showTitle calls
     * this again.
     */
    public void handleTitleColor() {
        if (mTextView != null && mTextView.getVisibility() == VISIBLE) {
            mTextView.setTextColor(
                    StyleUtil.getStyleProvider(mRaptorContext).findColor(null, "title", null,
                            null));
        }
        if (mSubTextView != null && mSubTextView.getVisibility() == VISIBLE) {
            mSubTextView.setTextColor(StyleUtil.getStyleProvider(mRaptorContext)
                    .findColor(null, "subtitle", null, null));
        }
    }

    /**
     * The flag is passed to each current button; becoming visible restarts the one-second exposure
     * timer.
     */
    public void handleVisibleChange(boolean visibility) {
        mIsVisibleState = visibility;
        final int bntListSize = mButtonList.size();
        for (int i = 0; i < bntListSize; i++) {
            TopBtnBase topBtnBase = mButtonList.get(i);
            topBtnBase.handleVisibleChange(visibility);
        }
        if (mIsVisibleState) {
            mTopBarHandler.removeMessages(MSG_TOP_BAR_EXPOSURE);
            mTopBarHandler.sendEmptyMessageDelayed(MSG_TOP_BAR_EXPOSURE, 1000);
        }
    }

    /**
     * Nothing is routed or reported without context, router or node. A new TBSInfo built from the
     * page's info goes to both the router and the click report. A valid countdown routes to its
     * own node instead of the button's.
     */
    public void handleButtonClick(EButtonNode buttonNode, int position) {
        if (DebugConfig.isDebug()) {
            Log.i(TAG, "top button clicked: position = " + position + ", buttonNode = " + buttonNode);
        }
        final TBSInfo tbsInfo = getTbsInfo();
        final TBSInfo newTbsInfo = new TBSInfo(tbsInfo);
        if (mRaptorContext != null && mRaptorContext.getRouter() != null && buttonNode != null) {
            if (buttonNode.countDown != null && buttonNode.countDown.isValid()) {
                if (DebugConfig.isDebug()) {
                    Log.i(TAG, "tool button clicked by countDown : " + buttonNode.countDown.getUri());
                }
                mRaptorContext.getRouter().start(mRaptorContext, buttonNode.countDown.toENode(), newTbsInfo, false);
            } else {
                mRaptorContext.getRouter().start(mRaptorContext, buttonNode.toENode(), newTbsInfo, false);
            }
            onClickTbs(buttonNode, newTbsInfo, getPageName(), position);
        }
    }

    // 记录具体的按钮点击
    public void onClickTbs(final EButtonNode data, final TBSInfo tbsInfo, final String pageName,
            final int position) {
        UTReporter.getGlobalInstance().runOnUTThread(new Runnable() {
            @Override
            public void run() {
                ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
                params.put("name", data.name);
                fillClickTbsProp(params);
                params.put("spm-cnt", data.spm);
                try {
                    Uri uri = Uri.parse(data.uriToJson().optString("uri"));
                    MapUtils.putMap(params, BusinessReporter.extractEnParamsFromUri(uri, null, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRaptorContext.getReporter().reportClickEvent("click_StatusBar", params,
                        pageName, tbsInfo);
            }
        });
    }

    // 记录具体的按钮曝光
    public void onExpTbs(final EButtonNode data, final TBSInfo tbsInfo, final String pageName,
            final int position) {
        UTReporter.getGlobalInstance().runOnUTThread(new Runnable() {
            @Override
            public void run() {
                if (data == null || tbsInfo == null) {
                    if (DebugConfig.isDebug()) {
                        Log.i(TAG, "data or tbsInfo is null!");
                    }
                    return;
                }
                if ("fakeUri".equals(data.uri)) {
                    Log.i(TAG, "preLoadUI do not send exp");
                    return;
                }
                ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
                params.put("name", data.name);
                params.put("p", position + "");
                fillExpTbsProp(params);
                params.put("spm-cnt", data.spm);
                try {
                    Uri uri = Uri.parse(data.uriToJson().optString("uri"));
                    MapUtils.putMap(params, BusinessReporter.extractEnParamsFromUri(uri, null, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRaptorContext.getReporter().reportExposureEvent("exp_StatusBar", params,
                        pageName,
                        tbsInfo);
            }
        });
    }

    /**
     * Overridable hook for extra exposure parameters.
     */
    public void fillExpTbsProp(Map<String, String> params) {
        if (!TextUtils.isEmpty(mContainerPageName)) {
            params.put("containerPage", mContainerPageName);
        }
    }

    /**
     * Overridable hook for extra click parameters.
     */
    public void fillClickTbsProp(Map<String, String> params) {
        if (!TextUtils.isEmpty(mContainerPageName)) {
            params.put("containerPage", mContainerPageName);
        }
    }

    /**
     * Reports every node in mRealDataList with its index, including nodes whose views were skipped
     * during layout.
     */
    public void exposureTopBar() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "exposureTopBar: isVisibleState = " + mIsVisibleState + ", formState = " + mFormState);
        }
        if (mIsVisibleState && mFormState == 4) {
            for (int i = 0; i < mRealDataList.size(); i++) {
                EButtonNode item = mRealDataList.get(i);
                onExpTbs(item, getTbsInfo(), getPageName(), i);
            }
        }
    }

    /**
     * Stores the new state for exposureTopBar and forwards it to each current button.
     */
    public void onFormStateChange(Form form, int newState, int oldState) {
        mFormState = newState;
        for (int i = 0; i < mButtonList.size(); i++) {
            mButtonList.get(i).onFormStateChange(form, newState, oldState);
        }
    }

    /**
     * Empty unless the reporter is a BusinessReporter whose param getter has a report param.
     * mRaptorContext must be set, and addLocalButton and addBlurayBtn call this during bindData.
     */
    public String getPageName() {
        String name = "";
        Reporter reporter = mRaptorContext.getReporter();
        if (reporter instanceof BusinessReporter) {
            BusinessReporter businessReporter = (BusinessReporter) reporter;
            IReportParamGetter paramGetter = businessReporter
                    .getReportParamGetter();
            if (paramGetter != null && paramGetter.getReportParam() != null) {
                name = paramGetter.getReportParam().pageName;
            }
        }
        return name;
    }

    /**
     * Falls back to a new empty TBSInfo when the reporter cannot supply one.
     */
    public TBSInfo getTbsInfo() {
        Reporter reporter = mRaptorContext.getReporter();
        if (reporter instanceof BusinessReporter) {
            BusinessReporter businessReporter = (BusinessReporter) reporter;
            IReportParamGetter paramGetter = businessReporter
                    .getReportParamGetter();
            if (paramGetter != null && paramGetter.getTbsInfo() != null) {
                return paramGetter.getTbsInfo();
            }
        }
        return new TBSInfo();
    }

    /**
     * Walks every ancestor and keeps the last FocusRootLayout found, which is the outermost. A
     * null result is stored as null, so the next call walks the ancestors again.
     */
    public FocusRootLayout getParentRootView() {
        if (mRootView != null) {
            return mRootView;
        }
        final ViewParent parent = TopBarViewBase.this.getParent();
        ViewParent tempParent = parent;
        FocusRootLayout rootLayout = null;
        while (tempParent != null) {
            if (tempParent instanceof FocusRootLayout) {
                rootLayout = (FocusRootLayout) tempParent;
            }
            tempParent = tempParent.getParent();
        }
        mRootView = rootLayout;
        return rootLayout;
    }

    /**
     * funcType 10 marks a setting button, as addLocalButton matches it.
     */
    public boolean isSettingButtonType(EButtonNode button) {
        return button != null && button.funcType == 10;
    }

    /**
     * funcType 8 marks a multi-mode button.
     */
    public boolean isMultiModeButtonType(EButtonNode button) {
        return button != null && button.funcType == 8;
    }

    /**
     * funcType 7 marks a signal button.
     */
    public boolean isSignleButton(EButtonNode button) {
        return button != null && button.funcType == 7;
    }
}
