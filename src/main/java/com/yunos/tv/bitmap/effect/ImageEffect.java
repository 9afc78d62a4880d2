package com.yunos.tv.bitmap.effect;

import android.graphics.Bitmap;

/**
 * A change the image loader makes to a decoded image before it is shown.
 */
public abstract class ImageEffect {
    public abstract Bitmap effect(String imageUrl, Bitmap bitmap);
}
