/*
 * Coordinates startup between a guide overlay and the home page container. startWaiting hides the
 * home page, requests guide data on a worker thread and arms a main-looper timeout. The result
 * comes back through bindGuider, which builds the guide view; its load listener then either shows
 * the guide over the root view or falls back to the home page. Whatever ends the wait first shows
 * the home page and posts the home page show event; the first page shown also applies the window
 * background. Keys are consumed while the guide shows or the home page is hidden.
 */
package app.home.layer;

import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.bluray.downloadui.home.layer.guide.GuideLayerViewBase;
import com.youku.bluray.downloadui.home.layer.guide.GuideLayerViewCom;
import com.youku.bluray.downloadui.home.layer.guide.GuideLayerViewLottie;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.handler.WeakHandler;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;

import java.util.ArrayList;
import java.util.List;

import app.home.config.BlurayHeadConfig;
import app.guide.layer.listener.GuideVisibilityListener;
import home.event.HomePageShowEvent;

/**
 * LayerManager负责图层展示的逻辑
 *
 */

public class LayerManager implements WeakHandler.IHandleMessage {
    private static final String TAG = "LayerManager";
    // 等待引导数据超时的消息
    private static final int HANDLE_WAIT_GUIDER = 101;

    /**
     * Handler on the main looper with this manager as the message target; the timeout message and
     * posted guide results both run on the main thread.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    private RaptorContext context;
    private ViewGroup container;

    // 导航层
    private GuideLayerViewBase guideLayer;
    private GuideVisibilityListener listener;

    // 导航层页的状态
    private boolean guideLayerWaiting;
    /**
     * True from a successful addView of the guide until hideGuideLayerAnimated starts hiding it;
     * it gates key handling and repeated shows.
     */
    private boolean guideLayerShowing;

    // 首页的状态
    private boolean homePageShowing;

    // 等待首页显示时的Window的Background
    private boolean backgroundPending;

    public LayerManager(RaptorContext context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public static EGuider defaultGuider(LayerManager layer) {
        return layer.buildDefaultGuider();
    }

    public static WeakHandler getHandler(LayerManager layer) {
        return layer.handler;
    }

    public static boolean isGuideLayerWaiting(LayerManager layer) {
        return layer.guideLayerWaiting;
    }

    public static RaptorContext getContext(LayerManager layer) {
        return layer.context;
    }

    public static void hideGuideLayerStatic(LayerManager layer) {
        layer.hideGuideLayer();
    }

    public static void bindGuider(LayerManager layer, EGuider data) {
        layer.showGuider(data);
    }

    public boolean isBackgroundPending() {
        return backgroundPending;
    }

    // 显示首页的页面
    public void showHomePage() {
        if (BlurayHeadConfig.debugMode) {
            Log.d(TAG, "showHomePage: mIsGuideLayerShowing = " + guideLayerShowing + ", mIsHomePageShowing = " + homePageShowing);
        }
        // Removing the timeout first means an early home page show cancels the pending fallback,
        // so the timeout branch cannot show the page again.
        handler.removeMessages(HANDLE_WAIT_GUIDER);
        // The guard makes repeated calls leave visibility alone; the background step below runs on
        // every call but acts only while backgroundPending is set.
        if (!homePageShowing) {
            homePageShowing = true;

            // 显示首页
            container.setVisibility(View.VISIBLE);

        }

        setWindowBackground();
    }

    // 隐藏首页的页面
    public void hideHomePage() {
        if (BlurayHeadConfig.debugMode) {
            Log.d(TAG, "hideHomePage: mIsGuideLayerShowing = " + guideLayerShowing + ", mIsHomePageShowing = " + homePageShowing);
        }
        // While this is false, onKeyEvent consumes every key until a page is shown.
        homePageShowing = false;

        // 隐藏首页
        container.setVisibility(View.INVISIBLE);
    }

    // 显示引导页的页面
    public void showGuideLayer() {
        if (BlurayHeadConfig.debugMode) {
            Log.d(TAG, "showGuideLayer: mIsGuideLayerShowing = " + guideLayerShowing + ", mIsHomePageShowing = " + homePageShowing);
        }
        handler.removeMessages(HANDLE_WAIT_GUIDER);
        // Requires a built guide view that is not already showing and a container whose root view
        // is a ViewGroup to add it to; otherwise only the background step runs.
        if (guideLayer != null && !guideLayerShowing
                && container.getRootView() instanceof ViewGroup) {
            guideLayerShowing = true;
            // Clearing the wait makes later GuideLayerListener callbacks and showGuider return
            // early.
            guideLayerWaiting = false;

            // 显示导航页
            try {
                ViewGroup rootView = (ViewGroup) container.getRootView();
                rootView.addView(guideLayer, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Throwable t) {
                Log.w(TAG, "showGuideLayer", t);
                // Rolling the flag back skips onGuideShow and stops onKeyEvent from treating the
                // guide as showing.
                guideLayerShowing = false;
            }

            if (guideLayerShowing && this.listener != null) {
                this.listener.onGuideShow();
            }

            guideLayer.onHomeGuideExp();
        }

        setWindowBackground();
    }

    // 隐藏导航页的页面
    public void hideGuideLayerAnimated(boolean animated) {
        if (BlurayHeadConfig.debugMode) {
            Log.d(TAG, "hideGuideLayer: needAnim = " + animated);
        }

        // Acts only while the guide is showing. The flag is cleared first, so a second key press
        // during the exit animation does nothing, and the home page is shown before the view is
        // removed.
        if (guideLayer != null && guideLayerShowing
                && container.getRootView() instanceof ViewGroup) {
            guideLayerShowing = false;

            // 显示首页
            showHomePage();

            // Without animation the view is removed at once; with it, GuideAnimatorListener
            // removes it when the exit animation ends or is cancelled.
            if (!animated) {
                hideGuideLayer();
                return;
            }

            // 执行退出动画
            guideLayer.startExitAnimation(new GuideAnimatorListener(this));
        }
    }

    /**
     * Removal step, reached directly or from GuideAnimatorListener, and it expects guideLayer to
     * be set. It unbinds the data, detaches the view from the root, fires onGuideHide and reposts
     * the home page show event; a removal error is only logged, so the callback and the event
     * still happen.
     */
    void hideGuideLayer() {
        //隐藏导航页
        guideLayer.unbindData();
        try {
            ViewGroup rootView = (ViewGroup) container.getRootView();
            rootView.removeView(guideLayer);
        } catch (Throwable t) {
            Log.w(TAG, "hideGuideLayer", t);
        }

        // 引导层隐藏的回调
        if (listener != null) {
            listener.onGuideHide();
        }

        // 触发事件
        getContext(this).getEventKit().cancelPost("home_page_show");
        getContext(this).getEventKit().post(new HomePageShowEvent(), true);
    }

    public void release() {
        // Drops the pending timeout and any guide result already posted to the handler, so neither
        // runs after release.
        handler.removeCallbacksAndMessages(null);
        if (guideLayer != null) {
            guideLayer.unbindData();
        }
    }

    // =================================== 逻辑处理 ==================================================

    public void setListener(GuideVisibilityListener listener) {
        this.listener = listener;
    }

    public void startWaiting() {
        // Marks the background and the wait as pending before anything else, so the first page
        // shown applies the background. The timeout is in seconds; e.g. the default 10 gives a
        // delay of 10 * 1000 = 10000 ms.
        backgroundPending = true;
        guideLayerWaiting = true;

        // 隐藏首页
        hideHomePage();

        // 开始数据请求
        requestGuider();

        // 添加延时消息数据
        handler.sendEmptyMessageDelayed(HANDLE_WAIT_GUIDER, BlurayHeadConfig.guideLayerTimeout * 1000);
    }

    @Override
    public void handleMessage(Message msg) {
        final int what = msg.what;
        handler.removeMessages(what);

        switch (what) {
            case HANDLE_WAIT_GUIDER:
                Log.w(TAG, "wait guider time out, show home page");
                // Clearing the wait first makes a guide result or load callback that arrives later
                // return early.
                guideLayerWaiting = false;

                // 显示首页
                showHomePage();
                getContext(this).getEventKit().cancelPost("home_page_show");
                getContext(this).getEventKit().post(new HomePageShowEvent(), true);
                break;
        }
    }

    /**
     * Returns true to consume a key: every key while the guide shows, and every key while the home
     * page is hidden, such as during the wait. Only key-up events act on the guide.
     */
    public boolean onKeyEvent(KeyEvent event) {
        // 处理导航界面的消息逻辑
        boolean handled;
        boolean keyUp = event.getAction() == KeyEvent.ACTION_UP;

        handled = false;
        if (isGuideLayerShowing()) {
            if (keyUp) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_ESCAPE:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Back, escape and right dismiss the guide with the exit animation, then
                        // notify it with onHomeGuideClick(true).
                        hideGuideLayerAnimated(true);
                        guideLayer.onHomeGuideClick(true);
                        break;
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // Enter and center dismiss the guide without animation only when the guide
                        // handled the click; otherwise it stays, and the key is still consumed.
                        if (guideLayer.handleClick()) {
                            hideGuideLayerAnimated(false);
                            guideLayer.onHomeGuideClick(false);
                        }
                        break;
                }
            }
            // 导航层显示时消费所有按键
            handled = true;
        } else {
            if (!homePageShowing) {
                handled = true;
            }
        }

        return handled;
    }

    public boolean isGuideLayerShowing() {
        return guideLayerShowing;
    }

    // ===================================== 内部逻辑 ===============================================


    private void setWindowBackground() {
        // Acts at most once per wait: backgroundPending is set by startWaiting and cleared here
        // even if setting the drawable throws. When the context is not a BaseActivity, nothing
        // happens and onGuideReset is not fired.
        if (backgroundPending && context.getContext() instanceof BaseActivity) {
            try {
                ((BaseActivity) context.getContext()).setBackgroundDrawable(context.getResourceKit().getDrawable(UIKitConfig.getDefaultBackgroundResId()));
            } catch (Throwable t) {
                Log.w(TAG, "initWindowBackground", t);
            }

            // 设置Background
            backgroundPending = false;
            if (this.listener != null) {
                this.listener.onGuideReset();
            }
        }
    }


    /**
     * Fallback guide used in test mode: the static animation type, a cover picture, five item
     * images and a button URI.
     */
    private EGuider buildDefaultGuider() {
        EGuider data = new EGuider();
        data.animationType = "static";
        data.coverPic = "https://img.cdn.example/guide/cover.png";
        data.fileCdnUrls = new ArrayList<String>();
        data.fileCdnUrls.add("https://img.cdn.example/guide/item1.png");
        data.fileCdnUrls.add("https://img.cdn.example/guide/item2.png");
        data.fileCdnUrls.add("https://img.cdn.example/guide/item3.png");
        data.fileCdnUrls.add("https://img.cdn.example/guide/item4.png");
        data.fileCdnUrls.add("https://img.cdn.example/guide/item5.png");
        data.buttonUrl = "yunostv_yingshi://vip_cashier_desk_vip_buy";
        return data;
    }


    // 异步请求引导数据
    private void requestGuider() {
        ThreadProviderProxy.getProxy().execute(new GuiderRequestRunnable(this));
    }

    private void showGuider(EGuider data) {
        if (!guideLayerWaiting) {
            return;
        }
        // A null result (offline, empty or unsuccessful response) or invalid data ends the wait
        // right away with the home page and the event, instead of waiting for the timeout.
        if (data == null || !data.isValid()) {
            // 有异常情况
            showHomePage();
            getContext(this).getEventKit().cancelPost("home_page_show");
            getContext(this).getEventKit().post(new HomePageShowEvent(), true);
            return;
        }
        // The view is created once and reused. An unknown animation type leaves it null, and the
        // wait then ends only by timeout.
        createGuideLayer(data.animationType);
        if (guideLayer == null) {
            return;
        }

        // The ready listener is attached before binding, so GuideLayerListener chooses between the
        // guide and the home page once loading finishes.
        guideLayer.setReadyListener(new GuideLayerListener(this));
        guideLayer.bindData(data);
    }

    private GuideLayerViewBase createGuideLayer(String animationType) {
        // 创建导航层
        if (guideLayer == null) {
            // Type matching ignores case: "static" builds a view that is also given the
            // container's content and top bar views, and "lottie" builds an animation view.
            if ("static".equalsIgnoreCase(animationType)) {
                GuideLayerViewCom view = new GuideLayerViewCom(context);
                guideLayer = view;
                // 引导内容视图和顶部栏视图
                view.setContentView(container.findViewById(2131296585));
                List<View> list = new ArrayList<>();
                list.add(container.findViewById(2131298217));
                list.add(container.findViewById(2131298236));
                view.setTopBarView(list);
            } else if ("lottie".equalsIgnoreCase(animationType)) {
                guideLayer = new GuideLayerViewLottie(context);
            }
        }
        return guideLayer;
    }

}
