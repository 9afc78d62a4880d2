package com.youku.tv.playrecommend.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.raptor.leanback.OnChildSelectedListener;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;

/** The recommendation row: a one-row grid whose adapter repeats its items, so that it scrolls round. */
public class HLoopRecyclerView extends HorizontalGridView {
    public HLoopRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener hears of each child that becomes the selected one. */
    public void setOnChildSelectedListener(final OnChildSelectedListener listener) {
        setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position,
                                                  int subposition, boolean isSelected) {
                if (isSelected && child != null) {
                    listener.onChildSelected(HLoopRecyclerView.this, child.itemView, position, child.getItemId());
                }
            }
        });
    }
}
