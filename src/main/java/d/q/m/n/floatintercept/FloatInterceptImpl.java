/*
 * Shows a floating view at the top of the home page and pushes the page container down by the
 * view's height. showIntercept first checks container and UI state through verifyShowCondition. If
 * a check fails, it keeps the node in pendingNode and retries through the main-looper handler
 * every 3 seconds. If the checks pass, it builds the view, sizes the gradient, and attaches the
 * view to the container's root. It then either runs the 800 ms show animation or jumps straight to
 * the shown state. The listener classes and FocusRestoreTask reach the fields through the static
 * accessors, and dismiss undoes the layout, focus and translation changes.
 */
package d.q.m.n.floatintercept;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.noveladsdk.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.animation.interpolators.CubicBezierInterpolator;
import com.youku.raptor.framework.focus.interfaces.IFocusRoot;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.home.floatIntercept.interfaces.IDataProvider;
import com.youku.tv.home.floatIntercept.interfaces.IFloatIntercept;
import com.youku.tv.home.floatIntercept.interfaces.IFloatInterceptContainer;
import com.youku.tv.home.floatIntercept.interfaces.IFloatingView;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;

import home.intercept.config.InterceptTagHelper;
import home.intercept.factory.FloatProviderFactory;
import app.tv.modules.home.util.LogUtil;

/**
 * 首页浮层拦截：满足展示条件时在页面顶部插入浮层并下推页面内容
 */
public class FloatInterceptImpl implements IFloatIntercept, WeakHandler.IHandleMessage {
    public static final String TAG = InterceptTagHelper.interceptPrefix;
    public final int ANIM_DURATION = 800;
    /**
     * Shared by both animator sets, so show and hide follow the same cubic Bézier curve.
     */
    public Interpolator interpolator = new CubicBezierInterpolator(0.32d, 0.94d, 0.6d, 1.0d);
    public AnimatorSet hideAnimator;
    /**
     * Both listeners are created once per instance and hold it, so their callbacks act on this
     * object's current floatingView.
     */
    public Animator.AnimatorListener hideListener = new HideAnimationListener(this);
    public View hostView;
    public RaptorContext context;
    public IFloatInterceptContainer container;
    public IFloatingView floatingView;
    public LinearGradient gradient;
    public RectF gradientRect = new RectF();
    public int gradientHeight;
    /**
     * Bound to the main looper, so the delayed retry of showIntercept runs on the UI thread.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    public IFloatIntercept.FloatType floatType;
    public IDataProvider dataProvider;
    /**
     * Node waiting for a retry; it is cleared as soon as the show conditions pass.
     */
    public ENode pendingNode;
    public AnimatorSet showAnimator;
    public Animator.AnimatorListener showListener = new ShowAnimationListener(this);

    /**
     * These static accessors let the listener and task classes read and change fields; finishShow
     * and finishHide route animation ends to showWithoutAnimation and dismiss.
     */
    public static IFloatInterceptContainer getContainer(FloatInterceptImpl floatInterceptImpl) {
        return floatInterceptImpl.container;
    }

    public static IFloatingView getFloatingView(FloatInterceptImpl floatInterceptImpl) {
        return floatInterceptImpl.floatingView;
    }

    public static RaptorContext getContext(FloatInterceptImpl floatInterceptImpl) {
        return floatInterceptImpl.context;
    }

    public static void finishShow(FloatInterceptImpl floatInterceptImpl) {
        floatInterceptImpl.showWithoutAnimation();
    }

    public static void finishHide(FloatInterceptImpl floatInterceptImpl) {
        floatInterceptImpl.dismiss();
    }

    public static View setHostView(FloatInterceptImpl floatInterceptImpl, View view) {
        floatInterceptImpl.hostView = view;
        return view;
    }

    public static String getTag() {
        return TAG;
    }

    public FloatInterceptImpl(RaptorContext raptorContext, IFloatInterceptContainer iFloatInterceptContainer) {
        this.context = raptorContext;
        this.container = iFloatInterceptContainer;
        // Creates the data provider once per instance, with the CASUAL type and this object passed
        // in.
        this.dataProvider = FloatProviderFactory.createDataProvider(this.context, this, IFloatIntercept.FloatType.CASUAL, null);
    }

    public void showIntercept(ENode eNode) {
        // Does nothing while a floating view is already attached, or when the node is null or has
        // no children; a retry that finds pendingNode null stops here.
        if (!isFloatingViewAttached() && eNode != null && eNode.hasNodes()) {
            if (!verifyShowCondition()) {
                // 条件不满足时 3 秒后重试展示
                this.pendingNode = eNode;
                // Removing the queued message first keeps at most one retry pending, so repeated
                // calls do not stack timers.
                this.handler.removeMessages(101);
                this.handler.sendEmptyMessageDelayed(101, 3000);
                return;
            }
            this.pendingNode = null;
            if (DebugConfig.isDebug()) {
                LogUtil.debug(TAG, "showIntercept: pageNode = " + eNode);
            }
            // The current view, which is null after dismiss, is passed to the factory; if the
            // result is null nothing is shown and pendingNode stays cleared.
            this.floatingView = FloatProviderFactory.createFloatingView(this.context, this.floatType, this.floatingView);
            if (this.floatingView != null) {
                // The gradient is sized before attaching because attachFloatingView uses
                // gradientHeight as the layout height.
                updateGradient(this.floatingView.getHeight());
                this.container.onInterceptShow();
                attachFloatingView();
                this.floatingView.bindData(eNode);
                // The config item decides between animating and snapping straight to the final
                // layout.
                if (FloatInterceptConfig.enableFloatInterceptAnim.get().booleanValue()) {
                    startShowAnimation();
                } else {
                    showWithoutAnimation();
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        // Drops any other queued copies of the same message, so one delivery handles them all.
        this.handler.removeMessages(what);
        if (what == 101) {
            showIntercept(this.pendingNode);
        }
    }

    /**
     * Returns true only when every check passes, tested in order: page state 2, foreground, no
     * dialog, window focus, top bar collapsed, no video playing, and UI neither busy nor in input.
     * A null UI state handler skips those last two checks. Only the page-state failure is logged
     * just in debug builds.
     */
    public boolean verifyShowCondition() {
        if (this.container.getPageState() != 2) {
            if (DebugConfig.isDebug()) {
                LogUtil.warn(TAG, "verifyShowCondition failed, activity state is " + this.container.getPageState());
            }
            return false;
        } else if (!this.container.isOnForeground()) {
            LogUtil.warn(TAG, "verifyShowCondition failed, activity is not in front");
            return false;
        } else if (this.container.hasDialogShowing()) {
            LogUtil.warn(TAG, "verifyShowCondition failed, there is other dialog showing");
            return false;
        } else if (!this.container.hasWindowFocus()) {
            LogUtil.warn(TAG, "verifyShowCondition failed, activity not has window focus");
            return false;
        } else if (this.container.isTopBarExpanded()) {
            LogUtil.warn(TAG, "verifyShowCondition failed, top bar is expanded");
            return false;
        } else if (this.container.isVideoPlaying()) {
            LogUtil.warn(TAG, "verifyShowCondition failed, video is playing");
            return false;
        } else if (this.context.getUIStateHandler() != null && this.context.getUIStateHandler().isUIBusy()) {
            LogUtil.warn(TAG, "verifyShowCondition failed, UI is busy");
            return false;
        } else if (this.context.getUIStateHandler() == null || !this.context.getUIStateHandler().isUIInput()) {
            return true;
        } else {
            LogUtil.warn(TAG, "verifyShowCondition failed, key is busy");
            return false;
        }
    }

    public boolean isFloatingViewAttached() {
        // True only when floatingView and its main view exist and the main view is attached to a
        // window.
        return (this.floatingView == null || this.floatingView.getMainView() == null || !ViewCompat.isAttachedToWindow(this.floatingView.getMainView())) ? false : true;
    }

    public final void attachFloatingView() {
        LogUtil.debug(TAG, "attachFloatingView");
        // Skipped when the view already has a parent, since addView throws for a view that has
        // one; the width matches the parent (-1) and the height is gradientHeight.
        if (this.floatingView != null && this.floatingView.getMainView() != null && this.floatingView.getMainView().getParent() == null) {
            this.container.getRootView().addView(this.floatingView.getMainView(), new ViewGroup.LayoutParams(-1, this.gradientHeight));
        }
    }

    public final void detachFloatingView() {
        LogUtil.debug(TAG, "detachFloatingView");
        // Removes the view only when its parent is a ViewGroup; a view without a parent is left
        // alone.
        if (this.floatingView != null && this.floatingView.getMainView() != null && (this.floatingView.getMainView().getParent() instanceof ViewGroup)) {
            ((ViewGroup) this.floatingView.getMainView().getParent()).removeView(this.floatingView.getMainView());
        }
    }

    /**
     * Teardown order: unbind data, hand the focus render back from the floating view to the page,
     * detach, clear darken and translation, notify the container, then release. Nulling
     * floatingView makes a second call a no-op and lets the next showIntercept build a fresh view.
     */
    public final void dismiss() {
        if (this.floatingView != null) {
            this.floatingView.unbindData();
            if (this.floatingView.getMainView() instanceof IFocusRoot) {
                ((IFocusRoot) this.floatingView.getMainView()).getFocusRender().stop();
            }
            this.container.getPageContainer().getFocusRender().start();
            detachFloatingView();
            this.container.getPageContainer().setDarkenAlpha(0);
            this.container.getPageContainer().setTranslationY(0.0f);
            this.container.onInterceptHide();
            this.floatingView.release();
            this.floatingView = null;
        }
    }

    /**
     * Jumps to the end state of the show animation: the view sits at 0 and the page is pushed down
     * by gradientHeight with the gradient applied. FocusRestoreTask moves focus 100 ms later, but
     * only when the context has a weak handler.
     */
    public final void showWithoutAnimation() {
        if (this.floatingView != null) {
            this.floatingView.getMainView().setTranslationY(0.0f);
            this.container.getPageContainer().setTranslationY((float) this.gradientHeight);
            this.container.getPageContainer().setGradient(this.gradient, this.gradientRect);
            if (this.context.getWeakHandler() != null) {
                this.context.getWeakHandler().postDelayed(new FocusRestoreTask(this), 100);
            }
            this.floatingView.onAttached();
        }
    }

    /**
     * Rebuilds the gradient and its rect only when the height changes. For example, height 240 on
     * a 1920-pixel-wide screen gives a vertical gradient over 0..240 and a rect of (0, 0, 1920,
     * 240). Because gradientHeight starts at 0, a first call with 0 leaves gradient null.
     */
    public final void updateGradient(int height) {
        if (this.gradientHeight != height) {
            this.gradientHeight = height;
            this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, ResUtil.getColor(R.color.novelsdk_30per_opacity_black), ResUtil.getColor(R.color.novelsdk_red_item_background), Shader.TileMode.CLAMP);
            this.gradientRect.set(0.0f, 0.0f, (float) ScreenResolutionProxy.getProxy().getScreenWidth(), (float) height);
        }
    }

    /**
     * Each set is built only when null, so the gradientHeight and main view captured here stay
     * fixed until cancelAnimators clears them. With gradientHeight 240, the show set moves the
     * view from -240 to 0 and the page to 240 over 800 ms, and the hide set reverses both.
     * floatingView must be non-null here.
     */
    public final void prepareAnimators() {
        if (this.showAnimator == null) {
            this.showAnimator = new AnimatorSet();
            this.showAnimator.setInterpolator(this.interpolator);
            this.showAnimator.setDuration(800L);
            this.showAnimator.playTogether(ObjectAnimator.ofFloat(this.floatingView.getMainView(), "translationY", (float) (-this.gradientHeight), 0.0f), ObjectAnimator.ofFloat(this.container.getPageContainer(), "translationY", (float) this.gradientHeight), ObjectAnimator.ofInt(this.container.getPageContainer(), "DarkenAlpha", 204));
        }
        if (this.hideAnimator == null) {
            this.hideAnimator = new AnimatorSet();
            this.hideAnimator.setInterpolator(this.interpolator);
            this.hideAnimator.setDuration(800L);
            this.hideAnimator.playTogether(ObjectAnimator.ofFloat(this.floatingView.getMainView(), "translationY", (float) (-this.gradientHeight)), ObjectAnimator.ofFloat(this.container.getPageContainer(), "translationY", 0.0f), ObjectAnimator.ofInt(this.container.getPageContainer(), "DarkenAlpha", 0));
        }
    }

    /**
     * Listeners are removed before cancel, so cancelling does not fire onAnimationCancel and run
     * finishShow or finishHide.
     */
    public final void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * Nulling both sets forces prepareAnimators to rebuild them with the current view and height.
     */
    public void cancelAnimators() {
        cancelAnimator(this.showAnimator);
        cancelAnimator(this.hideAnimator);
        this.showAnimator = null;
        this.hideAnimator = null;
    }

    public final void startAnimation(Animator animator, Animator.AnimatorListener animatorListener) {
        if (animator != null) {
            if (animatorListener != null) {
                animator.addListener(animatorListener);
            }
            animator.start();
        }
    }

    /**
     * Clears the old sets and builds fresh ones, then strips any listener from the new show set so
     * showListener is the only one attached when it starts.
     */
    public final void startShowAnimation() {
        LogUtil.debug(TAG, "startShowAnimation");
        cancelAnimators();
        prepareAnimators();
        cancelAnimator(this.showAnimator);
        startAnimation(this.showAnimator, this.showListener);
    }
}
