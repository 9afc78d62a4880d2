/*
 * Drives the home page login check. Its constructor subscribes a listener to the open-account
 * event; each such event reschedules a delayed task that calls checkLoginIntercept, which asks
 * LoginInterceptUtils to show login at most once per interceptor and can hide the activity's root
 * view when login opens. The activity is held weakly, so each use checks it is still alive.
 */
package home.login.intercept;

import android.view.View;

import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.home.loginIntercept.ILoginInterceptor;

import home.utils.LogUtil;

import java.lang.ref.WeakReference;

public class LoginInterceptor implements ILoginInterceptor {

    public boolean loginShown;
    public WeakReference<BaseActivity> activityRef;
    public RaptorContext raptorContext;
    public ISubscriber eventListener = new OpenAccountEventListener(this);
    public Runnable checkRunnable = new DelayedLoginCheckTask(this);

    public LoginInterceptor(BaseActivity homeActivity) {
        this.activityRef = new WeakReference<>(homeActivity);
        this.raptorContext = homeActivity.getRaptorContext();
        EventKit.getGlobalInstance().subscribe(eventListener, new String[]{"event_send_openaccount"}, 1, false, 0);
    }

    /**
     * Static accessors that let the listener and delayed task reach this interceptor's state.
     */
    public static WeakReference<BaseActivity> getActivityRef(LoginInterceptor interceptor) {
        return interceptor.activityRef;
    }

    public static RaptorContext getRaptorContext(LoginInterceptor interceptor) {
        return interceptor.raptorContext;
    }

    public static Runnable getCheckRunnable(LoginInterceptor interceptor) {
        return interceptor.checkRunnable;
    }

    public static void runLoginCheck(LoginInterceptor interceptor, boolean needHide) {
        interceptor.checkLoginIntercept(needHide);
    }

    public final void checkLoginIntercept(boolean needHide){
        // 已经展示过登录拦截
        if (loginShown) {
            return;
        }
        if(activityRef != null && activityRef.get() != null){
            loginShown = LoginInterceptUtils.showLoginIfNeeded(activityRef.get(),"homeintercept",activityRef.get().getPageName());
            if(loginShown){
                LogUtil.w("LoginInterceptor", "need show LoginIntercept: need hide view = "+needHide);
            }
            // Hiding needs both a shown login and needHide; the delayed task always passes false.
            if(needHide && loginShown) {
                if (activityRef.get().getRootView() != null) {
                    activityRef.get().getRootView().setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
