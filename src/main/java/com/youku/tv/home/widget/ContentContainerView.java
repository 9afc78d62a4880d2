/*
 * A frame layout that does not move itself when asked to translate, but passes the X and Y offsets
 * on to its children. The setTranslationX/setTranslationY overrides store the offset and apply it
 * to every current child, and addView applies a stored nonzero offset to children added later. A
 * flag is also exposed that is true only while the layout's own onLayout runs.
 */
package com.youku.tv.home.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youku.tv.common.widget.FocusStoreFrameLayout;

public class ContentContainerView extends FocusStoreFrameLayout {
    /**
     * Last offset given to setTranslationX, returned by getTranslateX and copied onto children
     * added later.
     */
    public float mTranslateX;
    public float mTranslateY;
    public boolean mIsOnLayout;

    public ContentContainerView(@NonNull Context context) {
        super(context);
    }

    public ContentContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getTranslateX() {
        return mTranslateX;
    }

    @Override
    public float getTranslateY() {
        return mTranslateY;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only a nonzero offset is copied, so at offset 0 a new child keeps whatever translation
        // it already had. After setTranslationX(40), a child added later also gets 40.
        if (mTranslateX != 0) {
            child.setTranslationX(mTranslateX);
        }
        if (mTranslateY != 0) {
            child.setTranslationY(mTranslateY);
        }
    }

    @Override
    public boolean isOnLayout() {
        return mIsOnLayout;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // True only for the span of the superclass layout pass, so isOnLayout reports whether a
        // layout is in progress.
        mIsOnLayout = true;
        super.onLayout(changed, l, t, r, b);
        mIsOnLayout = false;
    }

    @Override
    public void setTranslationX(float translationX) {
        this.mTranslateX = translationX;
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).setTranslationX(translationX);
        }
    }

    @Override
    public void setTranslationY(float translationY) {
        this.mTranslateY = translationY;
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).setTranslationY(translationY);
        }
    }
}
