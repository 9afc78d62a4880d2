/*
 * Shows a remote image, by URL, on any view, with rounded corners, an optional colour matrix and a
 * fallback drawable. Every setViewDrawableAsync overload funnels into the seven-argument version,
 * which starts an ImageLoader request and tags the view with the requested URL. When the load
 * ends, the result is applied only if that tag still matches the URL. setImageDrawable is the
 * single place where a drawable is either given to a DrawableLoadedListener or put onto the view
 * itself.
 */
package com.youku.uikit.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.youku.tv.uiutils.drawable.DrawableUtil;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.R;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.ImageUser;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class ImageLoaderUtils {

    public static final String TAG = "ImageLoaderUtils";

    /**
     * DEBUG is read from the system property debug.async.load.image when this holder is first
     * used, and a value of 1 turns on logging; the nested class defers the read until logging is
     * first checked.
     */
    static class DebugHolder {
        public static final boolean DEBUG = SystemProperties.getInt("debug.async.load.image", 0) == 1;

        public DebugHolder() {
        }
    }

    public interface DrawableLoadedListener {
        void onLoaded(Drawable drawable);
    }

    /**
     * An ImageView gets the drawable as its image content, and any other view gets it as its
     * background.
     */
    public static void setBgOrImageDrawable(final View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView)view).setImageDrawable(drawable);
        } else {
            ViewUtils.setBackground(view, drawable);
        }
    }

    /**
     * A colorMatrix of 0 means no filter; mutate() is called first so the filter does not spread
     * to other drawables that share the same constant state.
     */
    public static void setImageDrawable(final View view, Drawable drawable, int colorMatrix, final DrawableLoadedListener loadedListener) {
        if (colorMatrix != 0 && drawable != null) {
            DrawableUtil.getDrawableFromColorMatrix(drawable.mutate(), colorMatrix);
        }
        // With a listener, the view is left untouched and the listener decides what to do. Without
        // one, a null drawable clears the view but leaves its visibility as it was.
        if (loadedListener == null) {
            setBgOrImageDrawable(view, drawable);
            if (drawable != null && view != null)
                view.setVisibility(View.VISIBLE);
        } else {
            loadedListener.onLoaded(drawable);
        }
    }

    /**
     * The shorter overloads fill in defaults: forceCache false, no listener and colorMatrix 0.
     */
    public static void setViewDrawableAsync(final View view, final Drawable defDrawable,
                                            final String imgUrl, float rounded) {
        setViewDrawableAsync(view, defDrawable, imgUrl, rounded, null);
    }

    public static void setViewDrawableAsync(final View view, final Drawable defDrawable,
                                            final String imgUrl, float rounded, boolean forceCache) {
        setViewDrawableAsync(view, defDrawable, imgUrl, rounded, forceCache, null);
    }

    public static void setViewDrawableAsync(final View view, final Drawable defDrawable,
                                            final String imgUrl, float rounded, final DrawableLoadedListener loadedListener) {
        setViewDrawableAsync(view, defDrawable, imgUrl, rounded, false, loadedListener);
    }

    public static void setViewDrawableAsync(final View view, final Drawable defDrawable,
                                            final String imgUrl, float rounded, boolean forceCache, final DrawableLoadedListener loadedListener) {
        setViewDrawableAsync(view, defDrawable, 0, imgUrl, rounded, forceCache, loadedListener);
    }

    public static void setViewDrawableAsync(final View view, final Drawable defDrawable,
                                            final int colorMatrix, final String imgUrl, float rounded, boolean forceCache, final DrawableLoadedListener loadedListener) {
        if (DebugHolder.DEBUG) {
            LogProviderAsmProxy.d(TAG, "setViewDrawableAsync view=" + view + " ,defDrawable=" + defDrawable + " ,imgUrl=" + imgUrl + " ,loadedListener=" + loadedListener);
        }
        // A null view returns before any tag is set or any load is started, so the listener is not
        // called either.
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            if (DebugHolder.DEBUG) {
                LogProviderAsmProxy.d(TAG, "setViewDrawableAsync TextUtils.isEmpty(imgUrl)");
            }
            // Clearing the tag makes any load still running for this view fail the URL match, so
            // it cannot overwrite the default drawable shown here.
            view.setTag(R.id.tag_view_load_image_id, null);
            setImageDrawable(view, defDrawable, colorMatrix, loadedListener);
            return;
        }
        // The tag holds the latest URL asked for this view. If an older request finishes after a
        // newer call, the tags differ and the result is dropped, so a stale image never
        // replaces the current one.
        view.setTag(R.id.tag_view_load_image_id, imgUrl);
        // The rounded value is handed to RoundedCornerEffect, and forceCache is passed straight to
        // the loader.
        ImageLoader.create().effect(new RoundedCornerEffect(rounded)).forceCache(forceCache).load(imgUrl).into(new ImageUser() {
            @Override
            public void onImageReady(Drawable drawable) {
                if (TextUtils.equals((String)view.getTag(R.id.tag_view_load_image_id), imgUrl)) {
                    if (DebugHolder.DEBUG) {
                        LogProviderAsmProxy.d(TAG, "setViewDrawableAsync onImageReady TextUtils.equals(tag, imgUrl)=true");
                    }
                    setImageDrawable(view, drawable, colorMatrix, loadedListener);
                } else {
                    if (DebugHolder.DEBUG) {
                        LogProviderAsmProxy.d(TAG, "setViewDrawableAsync onImageReady TextUtils.equals(tag, imgUrl)=false");
                    }
                    // A newer request owns the view; leave it as it is.
                }
            }

            @Override
            public void onLoadFail(Exception e, Drawable errorDrawable) {
                if (DebugHolder.DEBUG) {
                    LogProviderAsmProxy.d(TAG, "setViewDrawableAsync onLoadFail===");
                }
                // On failure the loader's errorDrawable is ignored, and the caller's default is
                // shown only if this URL is still the view's current request.
                if (TextUtils.equals((String)view.getTag(R.id.tag_view_load_image_id), imgUrl)) {
                    setImageDrawable(view, defDrawable, colorMatrix, loadedListener);
                }
            }
        }).start();
    }
}
