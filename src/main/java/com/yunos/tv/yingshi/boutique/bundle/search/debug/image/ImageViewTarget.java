package com.yunos.tv.yingshi.boutique.bundle.search.debug.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.yunos.tv.bitmap.ImageUser;

/** Shows a loaded image in its view; a failed load leaves the view as it is. */
public class ImageViewTarget implements ImageUser {
    private final ImageView mView;

    public ImageViewTarget(ImageView view) {
        mView = view;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        mView.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFail(Exception e, Drawable drawable) {
    }
}
