/*
 * Recycler view that remembers the adapter position of its last focused child. When focus enters
 * from outside, it offers only that child as a focus target, so focus comes back to the item left
 * last. requestChildFocus records the position and addFocusables reads it.
 */
package com.youku.tv.playfull.menu.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.framework.layout.RecyclerView;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;

public class FocusKeeperRecyclerView extends RecyclerView {

	/**
	 * Starts at 0, so before any child has had focus, focus entering from outside goes to the
	 * first item if it is laid out.
	 */
	public int focusPosition = 0;
	
	public FocusKeeperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FocusKeeperRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusKeeperRecyclerView(Context context) {
		super(context);
	}
	
	@Override
	public void requestChildFocus(View child, View focused) {
		LogProviderAsmProxy.i("FocusKeeperRecyclerView","nextchild= " + child +",focused = " + focused);
		super.requestChildFocus(child,focused);

		ViewHolder holder = getChildViewHolder(child);
		// A negative position makes addFocusables fall back to the default focus search.
		focusPosition = holder.getAdapterPosition();
		LogProviderAsmProxy.i("FocusKeeperRecyclerView","focusPos = " + focusPosition);
	}
	
	@Override
	public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
		// While focus is already inside, the normal search among all children applies.
		if(hasFocus() || focusPosition < 0) {
			super.addFocusables(views, direction, focusableMode);
			return;
		}
		LayoutManager lm = getLayoutManager();
		View view = lm.findViewByPosition(focusPosition);
		// If the remembered item is not laid out or cannot take focus, the default focusables are
		// used instead.
		if(view == null) {
			super.addFocusables(views, direction, focusableMode);
			return;
		} else {
			if(view.isFocusable()) {
				views.add(view);
				return;
			} else {
				super.addFocusables(views, direction, focusableMode);
			}	
		}
	}
}
