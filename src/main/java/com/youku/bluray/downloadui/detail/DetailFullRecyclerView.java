/*
 * Controls focused-item scrolling for a tab page list. dispatchKeyEvent records whether the last
 * key was D-pad up or down. computeSelectedItemOffset then uses that direction, the selected
 * component position, and whether the item follows a title component to decide how far below the
 * top the focused item stays. The head item instead gets zero offsets, and its focus rectangle is
 * trimmed to the free height. Free height and width are taken from the parent once and then
 * cached.
 */
package com.youku.bluray.downloadui.detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.Component;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.adapter.TabPageAdapter;
import com.youku.uikit.item.impl.list.ItemScrollList;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.detail.full.DetailHelper;

public class DetailFullRecyclerView extends RecyclerView {
    /**
     * Every offset is converted from dp once at construction; the negative hint offsets are added
     * to mScrollOffset to form the start offset.
     */
    public int mScrollOffset = DetailHelper.dpToPx(242.33f);
    public int defaultOffset = -DetailHelper.dpToPx(60);
    public int topOffset = -DetailHelper.dpToPx(10);
    public int noTitleOffset = -DetailHelper.dpToPx(206);
    public int shortNoTitleOffset = -DetailHelper.dpToPx(180);
    /**
     * Set by dispatchKeyEvent on every key event, so any other key clears both.
     */
    public boolean isUp = false;
    public boolean isDown = false;

    public DetailFullRecyclerView(Context context) {
        super(context);
    }

    public DetailFullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailFullRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabPageForm tabPageForm;
    public void setTabPageForm(TabPageForm form) {
        tabPageForm = form;
    }

    /**
     * Looks up the component just before the child's own component in the adapter. The child
     * counts as a title view when that previous component holds an ENode of type "title". Any
     * exception during the lookup yields false.
     */
    public final boolean isTitleView(View child) {
        try {
            if (getAdapter() != null && getAdapter() instanceof TabPageAdapter) {
                TabPageAdapter adapter = (TabPageAdapter) getAdapter();
                int pos = adapter.findAdapterIndexByPosition(getChildAdapterPosition(child));
                Component comp = adapter.getComponent(pos - 1); // get previous component
                if (comp != null && (comp.getData() instanceof ENode)) {
                    ENode node = (ENode) comp.getData();
                    if (DebugConfig.DEBUG) {
                        LogProviderAsmProxy.d("DetailFullRecyclerView", "=mCanFloat=externalShow==" + node.type);
                    }
                    if ("title".equals(node.type)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void computeSelectedItemOffset(View v, Rect offset) {
        // The custom placement applies only in centre-selection mode; otherwise the inherited
        // offsets are used.
        if (isSelectedItemAtCenter()) {
            getFocusBoundsWithMargins(v, mTempRect, offset);

            if (v instanceof ItemHeadFullDetail) {
                mSelectedItemOffsetStart = 0;
                mSelectedItemOffsetEnd = 0;
                // If the head item is taller than the free height, its rect bottom is pulled up by
                // the excess: a free height of 900 and an item height of 1100 move the bottom up
                // by 200, so the rect fits.
                int freeHeight = getFreeHeight();
                if (freeHeight < mTempRect.height()) {
                    int bottomOffset = mTempRect.height() - freeHeight;
                    mTempRect.bottom -= bottomOffset;
                    if (DebugConfig.DEBUG) {
                        LogProviderAsmProxy.d("DetailFullRecyclerView", "mCanFloat=mTempRect.bottom==" + mTempRect.bottom + ",extraHeight="+bottomOffset);
                    }
                }
            } else {
                // Focus moved by something other than D-pad up or down, so no start or end offset
                // is applied.
                if (!isDown && !isUp) {
                    LogProviderAsmProxy.w("DetailFullRecyclerView", "=mCanFloat=ItemExtraFullDetail return==");
                    mSelectedItemOffsetStart = 0;
                    mSelectedItemOffsetEnd = 0;
                    return;
                }
                int hintOffset = 0;
                boolean isTitle = isTitleView(v);
                if (!isTitle) {
                    // Near the top of the page (up with position 5 or less, down with 3 or less)
                    // the larger noTitleOffset keeps the item close to the top.
                    if (tabPageForm != null && ((isUp && tabPageForm.getSelectedComponentPos() <= 5) || (isDown && tabPageForm.getSelectedComponentPos() <= 3))) {
                        hintOffset = noTitleOffset;
                    } else {
                        hintOffset = defaultOffset;
                    }
                } else {
                    // After a title the cutoffs are up at 5 or less and down at 1 or less, and the
                    // smaller shortNoTitleOffset is used.
                    if (tabPageForm != null && ((isUp && tabPageForm.getSelectedComponentPos() <= 5) || (isDown && tabPageForm.getSelectedComponentPos() <= 1))) {
                        hintOffset = shortNoTitleOffset;
                    } else {
                        hintOffset = defaultOffset;
                    }
                }

                if (DebugConfig.DEBUG) {
                    LogProviderAsmProxy.d("DetailFullRecyclerView", "=mCanFloat=isNoTitle==" + isTitle);
                }
                // Start offset, item height and end offset add up to the free height. The default
                // hint gives a start of 242.33 - 60 = 182.33dp. With a 1000px free height, a 300px
                // item and a 182px start, the end offset is 518px.
                mSelectedItemOffsetStart = mScrollOffset + hintOffset;
                mSelectedItemOffsetEnd = getFreeHeight() - mTempRect.height() - (mScrollOffset + hintOffset);
                if (DebugConfig.DEBUG) {
                    LogProviderAsmProxy.d("DetailFullRecyclerView", "=mCanFloat=mSelectedItemOffsetStart==" + mSelectedItemOffsetStart + ",mSelectedItemOffsetEnd="+mSelectedItemOffsetEnd+",child="+v+",pos="+(tabPageForm != null ? tabPageForm.getSelectedComponentPos() : -1)+",isUp="+isUp+",isDown="+isDown);
                }
            }
        } else {
            super.computeSelectedItemOffset(v, offset);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        isUp = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
        isDown = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN;
        // An ItemScrollList child still receives the event, but false is returned so the key is
        // reported as unhandled.
        if (getFocusedChild() instanceof ItemScrollList) {
            super.dispatchKeyEvent(event);
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    public int freeHeightCache;
    public int freeWidthCache;
    @Override
    public int getFreeHeight() {
        // Recomputed only while the cache is zero or negative; once positive it is kept, even if
        // the view is later resized.
        if (freeHeightCache <= 0) {
            freeHeightCache = super.getFreeHeight();
        }

        return freeHeightCache;
    }

    @Override
    public int getFreeWidth() {
        // Same caching rule as getFreeHeight.
        if (freeWidthCache <= 0) {
            freeWidthCache = super.getFreeWidth();
        }

        return freeWidthCache;
    }
}
