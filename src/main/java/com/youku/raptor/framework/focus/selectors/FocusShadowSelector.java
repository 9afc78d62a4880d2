/*
 * Pre-renders a focus highlight into one bitmap and then paints that bitmap each frame. Each
 * setRect call grows the target rectangle by a fixed margin on every side and allocates a bitmap
 * of that size. It paints a blurred rounded-rectangle glow, clears the glow's inner area with a
 * DST_IN fill, and strokes a white rounded border on the same canvas. The bitmap is wrapped in a
 * BitmapDrawable bounded to the grown rectangle, and draw only paints it with the current alpha
 * and an optional clip. Colour and radius setters change only the paint or fields, so their effect
 * appears in the bitmap after the next setRect.
 */
package com.youku.raptor.framework.focus.selectors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;

/**
 * 外阴影效果的selector
 * 在同一张画布上:先画圆角阴影,再用DST_IN画笔画上相同大小的圆角镂空矩形,最后画上白色圆角border
 */
public class FocusShadowSelector implements ISelector {

    public static final String TAG = "FocusShadowSelector";

    public float mCornerRadius;// 圆角
    public float mShadowWidth;// 阴影的宽度
    /**
     * Margin in pixels (50 dp) that setRect adds on every side of the target rectangle, leaving
     * room in the bitmap for the blurred glow around the border.
     */
    public float mShadowLimit;// 阴影的宽度 + 边距

    public Paint mShadowPaint;// 阴影画笔

    public Path mBorderPath; // 画border的path
    public Paint mBorderPaint; // 画Boder的画笔

    public RectF mShadowRect = new RectF();// 阴影矩形
    public RectF mShadowCenterRect = new RectF();// 圆角镂空的矩形

    // shadowCenterPaint 是圆角画布镂空的中 画笔设置
    public Paint mShadowCenterPaint;

    /**
     * Stays null until the first setRect, and draw uses it without a null check, so setRect must
     * run before draw.
     */
    public Drawable mShadowDrawable;// Shadow 画布
    public boolean mIsVisible = true;// 画布是否显示
    public boolean mDrawableVisible = true; // 是否画阴影
    public Rect mRect = new Rect();// 画布的矩形
    public float mAlpha = 1.0f; // 画布的透明度
    /**
     * Only stored and returned here; setAlpha and draw do not read this flag.
     */
    public boolean mAlphaEnabled = true; // 设置透明度是否有用
    /**
     * Empty by default, and draw clips only when this rectangle is non-empty.
     */
    public Rect mClipRect = new Rect();

    public FocusShadowSelector(float cornerRadius, int shadowColor) {
        this.mCornerRadius = cornerRadius;
        // 阴影的宽度加borderwidth以及边距(外放)
        this.mShadowLimit = ResourceKit.getGlobalInstance().dpToPixel(50);
        // The blur width defaults to 15 dp; in debug builds a system property can override it, and
        // Float.valueOf throws NumberFormatException if that property is not numeric.
        float dpShadowWidth = 15;// 默认宽度
        if (DebugConfig.isDebug()) {
            dpShadowWidth = Float.valueOf(SystemProperties.get("debug.shadowwidth", "15"));
        }
        this.mShadowWidth = ResourceKit.getGlobalInstance().dpToPixel(dpShadowWidth);
        mShadowPaint = new Paint();
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setStyle(Paint.Style.FILL);

        int color = shadowColor;
        // -1 acts as the marker for the default glow colour, so opaque white (which is also -1 as
        // an int) cannot be requested through this constructor.
        if (shadowColor == -1) {
            color = Color.parseColor("#802C71B9");
        }
        // Zero x/y offsets make the glow spread evenly on all four sides, with mShadowWidth as the
        // blur radius.
        mShadowPaint.setShadowLayer(mShadowWidth, 0, 0, color);// 阴影设置
        // 镂空的中 画笔设置
        mShadowCenterPaint = new Paint();
        mShadowCenterPaint.setAntiAlias(true);
        mShadowCenterPaint.setStyle(Paint.Style.FILL);
        mShadowCenterPaint.setColor(0);
        // DST_IN keeps the destination only where the source has alpha; this paint's colour is 0
        // (fully transparent), so filling the centre rectangle with it clears the glow inside the
        // rounded rect.
        mShadowCenterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // Border 画笔
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);

        // The border width comes from remote config, defaulting to 1.3 dp, and is converted to
        // pixels.
        float strokeWidth = ConfigProxy.getProxy().getFloatValue("border_strokewidth", 1.3f);
        mBorderPaint.setStrokeWidth(ResourceKit.getGlobalInstance().dpToPixel(strokeWidth));
        mBorderPath = new Path();
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "zhl-shadowSelector:" + this);
        }
    }

    /**
     *
     * @param r 内容
     * @param offsetRect 偏差值，上下左右方向的偏差值
     */
    @Override
    public void setRect(Rect r, Rect offsetRect) {
        printRect("setRect r", r);
        // mRect is reused, so every call rebuilds it from r rather than growing the previous
        // value.
        this.mRect.set(r);
        if (offsetRect != null) {
            printRect("setRect offsetRect", offsetRect);
            // Each offset component is added to its edge, so negative left/top and positive
            // right/bottom values enlarge the area; for example, offsets (-4,-4,4,4) add 4 px per
            // side.
            mRect.left += offsetRect.left;
            mRect.top += offsetRect.top;
            mRect.right += offsetRect.right;
            mRect.bottom += offsetRect.bottom;
        }
        // Example with a 50 px margin: r = (100,100,300,200) becomes mRect (50,50,350,250),
        // 300x200; the int casts truncate a fractional margin.
        mRect.left = (int) (mRect.left  - mShadowLimit);
        mRect.top = (int) (mRect.top - mShadowLimit);
        mRect.right = (int) (mRect.right + mShadowLimit);
        mRect.bottom = (int) (mRect.bottom + mShadowLimit); // 设置占位矩形大小,比原有大小左右外拓展mShadowLimit
        // Bitmap coordinates start at mRect's top-left, so insetting by the margin gives the
        // original rectangle; in the example this is (50,50,250,150).
        mShadowRect.set(mShadowLimit,mShadowLimit,mRect.width() - mShadowLimit,mRect.height() - mShadowLimit);//设置需要画阴影的矩形，是占位矩形内
        mShadowCenterRect.set(mShadowLimit,mShadowLimit,mRect.width() - mShadowLimit,mRect.height() - mShadowLimit);
        // A new ARGB_4444 bitmap is allocated on every call; createBitmap throws if the width or
        // height is not positive.
        Bitmap bgBitmap = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.ARGB_4444);
        Canvas bgCanvas = new Canvas(bgBitmap);// 画布
        // 画圆角矩形阴影,成一个新bitmap
        bgCanvas.drawRoundRect(mShadowRect, mCornerRadius, mCornerRadius, mShadowPaint);
        // This must come after the glow so that DST_IN clears the glow under the centre; drawing
        // the border before this step would erase the border too.
        bgCanvas.drawRoundRect(mShadowCenterRect, mCornerRadius, mCornerRadius, mShadowCenterPaint);
        // 画圆角矩形Border
        mBorderPath.rewind();
        // Eight values give an x and a y radius for each of the four corners.
        float[] floatArray = new float[]{mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius};
        mBorderPath.addRoundRect(mShadowRect, floatArray, Path.Direction.CW);
        // The colour is reset to white on every rebuild.
        mBorderPaint.setColor(Color.WHITE);
        bgCanvas.drawPath(mBorderPath, mBorderPaint);

        mShadowDrawable = new BitmapDrawable(null, bgBitmap);
        // Using mRect as the bounds places the bitmap at the grown rectangle in the parent's
        // coordinates.
        mShadowDrawable.setBounds(mRect);
        printRect("setRect mRect",mRect);
        printRect("setRect mShadowRect", mShadowRect);
        printRect("setRect mShadowCenterRect",mShadowCenterRect);

    }

    @Override
    public boolean isVisible() {
        return this.mIsVisible;
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.mIsVisible = isVisible;
    }

    @Override
    public boolean isAlphaEnabled() {
        return this.mAlphaEnabled;
    }

    @Override
    public void setAlphaEnabled(boolean enabled) {
        this.mAlphaEnabled = enabled;
    }

    @Override
    public void setAlpha(float alpha) {
        // The stored alpha is forced to 0 while mDrawableVisible is false, so getAlpha then
        // reports 0; for example, 0.5 maps to a drawable alpha of 127.
        this.mAlpha = alpha;
        if(!mDrawableVisible){
            this.mAlpha = 0;
        }
        if (this.mShadowDrawable != null) {
            this.mShadowDrawable.setAlpha((int) (this.mAlpha * 255));
        }
    }

    /**
     * Takes effect only on the next setAlpha call.
     */
    public void setDrawableVisible(boolean isVisible){
        this.mDrawableVisible = isVisible;
    }

    @Override
    public float getAlpha() {
        return this.mAlpha;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!this.mIsVisible) {
            return;
        }

        int saveCount = -1;

        // Save and restore keep the clip from leaking into later drawing on the caller's canvas.
        if (!this.mClipRect.isEmpty()) {
            saveCount = canvas.save();
            canvas.clipRect(this.mClipRect);
        }
        // Alpha is reapplied on every draw because setRect creates a fresh drawable at full alpha,
        // discarding any earlier setAlpha.
        this.mShadowDrawable.setAlpha((int) (this.mAlpha * 255));
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "Alpha=" + this.mAlpha);
        }
        printRect("draw mShadowDrawable Bounds",mShadowDrawable.getBounds());
        this.mShadowDrawable.draw(canvas);

        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void release() {
        this.mShadowDrawable = null;
    }

    private void printRect(String tag, RectF rect) {
        if (DebugConfig.DEBUG && rect != null) {
            Log.d(TAG, tag + " " + rect.toShortString() + " width=" + rect.width() + " height=" + rect.height());
        }
    }

    private void printRect(String tag, Rect rect) {
        if (DebugConfig.DEBUG && rect != null) {
            Log.d(TAG, tag + " " + rect.toShortString() + " width=" + rect.width() + " height=" + rect.height());
        }
    }
    public static boolean forceEnable(){
        // Reads a remote-config switch that defaults to false.
        return ConfigProxy.getProxy().getBoolValue("force_selector_shadow", false) ;
    }
    @Override
    public void setClipRect(Rect clipRect) {
        // A null argument keeps the previous clip; an empty Rect turns clipping off in draw.
        if (clipRect != null) {
            this.mClipRect.set(clipRect);
        }
        printRect("setRect mClipRect",mClipRect);
    }

    private int addAlpha(int color) {
        if (Color.alpha(color) == 255) {

            final String red = Integer.toHexString(Color.red(color));
            final String green = Integer.toHexString(Color.green(color));
            final String blue = Integer.toHexString(Color.blue(color));
            final String alpha = "FE";
            String colorTemp = "#" + alpha + ((red.length() == 1) ? ("0" + red) : red)
                    + ((green.length() == 1) ? ("0" + green) : green)
                    + ((blue.length() == 1) ? ("0" + blue) : blue);
            return convertToColorInt(colorTemp);
        }

        return color;
    }

    /**
     * Convert to color int.
     *
     * @param argb
     *            the argb
     * @return the int
     * @throws IllegalArgumentException
     *             the illegal argument exception
     */
    private int convertToColorInt(String argb) throws IllegalArgumentException {

        if (!argb.startsWith("#")) {

            argb = "#" + argb;
        }

        return Color.parseColor(argb);
    }

    /**
     * 设置阴影的颜色
     *
     * @param shadowColor
     */
    public void setShadowColor(int shadowColor) {
        // Only the paint changes here; the visible bitmap keeps its old colour until setRect
        // rebuilds it.
        mShadowPaint.setShadowLayer(mShadowWidth, 0, 0, shadowColor);
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "ShadowWidth=" + mShadowWidth + " shadowColor:" + shadowColor);
        }
    }
    /**
     * 设置阴影的颜色和圆角
     * @param shadowColor
     * @param cornerRadius
     */
    public void setShadowColor(int shadowColor, int cornerRadius) {
        mShadowPaint.setShadowLayer(mShadowWidth, 0, 0, shadowColor);
        // The int radius is widened to float; like the colour, it is used only at the next
        // setRect.
        mCornerRadius = cornerRadius;
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "ShadowWidth=" + mShadowWidth + " shadowColor:" + shadowColor);
        }
    }

    public void setShadowCornerRadius(int cornerRadius) {
        // Affects only bitmaps built by later setRect calls.
        mCornerRadius = cornerRadius;
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "ShadowWidth=" + mShadowWidth + " cornerRadius:" + cornerRadius);
        }
    }
}
