/*
 * A root frame layout for the Bluray home page that steers D-pad focus between the page list, the
 * top bar and the search button. It also answers the base class's background-position hooks with
 * -1 while ENABLE_DRAWING_ORDER is false. focusSearch applies a fixed sequence of rules, some
 * before and some after the default search, and returns the first rule's result that matches.
 */
package com.youku.bluray.downloadui.home.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youku.tv.common.widget.BaseRootFrameLayout;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.item.impl.head.ItemBlurayHeadMovieList;
import com.youku.uikit.utils.ViewUtil;

import app.tv.common.utils.ViewTreeUtils;

import java.util.ArrayList;
import java.util.List;

public class BlurayHomeRootLayout extends BaseRootFrameLayout {
    public static final String TAG = "BlurayHomeRootLayout";

    /**
     * Compile-time switch. While it is false, both background-position hooks return -1 and the
     * Inner lookups below are never called.
     */
    public static final boolean ENABLE_DRAWING_ORDER = false;

    public BlurayHomeRootLayout(@NonNull Context context) {
        super(context);
    }

    public BlurayHomeRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurayHomeRootLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Child index returned for the page background's back layer, or -1 while the switch is off.
     */
    @Override
    public int getPageBgBackChildPos() {
        if (ENABLE_DRAWING_ORDER) {
            return getPageBgBackChildPosInner();
        } else {
            return -1;
        }
    }

    /**
     * Child index returned for the page background's front layer, or -1 while the switch is off.
     */
    @Override
    public int getPageBgFrontChildPos() {
        if (ENABLE_DRAWING_ORDER) {
            return getPageBgFrontChildPosInner();
        } else {
            return -1;
        }
    }

    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        return super.getChildDrawingOrder(childCount, drawingPosition);
    }

    @Override
    public int getPageTopChildPos() {
        return super.getPageTopChildPos();
    }

    /**
     * Rules run in this order: up from the list goes to the head item; down from the top bar stays
     * put when the scroll view has nothing focusable; then the default search runs; left from the
     * top bar with no default result goes to the search button; up from the list into the top bar
     * goes to the search button, or nowhere while the list is scrolling.
     */
    @Override
    public View focusSearch(View focused, int direction) {
        Log.d(TAG, "focusSearch focused=" + focused + ", direction=" + direction);
        if (direction == View.FOCUS_UP) {
            // Cast to the framework RecyclerView subclass; the support-library type is used here
            // only for its ViewHolder.
            com.youku.raptor.framework.layout.RecyclerView recyclerView = (com.youku.raptor.framework.layout.RecyclerView) findViewById(R.id.page_recyclerView);
            if (recyclerView != null && ViewTreeUtils.isInside(focused, recyclerView)) {
                // Only adapter position 0 is checked. If that row is not laid out, holder is null
                // and the head-item rule is skipped.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                // Focus inside the container with this numeric id is left to the later rules.
                if (holder != null && holder.itemView instanceof ItemBlurayHeadMovieList && !ViewUtil.isChildViewInParent(focused, 2131297033)) {
                    Log.d(TAG, "focusSearch return ItemBlurayHeadMovieList");
                    return holder.itemView;
                }
            }
        }

        if (direction == View.FOCUS_DOWN && ViewUtil.isChildViewInParent(focused, R.id.topbar_container)) {
            final ViewGroup nestedFrameLayout = (ViewGroup) findViewById(R.id.page_root_scrollView);
            ArrayList<View> focusableChildren = new ArrayList<>();
            addFocusableChildren(nestedFrameLayout, focusableChildren);
            // Returning null gives the framework no next view, so focus stays in the top bar.
            if (focusableChildren.size() == 0) {
                Log.d(TAG, "focusSearch focusableChildren.size() == 0");
                return null;
            }
        }

        // The default result is what the remaining rules test and what is returned when none of
        // them match.
        View focusedView = super.focusSearch(focused, direction);
        if (direction == View.FOCUS_LEFT && focusedView == null && ViewUtil.isChildViewInParent(focused, R.id.topbar_container)) {
            return findViewById(R.id.search_btn);
        }

        if (direction == View.FOCUS_UP && ViewUtil.isChildViewInParent(focusedView, R.id.topbar_container)) {
            boolean isFocusInRecyclerView = ViewUtil.isChildViewInParent(focused, R.id.page_recyclerView);
            if (isFocusInRecyclerView) {
                com.youku.raptor.framework.layout.RecyclerView recyclerView = (com.youku.raptor.framework.layout.RecyclerView) findViewById(R.id.page_recyclerView);
                // While the list scrolls, null keeps focus where it is instead of jumping to the
                // top bar.
                if (recyclerView.isScrolling()) {
                    Log.d(TAG, "focusSearch recyclerView.isScrolling()");
                    return null;
                } else if (isFocusInRecyclerView) {
                    return findViewById(R.id.search_btn);
                }
            }
        }

        Log.d(TAG, "focusSearch focusedView=" + focusedView);
        return focusedView;
    }

    /**
     * Depth-first, pre-order walk that appends matches to children. A focusable ViewGroup whose
     * descendant focusability is FOCUS_AFTER_DESCENDANTS is not added, but its children are still
     * visited.
     */
    private void addFocusableChildren(View itemView, List<View> children) {
        if (children == null) {
            children = new ArrayList<>();
        }

        if (itemView == null) {
            return;
        }

        boolean focusable = itemView.isFocusable();
        if (focusable && itemView instanceof ViewGroup) {
            focusable = !(((ViewGroup) itemView).getDescendantFocusability() == ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }

        if (focusable) {
            children.add(itemView);
        }

        if (itemView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) itemView).getChildCount(); i++) {
                addFocusableChildren(((ViewGroup) itemView).getChildAt(i), children);
            }
        }

    }

    /**
     * Index of the first child with the page_root_scrollView id, or -1 if no child has it.
     */
    private int getPageBgBackChildPosInner() {
        int pageBgBackChildPos = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != null && getChildAt(i).getId() == R.id.page_root_scrollView) {
                pageBgBackChildPos = i;
                break;
            }
        }
        return pageBgBackChildPos;
    }

    /**
     * Index of whichever comes first in child order, the divider or the top-bar container, or -1
     * if neither is present.
     */
    private int getPageBgFrontChildPosInner() {
        int pageBgFrontChildPos = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != null && getChildAt(i).getId() == R.id.topbar_divider) {
                pageBgFrontChildPos = i;
                break;
            } else if (getChildAt(i) != null && getChildAt(i).getId() == R.id.topbar_container) {
                pageBgFrontChildPos = i;
                break;
            }
        }
        return pageBgFrontChildPos;
    }

    /**
     * Index of the first topbar_divider child, or -1.
     */
    private int getTopDividerViewIndex() {
        int index = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != null && getChildAt(i).getId() == R.id.topbar_divider) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns a child index, not a view: the first topbar_container child, or -1.
     */
    private int getTopBarView() {
        int index = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != null && getChildAt(i).getId() == R.id.topbar_container) {
                index = i;
                break;
            }
        }
        return index;
    }
}
