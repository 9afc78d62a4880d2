// Stand-in for the resource kit's text drawable: draws one line of text, centred, in its bounds;
// its intrinsic size is the text's.
package com.youku.tv.resource.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class TextDrawable extends Drawable {
    private final Context mContext;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";

    public TextDrawable(Context context) {
        mContext = context;
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public TextDrawable setText(String text) {
        mText = text == null ? "" : text;
        invalidateSelf();
        return this;
    }

    public TextDrawable setTextColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    /** The size in sp. */
    public TextDrawable setTextSize(float size) {
        return setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public TextDrawable setTextSize(int unit, float size) {
        mPaint.setTextSize(TypedValue.applyDimension(unit, size, mContext.getResources().getDisplayMetrics()));
        invalidateSelf();
        return this;
    }

    public TextDrawable setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        invalidateSelf();
        return this;
    }

    public TextDrawable setFakeBoldText(boolean bold) {
        mPaint.setFakeBoldText(bold);
        invalidateSelf();
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(mPaint.measureText(mText));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        canvas.drawText(mText, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
