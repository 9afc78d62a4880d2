/*
 * Draws a mouse-hover highlight inside a focus root, separate from the key-focus highlight. A
 * shared hover listener sends each hover enter or exit to the instance whose focus root contains
 * the view. setHovered records the view, picks a rounded outline selector and computes a clip rect
 * from the view's ancestors. It also queues the previously hovered view for an animate-out, may
 * scroll ancestors so the view is visible, and swaps focused-state drawables and text colors.
 * draw, called from the root's drawing pass, runs the animate-out nodes, eases the hovered view's
 * scale and translation in, and paints the selector in root coordinates. An instance sits in the
 * static registry only between start and stop, and after the first start these follow the root
 * window's focus.
 */
package com.youku.uikit.hover;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.ut.IUTPageTrack;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.animation.SimpleAnimator;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.interfaces.IAnimatedSelector;
import com.youku.raptor.framework.focus.interfaces.IFocusRoot;
import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.focus.managers.FocusOutManager;
import com.youku.raptor.framework.focus.managers.SelectorManager;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.focus.params.impl.AlphaParam;
import com.youku.raptor.framework.focus.params.impl.ScaleParam;
import com.youku.raptor.framework.focus.params.impl.SelectorParam;
import com.youku.raptor.framework.focus.params.impl.TranslateParam;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.raptor.framework.interfaces.IHoverRender;
import com.youku.raptor.framework.interfaces.IHoverRenderCreator;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.context.ItemContext;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.service.apis.home.IHomeStartADJudge;
import com.youku.tv.service.engine.router.Router;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.magicbox.MagicBoxDeviceUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.R;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.UIKitParam;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.utils.ViewUtil;
import com.yunos.tv.media.view.MediaCenterView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Instances are looked up by identity in the static registry, and every lookup returns the first
 * match in the map's iteration order.
 */
public class HoverRender implements IHoverRender {

    public static final String          TAG           = "HoverRender";
    /**
     * Read once when the class loads; each flag needs both a debug build and the matching system
     * property set to 1.
     */
    public static boolean               DEBUG_HOVER   = DebugConfig.DEBUG && SystemProperties.getInt("debug.log.hover", 0) == 1;
    public static boolean DEBUG_HOVER_DRW = DebugConfig.DEBUG && SystemProperties.getInt("debug.log.hoverdraw", 0) == 1;
    /**
     * Outset of the hover outline around the view's rect on every side; it is also added to the
     * corner radius so the outline's corners follow the item's corners.
     */
    public static final int             PADDING       = ResUtil.dp2px(7.33f);
    /**
     * Extra outset used when the hovered item is focused and draws its own selector, so the hover
     * outline sits outside that selector.
     */
    public static final int WHITE_FOCUS_RECT_PADDING = ResUtil.dp2px(4.0f);
    public static final int HOVER_FOCUS_WIDTH = ResUtil.dp2px(2.67f);  //焦点的线宽
    /**
     * Page names for which ancestor clipping of the outline is switched off;
     * checkPageHoverRectClip checks this once, on the first start.
     */
    public static final Set<String> noHoverClipPages = new HashSet<String>(Arrays.asList(new String[]{"yingshi_setting", "AIOTHome"}));

    /**
     * Supplies the selector manager, the focus-param manager, the running state (1) and the darken
     * flag; setHovered and draw dereference it without a null check past the first test in draw.
     */
    public               FocusRender             mFocusRender;
    /**
     * Held weakly so that a removed view can be collected; draw treats a cleared or null-holding
     * reference as "nothing hovered".
     */
    public WeakReference<View>    mHoveredView                  = null;
    // 是否需要手动处理nopadding view的rect偏移
    public boolean                mHoveredViewNeedManualRect    = false;
    // 是否需要手动处理common item的rect 白框的padding偏移
    public boolean                mHoveredViewNeedWhiteRectPadding = false;
    /**
     * The view hovered before the current one; setHovered queues it for an animate-out, and start
     * restores it when it still reports isHovered.
     */
    public WeakReference<View>    mLastHoveredView              = null;
    /**
     * Outline drawn for the current hover; null or the selector manager's empty selector means
     * nothing is drawn.
     */
    public ISelector              mSelector;
    /**
     * Focus params of the current hovered view, set in setHovered; draw reads scale, translate and
     * selector params from it.
     */
    public FocusParams            mFocusParams                  = null;
    /**
     * Weak reference so this render does not keep the root alive; every use re-checks get() for
     * null.
     */
    public WeakReference<IFocusRoot>             mFocusRoot;
    /**
     * Runs the animate-out of views that stop being hovered; draw drives it every frame.
     */
    public FocusOutManager        mFocusOutManager;
    /**
     * Drives hover-in progress: resetFocusInAnim clears it on each new hover, and the next draw
     * starts it with the longest of the configured durations.
     */
    public SimpleAnimator         mFocusInAnimator;
    public Rect                   mFocusRect                    = new Rect();  // selector 的范围
    /**
     * Computed from the hovered view's ancestors in setHovered and reset to empty on every hover;
     * an empty rect means the outline is not clipped.
     */
    public Rect                   mFocusClipRect                = new Rect();  // selector 进行裁减的区域
    /**
     * Makes the window-focus listener and the page clip check run only on the first start.
     */
    public   boolean                mHasInited                    = false;
    /**
     * Page name seen by the last draw; a change away from a non-empty name drops the hover.
     */
    public   String                 mCurPageName;
    /**
     * HoverParam taken from the view's tag; it is replaced only on the two branches that build the
     * common selector, so otherwise it keeps the previous value.
     */
    public   IHoverRenderCreator.HoverParam mHoverParam;

    /**
     * Only ever set to true, by checkPageHoverRectClip, after which setHovered skips the ancestor
     * clip computation.
     */
    public   boolean                mClipHoverRectDisabled        = false;
    /**
     * These flags are copied from UIKitParam when the instance is built, so later changes there do
     * not reach an existing instance.
     */
    public   boolean                mEnableHoverScale             = UIKitParam.get().isEnableHoverScale();
    public   boolean                mEnableHoverScroll            = UIKitParam.get().isEnableHoverScroll();
    public   boolean                mEnableHoverSelect            = UIKitParam.get().isEnableHoverSelect();
    public   boolean                mEnableCommonItemWhiteRect    = UIKitParam.get().isEnableCommonItemWhiteRect();
    public   boolean                mEnableHoverManualPadding     = UIKitParam.get().isEnableHoverManualPadding();
    /**
     * Drawing-cache timestamp last accepted by shouldDrawHoveredView.
     */
    public   long                   lastDrawingTime               = 0L;
    /**
     * Registry of started instances. Weak keys let an instance that nothing else references drop
     * out; only the keys are used, the values are never read.
     */
    public static Map<HoverRender, WeakReference<HoverRender>> hoverRenders = new WeakHashMap<>();

    /**
     * The constructor does not register the instance; the hover listener finds it only after
     * start.
     */
    public HoverRender(FocusRender focusRender, IFocusRoot root) {
        mFocusRender = focusRender;
        mFocusRoot = new WeakReference<>(root);
        mFocusOutManager = new FocusOutManager(root);
        mFocusInAnimator = new SimpleAnimator();
        if (DebugConfig.DEBUG){
            Log.v(TAG, " create HoverRender RootView:"+mFocusRoot.get());
        }
    }

    /**
     * A MediaCenterView reports its own true root; for other views this is the ordinary root view.
     */
    public static View pickRootView(View view){
        if (view instanceof MediaCenterView){
            return ((MediaCenterView) view).getTrueRootView();
        }
        return view.getRootView();
    }



    /**
     * Checks that the view lives in the same window as this render's focus root, so a render never
     * reacts to hovers from another window; it needs a non-null focus root.
     */
    public static boolean isMatchRootView(View view, HoverRender hoverRender){
        return (hoverRender != null && hoverRender.mFocusRoot != null && ((View) hoverRender.mFocusRoot.get()).getRootView() == pickRootView(view));
    }

    /**
     * Shared by all hovered views. It returns false so the view's own hover handling still runs,
     * and any exception is logged and swallowed so a hover can never crash the app.
     */
    public static View.OnHoverListener sOnHoverListener = new View.OnHoverListener() {
        @Override
        public boolean onHover(View v, MotionEvent event) {
            if (DEBUG_HOVER){
                Log.v(TAG, "onHover view:" + v +" event:" + event);
            }
            try {
                // Enter selects the view and exit clears it, but only through the render whose
                // root contains the view and that matches its window.
                if (event.getActionMasked() == MotionEvent.ACTION_HOVER_ENTER) {
                    final HoverRender hoverRenderInstance = getHoverRenderInstance(v);
                    if (isMatchRootView(v, hoverRenderInstance)) {
                        if (DEBUG_HOVER){
                            if (hoverRenderInstance.mFocusRoot != null){
                                Log.v(TAG, "onHover  start :view:" + v + " event:" + event + " Root view:" + hoverRenderInstance.mFocusRoot.get());
                            }
                            printViewTree(v);
                            Log.v(TAG, "onHover  end :view:" + v +" event:" +event );
                        }
                        hoverRenderInstance.setHovered(v, true);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    final HoverRender hoverRenderInstance = getHoverRenderInstance(v);
                    if (isMatchRootView(v, hoverRenderInstance)) {
                        hoverRenderInstance.setHovered(v, false);
                    }
                }
            }catch (Throwable e){
                Log.v(TAG, " onHover Exception:" +Log.getStackTraceString(e));
            }
            return false;
        }
    };

    /**
     * Accessor for the listener that views register so that hover events reach the matching
     * render.
     */
    public static View.OnHoverListener getGlobalHoverListener(){
        return sOnHoverListener;
    }

    /**
     * Finds the nearest FocusRootLayout ancestor (preferring one in state 1) and returns the
     * registered render owning it. It returns null when the registry is empty or no render owns
     * that root.
     */
    public static HoverRender getHoverRenderInstance(View view) {
        if (hoverRenders.isEmpty()){
            return null;
        }
        FocusRootLayout focusRootLayout = getFocusRootView(view);
        if (DebugConfig.DEBUG){
            Log.v(TAG, " getFocusRootView getHoverRenderInstance focusRootLayout:" + focusRootLayout);
        }
        if (focusRootLayout != null) {
            Iterator<HoverRender> iterator = hoverRenders.keySet().iterator();
            while (iterator.hasNext()) {
                HoverRender it = iterator.next();
                if (it.mFocusRoot != null && focusRootLayout == it.mFocusRoot.get()) {
                    return it;
                }
            }
        }
        return null;
    }

    // 返回其根视图拥有窗口焦点的实例
    public static HoverRender getHoverRenderInstance() {
        // Returns the first registered render whose focus root currently has window focus, or
        // null.
        if (hoverRenders.isEmpty()){
            return null;
        }
        Iterator<HoverRender> iterator = hoverRenders.keySet().iterator();
        while (iterator.hasNext()) {
            HoverRender it = iterator.next();
            if (it.mFocusRoot != null && it.mFocusRoot.get() != null && ((View) it.mFocusRoot.get()).hasWindowFocus()) {
                return it;
            }
        }
        return null;
    }

    // 查找 focus render 处于运行状态的最近的 FocusRootLayout 祖先
    public static FocusRootLayout getRunningFocusRootView(View view){
        // Only ancestors are checked, never the view itself. A FocusRootLayout whose render is
        // missing or not in state 1 is passed over, and the search continues above it.
        ViewParent parent = view.getParent();
        if  (parent instanceof FocusRootLayout) {
            FocusRootLayout focusRootLayout = (FocusRootLayout) parent;
            if (focusRootLayout.getFocusRender() != null && focusRootLayout.getFocusRender().getState() == 1) {
                return  focusRootLayout;
            }
        }

        // The recursion stops at the first parent that is not a ViewGroup, for example the view
        // root at the top of the window.
        if (parent != null && parent != null && parent instanceof ViewGroup) {
            return getRunningFocusRootView((ViewGroup) parent);
        }
        return null;
    }

    /**
     * Same upward walk as getRunningFocusRootView, but it accepts the first FocusRootLayout
     * ancestor whatever its render's state.
     */
    public static FocusRootLayout getAnyFocusRootView(View view){
        ViewParent parent = view.getParent();
        if  (parent instanceof FocusRootLayout) {
            return (FocusRootLayout) parent;
        }

        if (parent != null && parent != null && parent instanceof ViewGroup) {
            return getAnyFocusRootView((ViewGroup) parent);
        }
        return null;
    }

    /**
     * Example: for a view inside a stopped inner root nested in a running outer root, this returns
     * the outer root; with no running root it returns the inner one.
     */
    public static FocusRootLayout getFocusRootView(View view) {
        // 优先使用运行状态的 focus root, 否则使用任意 focus root
        FocusRootLayout root = getRunningFocusRootView( view);
        if (root != null) return root;
        return getAnyFocusRootView(view);
    }

    /**
     * Uses the page name from the root's context, when that context implements IUTPageTrack, to
     * switch off ancestor clipping on the listed pages.
     */
    private void checkPageHoverRectClip() {
        if (mFocusRoot != null && mFocusRoot.get() != null && mFocusRoot.get() instanceof View) {
            if (((View)mFocusRoot.get()).getContext() instanceof IUTPageTrack) {
                String pageName = ((IUTPageTrack)((View)mFocusRoot.get()).getContext()).getPageName();
                if (noHoverClipPages.contains(pageName)) mClipHoverRectDisabled = true;
            }
        }
    }

    /**
     * Returns null when the root is gone or its context has no page name; draw compares the result
     * to detect a page change.
     */
    private String getCurPageName() {
        if (mFocusRoot != null && mFocusRoot.get() != null && mFocusRoot.get() instanceof View) {
            if (((View)mFocusRoot.get()).getContext() instanceof IUTPageTrack) {
                return ((IUTPageTrack)((View)mFocusRoot.get()).getContext()).getPageName();
            }
        }
        return null;
    }

    /**
     * One shared outline for the default radius, built lazily on first use and reused by every
     * instance; a view with its own radius gets a new selector on each hover.
     */
    public static StaticSelector sCommonSelector;
    private StaticSelector getCommonSelector(View view){
        float cornerRadius = getCornerRadius(view);
        Log.v(TAG, " getCornerRadius:" + cornerRadius);
        // Example: a view radius r gives an outline radius r + PADDING, so the outline drawn
        // PADDING outside the view keeps the same curve; a radius of 0 or less falls back to the
        // shared selector.
        if (cornerRadius > 0) {
            cornerRadius += PADDING;
            return createGradientDrawable(cornerRadius);
        }
        if (sCommonSelector == null) {
            sCommonSelector = createGradientDrawable(UIKitConfig.DEFAULT_ITEM_CORNER_RADIUS + PADDING);
        }
        return sCommonSelector;
    }

    /**
     * Builds a rectangle with a transparent fill and a HOVER_FOCUS_WIDTH stroke, with a different
     * stroke color on TV devices, and wraps it as a static selector.
     */
    private StaticSelector createGradientDrawable(float cornerRadius){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(0x00000000);
        if (MagicBoxDeviceUtils.isTV(OneService.getAppCxt())){
            gradientDrawable.setStroke(HOVER_FOCUS_WIDTH, 0x99ffc999);
        }else {
            gradientDrawable.setStroke(HOVER_FOCUS_WIDTH, 0x99ffffff);
        }
        //shape 的四个角弧度和item的四个角弧度一样
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        return new  StaticSelector(gradientDrawable);
    }

    /**
     * A positive mRadius in the view's HoverParam tag wins; otherwise YKButton and ItemBase report
     * their own radius, and any other view gives 0.
     */
    public float getCornerRadius(View view){
        Object tag = view.getTag(R.id.hover_params_type);
        if (tag != null && tag instanceof IHoverRenderCreator.HoverParam){
            float mRadius = ((IHoverRenderCreator.HoverParam) tag).mRadius;
            if (mRadius > 0){
                return mRadius;
            }
        }
        if (view instanceof YKButton) {
            return ((YKButton) view).getCornerRadius();
        } else if (view instanceof ItemBase) {
            return ((ItemBase) view).getCornerRadius();
        }
        return 0;
    }

    /**
     * Returns the params captured for the current hover, or null before the first hover.
     */
    public FocusParams getFocusParams() {
        return mFocusParams;
    }

    /**
     * Debug helper that logs the view and then each ancestor in turn; it stops at the first view
     * whose parent is missing or is not a ViewGroup.
     */
    public static void printViewTree(View view){
        ViewParent parent = view.getParent();
        if (parent != null){
            Log.v(TAG, " printViewTree:" + view);
            if (parent != null && parent instanceof ViewGroup) {
                printViewTree((ViewGroup) parent);
            }
        }
    }

    // 注册窗口焦点监听
    private void registerWindowFocusListener() {
        // addOnWindowFocusChangeListener exists only from API 18, so on older releases start and
        // stop are never driven by window focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (mFocusRoot != null && mFocusRoot.get() != null) {
                ViewTreeObserver viewTreeObserver = mFocusRoot.get().getViewTreeObserver();
                viewTreeObserver.addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                    @Override
                    public void onWindowFocusChanged(boolean hasFocus) {
                        if (hasFocus) {
                            // Gaining window focus re-registers this render, and losing it clears
                            // the hover and unregisters it.
                            start();
                        } else {
                            stop();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void start() {
        if (!mHasInited) {
            registerWindowFocusListener();
            checkPageHoverRectClip();
            mHasInited = true;
        }

        if (!hoverRenders.containsKey(HoverRender.this)) {
            hoverRenders.put(HoverRender.this, new WeakReference<>(HoverRender.this));
            // stop calls setHovered(null, true), which moves the hovered view into
            // mLastHoveredView. When that view still reports isHovered on the next start, the
            // hover is re-applied, so the outline comes back after the window regains focus.
            if (mLastHoveredView != null && mLastHoveredView.get() != null && mLastHoveredView.get().isHovered()) {
                setHovered(mLastHoveredView.get(), true);
            }
        }
    }

    @Override
    public void stop() {
        if (hoverRenders.containsKey(HoverRender.this)) {
            setHovered(null, true);
            hoverRenders.remove(HoverRender.this);
        }
    }

    public View getHoveredView() {
        return mHoveredView != null ? mHoveredView.get() : null;
    }

    @Override
    public void release() {
        mFocusOutManager.release();
    }

    @Override
    public void draw(Canvas canvas) {
        mFocusOutManager.preDrawOut(canvas);
        mFocusOutManager.drawOut(canvas);
        mFocusOutManager.postDrawOut(canvas);
        // The hover-in outline is drawn only while the focus render is in state 1.
        if (mFocusRender == null || mFocusRender != null && mFocusRender.getState() != 1) {
            return;
        }
        // Nothing is drawn if no view is held, the reference has been cleared, or the view is not
        // VISIBLE.
        if (mHoveredView == null || mHoveredView != null && mHoveredView.get() == null || mHoveredView != null && mHoveredView.get() != null && mHoveredView.get().getVisibility() != View.VISIBLE) {
            return;
        }
        if (!ViewCompat.isAttachedToWindow(mHoveredView.get())) {
            return;
        }
        // While the home start ad is showing for the view's context, the hover is dropped; an
        // ItemContext is first unwrapped to its current context.
        if ((null != Router.getInstance().getService(IHomeStartADJudge.class))) {
            Context context = mHoveredView.get().getContext();
            if (context instanceof ItemContext) {
                context = ((ItemContext) context).getCurrentContext();
            }
            if (Router.getInstance().getService(IHomeStartADJudge.class).isADShowing(context)) {
                mHoveredView = null;
                return;
            }
        }

        // On the first draw, with an empty stored name, the page name is only recorded. A later
        // change from a non-empty name records the new name and drops the hover, so an outline
        // never carries over to another page.
        String curPageName = getCurPageName();
        if (!TextUtils.equals(mCurPageName, curPageName)) {
            if (!TextUtils.isEmpty(mCurPageName)) {
                mCurPageName = curPageName;
                mHoveredView = null;
                return;
            } else {
                mCurPageName = curPageName;
            }
        }
        View hoverView = mHoveredView.get();
        // A hover under any ancestor ViewGroup that is not VISIBLE is dropped rather than drawn.
        ViewParent parent = hoverView.getParent();
        while (parent instanceof ViewGroup) {
            if (((ViewGroup) parent).getVisibility() != View.VISIBLE) {
                mHoveredView = null;
                return;
            }
            parent = parent.getParent();
        }
        SimpleAnimator simpleAnimator = mFocusInAnimator;
        ScaleParam scaleParam = mFocusParams.getScaleParam();
        TranslateParam translateParam = mFocusParams.getTranslateParam();
        SelectorParam selectorParam = mFocusParams.getSelectorParam();
        if (DEBUG_HOVER_DRW){
            Log.v(TAG," scaleParam:"+scaleParam.getScaleX()+" normal:"+scaleParam.getNormalScaleX());
        }
        // prepareToStart is true only after resetFocusInAnim and before the first start. A view
        // that already has key focus skips the animation, so its progress stays at 1.
        boolean prepareToStart = !simpleAnimator.isStarted() && !simpleAnimator.isFinished();
        if (prepareToStart && !hoverView.isFocused()) {
            int scaleDuration = scaleParam.getScaleInAnimDuration();
            int translateDuration = translateParam.getTranslateInAnimDuration();
            // The total duration is the longest of the three. Example: scale 200 ms, translate 150
            // ms and selector 300 ms give 300 ms.
            int duration = scaleDuration > translateDuration ? scaleDuration : translateDuration;
            duration = selectorParam.getSelectorAnimDuration() > duration ? selectorParam.getSelectorAnimDuration() : duration;
            simpleAnimator.start(duration);
            // The scroll set built by scrollToVisibleRect has no positive duration yet; it takes
            // the hover-in duration and starts now, so the scroll moves in step with the hover
            // animation.
            if (mAutoScrollAnimator != null && !mAutoScrollAnimator.isStarted() && mAutoScrollAnimator.getDuration() <= 0) {
                mAutoScrollAnimator.setDuration(simpleAnimator.getDuration());
                mAutoScrollAnimator.start();
            }
        }
        // Outside a running animation everything is drawn at full progress.
        float animProgress = 1.0f;
        boolean requireInvalidateOwn = false;
        if (simpleAnimator.isStarted() && !simpleAnimator.isFinished()) {
            requireInvalidateOwn = true;
            animProgress = simpleAnimator.getProgress();
            if (mEnableHoverScale && scaleParam.isScaleEnabled()) {
                float scaleProgress = 1.0f * animProgress;
                // Each effect finishes after its own share of the total. Example: scale 200 ms of
                // 300 ms gives a threshold of 0.667, so an overall progress of 0.333 maps to 0.5
                // and anything from 0.667 up maps to 1.
                float threshold = 1.0f * scaleParam.getScaleInAnimDuration() / simpleAnimator.getDuration();
                if (scaleProgress >= threshold) {
                    scaleProgress = 1.0f;
                } else {
                    scaleProgress /= threshold;
                }
                scaleFocusedView(hoverView, scaleParam, scaleProgress);
            }
            // Translation is not gated by mEnableHoverScale; it depends only on the view's
            // translate params.
            if (translateParam.isTranslateEnabled()) {
                float translateProgress = 1.0f * animProgress;
                float threshold = 1.0f * translateParam.getTranslateInAnimDuration() / simpleAnimator.getDuration();
                if (translateProgress >= threshold) {
                    translateProgress = 1.0f;
                } else {
                    translateProgress /= threshold;
                }
                translateFocusedView(hoverView, translateParam, translateProgress);
            }
        }
        // The outline is hidden while the focus render shows its darken layer. Otherwise its
        // progress is rescaled against the selector duration in the same way as scale.
        if (!this.mFocusRender.isDarkenShowing()) {
            float selectorProgress = animProgress;
            float threshold = 1.0f * selectorParam.getSelectorAnimDuration() / simpleAnimator.getDuration();
            if (selectorProgress >= threshold) {
                selectorProgress = 1.0f;
            } else {
                selectorProgress /= threshold;
            }
            drawSelector(canvas, hoverView, mFocusParams, selectorProgress, hoverView.isFocused());
        }
        // Clearing the started flag once finished leaves the animator neither started nor
        // unfinished, so it is not restarted until the next hover resets it.
        if (simpleAnimator.isStarted() && simpleAnimator.isFinished()) {
            simpleAnimator.forceStarted(false);
        }
        // Asks the root for another frame while the hover-in animation is still running.
        if (this.mFocusRender.getState() == 1 && requireInvalidateOwn) {
            invalidate();
        }
        // For 2 s after each hover change the time animator keeps the root redrawing, so scrolls
        // and layout changes move the outline with them.
        if (mTimeAnimator != null && mTimeAnimator.isRunning()){
            invalidate();
        }
    }

    /**
     * Handed to animated selectors so that they can ask the root for the next frame.
     */
    public Runnable mInValidateCallback = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    /**
     * Redraws through the focus root, because the outline is painted on the root's canvas.
     */
    private void invalidate() {
        if (mFocusRoot != null && mFocusRoot.get() != null) {
            mFocusRoot.get().invalidate();
        }
    }

    /**
     * The destination rect is always recomputed; drawing is skipped when there is no usable
     * selector or the view is tagged HOVER_EMPTY.
     */
    private void drawSelector(Canvas canvas, View v, FocusParams params, float animProgress, boolean viewFocused) {
        mFocusRect.set(getDstRect(v, params));
        if (mSelector != null && mSelector != SelectorManager.sEmptySelector && v.getTag(R.id.hover_params_type) != IHoverRenderCreator.HoverParam.HOVER_EMPTY) {
            drawSelector(canvas, params, animProgress, viewFocused);
        } else if (DEBUG_HOVER_DRW){
            Log.v(TAG,"drawSelector:  mSelector:" +mSelector );
        }
    }
    /**
     * Draws only when a view is held, a selector exists and the rect is not empty.
     */
    private void drawSelector(Canvas canvas, FocusParams params, float animProgress, boolean viewFocused) {
        boolean rectIsEmpty = mFocusRect.isEmpty();
        if (!(mHoveredView == null || mSelector == null || rectIsEmpty)) {
            float alphaValue = 1.0f;
            if (mSelector.isAlphaEnabled()) {
                AlphaParam alphaParam = params.getAlphaParam();
                float alphaProgress = alphaParam.getAnimInterpolator().getInterpolation(animProgress);
                // The alpha follows the interpolated progress between from and to, clamped to
                // 0..1. Example: from 0 to 1 with an interpolated 0.4 gives 0.4.
                alphaValue = Math.min(Math.max(alphaParam.getFrom() + (alphaParam.getTo() - alphaParam.getFrom()) * alphaProgress, 0f), 1f);
            }
            mSelector.setAlpha(alphaValue);
            if (DEBUG_HOVER_DRW){
                Log.v(TAG,"drawSelector: getManualPaddingRect r:"+params.getSelectorParam().getManualPaddingRect());
            }
            // Outset passed to the selector: the negative left and top and the positive right and
            // bottom grow the outline PADDING beyond the view on each side. The offsets below are
            // added edge by edge.
            Rect rect = new Rect(-PADDING, -PADDING, PADDING, PADDING);
            adjustHoverOffsetRect(rect);
            // The manual padding from focus params applies only to focused non-YKButton views, and
            // only when the view's HoverParam does not switch focus params off.
            if (mEnableHoverManualPadding && mHoveredViewNeedManualRect && viewFocused && params.getSelectorParam() != null && (mHoverParam == null || !mHoverParam.mDisableFocusParam))
                adjustFocusManualOffsetRect(rect, params.getSelectorParam().getManualPaddingRect());
            // A focused ItemBase with its own selector gets a further WHITE_FOCUS_RECT_PADDING
            // outset so the hover outline surrounds that selector.
            if (mEnableCommonItemWhiteRect && mHoveredViewNeedWhiteRectPadding && viewFocused && params.getSelectorParam() != null){
                adjustFocusManualOffsetRect(rect, new Rect(-WHITE_FOCUS_RECT_PADDING, -WHITE_FOCUS_RECT_PADDING, WHITE_FOCUS_RECT_PADDING, WHITE_FOCUS_RECT_PADDING));
            }
            // With mClipToSeal the outline rect itself is cut to the clip rect; otherwise the full
            // rect is passed and the selector clips while drawing.
            if (mHoverParam != null && mHoverParam.mClipToSeal && mFocusClipRect != null && !mFocusClipRect.isEmpty()) {
                mFocusRect.intersect(mFocusClipRect);
                mSelector.setRect(mFocusRect, rect);
            } else {
                mSelector.setRect(mFocusRect, rect);
                mSelector.setClipRect(mFocusClipRect);
            }
            // Animated selectors get the progress and a redraw callback; static selectors just
            // draw.
            if (mSelector instanceof IAnimatedSelector) {
                ((IAnimatedSelector) mSelector).draw(canvas, animProgress, mInValidateCallback);
            } else {
                mSelector.draw(canvas);
            }
        }else if (DEBUG_HOVER_DRW ){
            Log.v(TAG,"drawSelector: skip mHoveredView:"+mHoveredView+" mSelector:"+mSelector+" isEmpty:"+rectIsEmpty );
        }
    }

    /**
     * Adds each edge of the padding rect to the matching edge of the selector's outset; a null
     * padding rect changes nothing.
     */
    private void adjustFocusManualOffsetRect(Rect selectedRect, Rect manualPaddingRect){
        if (manualPaddingRect != null){
            selectedRect.left += manualPaddingRect.left;
            selectedRect.top += manualPaddingRect.top;
            selectedRect.right += manualPaddingRect.right;
            selectedRect.bottom += manualPaddingRect.bottom;
        }
    }

    /**
     * Applies the per-view mOffsetRect from HoverParam. Example: an offset of (2, 0, -2, 0)
     * narrows the outline by 2 px on each side.
     */
    private void adjustHoverOffsetRect(Rect selectedRect){
        if (mHoverParam != null && mHoverParam.mOffsetRect != null){
            Rect offsetRect = mHoverParam.mOffsetRect;
            selectedRect.left += offsetRect.left;
            selectedRect.top += offsetRect.top;
            selectedRect.right += offsetRect.right;
            selectedRect.bottom += offsetRect.bottom;
        }
    }

    /**
     * Produces the view's outline rect in focus-root coordinates. It starts from a tagged custom
     * rect or the drawing rect, adds the translation, maps the rect into the root and applies the
     * view's current scale. If the result disagrees with the on-screen position, it falls back to
     * visible rects.
     */
    private Rect getDstRect(View v, FocusParams params) {
        Rect r = new Rect();
        int cx = 0, cy = 0;
        int left = 0, top = 0;
        // A tagged rect is in the view's own coordinates. cx and cy hold how far its center sits
        // from the view's center, so the scale below still pivots on the view's center.
        if (v.getTag(R.id.hover_selector_rect) != null) {
            r.set((Rect) v.getTag(R.id.hover_selector_rect));
            cx = r.centerX() - v.getWidth() / 2;
            cy = r.centerY() - v.getHeight() / 2;
            left = r.left;
            top = r.top;
        }else {
            v.getDrawingRect(r);
        }
        Rect originalRect = new Rect(r);
        if (DEBUG_HOVER_DRW){
            Log.v(TAG, "getDstRect: r:" + r);
        }
        // offsetDescendantRectToMyCoords uses layout positions and scroll offsets but not
        // translation, so the translation is added here first.
        r.offset((int) v.getTranslationX(), (int) v.getTranslationY());
        if (mFocusRoot != null && mFocusRoot.get() != null) {
            mFocusRoot.get().offsetDescendantRectToMyCoords(v, r);
        }
        if (DEBUG_HOVER_DRW) {
            Log.v(TAG, "offsetDescendantRectToMyCoords: r:" + r + "scaleX:"+v.getScaleX());
        }
        // The pivot is the view's center in root coordinates. Example: a view 100 px wide with a
        // tagged rect centered at x=60 gives cx=10, so the pivot sits 10 px left of the rect's
        // center.
        r = getScaledRect(r, v.getScaleX(), v.getScaleY(), r.centerX() - cx, r.centerY() - cy);

        if (mFocusRoot != null && mFocusRoot.get() != null && mFocusRoot.get() instanceof View) {
            View parent = (View) mFocusRoot.get();

            int []l1 = new int[2];
            int []l2 = new int[2];
            parent.getLocationOnScreen(l1);
            v.getLocationOnScreen(l2);
            // The tagged rect's top-left is scaled into screen space, so both points describe the
            // same corner.
            l2[0] += (int) (left * v.getScaleX());
            l2[1] += (int) (top * v.getScaleY());
            // A mismatch means the mapped rect misses some transform between view and root. The
            // edges are then rebuilt from the view's visible rect relative to the root's visible
            // rect.
            if (l2[0] - l1[0] != r.left || l2[1] - l1[1] != r.top) {
                Rect pDrawRect = new Rect();
                Rect tvGVRect = new Rect(originalRect);
                if (parent.getParent() != null ) {
                    parent.getDrawingRect(pDrawRect);
                    parent.getParent().getChildVisibleRect(parent, pDrawRect, null);
                } else {
                    pDrawRect = new Rect(0, 0, parent.getWidth(), parent.getHeight());
                }
                v.getParent().getChildVisibleRect(v, tvGVRect, null);
                // Each edge is replaced when the mapped edge lies inside the root or the visible
                // edge is inside the root's visible area. An edge pushed off the root stays where
                // it is.
                if (r.left >= 0 || tvGVRect.left - pDrawRect.left > 0) {
                    r.left = tvGVRect.left - pDrawRect.left;
                }
                if (r.top >= 0 || tvGVRect.top - pDrawRect.top > 0) {
                    r.top = tvGVRect.top - pDrawRect.top;
                }
                if (r.right < parent.getWidth() || tvGVRect.right - pDrawRect.right < 0) {
                    r.right = tvGVRect.right - pDrawRect.left;
                }
                if (r.bottom < parent.getHeight() || tvGVRect.bottom - pDrawRect.bottom < 0) {
                    r.bottom = tvGVRect.bottom - pDrawRect.top;
                }
            }
        }

        return r;
    }

    /**
     * Scales the rect about (px, py) in place and returns the same object; edges are truncated
     * toward zero. Example: (0,0,100,100) at scale 1.1 about (50,50) gives (-5,-5,105,105).
     */
    private Rect getScaledRect(Rect origin, float sx, float sy, float px, float py) {
        Rect r = origin;
        Matrix m = new Matrix();
        m.setScale(sx, sy, px, py);

        RectF rf = new RectF(r);
        m.mapRect(rf);
        r.left = (int) rf.left;
        r.top = (int) rf.top;
        r.right = (int) rf.right;
        r.bottom = (int) rf.bottom;

        return r;
    }

    /**
     * Moves from the stored original translation by the configured amount times the interpolated
     * progress. Example: original 0, amount 10 and progress 0.5 give 5.
     */
    private void translateFocusedView(View v, TranslateParam translateParam, float progress) {
        progress = translateParam.getTranslateInInterpolator().getInterpolation(progress);
        float translateX = translateParam.getOrinTranslateX() + translateParam.getTranslateX() * progress;
        float translateY = translateParam.getOrinTranslateY() + translateParam.getTranslateY() * progress;
        v.setTranslationX(translateX);
        v.setTranslationY(translateY);
    }

    /**
     * Scale eases from 1 toward the target. Example: a target of 1.1 at interpolated progress 0.5
     * gives 1.05.
     */
    private void scaleFocusedView(View v, ScaleParam scaleParam, float progress) {
        progress = scaleParam.getScaleInInterpolator().getInterpolation(progress);
        float scaleX = 1.0f + (scaleParam.getScaleX() - 1.0f) * progress;
        float scaleY = 1.0f + (scaleParam.getScaleY() - 1.0f) * progress;
        v.setScaleX(scaleX);
        v.setScaleY(scaleY);
    }

    @Override
    public void setHovered(View view, boolean enable) {
        if (view != null) {
            // A non-focusable view with no HoverParam tag, or tagged HOVER_EMPTY, is ignored
            // completely: no outline, no animate-out and no state change.
            if (!view.isFocusable() && (view.getTag(R.id.hover_params_type) == null || view.getTag(R.id.hover_params_type) == IHoverRenderCreator.HoverParam.HOVER_EMPTY)) {
                Object isFocusableF;
                Object tagHoverSelectorType;
                isFocusableF = view == null ? view : view.isFocusable();
                tagHoverSelectorType = view != null ? view.getTag(R.id.hover_selector_type) : view;
                Log.d(TAG, "setHovered ignore, view:".concat(view + "").concat(",hover:").concat(enable + "")
                        .concat(",") + "isFocusable:" + (isFocusableF + ",") +
                        " getTag(hover_selector_type):" + tagHoverSelectorType);
                return;
            }
        }
        // A repeated enter on the current view is ignored, so its animation is not restarted. An
        // exit is always processed.
        if (enable && mHoveredView != null && mHoveredView.get() == view) {
                Log.d(TAG, "setHovered ignore, mHoveredView.get() == view .");
                return;
        }
        if (enable) {
            // Resetting the hover-in animator makes the next draw start the animation for the new
            // view.
            resetFocusInAnim();
            mLastHoveredView = mHoveredView;
            mHoveredView = new WeakReference<>(view);
            // Every view except YKButton uses the manual padding rect, and only ItemBase views
            // with their own selector get the white-rect outset.
            mHoveredViewNeedManualRect = !(view instanceof YKButton);
            boolean isItem = view instanceof ItemBase;
            mHoveredViewNeedWhiteRectPadding = isItem ? ((ItemBase) view).isEnableSelector() : false;
            if (view != null) {
                mSelector = mFocusRender.getSelectorManager().getSelector(view);
                mSelector = null;
                // A tagged selector rect that is empty means the view wants no outline drawn, so
                // both selector branches below are skipped.
                Rect selectorRect = (Rect) view.getTag(R.id.hover_selector_rect);
                boolean skipBackground = selectorRect != null && selectorRect.isEmpty();
                mFocusParams = mFocusRender.getFocusParamManager().getFocusParam(view);
                // A view with a HoverParam tag gets the common outline and its HoverParam.
                if (view.getTag(R.id.hover_params_type) != null && !skipBackground) {
                    mSelector = getCommonSelector(view);
                    mHoverParam = getHoverParam(view);
                } else if ((mSelector == null || mSelector == SelectorManager.sEmptySelector) && !skipBackground) {
                    mHoverParam = getHoverParam(view);
                    mSelector = getCommonSelector(view);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (view.getPointerIcon() == null) {
                        view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_HAND));
                    }
                }
                // The clip is cleared on every hover, so a view that gets no clip is drawn
                // unclipped.
                mFocusClipRect.setEmpty();
                if (mSelector != null && mSelector != SelectorManager.sEmptySelector) {
                    ViewParent parent = view.getParent();
                    Rect selectorRect1 = new Rect();
                    // The clip is computed only when the page allows it, the HoverParam does not
                    // switch off tree clipping, and the API is 18 or above; the view must be
                    // inside the focus root.
                    if (!mClipHoverRectDisabled && (mHoverParam == null || mHoverParam == null || !mHoverParam.mDisableViewTreeClip) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        IFocusRoot rootView = null;
                        boolean needClip = false;
                        if (mFocusRoot != null && mFocusRoot.get() != null) {
                            rootView = mFocusRoot.get();
                            if (rootView instanceof View) {
                                needClip = ViewUtil.isChildViewInParent(view, (View) rootView);
                            }
                        }
                        if (needClip) {
                            Rect rootviewVisibleRect = new Rect();
                            // When the view's parent is not the root, the view's rect is mapped
                            // into root coordinates and cut to the window's drawing rect; this is
                            // the starting rect for the ancestor walk.
                            if (rootView != parent) {
                                view.getRootView().getDrawingRect(rootviewVisibleRect);
                                view.getDrawingRect(selectorRect1);
                                rootView.offsetDescendantRectToMyCoords(view, selectorRect1);
                                selectorRect1.intersect(rootviewVisibleRect);
                            }
                            // The walk goes up from the parent to the root, and each step's
                            // clipRect is the ancestor's visible area in root coordinates. mode
                            // keeps one bit per edge (left, top, right, bottom) once that edge has
                            // been tightened.
                            int mode = 0;
                            Rect clipRect = new Rect();
                            while (parent != null && parent instanceof ViewGroup) {
                                final ViewGroup group = (ViewGroup) parent;
                                group.getDrawingRect(clipRect);
                                rootView.offsetDescendantRectToMyCoords(group, clipRect);
                                clipRect.intersect(rootviewVisibleRect);
                                // Until any edge is tightened, an ancestor that fully contains the
                                // rect widens it to the ancestor's whole area. Example: a 100x100
                                // item inside a 1000x400 row becomes the row's area.
                                if (mode == 0 && clipRect.contains(selectorRect1)) {
                                    selectorRect1.set(clipRect);
                                } else if (!enableDrawOutSide(group)) {
                                    if ((clipRect.left > selectorRect1.left || (mode & 0b10) == 0b10)) {
                                        mode |= 0b10;
                                        clipRect.left = Math.max(clipRect.left, selectorRect1.left);
                                    } else {
                                        clipRect.left = Math.min(selectorRect1.left, clipRect.left);
                                    }
                                    if ((clipRect.top > selectorRect1.top || (mode & 0b100) == 0b100)) {
                                        mode |= 0b100;
                                        clipRect.top = Math.max(clipRect.top, selectorRect1.top);
                                    } else {
                                        clipRect.top = Math.min(selectorRect1.top, clipRect.top);
                                    }
                                    if ((clipRect.right < selectorRect1.right || (mode & 0b1000) == 0b1000)) {
                                        mode |= 0b1000;
                                        clipRect.right = Math.min(clipRect.right, selectorRect1.right);
                                    } else {
                                        clipRect.right = Math.max(selectorRect1.right, clipRect.right);
                                    }
                                    if ((clipRect.bottom < selectorRect1.bottom || (mode & 0b10000) == 0b10000)) {
                                        mode |= 0b10000;
                                        clipRect.bottom = Math.min(clipRect.bottom, selectorRect1.bottom);
                                    } else {
                                        clipRect.bottom = Math.max(selectorRect1.bottom, clipRect.bottom);
                                    }
                                    selectorRect1.set(clipRect);
                                }
                                // The walk ends at the root, so ancestors above the focus root
                                // never clip the outline.
                                if (parent == rootView) {
                                    break;
                                }
                                parent = parent.getParent();
                            }
                            mFocusClipRect.set(selectorRect1);
                            if (DebugConfig.DEBUG) {
                                Log.v(TAG, " setHovered mFocusClipRect: " + mFocusClipRect);
                            }
                        }
                    }
                }
            }
        } else {
            // On exit any pending scroll set is cancelled, and the exited view becomes the last
            // view so that it animates out.
            if (mAutoScrollAnimator != null) {
                mAutoScrollAnimator.cancel();
            }
            mLastHoveredView = new WeakReference<>(view);
            // The pointer icon and the hover are cleared only when the exit is for the view
            // currently held; an exit for another view leaves the current hover alone.
            if (mHoveredView != null && view == mHoveredView.get()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.setPointerIcon(null);
                }
                mHoveredView = null;
            }
        }
        // The previous view animates out only when scale or translation is enabled for it. Out
        // durations of 30 ms or more get an animated node that returns to the normal scale;
        // shorter ones get a plain node. A view with key focus is left out.
        if (mLastHoveredView != null && mLastHoveredView.get() != null) {
            View lastView = mLastHoveredView.get();
            FocusParams lastFocusParams = mFocusRender.getFocusParamManager().getFocusParam(lastView);
            ScaleParam scaleParam = lastFocusParams.getScaleParam();
            TranslateParam translateParam = lastFocusParams.getTranslateParam();
            if (scaleParam.isScaleEnabled() || translateParam.isTranslateEnabled()) {
                FocusOutManager.Node node;
                if ((scaleParam.isScaleEnabled() && scaleParam.getScaleOutAnimDuration() >= 30)
                        || (translateParam.isTranslateEnabled() && translateParam.getTranslateOutAnimDuration() >= 30)) {
                    node = new FocusOutManager.FocusOutNode(lastView, lastFocusParams);
                    ((FocusOutManager.FocusOutNode) node).setNormalScale(scaleParam.getNormalScaleX(), scaleParam.getNormalScaleY());
                } else {
                    node = new FocusOutManager.Node(lastView);
                }
                if (!lastView.isFocused()) {
                    mFocusOutManager.add(node);
                }
            }
        }
        if (view != null) {
            if (enable) {
                // A view hovered again is removed from the animate-out list, so it does not shrink
                // back while it is hovered.
                mFocusOutManager.remove(view);
                if (view.getParent() != null) {
                    // When enabled, ancestors are scrolled so that the view, at its final scale,
                    // comes into view.
                    if (mEnableHoverScroll)
                        scrollToVisibleRect(view, mFocusParams);
                    ViewParent parent = view.getParent();
                    while (parent != null && parent instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) parent;
                        // Ancestors are invalidated up the chain when they are already dirty or
                        // the view has key focus.
                        if (group.isDirty() || view.isFocused()) {
                            group.invalidate();
                        }
                        parent = parent.getParent();
                    }
                }
                if (view != null && view.isFocused()) view.invalidate();
            }
        }
        // Hover selection copies the focused look: state drawables, TextView colors and child
        // selection follow enable.
        if (mEnableHoverSelect) {
            updateDrawableState(view, enable);
            if (view instanceof TextView)
                updateTextColorState(((TextView) view), enable);
            if (view instanceof ViewGroup)
                ((ViewGroup) view).dispatchSetSelected(enable);
        }

        // Each hover change restarts the 2 s redraw window that draw checks.
        startTimeAnimator();
        invalidate();
        // Debug builds announce each hover change through a local broadcast.
        if (DebugConfig.DEBUG){
            Intent intent = new Intent();
            intent.setAction("com.evvidor.tv.action.virtual_hover_change");
            LocalBroadcastManager.getInstance(Raptor.getAppCxt()).sendBroadcast(intent);
        }
    }

    /**
     * Only isRunning is read, by draw; it has no listeners.
     */
    public ValueAnimator mTimeAnimator;

    /**
     * Cancels any running instance and starts a fresh 2 s animator from 0 to 1.
     */
    private void startTimeAnimator(){
        if (mTimeAnimator != null){
            mTimeAnimator.cancel();
        }
        mTimeAnimator = ValueAnimator.ofFloat(0, 1);
        mTimeAnimator.setDuration(2000);
        mTimeAnimator.start();
    }

    /**
     * Returns the view's HoverParam tag, or null when the tag is missing or of another type.
     */
    public IHoverRenderCreator.HoverParam getHoverParam(View view){
        Object tag = view.getTag(R.id.hover_params_type);
        IHoverRenderCreator.HoverParam hoverParam = null;
        if (tag instanceof IHoverRenderCreator.HoverParam){
            hoverParam = (IHoverRenderCreator.HoverParam) tag;
        }
        return hoverParam;
    }

    /**
     * Decides whether an ancestor lets the outline spill past its bounds. Below API 18 the answer
     * is always yes. RecyclerView and IHoverClip views decide for themselves, and mClipToSeal
     * needs only the view itself to leave children unclipped.
     */
    private boolean enableDrawOutSide(View view){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
            return true;
        }
        ViewParent parent = view.getParent();
        if (view instanceof RecyclerView){
            return !((RecyclerView) view).disableDrawOutSide() && parent != null && parent instanceof ViewGroup && !((ViewGroup) parent).getClipChildren() ;
        }
        if (view instanceof IHoverClip){
            return !((IHoverClip)view).hasClipCanvas();
        }
        if (mHoverParam != null && mHoverParam.mClipToSeal){
            return view instanceof ViewGroup && !((ViewGroup) view).getClipChildren();

        }
        // view 与其父容器都不裁剪子 view 时才可以绘制到外面
        return (parent instanceof ViewGroup && !((ViewGroup)parent).getClipChildren() && view instanceof ViewGroup && !((ViewGroup) view).getClipChildren());
    }

    /**
     * Finds which direct child of parent contains the hovered view, or -1 when it is not inside
     * parent or nothing is hovered.
     */
    @Override
    public int getHoveredChildIndex(ViewGroup parent) {
        // 辅助计算index, 用 tag 缓存 hover view 的 hashCode 与对应的 child index
        int lastHoveredChildViewIndex = -1;
        if (parent == null || getHoveredView() == null)
            return lastHoveredChildViewIndex;
        View searchView = getHoveredView();
        // The cached index is reused only when the stored hash matches the current hover reference
        // and the index is below the child count; otherwise it is recomputed.
        if (parent.getTag(2131297096) == null
                || (mHoveredView.hashCode() != (int)parent.getTag(2131297096))
                || (parent.getChildCount() <= (int)parent.getTag(2131297097))) {
            // Climbs from the hovered view until the ancestor whose parent is parent, and takes
            // that ancestor's index.
            while (searchView != null && searchView.getParent() != null && searchView.getParent() instanceof ViewGroup) {
                if (searchView.getParent() == parent) {
                    lastHoveredChildViewIndex = ((ViewGroup) searchView.getParent()).indexOfChild(searchView);
                    if (lastHoveredChildViewIndex >= 0) {
                        break;
                    }
                }
                searchView = (View) searchView.getParent();
            }
            // The key is the hash of the WeakReference, and setHovered makes a new one for each
            // hover, so every new hover recomputes the index once.
            parent.setTag(2131297096, mHoveredView.hashCode());
            parent.setTag(2131297097, lastHoveredChildViewIndex);
        } else {
            lastHoveredChildViewIndex = (int) parent.getTag(2131297097);
        }
        return lastHoveredChildViewIndex;
    }

    /**
     * On enter, each stateful color list is saved in a tag and replaced by its focused-state
     * color; on exit the saved lists are put back.
     */
    private void updateTextColorState(TextView view, boolean enable) {
        if (view == null) {
            return;
        }
        if (enable) {
            int textColor = view.getCurrentTextColor();
            ColorStateList textColorList = view.getTextColors();
            if (textColorList != null && textColorList.isStateful()) {
                view.setTag(R.id.hover_origin_textcolor, textColorList);
                // getColorForState returns its default of 0 when no focused entry matches, which
                // gives a transparent color.
                textColor = textColorList.getColorForState(new int[]{android.R.attr.state_focused}, 0);
                view.setTextColor(textColor);
            }
            if (view.getLinkTextColors() != null && view.getLinkTextColors().isStateful()) {
                view.setTag(R.id.hover_origin_link_textcolor, view.getLinkTextColors());
                textColor = view.getLinkTextColors().getColorForState(new int[]{android.R.attr.state_focused}, 0);
                view.setLinkTextColor(textColor);
            }
            if (view.getHintTextColors() != null && view.getHintTextColors().isStateful()) {
                view.setTag(R.id.hover_origin_hint_textcolor, view.getHintTextColors());
                textColor = view.getHintTextColors().getColorForState(new int[]{android.R.attr.state_focused}, 0);
                view.setHintTextColor(textColor);
            }
        } else {
            if (view.getTag(R.id.hover_origin_textcolor) != null) {
                view.setTextColor((ColorStateList) view.getTag(R.id.hover_origin_textcolor));
            }
            if (view.getTag(R.id.hover_origin_link_textcolor) != null) {
                view.setLinkTextColor((ColorStateList) view.getTag(R.id.hover_origin_link_textcolor));
            }
            if (view.getTag(R.id.hover_origin_hint_textcolor) != null) {
                view.setHintTextColor((ColorStateList) view.getTag(R.id.hover_origin_hint_textcolor));
            }
        }
    }

    /**
     * On enter, stateful StateListDrawable foregrounds (API 23 and up) and backgrounds are saved
     * in tags. They are replaced by their current drawable when setting the focused state changes
     * it. On exit the saved drawables are put back.
     */
    private void updateDrawableState(View view, boolean enable) {
        if (view == null) {
            return;
        }
        if (enable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Drawable foreground = view.getForeground();
                if (foreground != null && foreground.isStateful() && foreground instanceof StateListDrawable) {
                    view.setTag(R.id.hover_origin_foregroud, foreground);
                    if (foreground.setState(new int[]{android.R.attr.state_focused})) {
                        view.setForeground(foreground.getCurrent());
                    }
                }
            }
            Drawable background = view.getBackground();
            if (background != null && background.isStateful() && background instanceof StateListDrawable) {
                view.setTag(R.id.hover_origin_background, background);
                if (background.setState(new int[]{android.R.attr.state_focused})) {
                    ViewUtils.setBackground(view, background.getCurrent());
                }
            }
        } else {
            if (view.getTag(R.id.hover_origin_foregroud) != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                view.setForeground((Drawable) view.getTag(R.id.hover_origin_foregroud));
            if (view.getTag(R.id.hover_origin_background) != null) {
                ViewUtils.setBackground(view, (Drawable) view.getTag(R.id.hover_origin_background));
            }
        }
    }

    /**
     * Clearing both flags lets draw see the animator as not yet started.
     */
    private void resetFocusInAnim() {
        mFocusInAnimator.forceFinished(false);
        mFocusInAnimator.forceStarted(false);
    }

    @Override
    public boolean shouldDrawHoveredView(long drawingCacheTime) {
        if (lastDrawingTime != drawingCacheTime) {
            lastDrawingTime = drawingCacheTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built by scrollToVisibleRect from the animated ancestor scrolls and started by draw in step
     * with the hover-in animation.
     */
    public AnimatorSet mAutoScrollAnimator;
    /**
     * The last view this render scrolled for; scrolling again for the same view is skipped.
     */
    public WeakReference<View> lastScrollTarget;
    /**
     * Walks up from the view and scrolls each ancestor that can scroll, so the view's rect at its
     * final scale fits that ancestor's padded area. It does nothing while an earlier scroll set is
     * still running.
     */
    private void scrollToVisibleRect(View view, FocusParams params) {
        if (view == null || (mAutoScrollAnimator != null && mAutoScrollAnimator.isStarted()))
            return;
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        rect.offset((int) view.getTranslationX(), (int) view.getTranslationY());
        if (mFocusRoot != null && mFocusRoot.get() != null) {
            mFocusRoot.get().offsetDescendantRectToMyCoords(view, rect);
        }

        ScaleParam scaleParam = null;
        if (params != null) {
            scaleParam = params.getScaleParam();
            // The target rect is scaled to the hover scale up front, so the scroll leaves room for
            // the enlarged view.
            rect = getScaledRect(rect, scaleParam.getScaleX(), scaleParam.getScaleY(), rect.centerX(), rect.centerY());
        }
        Rect rootRect = new Rect();
        view.getRootView().getGlobalVisibleRect(rootRect);
        ViewParent viewParent = view.getParent();
        Point delta = new Point();
        List<Animator> animators = new ArrayList<>();
        List<Runnable> delayedActions = new ArrayList<>();
        boolean needScroll = true;
        while (viewParent != null && viewParent instanceof ViewGroup) {
            Rect pRect = new Rect(0, 0, view.getWidth(), view.getHeight());
            ViewGroup parentGroup = (ViewGroup) viewParent;
            boolean recyclerViewFinish = false;
            // A RecyclerView ancestor that is already smooth scrolling cancels the whole scroll.
            if (viewParent instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) viewParent).getLayoutManager().isSmoothScrolling()) {
                needScroll = false;
                break;
            }
            parentGroup.offsetDescendantRectToMyCoords(view, pRect);
            // delta holds scrolls already planned for inner ancestors, so each outer ancestor sees
            // the view where it will be after them.
            pRect.offset(delta.x, delta.y);
            // 判断是否需要滚动
            int offsetX = 0, offsetY = 0;
            // Example: height 1000, padding 50 top and bottom, and a view from 820 to 1020. Then
            // topSpace is 70, top is -770 and bottomSpace is 840, so the scroll goes forward with
            // offsetY = 70 plus the view's bottom margin.
            if (pRect.bottom > parentGroup.getHeight() - parentGroup.getPaddingBottom() || pRect.top < parentGroup.getPaddingTop() || pRect.left < parentGroup.getPaddingLeft() || pRect.right > parentGroup.getWidth() - parentGroup.getPaddingRight()) {
                int leftSpace = pRect.right + parentGroup.getPaddingRight() - parentGroup.getWidth();
                int left = parentGroup.getPaddingLeft() - pRect.left;
                int rightSpace = leftSpace - left;

                int topSpace = pRect.bottom + parentGroup.getPaddingBottom() - parentGroup.getHeight();
                int top = parentGroup.getPaddingTop() - pRect.top;
                int bottomSpace = topSpace - top;
                if ((viewParent instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) viewParent).getLayoutManager().canScrollHorizontally())
                        || parentGroup.canScrollHorizontally(rightSpace > 0 ? 1 : -1)) {
                    boolean scrollXForward = rightSpace > 0;
                    if (scrollXForward) {
                        offsetX = pRect.right - parentGroup.getWidth() + parentGroup.getPaddingRight();
                    } else {
                        offsetX = pRect.left - parentGroup.getPaddingLeft();
                    }
                    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        if (scrollXForward)
                            offsetX += ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
                        else
                            offsetX -= ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
                    }
                } else {
                    offsetX = 0;
                }

                if ((viewParent instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) viewParent).getLayoutManager().canScrollVertically())
                        || parentGroup.canScrollVertically(bottomSpace > 0 ? 1 : -1)) {
                    boolean scrollYForward = bottomSpace > 0;
                    if (scrollYForward) {
                        offsetY = pRect.bottom - parentGroup.getHeight() + parentGroup.getPaddingBottom();
                    } else
                        offsetY = pRect.top - parentGroup.getPaddingTop();
                    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        if (scrollYForward)
                            offsetY += ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
                        else
                            offsetY -= ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
                    }
                } else {
                    offsetY = 0;
                }

                // A container that can scroll in neither needed direction is passed over, and the
                // walk continues upward.
                if (offsetX == 0 && offsetY == 0) {
                    // 父容器不需要滚动直接跳过
                } else {
                    // If the view's rect, or its rect after this scroll, is off screen, the walk
                    // stops.
                    if (!Rect.intersects(rootRect, pRect) || !rootRect.intersects(rect.left-offsetX, rect.top-offsetY, rect.right-offsetX, rect.bottom-offsetY)) {
                        // 不在当前屏幕上，自然也不需要滚动
                        break;
                    }

                    // 需要滚动
                    if (scaleParam != null) {
                        // Offsets are multiplied by the hover scale and truncated back to int.
                        offsetX *= scaleParam.getScaleX();
                        offsetY *= scaleParam.getScaleY();
                    }

                    int startX = parentGroup.getScrollX();
                    int startY = parentGroup.getScrollY();

                    // RecyclerView scrolls are deferred to smoothScrollBy; other containers get an
                    // animator that scrolls a fraction at a time.
                    if (viewParent instanceof android.support.v7.widget.RecyclerView) {
                        android.support.v7.widget.RecyclerView recyclerView = (android.support.v7.widget.RecyclerView) viewParent;
                        int finalOffsetX = offsetX;
                        int finalOffsetY = offsetY;
                        delayedActions.add(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollBy(finalOffsetX, finalOffsetY, new AccelerateDecelerateInterpolator());
                            }
                        });
                    } else {
                        ValueAnimator valueAnimator = new ValueAnimator();
                        valueAnimator.setFloatValues(0.0f, 1.0f);
                        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        int finalOffsetX1 = offsetX;
                        int finalOffsetY1 = offsetY;
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float offsetX = finalOffsetX1 * animation.getAnimatedFraction();
                                float offsetY = finalOffsetY1 * animation.getAnimatedFraction();
                                // Each update scrolls only the gap between the eased target and
                                // what has been scrolled since start. Example: a target of 100 at
                                // fraction 0.3 with 20 already scrolled scrolls 10 more.
                                int lastX = (int) offsetX - (parentGroup.getScrollX() - startX);
                                int lastY = (int) offsetY - (parentGroup.getScrollY() - startY);
                                if (!recyclerViewFinish) {
                                    parentGroup.scrollBy(lastX, lastY);
                                }
                            }
                        });
                        animators.add(valueAnimator);
                    }
                    // The screen-space target and delta move by the planned scroll; once the rect
                    // fits the root, the outer ancestors are left alone.
                    rect.offset(-offsetX, -offsetY);
                    delta.offset(-offsetX, -offsetY);
                    if (rootRect.contains(rect)) {
                        break;
                    }
                }
            } else if ((((viewParent instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) viewParent).getLayoutManager().canScrollHorizontally())
                    || parentGroup.canScrollHorizontally((parentGroup.getWidth() - parentGroup.getPaddingRight() - pRect.right - pRect.left + view.getPaddingLeft() > 0) ? -1 : 1))
                    || (viewParent instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) viewParent).getLayoutManager().canScrollVertically())
                    || parentGroup.canScrollVertically((parentGroup.getHeight() - parentGroup.getPaddingBottom() - pRect.bottom - pRect.top + parentGroup.getPaddingTop() > 0) ? -1 : 1))
                    && rootRect.contains(rect)) {
                break;
            }
            viewParent = viewParent.getParent();
        }

        // Scrolls are applied only for a new target. Deferred RecyclerView scrolls run at once,
        // while the animators are only grouped here and started later by draw.
        if (needScroll && (lastScrollTarget == null || lastScrollTarget.get() != view)) {
            lastScrollTarget = new WeakReference<>(view);
            for (Runnable runnable : delayedActions) {
                runnable.run();
            }
            if (!animators.isEmpty()){
                mAutoScrollAnimator = new AnimatorSet();
                mAutoScrollAnimator.playTogether(animators);
            }
        }
    }

    /**
     * The rect is compared by identity, so setting the same object again does nothing. A new rect
     * redraws the view, its parent and the owning render; the parent must be a ViewGroup.
     */
    public static void setHoverSelectorRect(View view, Rect rect) {
        if (rect != view.getTag(R.id.hover_selector_rect)) {
            view.setTag(R.id.hover_selector_rect, rect);
            HoverRender hoverRender = getHoverRenderInstance(view);
            view.invalidate();
            ((ViewGroup)view.getParent()).invalidate();
            if (hoverRender != null) {
                hoverRender.invalidate();
            }
        }
    }
}
