/*
 * Reacts to the open-account event by restarting a delayed login check on the context's weak
 * handler.
 */
package home.login.intercept;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.tv.common.activity.BaseActivity;

import home.utils.LogUtil;

import java.lang.ref.WeakReference;

public class OpenAccountEventListener implements ISubscriber {

    public final LoginInterceptor owner;

    public OpenAccountEventListener(LoginInterceptor owner) {
        this.owner = owner;
    }


    @Override
    public void onEvent(Event event) {
        if(event != null && event.isValid() && "event_send_openaccount".equals(event.eventType)){
            WeakReference<BaseActivity> activityRef = LoginInterceptor.getActivityRef(owner);
            // The check is dropped when the activity is gone, not in the foreground, or there is
            // no handler; nothing is queued for later.
            if (activityRef == null
                    || activityRef.get() == null
                    || !activityRef.get().isOnForeground()
                    || LoginInterceptor.getRaptorContext(owner).getWeakHandler() == null) {
                LogUtil.w("LoginInterceptor", "isOnForeground false==");
                return;
            }
            LogUtil.d("LoginInterceptor", "isOnForeground EVENT_SEND_OPENACCOUNT");
            // Removing before posting debounces: events that arrive within the delay, 5000 ms by
            // default, push the single check back instead of queuing several.
            LoginInterceptor.getRaptorContext(owner).getWeakHandler().removeCallbacks(LoginInterceptor.getCheckRunnable(owner));
            LoginInterceptor.getRaptorContext(owner).getWeakHandler().postDelayed(LoginInterceptor.getCheckRunnable(owner), LoginInterceptUtils.getLoginCheckDelay());
        }
    }
}
