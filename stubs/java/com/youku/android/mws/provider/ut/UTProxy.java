// Stand-in for the maker's analytics (UT) service: tasks run on one background thread and events
// are written to the log.
package com.youku.android.mws.provider.ut;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UTProxy {
    private static final UTProxy sProxy = new UTProxy();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static UTProxy getProxy() {
        return sProxy;
    }

    public void asyncUTTask(Runnable task) {
        mExecutor.execute(task);
    }

    public void pageAppear(IUTPageTrack page) {
        Log.i("UTProxy", "page appear " + page.getPageName() + " " + page.getPageProperties());
    }

    public void pageDisappear(IUTPageTrack page) {
        Log.i("UTProxy", "page disappear " + page.getPageName());
    }

    public void sendEvent(UTParams params) {
        Log.i("UTProxy", "event " + params.eventId + " page " + params.pageId + " " + params.props);
    }
}
