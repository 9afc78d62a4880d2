/*
 * A focus-search override for the detail list. When an upward search finds no target, it posts the
 * "event.detail.to.top" event and returns null; every other search defers to the parent.
 */
package com.youku.tv.detailV3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.framework.layout.RecyclerView;

import app.tv.module.detail.util.ProgramRboUtil;

public class DetailV3RecyclerView extends RecyclerView {
    public DetailV3RecyclerView(Context context) {
        super(context);
    }

    public DetailV3RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailV3RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // When the upward search does find a view, the parent search runs a second time on the
        // return below.
        if(View.FOCUS_UP == direction && (super.focusSearch(focused, direction) == null)) {
            ProgramRboUtil.postEvent("event.detail.to.top", null);
            return null;
        }

        return super.focusSearch(focused, direction);
    }
}
