/*
 * Draws a one-line badge: optional left text on a filled, rounded background, then optional right
 * text, with a rounded outline around the whole width. bindData reads both strings from a JSON
 * object, measures them, builds the fill and outline drawables, and requests layout. onMeasure
 * then sizes the view from the cached text widths and a fixed height, and onDraw paints from those
 * cached values. Drawing uses markWidth, so it relies on a measure pass having run after the last
 * bind.
 */
package com.youku.tv.advanced.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.text.TextMeasurer;

/**
 *包含两个字段：
 * 1）mark：左侧文字
 * 2）text：右侧文字
 */
public class DefinitionMarkView extends View {

    public Drawable markBackground, strokeDrawable;

    public int cornerRadius;
    public int padding;
    public int markHeight;
    public float strokeWidth;
    public float markTextWidth, markTextHeight;
    public float rightTextWidth, rightTextHeight;
    public int markWidth;
    public TextPaint markPaint;
    public TextPaint rightPaint;
    public Paint.FontMetrics markFontMetrics;
    public Paint.FontMetrics rightFontMetrics;
    public String markText, rightText;

    public DefinitionMarkView(Context context) {
        super(context);
        initPaints();
    }

    public DefinitionMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DefinitionMarkView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMark(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs: the width comes only from the texts and the height is always
        // markHeight.
        markWidth = getMarkWidth();
        setMeasuredDimension(markWidth, markHeight);
    }

    public final void initPaints() {
        ResourceKit resourceKit = ResourceKit.getGlobalInstance();
        cornerRadius = resourceKit.dpToPixel(4f);
        padding = resourceKit.dpToPixel(6f);
        markHeight = resourceKit.dpToPixel(21f);
        strokeWidth = resourceKit.dpToPixel(1.6f);

        markPaint = new TextPaint();
        markPaint.setAntiAlias(true);
        markPaint.setTextSize(resourceKit.dpToPixel(14.7f));
        markFontMetrics = markPaint.getFontMetrics();
        // Line height from font metrics, used to center each text vertically in drawMark.
        markTextHeight = markFontMetrics.descent - markFontMetrics.ascent;

        rightPaint = new TextPaint();
        rightPaint.setAntiAlias(true);
        rightPaint.setTextSize(resourceKit.dpToPixel(14.7f));
        rightFontMetrics = rightPaint.getFontMetrics();
        rightTextHeight = rightFontMetrics.descent - rightFontMetrics.ascent;
    }

    public int getMarkWidth() {
        // Each present text adds its width plus padding on both sides, and each part is cast to
        // int separately. Example with 6px padding: left text 30 and right text 40 give 42 + 52 =
        // 94; with both texts empty the width is 0.
        return (int)(hasLeftText() ? markTextWidth + padding * 2 : 0) + (int)(hasRightText() ? rightTextWidth + padding * 2 : 0);
    }

    public void bindData(IXJsonObject data) {
        // A null object changes nothing; an empty string keeps its earlier measured width, which
        // hasLeftText and hasRightText then switch off.
        if (data != null) {
            markText = data.optString("mark");
            if (!TextUtils.isEmpty(markText)) {
                markPaint.setColor(ResUtil.getColor(R.color.hm_room_card_txt_high_light));
                markTextWidth = TextMeasurer.measureText(markText, markPaint);
                if (DebugConfig.isDebug()) {
                    Log.d("DefinitionMarkView", "bindData: left text = " + markText);
                }
            }
            rightText = data.optString("text");
            if (!TextUtils.isEmpty(rightText)) {
                rightPaint.setColor(ResUtil.getColor(R.color.yp_white));
                rightTextWidth = TextMeasurer.measureText(rightText, rightPaint);
                if (DebugConfig.isDebug()) {
                    Log.d("DefinitionMarkView", "bindData: right text = " + rightText);
                }
            }
            // 有右侧文字时，左侧背景的右边两角不做圆角
            markBackground = com.youku.cloudview.utils.ResUtil.getColorDrawable(rightPaint.getColor(),
                    cornerRadius,
                    hasRightText() ? 0 : cornerRadius,
                    hasRightText() ? 0 : cornerRadius,
                    cornerRadius);
            // The fill and the outline both take rightPaint's current color, which bindData only
            // sets when right text is present.
            strokeDrawable = com.youku.cloudview.utils.ResUtil.getStrokeColorDrawable(rightPaint.getColor(),
                    strokeWidth,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius);
            // The width depends on the new texts, so a new measure is needed before markWidth is
            // correct.
            requestLayout();
        }
    }

    public final void drawMark(Canvas canvas) {
        int leftWidth = 0;
        if (hasLeftText()) {
            leftWidth = (int)(markTextWidth + padding * 2);
            if (markBackground != null) {
                markBackground.setBounds(0, 0, leftWidth, markHeight);
                markBackground.draw(canvas);
            }
            if (markFontMetrics != null) {
                // Ascent is negative, so subtracting it moves from the top of the centered text
                // box down to its baseline. Example: height 21, text height 17 and ascent -14 give
                // 2 + 14 = 16.
                float baseline = (markHeight - markTextHeight) / 2 - markFontMetrics.ascent;
                canvas.drawText(markText, padding, baseline, markPaint);
            }
        }
        if (strokeDrawable != null) {
            strokeDrawable.setBounds(0, 0, markWidth, markHeight);
            strokeDrawable.draw(canvas);
        }
        if (!TextUtils.isEmpty(rightText) && rightFontMetrics != null) {
            float baseline = (markHeight - rightTextHeight) / 2 - rightFontMetrics.ascent;
            // Right text starts one padding after the left part, or one padding from 0 when there
            // is no left text.
            canvas.drawText(rightText, leftWidth + padding, baseline, rightPaint);
        }
    }

    public final boolean hasLeftText() {
        return !TextUtils.isEmpty(markText);
    }

    public final boolean hasRightText() {
        return !TextUtils.isEmpty(rightText);
    }

    public void clearText() {
        // Only the strings are cleared; widths and drawables stay, but the has-text checks make
        // the next measure yield width 0.
        markText = null;
        rightText = null;
    }
}
