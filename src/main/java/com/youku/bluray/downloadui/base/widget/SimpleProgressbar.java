/*
 * Draws a SeekBar as a rounded horizontal track: a full-width unreached bar and, over it, a
 * reached bar whose length follows getProgress() against getMax(). The constructor reads colours,
 * the reached gradient's middle stop and the track's vertical insets from styled attributes, then
 * builds the colour and stop arrays that both gradients use. The unreached shader is rebuilt only
 * when the view size changes. The reached shader is rebuilt on every draw because its end moves
 * with progress. The inherited SeekBar drawing, thumb included, is painted on top only while the
 * thumb is enabled.
 */
package com.youku.bluray.downloadui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.youku.tv.resource.utils.ResUtil;

public class SimpleProgressbar extends SeekBar {
    public static final String TAG = "SimpleProgressbar";

    public static final int DEFAULT_REACHED_START_COLOR = 0xFF5075F3;
    public static final int DEFAULT_REACHED_CENTER_COLOR = 0xFF853BF1;
    public static final int DEFAULT_REACHED_END_COLOR = 0xFFFFFFFF;
    public static final int DEFAULT_UNREACHED_COLOR = 0xFF2D2F33;
    public static final float DEFAULT_REACHED_CENTER_POSITION = 0.8f;

    public final float radii = ResUtil.dp2px(6);
    /**
     * Eight values, an x and a y radius for each of the four corners, all 6dp, so both bars get
     * the same rounded ends.
     */
    public final float[] mRadii = new float[] { radii, radii, radii, radii, radii, radii, radii, radii};
    /**
     * Stops for the two-colour unreached gradient, which runs from the left padding edge to the
     * right one.
     */
    public final float[] unreachedPosition = new float[]{0, 1};
    public float[] reachedPosition;
    public int[] reachedColor;
    public int[] unreachedColor;

    public final Paint paint = new Paint();
    public final Paint unreachedPaint = new Paint();
    public final Path uPath = new Path();
    public final Path rPath = new Path();
    public boolean isThumbEnable = true;

    public int reachedStartColor;
    public int reachedCenterColor;
    public int reachedEndColor;

    public int unreachedStartColor;
    public int unreachedEndColor;

    public int trackPaddingTop;
    public int trackPaddingBottom;

    public float reachedCenterPosition;

    public SimpleProgressbar(Context context) {
        this(context, null);
    }

    public SimpleProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setStyle(Paint.Style.FILL);
        // A disabled SeekBar ignores touch, so progress here changes only through code.
        setEnabled(false);
        obtainStyledAttributes(context, attrs, defStyleAttr);

        // Built only after the attributes are read, because the arrays take the field values as
        // they are now; the centre stop defaults to 0.8 of the reached length.
        reachedPosition = new float[]{0, reachedCenterPosition, 1};
        reachedColor = new int[]{reachedStartColor, reachedCenterColor, reachedEndColor};
        unreachedColor = new int[]{unreachedStartColor, unreachedEndColor};

        paint.setStyle(Paint.Style.FILL);
        unreachedPaint.setStyle(Paint.Style.FILL);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                new int[]{2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800,
                        2130968801},
                defStyleAttr,
                0);

        // Indices are positions in the attribute array above, so index 5 reads its sixth entry;
        // each colour falls back to its default when the attribute is unset.
        reachedStartColor = typedArray.getColor(5, DEFAULT_REACHED_START_COLOR);
        reachedCenterColor = typedArray.getColor(2, DEFAULT_REACHED_CENTER_COLOR);
        reachedEndColor = typedArray.getColor(4, DEFAULT_REACHED_END_COLOR);

        unreachedStartColor = typedArray.getColor(7, DEFAULT_UNREACHED_COLOR);
        unreachedEndColor = typedArray.getColor(6, DEFAULT_UNREACHED_COLOR);

        reachedCenterPosition = typedArray.getFloat(3, DEFAULT_REACHED_CENTER_POSITION);

        trackPaddingTop = typedArray.getDimensionPixelSize(1, 0);
        trackPaddingBottom = typedArray.getDimensionPixelSize(0, 0);

        // Recycled once every value has been copied into fields; nothing reads the array after
        // this.
        typedArray.recycle();
    }

    /**
     * Builds a horizontal gradient across the padded width; start and end y are equal, so colour
     * varies only with x. Called from onSizeChanged, so a new width w gets a matching shader.
     */
    private void updateUnreachedPaint(int w) {
        LinearGradient linearGradient =
                new LinearGradient(getPaddingLeft(), trackPaddingTop,
                        w - getPaddingRight(), trackPaddingTop,
                        unreachedColor, unreachedPosition, Shader.TileMode.CLAMP);

        unreachedPaint.setShader(linearGradient);
        unreachedPaint.setAntiAlias(true);
    }

    public void enableThumb(boolean enable) {
        // Invalidates at once so the thumb appears or disappears without waiting for a progress
        // change.
        isThumbEnable = enable;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        int offset = width - getPaddingLeft() - getPaddingRight();
        // Keeps the filled share of the inner width: with an inner width of 480 and progress 25 of
        // 100, 480 - (int)(480 * 0.75) = 120 pixels are drawn as reached.
        offset = offset - (int) (offset * (1 - getProgress() * 1.0f / getMax()));

        int startX = getPaddingLeft();
        int topY = trackPaddingTop;
        int endX = width - getPaddingRight();
        // The track runs from trackPaddingTop down to trackPaddingBottom above the view's bottom,
        // between the left and right padding.
        int bottomY = height - trackPaddingBottom;

        // 未到达区域
        uPath.reset();
        uPath.addRoundRect(new RectF(startX, topY, endX, bottomY), mRadii, Path.Direction.CCW);
        canvas.drawPath(uPath, unreachedPaint);

        // 到达区域
        LinearGradient cLinearGradient =
                new LinearGradient(startX, topY, startX + offset, topY,
                        reachedColor, reachedPosition, Shader.TileMode.CLAMP);
        // The gradient ends at the reached bar's right edge, so all three colours fit inside the
        // filled length and the end colour sits at the progress tip.
        paint.setShader(cLinearGradient);
        paint.setAntiAlias(true);
        rPath.reset();
        rPath.addRoundRect(new RectF(startX, topY, startX + offset, bottomY), mRadii, Path.Direction.CCW);
        canvas.drawPath(rPath, paint);

        if (isThumbEnable) {
            // Paints the inherited SeekBar visuals, including the thumb, above the custom bars.
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Rebuilds the unreached shader only on a real size change, so its end x follows the new
        // width.
        if (oldH != h || oldW != w) {
            updateUnreachedPaint(w);
        }
    }

    public void setTrackPaddingBottom(int padding) {
        trackPaddingBottom = padding;
        // postInvalidate queues a redraw and may be called off the UI thread; the new inset takes
        // effect on the next onDraw.
        postInvalidate();
    }

    public void setTrackPaddingTop(int padding) {
        trackPaddingTop = padding;
        postInvalidate();
    }
}
