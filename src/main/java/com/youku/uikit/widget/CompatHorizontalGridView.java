/*
 * A horizontal grid that can clip its children by a set distance at the left and right edges while
 * letting them draw 24dp above and below its bounds. It also aligns the superclass edge fading
 * with those clip lines. The clip distances and the enable flags feed one another: changing a clip
 * distance moves the fade offset of an edge whose fading is on. verifyShowFading limits fading to
 * the idle scroll state unless scrolling fading is enabled.
 */
package com.youku.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.framework.resource.ResourceKit;

public class CompatHorizontalGridView extends HorizontalGridView {

    /**
     * Both sizes are converted to pixels once, through the global ResourceKit, when the class is
     * first loaded.
     */
    public final static int DEFAULT_FADE_LENGTH = ResourceKit.getGlobalInstance().dpToPixel(18.0F);

    public final static int CLIP_DISTANCE_TOP_BOTTOM = ResourceKit.getGlobalInstance().dpToPixel(24.0F);

    public boolean mIsLeftEdgeFading = false;
    public boolean mIsRightEdgeFading = false;
    public boolean mIsScrollingFading = false;
    public int mLeftClipDistance = 0;
    public int mRightClipDistance = 0;

    /**
     * The constructors chain, so the one-argument constructor runs init() three times; init only
     * sets a flag, so the repeats change nothing.
     */
    public CompatHorizontalGridView(Context context) {
        this(context, null);
        init();
    }

    public CompatHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public CompatHorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Declaring no overlapping content lets the framework apply alpha without an offscreen
        // buffer.
        setHasOverlappingRendering(false);
    }

    @Override
    public void updateLayerType() {
        if (!this.mFadingLowEdge && !this.mFadingHighEdge) {
            this.setWillNotDraw(true);
        } else {
            this.setWillNotDraw(false);
        }
    }

    @Override
    public boolean verifyShowFading() {
        // 0 = idle scroll state
        return super.verifyShowFading() && (mIsScrollingFading || getScrollState() == 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // No clipping happens when both distances are 0 or less, or before the view has a size.
        // Example: width 1000, left 20 and right 30 clip x to the range 20..970, while y runs from
        // -24dp to height+24dp, so content that spills vertically still draws.
        if ((mLeftClipDistance <= 0 && mRightClipDistance <= 0) || getWidth() <= 0 || getHeight() <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.clipRect(mLeftClipDistance, -CLIP_DISTANCE_TOP_BOTTOM,  getWidth() - mRightClipDistance, getHeight() + CLIP_DISTANCE_TOP_BOTTOM);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void enableLeftEdgeFading(boolean enable) {
        if (mIsLeftEdgeFading != enable) {
            mIsLeftEdgeFading = enable;
            if (mIsLeftEdgeFading) {
                setFadingLeftEdge(true);
                setFadingLeftEdgeLength(DEFAULT_FADE_LENGTH);
                // The fade is shifted by the padding and pulled back by the clip distance.
                // Example: with a fade length of 27px, padding 40 and clip 10, the offset is
                // -27+40-10 = 3.
                setFadingLeftEdgeOffset(-DEFAULT_FADE_LENGTH + getPaddingLeft() - mLeftClipDistance);
                setFadeVerticalLength(CLIP_DISTANCE_TOP_BOTTOM);
            } else {
                setFadingLeftEdge(false);
            }
        }
    }

    public void enableRightEdgeFading(boolean enable) {
        if (mIsRightEdgeFading != enable) {
            mIsRightEdgeFading = enable;
            if (mIsRightEdgeFading) {
                setFadingRightEdge(true);
                setFadingRightEdgeLength(DEFAULT_FADE_LENGTH);
                setFadingRightEdgeOffset(-DEFAULT_FADE_LENGTH + getPaddingRight() - mRightClipDistance);
                setFadeVerticalLength(CLIP_DISTANCE_TOP_BOTTOM);
            } else {
                setFadingRightEdge(false);
            }
        }
    }

    /**
     * This flag is read only by verifyShowFading.
     */
    public void enableScrollingFading(boolean enable) {
        if (mIsScrollingFading != enable) {
            mIsScrollingFading = enable;
        }
    }

    public void setLeftClipDistance(int leftClipDistance) {
        if (mLeftClipDistance != leftClipDistance) {
            mLeftClipDistance = leftClipDistance;
            // The offset is changed here only while fading is on; otherwise enableLeftEdgeFading
            // computes it from the current clip later, so either call order gives the same offset.
            if (mIsLeftEdgeFading) {
                setFadingLeftEdgeOffset(-DEFAULT_FADE_LENGTH + getPaddingLeft() - mLeftClipDistance);
            }
        }
    }

    public void setRightClipDistance(int rightClipDistance) {
        if (mRightClipDistance != rightClipDistance) {
            mRightClipDistance = rightClipDistance;
            if (mIsRightEdgeFading) {
                setFadingRightEdgeOffset(-DEFAULT_FADE_LENGTH + getPaddingRight() - mRightClipDistance);
            }
        }
    }

    public void invalidateFadeIfNecessary(View child) {
        if (child != null && needsFadingLowEdge()) {
            // first child should not fade against padding.
            int left = mLayoutManager.getOpticalLeft(child);
            float scaledX = child.getScaleX();
            if (scaledX > 1) {
                // A child scaled about its centre grows by half its extra width on each side.
                // Example: optical left 100, right 300 and scaleX 1.5 give a left of 100 -
                // 200*0.5/2 = 50.
                left -= (mLayoutManager.getOpticalRight(child) - left) * (scaledX - 1) / 2;
            }
            // A redraw is requested only when the child's visible left edge reaches the low fade
            // zone, which is the left padding less the shader offset.
            if (left <= getPaddingLeft() - mLowFadeShaderOffset) {
                invalidate();
            }
        }
    }

}
