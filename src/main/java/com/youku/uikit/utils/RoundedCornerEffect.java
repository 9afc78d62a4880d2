/*
 * Image loader effect that draws a bitmap through a BitmapShader into a new ARGB_8888 bitmap along
 * a rounded rectangle, so pixels outside the corners stay transparent. The radii and size are
 * fixed at construction and reused on every call.
 */
package com.youku.uikit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.yunos.tv.bitmap.effect.ImageEffect;

/**
 * Rounds an image's corners (top-left, top-right, bottom-right, bottom-left radii), after scaling
 * it to the given size when one is given.
 */
public class RoundedCornerEffect extends ImageEffect {
    public final float[] radii;
    public final int width;
    public final int height;

    public RoundedCornerEffect(float topLeft, float topRight, float bottomRight, float bottomLeft, int width, int height) {
        // Path.addRoundRect takes an x and a y radius per corner in this order, so each radius is
        // written twice to give circular corners.
        this.radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        this.width = width;
        this.height = height;
    }

    /** The same radius at each corner, at the image's own size. */
    public RoundedCornerEffect(float radius) {
        this(radius, radius, radius, radius, 0, 0);
    }

    @Override
    public Bitmap effect(String imageUrl, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scaling happens only when both sizes are positive; the one-radius constructor sets 0,
        // which keeps the input's size. The aspect ratio is not kept, so a mismatched size
        // stretches the image.
        Bitmap source = width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
        // The input bitmap is never drawn onto; a fresh bitmap is returned.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        // The path lies within the bitmap's bounds, so the CLAMP tile mode never has to extend the
        // edges.
        new Canvas(output).drawPath(path, paint);
        return output;
    }
}
