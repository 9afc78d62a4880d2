/*
 * Draws a full ring whose sweep-gradient shader shows progress: the leading part of the circle
 * blends between two opaque colours and the rest is translucent grey. setProgress rebuilds the
 * shader, onLayout recomputes the drawing rectangle when the size changes, and a focus change
 * picks the colour set; both then reapply the stored progress. setState swaps the background
 * drawable.
 */
package com.youku.bluray.downloadui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.youku.tv.resource.utils.ResUtil;

public class GradientArcView extends View {

    /**
     * The positions array built in setProgress pairs with these four colours, so each colour array
     * must keep four entries.
     */
    public final int[] focusedColors = {0xFF5075F3, 0xFF754CF1, 0x7F6F6F6F, 0x7F6F6F6F};
    public final int[] defaultColors = {0xFF5075F3, 0xFF754CF1, 0x7F6F6F6F, 0x7F6F6F6F};
    public int[] colors = defaultColors;
    public float progress;

    public Paint paint;
    public RectF rect;
    public int viewWidth;
    public int viewHeight;
    /**
     * Half of this width is inset on each side of the rectangle so the stroke is not clipped at
     * the view edge.
     */
    public float strokeWidth = ResUtil.dp2px(2);

    /**
     * 绘制圆弧
     */
    public GradientArcView(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        rect = new RectF();

    }

    public GradientArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only one attribute is read, and if it is absent the 2 dp default stays. initPaint runs
        // afterwards so the paint gets the final width.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{2130968777});
        strokeWidth = typedArray.getDimension(0, strokeWidth);
        typedArray.recycle();
        initPaint();

    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // With duplicateParentState enabled, a focused parent also selects the focused set; the
        // parent is cast to View, so it must be one.
        colors = isFocused() || isDuplicateParentStateEnabled() && ((View) getParent()).isFocused() ? focusedColors : defaultColors;
        // A SweepGradient's colours are set when it is built, so the shader has to be rebuilt to
        // show the new set.
        setProgress(progress);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The gradient starts at angle 0, the 3 o'clock direction; rotating 270 degrees about the
        // centre moves that start to 12 o'clock, so progress grows clockwise from the top.
        canvas.rotate(270, viewWidth / 2f, viewHeight / 2f);
        canvas.drawArc(rect, 0f, 360f, false, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The shader is centred on the current size, so once a new size is known the rectangle and
        // the shader are both rebuilt.
        if (changed || viewWidth != right - left || viewHeight != bottom - top) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            float wBg = strokeWidth / 2f;
            rect.set(wBg, wBg, viewWidth - wBg, viewHeight - wBg);
            setProgress(progress);
        }
    }

    public void setProgress(float progress) {
        // Values of 100 or more and negatives reset to 0, which leaves no coloured part. For 25
        // the stops are 0, 0.25, 0.25, 1: a blend over the first quarter, then a hard change to
        // grey.
        if (progress >= 100 || progress < 0) {
            progress = 0;
        }
        this.progress = progress;
        float[] positions = {0, progress / 100, progress / 100, 1};
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        SweepGradient shader = new SweepGradient(centerX, centerY, colors, positions);
        paint.setShader(shader);
        invalidate();
    }

    /**
     * States 1 to 3 each pick a background drawable; any other value clears it.
     */
    public void setState(int state) {
        switch (state) {
            case 1:
                setBackgroundResource(2131231129);
                break;
            case 2:
                setBackgroundResource(2131231127);
                break;
            case 3:
                setBackgroundResource(2131231125);
                break;
            default:
                setBackgroundResource(0);
        }
    }

    /**
     * Takes dp and converts it to px, then rebuilds the rectangle from the size stored by the last
     * onLayout.
     */
    public void setStrokeWidthDp(float strokeWidth){
        this.strokeWidth = ResUtil.dp2px(strokeWidth);
        paint.setStrokeWidth(this.strokeWidth);
        float wBg = this.strokeWidth / 2f;
        rect.set(wBg, wBg, viewWidth - wBg, viewHeight - wBg);
        invalidate();
    }

}
