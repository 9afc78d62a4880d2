// Stand-in for the host's image loader: keeps whether loading is paused for a context while a
// list scrolls.
package com.youku.android.mws.provider.imageloader;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ImageLoaderProxy {
    private static final ImageLoaderProxy INSTANCE = new ImageLoaderProxy();
    private final Set<Context> paused = Collections.newSetFromMap(new WeakHashMap<Context, Boolean>());

    public static ImageLoaderProxy getProxy() {
        return INSTANCE;
    }

    public void pauseAllWorks(Context context) {
        paused.add(context);
    }

    public void resumeAllWorks(Context context) {
        paused.remove(context);
    }

    public boolean isPaused(Context context) {
        return paused.contains(context);
    }
}
