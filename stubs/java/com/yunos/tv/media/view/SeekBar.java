// Stand-in for the maker's media SDK: a player's focusable seek bar, a progress and a second
// (buffered) progress out of a maximum, drawn as plain bars.
package com.yunos.tv.media.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class SeekBar extends View {
    private int mMax = 100;
    private int mProgress;
    private int mSecProgress;
    private int mBgColor = 0x80FFFFFF;
    private int mProgressColor = 0xFFFFFFFF;
    private final Paint mPaint = new Paint();

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setMaxValue(int max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    /** Whether the bar is focusable. */
    public void a(boolean focusable) {
        setFocusable(focusable);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setSecProgress(int progress) {
        mSecProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    /** The width that the whole progress takes, in pixels. */
    public int getProgressWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** The colours of the bar's background and of its progress. */
    public void setProgressDrawableBg(int bgColor, int progressColor) {
        mBgColor = bgColor;
        mProgressColor = progressColor;
        invalidate();
    }

    public void setCirclePlusDrawable(Drawable drawable) {
    }

    public void setDrawable(Drawable bg, Drawable progress, Drawable secProgress, int width, int height) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getProgressWidth();
        mPaint.setColor(mBgColor);
        canvas.drawRect(left, 0, left + width, getHeight(), mPaint);
        // the buffered part: the see-through background drawn twice shows lighter
        canvas.drawRect(left, 0, left + (long) width * mSecProgress / mMax, getHeight(), mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawRect(left, 0, left + (long) width * mProgress / mMax, getHeight(), mPaint);
    }
}
