// Stand-in for the host's image loader, which pauses a context's loads while a list scrolls: the
// loader here (com.yunos.tv.bitmap) decodes local pictures at once and keeps no queue to pause.
package com.youku.android.mws.provider.imageloader;

import android.content.Context;

public class ImageLoaderProxy {
    private static final ImageLoaderProxy INSTANCE = new ImageLoaderProxy();

    public static ImageLoaderProxy getProxy() {
        return INSTANCE;
    }

    public void pauseAllWorks(Context context) {
    }

    public void resumeAllWorks(Context context) {
    }
}
