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
}
