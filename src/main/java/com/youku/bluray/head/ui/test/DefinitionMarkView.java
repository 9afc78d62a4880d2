/*
 * Custom view that draws a fixed-height badge in two text segments: an optional primary label over
 * an optional icon, then an optional secondary label. Every constructor runs initPaints, which
 * converts dp sizes to pixels and prepares two bold anti-aliased paints whose font heights are
 * cached. Callers fill the public text, width, icon and background fields. onMeasure then sizes
 * the view from those widths through getMarkWidth and stores markWidth. onDraw lays out both
 * segments using that stored width and the cached font metrics.
 */
package com.youku.bluray.head.ui.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.framework.resource.ResourceKit;

public class DefinitionMarkView  extends View{
    public String primaryText;
    public String secondaryText;
    public TextPaint primaryPaint;
    public Paint.FontMetrics primaryFontMetrics;
    public Drawable primaryIcon;
    /**
     * Pixel width of primaryText. Nothing in this class measures the string, so callers must set
     * it before layout, or the segment shrinks to its two paddings.
     */
    public float primaryTextWidth;
    public float primaryTextHeight;
    public TextPaint secondaryPaint;
    public Paint.FontMetrics secondaryFontMetrics;
    public float secondaryTextWidth;
    public float secondaryTextHeight;
    /**
     * Assigned only in onMeasure and read by drawMark for the background bounds, so it stays 0
     * until the first measure pass.
     */
    public int markWidth;
    public int markHeight;
    public Drawable background;
    public int smallPadding;
    public int padding;
    public float borderWidth;

    public DefinitionMarkView(Context context) {
        super(context);
        initPaints();
    }

    public DefinitionMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DefinitionMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        ResourceKit resourceKit = ResourceKit.getGlobalInstance();
        smallPadding = resourceKit.dpToPixel(4);
        padding = resourceKit.dpToPixel(6);
        markHeight = resourceKit.dpToPixel(28);
        borderWidth = resourceKit.dpToPixel(1);

        primaryPaint = new TextPaint();
        primaryPaint.setAntiAlias(true);
        primaryPaint.setTextSize(resourceKit.dpToPixel(14.67f));
        primaryPaint.setFakeBoldText(true);
        primaryFontMetrics = primaryPaint.getFontMetrics();
        // Full line height, descent minus a negative ascent, used to centre the text vertically in
        // drawMark.
        primaryTextHeight = primaryFontMetrics.descent - primaryFontMetrics.ascent;

        secondaryPaint = new TextPaint();
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setTextSize(resourceKit.dpToPixel(14.67f));
        secondaryPaint.setFakeBoldText(true);
        secondaryFontMetrics = secondaryPaint.getFontMetrics();
        secondaryTextHeight = secondaryFontMetrics.descent - secondaryFontMetrics.ascent;

    }

    public final boolean hasPrimaryText() {
        return !TextUtils.isEmpty(primaryText);
    }

    public final boolean hasSecondaryText() {
        return !TextUtils.isEmpty(secondaryText);
    }

    /**
     * Each present segment is its text width plus padding on both sides, truncated to int. For
     * example, primary 40px and secondary 30px with padding 6 give 52 + 42 = 94, and with no
     * secondary text the result is 52.
     */
    public int getMarkWidth() {
        int primaryTextPadding = hasPrimaryText() ? (int)(primaryTextWidth + 2 * padding) : 0;
        int secondaryTextPadding = hasSecondaryText() ? (int)(secondaryTextWidth + 2 * padding) : 0;
        return primaryTextPadding + secondaryTextPadding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMark(canvas);
    }

    public final void drawMark(Canvas canvas) {
        // X offset where the secondary segment starts. It stays 0 when there is no primary text,
        // so the secondary text then begins at plain padding.
        int paddingRight = 0;

        if (hasPrimaryText()) {
            paddingRight = (int)(primaryTextWidth + 2 * padding);
            if (primaryIcon != null) {
                primaryIcon.setBounds(0, 0, paddingRight, markHeight);
                primaryIcon.draw(canvas);
            }
            if (primaryFontMetrics != null) {
                float baseline;
                // Centres the glyph box in the mark, because ascent is negative. For example,
                // markHeight 28, text height 20 and ascent -16 give (28 - 20) / 2 + 16 = 20.
                baseline = (markHeight - primaryTextHeight) / 2 - primaryFontMetrics.ascent;
                canvas.drawText(primaryText, padding, baseline, primaryPaint);
            }

        }

        if (background != null) {
            background.setBounds(0, 0, markWidth, markHeight);
            background.draw(canvas);
        }

        if (!TextUtils.isEmpty(secondaryText) && secondaryFontMetrics != null) {
            float baseline;
            baseline = (markHeight - secondaryTextHeight) / 2 - secondaryFontMetrics.ascent;
            // The secondary text sits one padding to the right of the end of the primary segment,
            // matching the width that getMarkWidth reserves.
            canvas.drawText(secondaryText, paddingRight + padding, baseline, secondaryPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored: the view always requests exactly its content width and
        // the fixed 28dp height.
        markWidth = getMarkWidth();
        setMeasuredDimension(markWidth, markHeight);
    }
}
