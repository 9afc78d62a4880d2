package app.tv.bluray.ui.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.youku.bluray.downloadui.applike.BlurayInitlizer;

/**
 * The first screen opened before the delayed init has run brings the init forward, so that the
 * download engine and its strategy are ready for that screen.
 */
public class BlurayLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final BlurayInitlizer initializer;

    public BlurayLifecycleCallbacks(BlurayInitlizer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!initializer.mHasInit) {
            initializer.initAtOnce(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
