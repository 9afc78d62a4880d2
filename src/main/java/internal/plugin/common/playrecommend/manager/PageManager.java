package internal.plugin.common.playrecommend.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The recommendation page that is open now (held weakly), which its menus and jumps start from. */
public class PageManager {
    private static final PageManager sInstance = new PageManager();
    private WeakReference<Activity> mHost;

    public static PageManager getInstance() {
        return sInstance;
    }

    public synchronized void reset() {
        mHost = null;
    }

    public synchronized void setHost(WeakReference<Activity> host) {
        mHost = host;
    }

    /** Forgets the page when it is the one held. */
    public synchronized void removeHost(Activity activity) {
        if (mHost != null && mHost.get() == activity) {
            mHost = null;
        }
    }
}
