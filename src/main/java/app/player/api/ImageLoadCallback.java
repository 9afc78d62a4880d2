/*
 * Image-loader callback that sets the loaded drawable on the holder's background image view; a
 * failed load leaves the view as it was.
 */
package app.player.api;

import android.graphics.drawable.Drawable;

import com.yunos.tv.bitmap.ImageUser;

/**
 * Puts the loaded background picture into the video window.
 */
public class ImageLoadCallback implements ImageUser {
    public final VideoHolderFrame holder;

    public ImageLoadCallback(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        // The holder may have no background view, and then the drawable is dropped.
        if (holder.mBgImageView != null) {
            holder.mBgImageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onLoadFail(Exception e, Drawable drawable) {
    }
}
