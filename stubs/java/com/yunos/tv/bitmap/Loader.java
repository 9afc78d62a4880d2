// Stand-in for the maker's image loader: decodes a local image (a file path, file:// or
// asset:// link) on a worker thread, applies its effects and hands it to its user or view on the
// main thread. Remote links are not fetched here: they fail.
package com.yunos.tv.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.yunos.tv.bitmap.effect.ImageEffect;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class Loader {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private String mUrl;
    private ImageUser mUser;
    private ImageView mView;
    private ImageEffect[] mEffects;

    public Loader(Context context) {
        mContext = context;
    }

    public Loader load(String url) {
        mUrl = url;
        return this;
    }

    public Loader into(ImageUser user) {
        mUser = user;
        return this;
    }

    public Loader into(ImageView view) {
        mView = view;
        return this;
    }

    /** Pictures decode at their own size here; the views scale them. */
    public Loader limitSize(int width, int height) {
        return this;
    }

    /** Nothing is cached here: each start decodes its picture again. */
    public Loader forceCache(boolean forceCache) {
        return this;
    }

    public Loader effect(ImageEffect... effects) {
        mEffects = effects;
        return this;
    }

    public Ticket start() {
        final Ticket ticket = new Ticket();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = decode();
                    if (mEffects != null) {
                        for (ImageEffect effect : mEffects) {
                            bitmap = effect.effect(mUrl, bitmap);
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Drawable drawable = bitmap == null ? null : new BitmapDrawable(mContext.getResources(), bitmap);
                final Exception failure = drawable == null && error == null ? new FileNotFoundException(String.valueOf(mUrl)) : error;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ticket.isCancel()) {
                            return;
                        }
                        if (drawable != null && mView != null) {
                            mView.setImageDrawable(drawable);
                        }
                        if (mUser != null) {
                            if (drawable != null) {
                                mUser.onImageReady(drawable);
                            } else {
                                mUser.onLoadFail(failure, null);
                            }
                        }
                    }
                });
            }
        }, "ImageLoader").start();
        return ticket;
    }

    private Bitmap decode() throws Exception {
        if (mUrl == null) {
            return null;
        }
        if (mUrl.startsWith("asset://")) {
            try (InputStream in = mContext.getAssets().open(mUrl.substring("asset://".length()))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        String path = mUrl.startsWith("file://") ? mUrl.substring("file://".length()) : mUrl;
        if (path.startsWith("/")) {
            return BitmapFactory.decodeFile(path);
        }
        return null;
    }
}
