/*
 * Shifts the content of a frame group sideways so that the focused element inside its single group
 * child stays within its bounds. When a child gains focus and that child is wider than the group's
 * width minus padding, onChildFocusChanged finds the focused grandchild and starts a Scroller
 * animation toward the edge it overhangs. Each onLayout advances the Scroller, stores the current
 * x in mScrollX and lays out the children moved by that amount. While the animation runs, it posts
 * another refresh. The enableScroll attribute turns scrolling off; setAttribute reads it and
 * copyAttribute passes it on.
 */
package com.youku.cloudview.element.group.extra;

import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.Scroller;

import com.youku.cloudview.CVConfig;
import com.youku.cloudview.CVContext;
import com.youku.cloudview.element.Element;
import com.youku.cloudview.element.Group;
import com.youku.cloudview.element.data.DataCache;
import com.youku.cloudview.element.group.FrameGroup;
import com.youku.cloudview.utils.TypeUtil;
import com.youku.tv.uiutils.log.Log;

import java.util.List;

public class ScrollGroup extends FrameGroup {

    /**
     * Attribute name that setAttribute matches to set mEnableScroll.
     */
    public static final String ATTR_ID_enable_scroll = "enableScroll";
    public static final String TAG = "ScrollGroup";
    /**
     * Animation length in milliseconds, passed to Scroller.startScroll.
     */
    public int mDuration = 300;
    public boolean mEnableScroll = true;
    /**
     * Offset applied in onLayout; it is kept after an animation ends and becomes the start of the
     * next scroll, so scrolls add up.
     */
    public int mScrollX;
    public Scroller mScroller;

    public ScrollGroup(CVContext context, DataCache dataCache) {
        super(context, dataCache);
        this.init();
    }

    /**
     * Needs scrolling on, exactly one child that is a Group, and content wider than the space
     * inside the padding; e.g. child 1200, paddings 40 and 40, width 1200 gives 1280 > 1200, so it
     * can scroll.
     */
    private boolean canScroll() {
        boolean can = false;
        if (mEnableScroll && getChildCount() == 1 && (getChildAt(0) instanceof Group)) {
            Group group = (Group) getChildAt(0);
            int contentWidth = group.getWidth();
            int leftPadding = getPaddingLeft();
            int rightPadding = getPaddingRight();
            int width = getWidth();
            if (CVConfig.DEBUG) {
                Log.d(TAG, "childWidth: " + contentWidth + " , paddingLeft: " + leftPadding + " , paddingRight: " + rightPadding + " , width: " + width);
            }

            if (contentWidth + leftPadding + rightPadding > width) {
                can = true;
            }
        }

        return can;
    }

    private void init() {
        mScroller = new Scroller(mContext.getContext());
        mChildFocusChanged = true;
    }

    private void startScroll(int offset) {
        if (CVConfig.DEBUG) {
            Log.d(TAG, "startScroll: dx = " + offset);
        }
        // Starts from the current mScrollX with dx = offset. The first computeScrollOffset begins
        // the animation, and refresh(true) leads to onLayout, where update reads the position.
        this.mScroller.startScroll(this.mScrollX, 0, offset, 0, mDuration);
        this.mScroller.computeScrollOffset();
        this.refresh(true);
    }

    private void update() {
        // When the Scroller has finished, mScrollX keeps its last value, so the shift stays in
        // place.
        if (!mScroller.isFinished()) {
            mScroller.computeScrollOffset();
            mScrollX = mScroller.getCurrX();
            // Schedules another layout pass, which calls update again; this loop stops once the
            // Scroller reports finished.
            postRefresh(true, true, 0);
        }
    }

    @Override
    public void copyAttribute(Element element, DataCache data) {
        super.copyAttribute(element, data);
        // Only mEnableScroll is copied; the target keeps its own scroll offset and duration.
        if (element instanceof ScrollGroup) {
            ScrollGroup scrollGroup = (ScrollGroup) element;
            scrollGroup.mEnableScroll = this.mEnableScroll;
        }
    }

    @Override
    public void onChildFocusChanged(boolean focus) {
        super.onChildFocusChanged(focus);
        Log.d(TAG, "onChildFocusChanged: " + focus);
        // Acts only when focus is gained and the content overflows; losing focus leaves the offset
        // as it is.
        if (focus && canScroll()) {
            Group group = (Group) this.getChildAt(0);
            List<Element> list = group.getChildren();
            // Every focused element found starts a scroll; each new startScroll restarts the
            // Scroller, so the last one wins.
            for (Element element : list) {
                if (element.isFocused()) {
                    Rect focusRect = element.getLayoutRect();
                    Rect rect = this.getLayoutRect();
                    Log.d(TAG, "rect: " + rect + " , focusRect: " + focusRect);

                    // Gives a negative offset that moves content left: rect.right 1000,
                    // focusRect.right 1100 and paddingRight 20 give -120, which brings the
                    // element's right edge 20 inside the group.
                    if (focusRect.right > rect.right) {
                        startScroll(rect.right - focusRect.right - getPaddingRight());
                    } else if (focusRect.left < rect.left) {
                        startScroll(rect.left - focusRect.left + getPaddingLeft());
                    }
                }
            }
        }
    }

    @Override
    public void onLayout(boolean arg0, int left, int top, int right, int bottom) {
        this.update();
        // Adding the offset to both left and right moves the content and keeps its width.
        int offsetX = this.mScrollX;
        Log.d(TAG, "onLayout: scrollX = " + mScrollX);
        super.onLayout(arg0, left + offsetX, top, right + offsetX, bottom);
    }

    @Override
    public boolean setAttribute(String name, Object value) {
        boolean used = super.setAttribute(name, value);
        // Every non-empty name the base class rejects is reported as handled, whether or not it is
        // enableScroll.
        if (!used && !TextUtils.isEmpty(name)) {
            used = true;
            if (ATTR_ID_enable_scroll.equals(name)) {
                mEnableScroll = TypeUtil.getBooleanValue(value);
            }
        }
        return used;
    }

}
