/*
 * Frame layout that remembers which direct child last held focus and sends focus back to it when
 * focus re-enters the layout. requestChildFocus records that child in a weak reference, so a
 * removed child can still be collected, and onRequestFocusInDescendants consults the reference
 * before the default search. clearLastFocus drops the memory, so the next entry uses the default
 * search.
 */
package com.youku.tv.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.widget.DarkeningFrameLayout;

import java.lang.ref.WeakReference;

/**
 * 记录上次的焦点
 */
public class FocusStoreFrameLayout extends DarkeningFrameLayout {
    public static String TAG = "FocusStore";
    /**
     * Read once when the class loads; setting the system property to 1 logs each restore attempt.
     */
    public static boolean DEBUG = SystemProperties.getInt("debug.focus.store", 0) == 1;
    public WeakReference<View> mLastFocusedRef;

    public FocusStoreFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FocusStoreFrameLayout(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusStoreFrameLayout(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearLastFocus() {
        mLastFocusedRef = null;
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (DEBUG && mLastFocusedRef != null && mLastFocusedRef.get() != null) {
            Log.d(TAG, "onRequestFocusInDescendants: mLastFocused = " +
                    mLastFocusedRef.get() +
                    ", visibility = " +
                    mLastFocusedRef.get().getVisibility() +
                    ", focusable = " +
                    mLastFocusedRef.get().isFocusable() +
                    ", descendantFocusability = " +
                    (mLastFocusedRef.get() instanceof ViewGroup ?
                            ((ViewGroup) mLastFocusedRef.get()).getDescendantFocusability()
                            : "null"));
        }

        // The remembered child is reused when visible and either focusable itself, or a group that
        // lets it take focus after its descendants, entered with no previous rect and a direction
        // other than FORWARD.
        if (mLastFocusedRef != null
                && mLastFocusedRef.get() != null
                && mLastFocusedRef.get().getVisibility() == VISIBLE
                && (mLastFocusedRef.get().isFocusable()
                || (mLastFocusedRef.get() instanceof ViewGroup
                && ((ViewGroup) mLastFocusedRef.get()).getDescendantFocusability() == ViewGroup.FOCUS_AFTER_DESCENDANTS
                && previouslyFocusedRect == null
                && direction != View.FOCUS_FORWARD)
        )) {
            // The result of this request is returned as is; the default descendant search is not
            // tried when it fails.
            return mLastFocusedRef.get().requestFocus(direction, null);
        }

        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        // After super, getFocusedChild gives the direct child that now contains focus, not the
        // deeply focused view.
        mLastFocusedRef = new WeakReference<>(getFocusedChild());
    }
}
