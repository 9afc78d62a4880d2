/*
 * Root frame layout that adds three behaviours to the remembered-focus layout it extends: a child
 * drawing order keyed on page tags, focus search routed through its own FocusFinder, and extra
 * focus-change callbacks for container children. init(), called from every constructor, creates
 * the finder and turns on custom drawing order, so getChildDrawingOrder is consulted on each draw.
 * The three tag lookups rescan the children on every call and feed the drawing order. The public
 * focusSearch(View,int) override funnels into the three-argument overload.
 */
package com.youku.tv.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.focus.FocusFinder;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.tv.uiutils.log.Log;

public class BaseRootFrameLayout extends FocusStoreFrameLayout {
    public static final String TAG = "BaseRootFrameLayout";
    /**
     * Created in init(); focusSearch dereferences it, so it must exist before any focus search
     * runs.
     */
    public FocusFinder mFocusFinder;

    public BaseRootFrameLayout(@NonNull Context context) {
        super(context);

        init();
    }

    public BaseRootFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BaseRootFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    public View focusSearch(View focused, int direction) {
        return focusSearch(this, focused, direction);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int index) {
        // A pageTop child takes precedence, both background children are needed for the second
        // branch, and otherwise the default order applies. Example with pageTop at 2 of 5
        // children: draw slots 2, 3 and 4 map to children 4, 3 and 2, so pageTop is drawn last, on
        // top, and the children after it are drawn in reverse.
        int pageTopChildPos = getPageTopChildPos();
        int bgBackPos = getPageBgBackChildPos();
        int bgFrontPos = getPageBgFrontChildPos();

        if (pageTopChildPos >= 0) {
            if (index >= pageTopChildPos) {
                index = childCount - 1 - index + pageTopChildPos;
            }
        } else if (bgBackPos >= 0 && bgFrontPos >= 0) {
            // Example with back at 3, front at 4 and six children: slots 0 to 5 map to children 3,
            // 4, 0, 1, 2, 5, so both backgrounds are drawn first, back beneath front, and the rest
            // keep their order with the two gaps closed.
            int frontMinPos = Math.min(bgBackPos, bgFrontPos);
            int frontMaxPos = Math.max(bgBackPos, bgFrontPos);

            if (index == 0) {
                index = bgBackPos;
            } else if (index == 1) {
                index = bgFrontPos;
            } else if (index < frontMinPos + 2) {
                index = index - 2;
            } else if (index < frontMaxPos + 1) {
                index = index - 1;
            }
        } else {
            return super.getChildDrawingOrder(childCount, index);
        }
        return index;
    }

    /**
     * Returns the first child whose page tag is the String pageBgBack, or -1; views with a missing
     * or non-String tag are skipped.
     */
    public int getPageBgBackChildPos() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            if (view != null && view.getTag(R.id.tag_page) instanceof String) {
                String tag = (String)view.getTag(R.id.tag_page);

                if ("pageBgBack".equals(tag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same scan as above for the pageBgFront tag; only the first match counts.
     */
    public int getPageBgFrontChildPos() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            if (view != null && view.getTag(R.id.tag_page) instanceof String) {
                String tag = (String)view.getTag(R.id.tag_page);

                if ("pageBgFront".equals(tag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same scan for the pageTop tag; a result of -1 lets getChildDrawingOrder fall through to the
     * background case.
     */
    public int getPageTopChildPos() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            if (view != null && view.getTag(R.id.tag_page) instanceof String) {
                String tag = (String)view.getTag(R.id.tag_page);

                if ("pageTop".equals(tag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void init() {
        mFocusFinder = new FocusFinder();
        mFocusFinder.setStrictModeInDirection(83);

        // Without this the framework never calls getChildDrawingOrder, and the tag-based ordering
        // has no effect.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Read before super so it still holds the child that had focus before this request.
        View lastFocused = getFocusedChild();

        // The outgoing child is told it lost focus only when focus sat inside it rather than on it
        // (isFocused false), since a focused view gets its own callback from the framework; touch
        // mode is excluded.
        if (!isInTouchMode()
                && lastFocused != null
                && lastFocused != child
                && !lastFocused.isFocused()
                && lastFocused.getOnFocusChangeListener() != null) {
            lastFocused.getOnFocusChangeListener().onFocusChange(lastFocused, false);
        }

        super.requestChildFocus(child, focused);

        // Mirror case after super: the new child gets onFocusChange(true) when focus lands on one
        // of its descendants rather than on the child itself.
        if (!isInTouchMode()
                && child != null
                && lastFocused != child
                && !child.isFocused()
                && child.getOnFocusChangeListener() != null) {
            child.getOnFocusChangeListener().onFocusChange(child, true);
        }
    }

    /**
     * Returns null when parent is null, or when neither the finder nor the RecyclerView fallback
     * yields a target.
     */
    public View focusSearch(ViewGroup parent, View focused, int direction) {
        if (parent == null) {
            return null;
        }

        View next = null;

        next = mFocusFinder.findNextFocus(parent, focused, direction);

        // When the finder gives nothing and the focused view is a RecyclerView itself, focus moves
        // to the view at its selected adapter position, if that view exists.
        if (next == null && focused instanceof RecyclerView) {
            Log.i(TAG, "tab RecyclerView is self focused");

            RecyclerView recyclerView = (RecyclerView)focused;
            int targetPos = recyclerView.getSelectedPosition();
            View targetView = recyclerView.getClosestViewByAdapterPosition(targetPos);

            if (targetView != null) {
                next = targetView;
            }
        }

        return next;
    }
}
