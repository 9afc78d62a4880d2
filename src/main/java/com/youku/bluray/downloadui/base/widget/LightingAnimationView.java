package com.youku.bluray.downloadui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A band of light that sweeps across the view: the paint's gradient (colors at positions) is
 * moved by GradientUpdateListener on each animation step, and the view fills itself with it.
 */
public class LightingAnimationView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int[] colors = {Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT};
    public float[] positions = {0f, 0.5f, 1f};

    public LightingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int[] getColors(LightingAnimationView view) {
        return view.colors;
    }

    public static float[] getPositions(LightingAnimationView view) {
        return view.positions;
    }

    public static Paint getPaint(LightingAnimationView view) {
        return view.paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint.getShader() != null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
