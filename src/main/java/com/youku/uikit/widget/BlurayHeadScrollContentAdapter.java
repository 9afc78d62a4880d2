/*
 * Binds the movie list's item views, setting up focus behaviour on each view before handing off to
 * ScrollContentAdapter. On every bind it sets a focus scale according to UIKitConfig and attaches
 * fixed focus-search parameters. It also adds a focus-change callback that reports the bound
 * position to the listener, and an edge listener that passes edge hits to the owning
 * ItemBlurayHeadMovieList. The focus shadow selector is switched on when a view is bound and off
 * again when it is recycled.
 */
package com.youku.uikit.widget;

import android.annotation.SuppressLint;
import android.view.View;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusFinder;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.model.holder.ItemHolder;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.impl.head.ItemBlurayHeadMovieList;
import com.youku.uikit.item.impl.list.adapter.ScrollContentAdapter;

public class BlurayHeadScrollContentAdapter extends ScrollContentAdapter {
    public static final String TAG = "BlurayHeadScrollContentAdapter";
    public ItemBlurayHeadMovieList mItemBlurayHeadMovieList;
    public BlurayHeadScrollContentAdapter.OnItemFocusChangeListener mItemFocusChangeListener;

    public BlurayHeadScrollContentAdapter(RaptorContext raptorContext, ItemBlurayHeadMovieList item, BlurayHeadScrollContentAdapter.OnItemFocusChangeListener listener) {
        super(raptorContext);
        this.mItemBlurayHeadMovieList = item;
        this.mItemFocusChangeListener = listener;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder.itemView != null) {
            FocusParams focusParams = new FocusParams();
            // Scaling is enabled only when the configured item scale is above 1.0, and then both
            // axes use 1.099 instead of the configured value.
            if (UIKitConfig.FUNC_ITEM_SCALE_VALUE > 1.0f) {
                focusParams.getScaleParam().enableScale(true);
                focusParams.getScaleParam().setScale(1.099f, 1.099f);
            } else {
                focusParams.getScaleParam().enableScale(false);
            }
            FocusRender.setFocusParams(holder.itemView, focusParams);
            // Attaching these parameters to the view means FocusFinder applies them whenever it
            // searches from this item.
            FocusFinder.FocusSearchParam focusSearchParm = new FocusFinder.FocusSearchParam();
            focusSearchParm.strictModeDirection = 83;
            focusSearchParm.downPriority = 1;
            FocusFinder.setFocusSearchParam(holder.itemView, focusSearchParm);
            // The reported position is the one captured at this bind; each rebind replaces the
            // listener with a new position.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (mItemFocusChangeListener != null) {
                        mItemFocusChangeListener.onItemFocusChanged(v, hasFocus, position);
                    }
                }
            });
            // Returns the owning list item's answer for the edge hit, or false when no list item
            // was given.
            EdgeAnimManager.setOnReachEdgeListener(holder.itemView, new EdgeAnimManager.OnReachEdgeListener() {
                public boolean onReachEdge(int edge, int translation, View view) {
                    if (mItemBlurayHeadMovieList != null) {
                        boolean isR = mItemBlurayHeadMovieList.handleReachEdge(edge, view);
                        return isR;
                    }
                    return false;
                }
            });

            View view = holder.itemView;
            // Only ItemBase views get the focus shadow selector; onViewRecycled turns it off
            // again.
            if (view instanceof ItemBase) {
                ((ItemBase) view).useFocusShadowSelector(true);
            }
        }
        // The focus setup above runs before the base class binds the data.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Undoes the shadow-selector setting made at bind, so a recycled view does not keep it.
     */
    public void onViewRecycled(ItemHolder holder) {
        super.onViewRecycled(holder);
        View view = holder.itemView;
        if (view instanceof ItemBase) {
            ((ItemBase) view).useFocusShadowSelector(false);
        }
    }

    /**
     * Receives the focused view, whether it gained focus, and the adapter position captured when
     * the view was bound.
     */
    public interface OnItemFocusChangeListener {
        void onItemFocusChanged(View view, boolean hasFocus, int position);
    }
}
