// Stand-in for the maker's image loader: who receives a loaded image.
package com.yunos.tv.bitmap;

import android.graphics.drawable.Drawable;

public interface ImageUser {
    void onImageReady(Drawable drawable);

    void onLoadFail(Exception e, Drawable drawable);
}
