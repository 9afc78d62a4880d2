/*
 * Adds a marker to a horizontal progress bar at an index percentage: a vertical line, and a
 * drawable when one is set, drawn there while progress is still below that index. onSizeChanged
 * and setIndexProgress turn the percentage into an x position that onDraw reads; nothing is drawn
 * until setIsDrawIndex(true).
 */
package com.youku.bluray.downloadui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.youku.tv.resource.utils.ResUtil;

public class IndexHorizontalProgressBar extends ProgressBar {

    /**
     * 带有触点的进度条。
     */

    public Drawable mIndexDrawable;
    /**
     * The marker's place as a percentage of the bar width.
     */
    public int mIndexProgress;
    public int mIndexWidth;
    public int mIndexHeight;
    public float mIndexStroke;
    public int mStrokeColor;

    public Paint mStrokePaint;

    /**
     * Pixel x of the marker, kept so onDraw need not recompute it.
     */
    public int mIndexPosition;
    public int mViewHeight;

    public boolean isDrawIndex = false;

    public IndexHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public IndexHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Getter indices follow this array's order: 0 is the drawable, 1 the index progress, 2 the
        // stroke colour and 3 the stroke width, defaulting to none, 0, the given colour and 5 dp.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{2130968778, 2130968779, 2130968780, 2130968781});
        mIndexDrawable = a.getDrawable(0);
        mIndexProgress = a.getInt(1, 0);
        mIndexStroke = a.getDimension(3, ResUtil.dp2px(5));
        mStrokeColor = a.getColor(2, Color.parseColor("#7FFFFFFF"));
        a.recycle();

        // Without a drawable, width and height stay 0 and only the line is drawn.
        if (mIndexDrawable != null) {
            mIndexWidth = mIndexDrawable.getIntrinsicWidth();
            mIndexHeight = mIndexDrawable.getIntrinsicHeight();
        }

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The marker hides once progress reaches the index; with an index of 60 it disappears at
        // progress 60.
        if (!isDrawIndex || getProgress() >= mIndexProgress) {
            return;
        }

        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mIndexStroke);
        mStrokePaint.setColor(mStrokeColor);
        // The line runs from the top padding to the full view height, ignoring bottom padding.
        canvas.drawLine(mIndexPosition, getPaddingTop(), mIndexPosition, mViewHeight, mStrokePaint);

        if (mIndexDrawable != null) {
            // The drawable is centred horizontally on the marker and drawn from y 0 at its
            // intrinsic height.
            int left = (int) (mIndexPosition - mIndexWidth / 2f);
            int right = left + mIndexWidth;
            mIndexDrawable.setBounds(left, 0, right, mIndexHeight);
            mIndexDrawable.draw(canvas);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The division is done in float and the cast truncates, so width 400 at index 25 gives 100
        // and width 399 gives 99.
        mIndexPosition = (int) (w * mIndexProgress / 100f);
        mViewHeight = h;
    }

    public void setIndexProgress(int progress) {
        mIndexProgress = progress;
        // Before the first layout getWidth() is 0, so the position stays 0 until onSizeChanged
        // computes it from the real width.
        mIndexPosition = (int) (getWidth() * mIndexProgress / 100f);
        requestLayout();
    }

    public void setIsDrawIndex(boolean isDrawIndex) {
        this.isDrawIndex = isDrawIndex;
        requestLayout();
    }
}
