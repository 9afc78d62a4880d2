/*
 * Provides the shared behaviour of a focusable top-bar button that is built as a linear layout.
 * init wires the focus scale and selector, the click and focus callbacks and the down-click flag
 * from the RaptorContext. bindData then stores an EButtonNode after applying any saved CRM
 * defaults. The loadImage overloads resolve an image string to a local resource, a cached drawable
 * or an asynchronous load, in that order. Theme callbacks unbind and rebind the same data while
 * keeping the listeners. The background helpers pick a drawable either from fixed resources or
 * from the StyleProvider, depending on DModeProxy's mode.
 */
package com.youku.uikit.widget.topBtn;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.focus.managers.SelectorManager;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.model.Form;
import com.youku.raptor.framework.reporter.Reporter;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.framework.style.StyleProvider;
import com.youku.raptor.framework.widget.DownClickLinearLayout;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.UIKitParam;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.youku.uikit.router.Starter;
import com.youku.uikit.theme.StyleFinder;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.theme.observer.IThemeObserver;
import com.youku.uikit.theme.utils.StyleUtil;
import com.youku.uikit.utils.RoundedCornerEffect;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.ImageUser;
import com.yunos.tv.bitmap.Loader;
import com.yunos.tv.bitmap.Ticket;
import com.yunos.tv.bitmap.effect.ImageEffect;

import java.util.List;

/**
 * Children can't take focus (FOCUS_BLOCK_DESCENDANTS), so the layout itself is the focus target,
 * and it forwards click and focus events to the optional listeners it holds.
 */
public class TopBtnBase extends DownClickLinearLayout implements View.OnFocusChangeListener, View.OnClickListener,
        IThemeObserver {


    public static final String TAG = "TopBtnBase";

    /**
     * Converted to pixels once, when the class loads, from the app context; it is passed as all
     * four corner radii whenever a background comes from the StyleProvider.
     */
    public static int RADIUS = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 20.0f); // 按钮的圆角



    /**
     * These sizes are static and shared by every button. The static block below overwrites most of
     * them in the DModeProxy mode, so read them only after the class has loaded.
     */
    public static int mIconSize = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 24.0f);//icon、text的图片尺寸
    public static int mLeftMargin = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 4.0f);//icon、text的图片距离左侧的距离

    public static int mIconSizeDynamic = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 28.0f);//动态text尺寸
    public static int mIconSizeExpand = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 32.0f);//扩展区尺寸
    public static int mTopMarginExpand = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 5.0f);//扩展区图标距离上的距离
    public static int mLeftRightMargin = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 10.67f);//动态text的左右边距
    /**
     * An instance field that is not scaled to pixels here; init raises it to 21.3 in the
     * DModeProxy mode, so only text styled after init sees the new value.
     */
    public float mTextSize = 16.0f;//icon、text的字号


    static {
        // Runs after the field initializers above because it comes after them in the source.
        // mTopMarginExpand and RADIUS keep their defaults in this mode, while the left-right
        // margin becomes 0.
        if (DModeProxy.getProxy().isBlurayType()) {
            mIconSize = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 40);
            mLeftMargin = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 5.0f);
            mIconSizeDynamic = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 48);
            mIconSizeExpand = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 56);
            mLeftRightMargin = ResourceKit.dpToPixel(UIKitConfig.getAppContext(), 0.0f);
        }
    }

    //所有顶部按钮共用同一个焦点实例对象mSelectorShadow
    public static ISelector mSelectorShadow = null;

    /**
     * Starts true, is set by bindData from data.enableExpand (false when the data is null), and is
     * reset to true by unBindData.
     */
    public boolean mEnableExpand = true;

    public RaptorContext mRaptorContext;
    public EButtonNode mData;

    /**
     * Only records the last value passed to handleVisibleChange.
     */
    public boolean mIsVisibleState = true;


    /**
     * The time in milliseconds of the last left-edge hit. The edge listener in
     * closeTopEdgeListenDirection uses it to spot two hits within 1000 ms.
     */
    public long mLastTime = 0L;

    public OnButtonClickListener mOnButtonClickListener;

    public OnFocusChangedListener mOnFocusChangedListener;

    /**
     * Holds only the ticket of the most recently started network load; cancelLoader cancels that
     * one.
     */
    public Ticket mCacheLoaderTicket;

    /**
     * Set through setIsFirstLeftBtn and cleared by unBindData, so a theme rebind resets it to
     * false.
     */
    public boolean mIsFirstLeftBtn;

    public boolean mIsFirstRightBtn;

    /**
     * The CRM default info saved by verifyCrmExpired. It outlives the clearing of
     * data.vipCrmDefaultInfo, so setDataExpired can put it back.
     */
    public EExtra mVipCrmDefaultInfo;

    /**
     * Records whether the bound data came from the server; verifyCrmExpired only applies CRM
     * defaults when this is false.
     */
    public boolean mIsFromServer;

    /**
     * Starts true; init overwrites it from the form parameter, and enableDownClick returns it.
     */
    public boolean isClickDown = true;

    /**
     * The constructors leave mRaptorContext null. init must run before bindData, loadImage,
     * getPageName or the background helpers, because those dereference it.
     */
    public TopBtnBase(Context context) {
        super(context);
    }

    public TopBtnBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBtnBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Order matters here: the focus params are set before the selector, and setEnableDownClick
     * reads the form parameter, so raptorContext must be non-null.
     */
    public void init(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;

        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.setFocusable(true);
        this.setFocusableInTouchMode(false);
        // Turning off child and padding clipping lets content draw past the layout's bounds when
        // the button scales on focus.
        this.setClipChildren(false);
        this.setClipToPadding(false);

        // The selector is drawn beneath the content and the focus scale comes from getScaleValue
        // on both axes; a subclass that overrides it, for example to return 1.1, gets that uniform
        // scale.
        FocusParams params = new FocusParams();
        params.getSelectorParam().setAtBottom(true);
        params.getScaleParam().setScale(getScaleValue(), getScaleValue());
        FocusRender.setFocusParams(this, params);

        updateItemSelector();//更新矢量焦点

        this.setOnClickListener(this);
        this.setOnFocusChangeListener(this);
        this.setEnableDownClick(mRaptorContext.getFormParam().mIsKeyDownClickEnable);
        if (DModeProxy.getProxy().isBlurayType()) {
            mTextSize = 21.3f;
        }
    }

    /**
     * Returns 0 in the base; subclasses may override it to report their own type.
     */
    public int getButtonType() {
        return 0;
    }

    public float getScaleValue() {
        return 1.06f;
    }

    /**
     * Each shorter overload fills in defaults and forwards on: no radius, size 0x0, no ImageUser,
     * no ImageHandler and localResId 0. They all end in the eight-argument version.
     */
    public void loadImage(String image, View view) {
        loadImage(image, view, null, 0, 0);
    }

    public void loadImage(String image, View view, float[] radius, int width, int height) {
        loadImage(image, view, radius, width, height, null);
    }

    public void loadImage(final String image, final View view, final float[] radius, int width, int height, final ImageUser imageUser) {
        loadImage(image, view, radius, width, height, imageUser, null);
    }

    public void loadImage(final String image, final View view, final float[] radius, int width, int height, final ImageUser imageUser, final ImageHandler handler) {
        loadImage(image, 0, view, radius, width, height, imageUser, handler);
    }

    /**
     * A null view or an empty image string does nothing. Otherwise the lookup order is: a local
     * resource, then TopImageCache, then an asynchronous Loader. Only the network path stores a
     * ticket in mCacheLoaderTicket.
     */
    public void loadImage(final String image, final int localResId, final View view, final float[] radius, int width, int height, final ImageUser imageUser, final ImageHandler handler) {
        if (TextUtils.isEmpty(image) || view == null) {
            return;
        }

        // A local resource ends the call before the tag is set, so the view keeps any tag from an
        // earlier remote load.
        if (handleLocalImageRes(image, view, handler)) {//存在本地icon，直接替换然后返回
            return;
        }

        // The tag marks which URL the view wants now. If the view is reused for URL B before URL A
        // finishes, A's callback sees the tag B and does not overwrite it.
        view.setTag(image);

        // On a cache hit the handler is applied synchronously, no loader starts and the imageUser
        // callback is not invoked.
        Drawable drawable = TopImageCache.get().get(image);
        if (drawable != null) {
            if (handler != null) {
                drawable = handler.handleImageDrawable(drawable);
            }

            DrawableHelper.setDrawable(view, drawable);
        } else {
            if (!TextUtils.isEmpty(image)) {
                Loader loader = ImageLoader.create(getContext())
                        .load(image)
                        .into(new ImageUser() {
                            @Override
                            public void onImageReady(Drawable drawable) {
                                // The result is cached before the tag check, so other views asking
                                // for the same URL later still get a cache hit, even if this view
                                // has moved on.
                                TopImageCache.get().put(image, (BitmapDrawable) drawable);
                                if (view.getTag() != null && image.equals(view.getTag())) {
                                    // The drawable is read back from the cache, and the delivered
                                    // drawable is used if the cache returns null.
                                    Drawable imageDrawable = TopImageCache.get().get(image);
                                    if (imageDrawable == null) {
                                        imageDrawable = drawable;
                                    }

                                    if (handler != null) {
                                        imageDrawable = handler.handleImageDrawable(imageDrawable);
                                    }
                                    DrawableHelper.setDrawable(view, imageDrawable);
                                }
                                // The caller's ImageUser gets the raw delivered drawable, not the
                                // handler's result, whether or not the tag still matches.
                                if (imageUser != null) {
                                    imageUser.onImageReady(drawable);
                                }
                            }

                            @Override
                            public void onLoadFail(Exception e, Drawable drawable) {
                                Log.e(TAG, "load picture failed. url=" + image);
                                if (imageUser != null) {
                                    imageUser.onLoadFail(e, drawable);
                                }
                                // The fallback local drawable is used only when localResId is
                                // positive; the default overloads pass 0, so they show nothing on
                                // failure.
                                if (localResId > 0) {
                                    Drawable localDrawable = mRaptorContext.getResourceKit().getDrawable(localResId, false);
                                    if (handler != null) {
                                        localDrawable = handler.handleImageDrawable(localDrawable);
                                    }
                                    DrawableHelper.setDrawable(view, localDrawable);
                                }
                            }
                        });

                // The size limit applies only when both dimensions are positive. For example,
                // width 48 and height 0 gives no limit, and the corner effect then receives 0 and
                // 0 as its size.
                boolean existSize = width > 0 && height > 0;
                if (existSize) {
                    loader.limitSize(width, height);
                }

                // The rounded-corner effect needs at least four entries with one of them positive;
                // radius[0] to radius[3] are passed through in order.
                if (radius != null && radius.length >= 4
                        && (radius[0] > 0 || radius[1] > 0 || radius[2] > 0 || radius[3] > 0)) {
                    loader.effect(new ImageEffect[]{new RoundedCornerEffect(radius[0], radius[1], radius[2], radius[3], existSize ? width : 0, existSize ? height : 0)});
                }

                mCacheLoaderTicket = loader.start();
            }
        }
    }

    /**
     * Returns true only when it found a drawable and set it. The LocalResCache id is checked
     * first, then a string containing "resId", then one containing "resFocusId". The last two
     * branches read mData, so data must already be bound.
     */
    private boolean handleLocalImageRes(final String image, final View view, final ImageHandler handler) {
        if (TextUtils.isEmpty(image) || view == null) {
            return false;
        }

        Drawable drawable = null;

        int resId = LocalResCache.gInstance().findResId(image);
        if (resId != 0) {
            drawable = mRaptorContext.getResourceKit().getDrawable(resId, false);
        } else if (image.contains("resId")) {
            // For the resId and resFocusId placeholders, the node's padding is applied on all four
            // sides before the node's normal or focus drawable is set.
            view.setPadding(mData.padding, mData.padding, mData.padding, mData.padding);
            drawable = mRaptorContext.getResourceKit().getDrawable(mData.resNormalId);
        } else if (image.contains("resFocusId")) {
            view.setPadding(mData.padding, mData.padding, mData.padding, mData.padding);
            drawable = mRaptorContext.getResourceKit().getDrawable(mData.resFocusId);
        }

        if (drawable == null) {
            return false;
        }

        if (handler != null) {
            drawable = handler.handleImageDrawable(drawable);
        }

        DrawableHelper.setDrawable(view, drawable);

        return true;
    }

    /**
     * An ImageView gets the drawable as its image content; any other view gets it as its
     * background.
     */
    private static class DrawableHelper {
        public static void setDrawable(View view, Drawable drawable) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * verifyCrmExpired runs before the data is stored, so any CRM overrides have already changed
     * the node's name, subtitle and uri when mData is assigned.
     */
    public void bindData(EButtonNode data, boolean isFromServer) {
        verifyCrmExpired(data, isFromServer);
        this.mData = data;
        this.mIsFromServer = isFromServer;
        mEnableExpand = this.mData != null && this.mData.enableExpand;
    }

    /**
     * True only for bound data whose localType is 1.
     */
    public boolean isBlurayStyleButton() {
        return mData != null && mData.localType == 1;
    }

    public boolean isExpandEnable() {
        return mEnableExpand;
    }

    /**
     * Sets the same flag that isExpandEnable reads; the next bindData or unBindData overwrites it.
     */
    public void enableExpand(boolean isAnimator) {
        this.mEnableExpand = isAnimator;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        handleFocusState(hasFocus);
    }

    /**
     * Receives every focus change; subclasses can override it to react before or instead of
     * notifying the listener.
     */
    public void handleFocusState(boolean hasFocus) {
        if (mOnFocusChangedListener != null) {
            mOnFocusChangedListener.onFocusChange(this, hasFocus);
        }
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    /**
     * Receives every click from onClick; without a listener a click does nothing here.
     */
    public void handleClick(View view) {
        if (mOnButtonClickListener != null) {
            mOnButtonClickListener.onClick(view);
        }
    }

    /**
     * Does nothing in the base class.
     */
    public void onFormStateChange(Form form, int oldStatus, int newStatus) {

    }

    /**
     * Returns an empty string unless the reporter is a BusinessReporter whose param getter and
     * report param are both non-null.
     */
    public String getPageName() {
        Reporter reporter = mRaptorContext.getReporter();
        if (reporter instanceof BusinessReporter) {
            IReportParamGetter reportParamGetter = ((BusinessReporter) reporter).getReportParamGetter();
            if (reportParamGetter != null && reportParamGetter.getReportParam() != null) {
                return reportParamGetter.getReportParam().pageName;
            }
        }
        return "";
    }

    /**
     * mSelectorShadow is static, so a selector assigned there is applied to every button on its
     * next call here. When it is null, the empty selector is set lazily and stays for all later
     * calls.
     */
    public void updateItemSelector() {
        if (mSelectorShadow == null) {
            mSelectorShadow = SelectorManager.sEmptySelector;
        }
        FocusRender.setSelector(this, mSelectorShadow);
    }

    /**
     * These static predicates return false for null and otherwise compare funcType with one fixed
     * code each.
     */
    public static boolean isMultiModeButtonType(EButtonNode data) {
        return data != null ? data.funcType == 8 : false;
    }

    /**
     * The rule differs by mode. In the DModeProxy mode it needs funcType 2 and a non-empty
     * subTitle; otherwise direction must also be 1. For example, funcType 2, direction 0 and
     * subTitle "x" gives true only in that mode.
     */
    public static boolean isVIPButtonType(EButtonNode data) {
        if (DebugConfig.isDebug()) {
            if (data != null) {
                Log.d(TAG, "isVIPButtonType: " + data.funcType + " | " + data.direction);
            }
        }
        if (DModeProxy.getProxy().isBlurayType()) {
            return data != null ? data.funcType == 2 && !TextUtils.isEmpty(data.subTitle) : false;
        } else {
            return data != null ? data.funcType == 2 && data.direction == 1 && !TextUtils.isEmpty(data.subTitle) : false;
        }
    }

    public static boolean isMsgButtonType(EButtonNode data) {
        return data != null ? data.funcType == 3 : false;
    }

    public static boolean isBizButtonType(EButtonNode data) {
        return data != null ? data.funcType == 4 : false;
    }

    public static boolean isAccountButtonType(EButtonNode data) {
        return data != null ? data.funcType == 5 : false;
    }

    public static boolean isSignleButton(EButtonNode data) {
        return data != null ? data.funcType == 7 : false;
    }

    public static boolean isMineButtonType(EButtonNode data) {
        return data != null ? data.funcType == 9 : false;
    }

    public static boolean isSettingButtonType(EButtonNode data) {
        return data != null ? data.funcType == 10 : false;
    }

    public static boolean isNetworkButtonType(EButtonNode data) {
        return data != null ? data.funcType == 11 : false;
    }

    public static boolean isUSBButtonType(EButtonNode data) {
        return data != null ? data.funcType == 12 : false;
    }

    /**
     * Checks for an exact uri match, unlike isMultiModeButtonType, which checks funcType.
     */
    public boolean isMultiModeButton() {
        return mData != null && "yunostv_homeshell://multi_mode".equals(mData.uri);
    }

    /**
     * A null or empty uri returns false; otherwise it tests for the substring anywhere in the uri.
     */
    public boolean isSmartBoxButton() {
        return mData != null && !TextUtils.isEmpty(mData.uri) ? mData.uri.contains("start_smart_leftscreen") : false;
    }

    /**
     * Checks funcType 2 alone, with none of the direction or subTitle rules that isVIPButtonType
     * adds.
     */
    public boolean isVipStyleButton() {
        return mData != null ? mData.funcType == 2 : false;
    }

    public String getButtonId() {
        return mData != null ? mData.id : null;
    }

    /**
     * Both theme callbacks go to the same rebind in handleThemeConfigChange.
     */
    @Override
    public void onThemeChanged(EThemeConfig themeConfig) {
        handleThemeConfigChange(themeConfig);
    }

    @Override
    public void onChannelThemeChanged(EThemeConfig themeConfig) {
        handleThemeConfigChange(themeConfig);
    }

    /**
     * Passes a null key and uses this button's RaptorContext to look up the theme.
     */
    public EThemeConfig getThemeConfig() {
        return StyleFinder.getThemeConfig(null, mRaptorContext);
    }

    /**
     * Data, source flag, CRM info and click and focus listeners are saved before unBindData clears
     * them and restored after the rebind. The rebind clears both first-button flags.
     */
    public void handleThemeConfigChange(EThemeConfig themeConfig) {
        // unBindData also cancels any pending image load, so the drawable from that load is never
        // set after a theme change.
        EButtonNode data = mData;
        boolean isFromServer = mIsFromServer;
        EExtra crmInfo = mVipCrmDefaultInfo;
        OnButtonClickListener clickListener = mOnButtonClickListener;
        OnFocusChangedListener focusListener = mOnFocusChangedListener;
        unBindData();
        bindData(data, isFromServer);
        // The saved copy is needed because a non-server bind clears data.vipCrmDefaultInfo, so
        // bindData finds no info on the rebind. It is restored only when bindData did not set a
        // fresh value.
        if (mVipCrmDefaultInfo == null) {
            mVipCrmDefaultInfo = crmInfo;
        }
        mOnButtonClickListener = clickListener;
        mOnFocusChangedListener = focusListener;
    }

    /**
     * Only stores the flag; subclasses can override it to react to visibility changes.
     */
    public void handleVisibleChange(boolean isVisible) {
        mIsVisibleState = isVisible;
    }


    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public void setOnFocusChangedListener(OnFocusChangedListener onFocusChangedListener) {
        mOnFocusChangedListener = onFocusChangedListener;
    }

    /**
     * The ticket is cleared only when it gets cancelled here; an already-cancelled ticket stays in
     * the field.
     */
    private void cancelLoader() {
        if (mCacheLoaderTicket != null && !mCacheLoaderTicket.isCancel()) {
            mCacheLoaderTicket.cancel();
            mCacheLoaderTicket = null;
        }
    }

    public RaptorContext getRaptorContext() {
        return mRaptorContext;
    }

    /**
     * Also clears both listeners, so a caller that rebinds without going through
     * handleThemeConfigChange must set them again.
     */
    public void unBindData() {
        mData = null;

        mEnableExpand = true;
        mOnButtonClickListener = null;
        mOnFocusChangedListener = null;
        mIsFirstLeftBtn = false;
        mIsFirstRightBtn = false;
        mIsFromServer = false;
        mVipCrmDefaultInfo = null;
        cancelLoader();
    }

    public EButtonNode getData() {
        return mData;
    }

    public void setIsFirstLeftBtn(boolean isFirstLeftBtn) {
        mIsFirstLeftBtn = isFirstLeftBtn;
    }

    public void setIsFirstRightBtn(boolean isFirstRightBtn) {
        mIsFirstRightBtn = isFirstRightBtn;
    }

    /**
     * In the DModeProxy mode, a fixed resource is picked by isVip and isCircle. Otherwise the
     * StyleProvider supplies the VIP gradient token or the item/bg/default drawable, with every
     * corner set to RADIUS.
     */
    public void resetIconBtnBg(boolean isVip, boolean isCircle) {
        if (isVip) {
            if (DModeProxy.getProxy().isBlurayType()) {
                Log.e("TopBtnBase", "isCircle:" + isCircle + isVip);
                if (isCircle) {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231867));
                } else {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231871));
                }
            } else {
                StyleProvider styleProvider = StyleUtil.getStyleProvider(mRaptorContext);
                setViewBackground(TopBtnBase.this, styleProvider.findDrawable(null, "themeVIPColorGradient", null, new float[]{RADIUS, RADIUS, RADIUS, RADIUS}, null));
            }
        } else {
            if (DModeProxy.getProxy().isBlurayType()) {
                if (isCircle) {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231868));
                } else {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231873));
                }
            } else {
                StyleProvider styleProvider = StyleUtil.getStyleProvider(mRaptorContext);
                setViewBackground(TopBtnBase.this, styleProvider.findDrawable("item", "bg", "default", new float[]{RADIUS, RADIUS, RADIUS, RADIUS}, null));
            }
        }
    }

    /**
     * VIP-state background depends on the bound data. In the DModeProxy mode, a funcType 2 button
     * gets its own resource. Elsewhere, funcType 2 or localType 1 gets the gradient, and other
     * buttons get the focus background sized to the current view.
     */
    public void resetButtonBackground(boolean isVip) {
        if (isVip) {
            if (DModeProxy.getProxy().isBlurayType()) {
                if (isVipStyleButton()) {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231880));
                } else {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231871));
                }
            } else {
                if (isVipStyleButton() || isBlurayStyleButton()) {
                    StyleProvider styleProvider = StyleUtil.getStyleProvider(mRaptorContext);
                    setViewBackground(TopBtnBase.this, styleProvider.findDrawable(null, "themeVIPColorGradient", null, new float[]{RADIUS, RADIUS, RADIUS, RADIUS}, null));
                } else {
                    StyleProvider styleProvider = StyleUtil.getStyleProvider(mRaptorContext);
                    // getWidth and getHeight are 0 before the first layout, so a call made earlier
                    // passes a 0x0 size to findDrawable.
                    int viewWidth = getWidth();
                    int viewHeight = getHeight();
                    setViewBackground(TopBtnBase.this, styleProvider.findDrawable("item", "bg", "focus", viewWidth, viewHeight, new float[]{RADIUS, RADIUS, RADIUS, RADIUS}, null));
                }
            }
        } else {
            if (DModeProxy.getProxy().isBlurayType()) {
                setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231873));
            } else {
                StyleProvider styleProvider = StyleUtil.getStyleProvider(mRaptorContext);
                setViewBackground(TopBtnBase.this, styleProvider.findDrawable("item", "bg", "default", new float[]{RADIUS, RADIUS, RADIUS, RADIUS}, null));
            }
        }
    }

    /**
     * Like the one-argument version, but in the DModeProxy mode it also picks the resource by
     * isCircle. Outside that mode isCircle is ignored, and the VIP branch uses the gradient for
     * every button.
     */
    public void resetButtonBackground(boolean isVip, boolean isCircle) {
        if (isVip) {
            if (DModeProxy.getProxy().isBlurayType()) {
                if (isVipStyleButton()) {
                    if (isCircle) {
                        setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231881));
                    } else {
                        setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231880));
                    }
                } else {
                    if (isCircle) {
                        setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231872));
                    } else {
                        setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231871));
                    }
                }
            } else {
                StyleProvider styleProvider = StyleUtil.getStyleProvider(mRaptorContext);
                setViewBackground(TopBtnBase.this, styleProvider.findDrawable(null, "themeVIPColorGradient", null, new float[]{RADIUS, RADIUS, RADIUS, RADIUS}, null));
            }
        } else {
            if (DModeProxy.getProxy().isBlurayType()) {
                if (isCircle) {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231874));
                } else {
                    setViewBackground(TopBtnBase.this, Resources.getDrawable(getResources(), 2131231873));
                }
            } else {
                StyleProvider styleProvider = StyleUtil.getStyleProvider(mRaptorContext);
                setViewBackground(TopBtnBase.this, styleProvider.findDrawable("item", "bg", "default", new float[]{RADIUS, RADIUS, RADIUS, RADIUS}, null));
            }
        }
    }

    //保存CRM默认信息；非服务端数据时用它覆盖标题、副标题和跳转地址
    public void verifyCrmExpired(EButtonNode data, boolean isFromServer) {
        // Info is saved only when it is non-null, so binding a node without CRM info keeps the
        // previously saved value.
        if (data != null && data.vipCrmDefaultInfo != null) {
            mVipCrmDefaultInfo = data.vipCrmDefaultInfo;
        }
        // For non-server data the defaults are applied, then removed from the node so a second
        // bind does not apply them again. The copy in mVipCrmDefaultInfo survives for
        // setDataExpired.
        if (!isFromServer) {
            verifyCrmExpiredInternal(data, data != null ? data.vipCrmDefaultInfo : null);
            if (data != null) {
                data.vipCrmDefaultInfo = null;
            }
        }
    }

    public void verifyCrmExpiredInternal(EButtonNode data, EExtra vipCrmDefaultInfo) {
        // Each of title, subTitle and uri is applied only when it is non-empty; org.json's
        // optString returns "" for a missing key. For example, {"title":"A"} sets name and
        // dynamicTip.stayTitle to "A" and leaves subTitle and uri unchanged.
        if (data != null && vipCrmDefaultInfo != null && vipCrmDefaultInfo.xJsonObject != null) {
            String title = vipCrmDefaultInfo.xJsonObject.optString("title");
            if (!TextUtils.isEmpty(title)) {
                data.name = title;
                if (data.dynamicTip != null) {
                    data.dynamicTip.stayTitle = title;
                }
            }
            String subTitle = vipCrmDefaultInfo.xJsonObject.optString("subTitle");
            if (!TextUtils.isEmpty(subTitle)) {
                data.subTitle = subTitle;
                if (data.dynamicTip != null) {
                    data.dynamicTip.stayTip = subTitle;
                }
            }
            String uri = vipCrmDefaultInfo.xJsonObject.optString("uri");
            if (!TextUtils.isEmpty(uri)) {
                data.uri = uri;
            }
        }
    }

    /**
     * Puts the saved info back on the bound node, so the next non-server bindData applies the CRM
     * defaults again.
     */
    public void setDataExpired() {
        if (mData != null && mVipCrmDefaultInfo != null) {
            mData.vipCrmDefaultInfo = mVipCrmDefaultInfo;
        }
    }

    /**
     * A null view is ignored. API 16 and above use setBackground; older versions use
     * setBackgroundDrawable.
     */
    public void setViewBackground(View view, Drawable drawable) {
        if (view == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public void closeTopEdgeListenDirection(final List<Integer> closeDirections) {
        // A null or empty list removes the edge listener; otherwise the new listener replaces any
        // earlier one.
        if (closeDirections == null || closeDirections.size() == 0) {
            EdgeAnimManager.setOnReachEdgeListener(this, null);
            return;
        }

        EdgeAnimManager.setOnReachEdgeListener(this, new EdgeAnimManager.OnReachEdgeListener() {
            @Override
            public boolean onReachEdge(int direction, int focusRect, View currView) {
                if (UIKitConfig.isDebugMode()) {
                    Log.d(TAG, "onReachEdge closeDirections:" + closeDirections + direction);
                }

                // When the smart-home item is enabled, two left-edge hits with focusRect 0 within
                // 1000 ms start the SMART entrance, and its result decides consumption. For
                // example, hits at 5000 and 5600 ms give a gap of 600, so it starts. mLastTime is
                // not updated on that path.
                if (UIKitParam.get().isEnableSmartHomeItem()) {
                    if (direction == View.FOCUS_LEFT && focusRect == 0) {
                        long now = System.currentTimeMillis();
                        if (now - mLastTime < 1000) {
                            return Starter.startEntrance(mRaptorContext, "SMART", null);
                        }

                        mLastTime = now;
                    }
                }

                // Returning true consumes the edge event for listed directions; direction is
                // autoboxed for the contains check.
                if (closeDirections.contains(direction)) {
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * The DownClickLinearLayout hook; it returns the flag set in init or by setEnableDownClick.
     */
    @Override
    public boolean enableDownClick() {
        return this.isClickDown;
    }

    public void setEnableDownClick(boolean enable){
        this.isClickDown = enable;
    }

    public interface OnButtonClickListener {
        void onClick(View view);
    }

    public interface OnFocusChangedListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    /**
     * When a handler is given, it is applied to every drawable before it is shown: cache hits,
     * network results, local resources and the failure fallback.
     */
    public interface ImageHandler {
        Drawable handleImageDrawable(Drawable drawable);
    }
}
