/*
 * Text view that paints its text as one line at a fixed baseline and fades it where its parent
 * extends past the left or right edge of the grandparent. On each draw, calculateFading compares
 * the parent's position with the grandparent's width. initShader then builds or reuses a cached
 * horizontal LinearGradient and sets it on the text paint. The cached gradient is dropped when the
 * fade offsets, the laid-out width or the text color change, so the next draw rebuilds it.
 */
package com.youku.tv.advanced.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youku.raptor.framework.resource.ResourceKit;

public class FadingTextView extends TextView {
    
    /**
     * Pixel offsets from each end where fading applies; -1 means no fade on that side.
     */
    public float mFadingLeftStart = -1;
    public float mFadingRightStart = -1;
    public float mStartY;
    public int mFadingEdgeLength;
    public boolean mFadingEdgeEnable;
    
    public int mWidth;
    public Shader mShader;

    public FadingTextView(Context context) {
        super(context);
        init();
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private float getMarginLeft() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) getLayoutParams()).leftMargin;
        }
        return 0;
    }

    private float getMarginRight() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) getLayoutParams()).rightMargin;
        }
        return 0;
    }

    public boolean calculateFading() {
        if (getParent() instanceof View && ((View) getParent()).getParent() instanceof View) {
            View mParent = (View) getParent();
            View controllerView = (View) mParent.getParent();

            float mNewLeftStart = -1;
            float mNewRightStart = -1;
            // The parent's left edge relative to the grandparent, moved inward by this view's
            // padding and margin. A negative value is the amount past the grandparent's left edge.
            // Example: parent left -100 with no padding or margin gives a left offset of 100.
            float left = mParent.getLeft() +  getPaddingLeft() + getMarginLeft();
            if (left < 0) {
                mNewLeftStart = -left;
            }
            float right = mParent.getRight() - getPaddingRight() - getMarginRight();
            if (right > controllerView.getWidth()) {
                mNewRightStart = right - controllerView.getWidth();
            }
            
            
            // Only a change in either offset discards the cached gradient, so an unchanged layout
            // keeps reusing it.
            if (mFadingLeftStart != mNewLeftStart || mFadingRightStart != mNewRightStart) {
                mFadingLeftStart = mNewLeftStart;
                mFadingRightStart = mNewRightStart;
                resetShader();
                return true;
            }
        }
        return false;
    }

    public void init() {
        mFadingEdgeLength = ResourceKit.getGlobalInstance().dpToPixel(24f);
        mFadingEdgeEnable = true;
        mStartY = ResourceKit.getGlobalInstance().dpToPixel(28f);
    }


    public void initShader(){
        Shader shader = null;
        if (mFadingEdgeEnable) {
            if (mShader == null) {
                // A left fade wins when both sides overflow. The colors run full, full,
                // transparent (same RGB with alpha 0), full, full. The text is opaque up to the
                // offset, vanishes there, and fades back in over mFadingEdgeLength. Example: width
                // 400, offset 100, edge 24 give stops 0, 0.25, 0.25, 0.31, 1.
                if (mFadingLeftStart >= 0) {
                    mShader = new LinearGradient(0, 0, mWidth, 0, new int[]{
                            getCurrentTextColor(),
                            getCurrentTextColor(),
                            getCurrentTextColor() & 0x00FFFFFF,
                            getCurrentTextColor(),
                            getCurrentTextColor(),
                    }, new float[]{
                            0,
                            mFadingLeftStart / mWidth,
                            mFadingLeftStart / mWidth,
                            (mFadingLeftStart + mFadingEdgeLength) / mWidth,
                            1
                    }, Shader.TileMode.CLAMP);
                } else if (mFadingRightStart >= 0) {
                    // Mirror of the left case. Example: width 400, right offset 50, edge 24 give
                    // stops 0, 0.815, 0.875, 0.875, 1, so the text fades out toward the offset and
                    // is opaque again after it.
                    mShader = new LinearGradient(0, 0, mWidth, 0, new int[]{
                            getCurrentTextColor(),
                            getCurrentTextColor(),
                            getCurrentTextColor() & 0x00FFFFFF,
                            getCurrentTextColor(),
                            getCurrentTextColor(),
                    }, new float[]{
                            0,
                            1 - (mFadingRightStart + mFadingEdgeLength) / mWidth,
                            1 - mFadingRightStart / mWidth,
                            1 - mFadingRightStart / mWidth,
                            1
                    }, Shader.TileMode.CLAMP);
                }
            }
            shader = mShader;
        }
        // With fading disabled or no overflow the shader set here is null, which removes any
        // earlier gradient so the plain text color applies.
        getPaint().setColor(getCurrentTextColor());
        getPaint().setShader(shader);
    }

    @Override
    public void onDraw(Canvas canvas) {
        calculateFading();
        initShader();
        // super.onDraw is not called; the text is drawn from x 0 at mStartY with the shaded paint.
        canvas.drawText(getText() != null ? getText().toString() : "", 0, mStartY, getPaint());
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient stops are fractions of mWidth, so a new width invalidates the cached
        // shader.
        if(mWidth != right - left){
            mWidth = right - left;
            resetShader();
        }
    }
    
    public void resetShader(){
        if (getPaint() != null) {
            getPaint().setShader(null);
        }
        mShader =null;
    }

    @Override
    public void setTextColor(int color) {
        // The color is compared before super changes it, because the cached gradient was built
        // from the old color.
        if (getCurrentTextColor() != color) {
            resetShader();
        }
        super.setTextColor(color);
    }
}
