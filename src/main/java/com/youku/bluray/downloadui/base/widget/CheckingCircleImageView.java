/*
 * Draws filled concentric circles and two outlined rings centred in the view, sized from its width
 * and height times mScale; reDraw sets the scale and requests a redraw. onDraw does not call
 * super.onDraw, so any image given to this ImageView is not drawn.
 */
package com.youku.bluray.downloadui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.youku.tv.resource.utils.ResUtil;

public class CheckingCircleImageView extends ImageView {

    public float mScale = 1;

    public CheckingCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CheckingCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckingCircleImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // A new Paint is made on each draw, and each circle paints over the one before, so the
        // fills go from largest to smallest.
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        // Only the radii scale; the centre stays at the unscaled middle. A 200 by 100 view at
        // mScale 0.5 gives 100 by 50, so the background radius is min(50, 25) = 25 and the first
        // ring min(33, 16) = 16.
        int width = (int) (getWidth()*mScale);
        int height = (int) (getHeight()*mScale);
        int x = getWidth()/2;
        int y = getHeight()/2;

        mPaint.setColor(ResUtil.getColor(2131100190));

        int radius;
        //背景圈
        radius = Math.min(width/2, height/2);
        canvas.drawCircle(x, y, radius, mPaint);

        //第一层圈
        mPaint.setColor(ResUtil.getColor(2131100193));
        radius = Math.min(width/3, height/3);
        canvas.drawCircle(x, y, radius, mPaint);

        //第二层圈
        mPaint.setColor(ResUtil.getColor(2131100196));
        radius = Math.min(width/5, height/5);
        canvas.drawCircle(x, y, radius, mPaint);

        //第三层圈
        mPaint.setColor(Color.parseColor("#FF0AFF7C"));
        radius = Math.min(width/8, height/8);
        canvas.drawCircle(x, y, radius, mPaint);

        //描边圈
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(ResUtil.getColor(2131100178));
        radius = Math.min(width/3, height/3);
        canvas.drawCircle(x, y, radius, mPaint);
        radius = Math.min(width/6, height/6);
        canvas.drawCircle(x, y, radius, mPaint);
    }

    /**
     * invalidate only schedules onDraw, which reads mScale when it runs; a scale of 1 draws at
     * full size.
     */
    public void reDraw(float scale) {
        mScale = scale;
        invalidate();
    }
}
