// Stand-in for the maker's image loader: makes loaders.
package com.yunos.tv.bitmap;

import android.content.Context;

import com.youku.raptor.framework.Raptor;

public class ImageLoader {
    public static Loader create(Context context) {
        return new Loader(context);
    }

    public static Loader create() {
        return new Loader(Raptor.getAppCxt());
    }

    public static Loader create(android.view.View view) {
        return new Loader(view.getContext());
    }

    // A loader decodes its picture at once, so there is no queued work to pause or resume.
    public static void pauseAllWorks(Context context) {
    }

    public static void pauseAllDecodeing(Context context) {
    }

    public static void resumeAllWorks(Context context) {
    }

    public static void resumeAllDecodeing(Context context) {
    }

    public static boolean isAllWorksPaused() {
        return false;
    }
}
