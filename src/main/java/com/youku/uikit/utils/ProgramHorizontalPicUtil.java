/*
 * Reads and writes horizontal picture URLs through the shared HorizontalPicCache from
 * HorizontalPicCacheHolder. Each call fetches the cache again, and when none is available the
 * getters return null and the updater stores nothing. The getter and the updater both use the key
 * picUrlHorizontal with the showId, so they work on the same entries.
 */
package com.youku.uikit.utils;

import android.text.TextUtils;

import d.p.p.g.b.d.HorizontalPicCache;
import d.p.p.g.b.d.HorizontalPicCacheHolder;

/**
 * program 大图处理工具类
 */
public class ProgramHorizontalPicUtil {
    public static final String TAG = "HorizontalPicUtil";
    public static final boolean DEBUG = false;

    /**
     * 从cdn数据中根据固定字段取出指定项的值
     */
    public static String getHorizontalPicFromCdnContent(String cdnContent) {
        String ret = null;
        HorizontalPicCache cache = HorizontalPicCacheHolder.getCache();
        if (cache != null) {
            ret = cache.extractParamValueFromCdnContent(cdnContent, "fullScreenPic");
        }
        return ret;
    }

    /**
     * 从缓存中获取到横图地址
     */
    public static String getHorizontalPicFromCache(String showId) {
        String ret = null;
        HorizontalPicCache cache = HorizontalPicCacheHolder.getCache();
        // An empty showId skips the lookup and returns null without touching the cache.
        if (cache != null && !TextUtils.isEmpty(showId)) {
            ret = cache.getImageUrl("picUrlHorizontal", showId);
        }
        return ret;
    }

    /**
     * 更新横图的缓存
     */
    public static String updateHorizontalPicCache(String showId, String imgUrl) {
        HorizontalPicCache cache = HorizontalPicCacheHolder.getCache();
        if (cache != null && !TextUtils.isEmpty(imgUrl)) {
            cache.addImageUrl("picUrlHorizontal", showId, imgUrl);
        }
        return imgUrl;
    }
}
