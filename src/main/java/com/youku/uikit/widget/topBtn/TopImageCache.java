package com.youku.uikit.widget.topBtn;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * The top bar's loaded button images by url, shared by all buttons; the most recent 32 are kept.
 */
public class TopImageCache {
    private static final TopImageCache INSTANCE = new TopImageCache();
    private final LruCache<String, BitmapDrawable> mCache = new LruCache<>(32);

    public static TopImageCache get() {
        return INSTANCE;
    }

    public BitmapDrawable get(String url) {
        return url == null ? null : mCache.get(url);
    }

    public void put(String url, BitmapDrawable drawable) {
        if (url != null && drawable != null) {
            mCache.put(url, drawable);
        }
    }
}
