package com.youku.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.uikit.form.impl.adapter.BaseListAdapter;
import com.youku.uikit.model.entity.ETabNode;

import java.util.List;

/**
 * A row of tab titles; the focused tab becomes the selected one, and focus may be kept from
 * leaving the row in one direction.
 */
public class TabListHorizontalView extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public OnTabSelectedListener mListener;
    public int mSelectedPosition = -1;
    public int mInterceptDirection = -1;

    public TabListHorizontalView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** Focus searched in this direction (a View.FOCUS_* value) stays in the row. */
    public void setInterceptFocusSearchDirection(int direction) {
        mInterceptDirection = direction;
    }

    public final BaseListAdapter mAdapter = new BaseListAdapter();

    /** The tabs shown, one a child view in order. */
    public BaseListAdapter getAdapter() {
        return mAdapter;
    }

    public void setTabList(List<ETabNode> tabs) {
        mAdapter.setData(tabs);
        removeAllViews();
        mSelectedPosition = -1;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).title);
            title.setTag(tabs.get(i).id);
            // one line within the strip's width for its tabs (80 dp for a 2-character title, 12 more a character)
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            title.setTextColor(Color.LTGRAY);
            title.setPadding(12, 8, 12, 8);
            title.setFocusable(true);
            title.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // the focused tab stands out from the selected one
                    v.setBackgroundColor(hasFocus ? 0x40FFFFFF : Color.TRANSPARENT);
                    if (hasFocus) {
                        setSelectedPosition(position);
                    }
                }
            });
            addView(title);
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position >= getChildCount() || position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.LTGRAY);
        }
        if (mListener != null) {
            mListener.onTabSelected(position);
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (direction == mInterceptDirection) {
            return focused;
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        if (mSelectedPosition >= 0 && mSelectedPosition < getChildCount()) {
            return getChildAt(mSelectedPosition).requestFocus();
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }
}
