package com.youku.tv.playmenu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.youku.tv.playmenu.model.PlayMenuItemBase;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.ImageUser;

/**
 * A play menu entry's view: it shows an entry's data and restyles itself on each focus change.
 */
public class MenuItemBindView extends LinearLayout {
    public PlayMenuItemBase mModel;

    public MenuItemBindView(Context context) {
        super(context);
        setFocusable(true);
    }

    public MenuItemBindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public MenuItemBindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
    }

    public void bind(PlayMenuItemBase model) {
        mModel = model;
    }

    public void unbind() {
        mModel = null;
    }

    public void handleFocusState(boolean hasFocus) {
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (mModel != null) {
            handleFocusState(gainFocus);
        }
    }

    /**
     * The entry's background: the picture at the link when it loads, the given drawable until then
     * and without a link (the corners stay as the picture has them: the radii are not applied).
     */
    public void loadImage(String imageUrl, final View target, Drawable fallback, float[] radii) {
        ViewCompat.setBackground(target, fallback);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageLoader.create(target.getContext()).load(imageUrl).into(new ImageUser() {
            @Override
            public void onImageReady(Drawable drawable) {
                ViewCompat.setBackground(target, drawable);
            }

            @Override
            public void onLoadFail(Exception e, Drawable drawable) {
            }
        }).start();
    }
}
