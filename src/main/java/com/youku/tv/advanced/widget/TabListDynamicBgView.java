/*
 * Draws a rounded highlight rectangle behind the children of a tab list and moves it to whatever
 * region callers pass in. initRaptorContext must run before any other call, because it creates the
 * paint, the rectangles and the colours. setFocusSelectRegion either snaps the highlight into
 * place or starts an ObjectAnimator. That animator drives setCurrentRegion through RectEvaluator,
 * and each step notifies the FocusRegionChangeListener and invalidates. dispatchDraw paints the
 * current region, shifted by the offsets from onTranslationChanged, before the children draw on
 * top of it.
 */
package com.youku.tv.advanced.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.youku.cloudview.utils.ResUtil;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.theme.utils.StyleUtil;

import tv.tab.list.focus.region.api.FocusRegionHost;
import tv.tab.list.focus.region.api.FocusRegionChangeListener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 频道Tab动态背景view
 */
public class TabListDynamicBgView extends FrameLayout implements FocusRegionHost {

    public static final String TAG = "TabListDynamicBgView";
    /**
     * Static switch shared by all instances; when true, region, animation and draw values are
     * logged.
     */
    public static boolean DEBUG;

    /**
     * Upper bound in milliseconds for a highlight move, however far the highlight travels.
     */
    private static final int FOCUS_ITEM_DURATION_THRESHOLD = 200;
    /**
     * Pixels per millisecond used to turn travel distance into duration.
     */
    private static final float FOCUS_ITEM_MOVE_PIXEL_SPEED = 1.2F;

    public Paint mPaint;
    //选中的颜色
    public int mSelectColor;
    //获取焦点的颜色
    public int mFocusColor;
    //选中的圆角
    public float mRadius;
    //当前选中的区域
    public RectF mCurrentRegion;
    //绘制区域
    public RectF mDrawRegion;
    //目标选中的区域
    public RectF mTargetRegion;
    //当前区域绘制的水平偏移量
    public float mTranslateX;
    //当前区域绘制的垂直偏移量
    public float mTranslateY;
    //动画运动
    public Interpolator mInterpolator;
    public AnimatorSet mAnimatorSet;

    public RaptorContext mRaptorContext;
    public FocusRegionChangeListener mFocusRegionChangeListener;


    /**
     * Reports child clipping as enabled to any caller of this getter, whatever was set through
     * setClipChildren.
     */
    @Override
    public boolean getClipChildren() {
        return true;
    }

    public TabListDynamicBgView(@NonNull Context context) {
        super(context);
    }

    public TabListDynamicBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabListDynamicBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before any region, translation or draw call, since every field those use is
     * created in init.
     */
    public void initRaptorContext(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
        init();
    }

    public void setFocusRegionChangeListener(FocusRegionChangeListener focusRegionChangeListener) {
        mFocusRegionChangeListener = focusRegionChangeListener;
    }

    /**
     * 显示或者隐藏
     * @param enableShow true 显示
     */
    public void enableLayoutContainerShow(boolean enableShow) {
        Log.d(TAG, "enableLayoutContainerShow: enableShow = " + enableShow);
        setVisibility(enableShow ? VISIBLE : INVISIBLE);
    }

    /**
     * Also serves as the setter for the animator's "CurrentRegion" property, so it runs on every
     * frame of a move. Null or empty rectangles are ignored, which leaves the highlight where it
     * was.
     */
    public void setCurrentRegion(Rect region) {
        if (region != null && !region.isEmpty()) {
            mCurrentRegion.set(region);
            if (mFocusRegionChangeListener != null) {
                mFocusRegionChangeListener.onFocusRegionChanged();
            }
            invalidate();
        }
    }

    public Rect getCurrentRegion() {
        return new Rect((int) mCurrentRegion.left, (int) mCurrentRegion.top, (int) mCurrentRegion.right, (int) mCurrentRegion.bottom);
    }

    public Rect getSelectRegion() {
        return new Rect((int) mTargetRegion.left, (int) mTargetRegion.top, (int) mTargetRegion.right, (int) mTargetRegion.bottom);
    }

    public Rect getCurrentFocusDrawRegion() {
        return getCurrentRegion();
    }

    /**
     * 设置焦点的Region
     * @param focusRegion 焦点区域
     * @param needAnim 是否需要动画
     * @param color 焦点绘制色
     */
    public void setFocusSelectRegion(Rect focusRegion, boolean needAnim, int color) {
        if (focusRegion == null || focusRegion.isEmpty()) {
            return;
        }

        if (DEBUG) {
            Log.d(TAG, "setSelectRegion: region = " +  focusRegion + ", current region = " + mCurrentRegion + ", needAnim = " + needAnim);
        }

        // A colour of 0 keeps the previous focus colour, so callers can move the highlight without
        // changing its colour.
        if (color != 0) {
            mFocusColor = color;
        }

        // With no animation requested, or on the first placement when nothing is drawn yet, any
        // running move is cancelled and both rectangles jump straight to the new region.
        if (!needAnim || mCurrentRegion.isEmpty()) {
            stopAnimation(mAnimatorSet);
            mTargetRegion.set(focusRegion);
            mCurrentRegion.set(focusRegion);
            invalidate();
            return;
        } else if (mTargetRegion.left == focusRegion.left && mTargetRegion.right == focusRegion.right) {
            invalidate();
            return;
        }

        mTargetRegion.set(focusRegion);
        startAnimation();
    }

    /**
     * Offsets are added only at draw time, so a scrolling list can shift the highlight without
     * changing the stored regions. Unchanged values skip the repaint.
     */
    public void onTranslationChanged(float translateX, float translateY) {
        if (mTranslateX == translateX && mTranslateY == translateY) {
            return;
        }

        mTranslateX = translateX;
        mTranslateY = translateY;

        if (DEBUG) {
            Log.d(TAG, "onTranslationChanged: translationX = " + translateX + ", translationY = " + translateY);
        }
        invalidate();
    }

    private void init() {
        float radius = mRaptorContext.getResourceKit().dpToPixel(26.67F);
        setBackgroundDrawable(ResUtil.getColorDrawable(mRaptorContext.getResourceKit()
                .getColor(R.color.channel_edit_focus_bg), radius, radius, radius, radius));
        // The highlight corner radius (18.7dp) is smaller than the radius of the view's own
        // background (26.67dp).
        mRadius = mRaptorContext.getResourceKit().dpToPixel(18.7F);
        mCurrentRegion = new RectF();
        mTargetRegion = new RectF();
        mDrawRegion = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mFocusColor = StyleUtil.getStyleProvider(mRaptorContext).findColor("tab", "bg", "focus", null);
        // The unfocused highlight uses the same colour resource as the view background.
        mSelectColor = mRaptorContext.getResourceKit().getColor(R.color.channel_edit_focus_bg);
        mInterpolator = new LinearInterpolator();
    }


    private void startAnimation() {
        // Cancels any move in progress first, so a new move starts from wherever the highlight
        // currently sits, not from the old target.
        stopAnimation(mAnimatorSet);

        mAnimatorSet = new AnimatorSet();
        Collection<Animator> animatorList = new ArrayList<>();

        if (!mCurrentRegion.equals(mTargetRegion)) {
            // The start value is taken from the current, possibly mid-flight, region, so a move
            // interrupted part-way continues smoothly toward the new target.
            ObjectAnimator regionAnimator = ObjectAnimator.ofObject(this, "CurrentRegion", new RectEvaluator(),
                            getCurrentRegion(), getSelectRegion());
            regionAnimator.setInterpolator(mInterpolator);
            regionAnimator.setDuration(calculateDuration());
            animatorList.add(regionAnimator);
        }

        if (animatorList.size() > 0) {
            if (DEBUG) {
                Log.d(TAG, "startAnimation: current region = " + mCurrentRegion + ", target region = " + mTargetRegion);
            }
            mAnimatorSet.playTogether(animatorList);
            mAnimatorSet.start();
        }
    }

    private int calculateDuration() {
        // Travel distance is the larger of the left-edge and right-edge shifts. For example, left
        // 100→220 and right 300→360 give a distance of 120, so 120 / 1.2 = 100 ms. A 300 px shift
        // gives 250, which is capped to 200 ms.
        float distance = Math.max(Math.abs(mTargetRegion.left - mCurrentRegion.left), Math.abs(mTargetRegion.right - mCurrentRegion.right));

        int duration = Math.min(FOCUS_ITEM_DURATION_THRESHOLD, (int) (distance / FOCUS_ITEM_MOVE_PIXEL_SPEED));
        if (DEBUG) {
            Log.d(TAG, "calculateDuration: distance = " + distance + ", duration = " + duration);
        }
        return duration;
    }

    /**
     * Detaches listeners before cancelling so that none of them receive the cancel and end
     * callbacks.
     */
    private void stopAnimation(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        //绘制选中区
        drawSelectRegion(canvas);
        // The highlight is painted before the children so that tab labels appear above it.
        super.dispatchDraw(canvas);
    }

    private static class RectEvaluator implements TypeEvaluator<Rect> {

        @Override
        public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
            Rect rect = new Rect();
            rect.left = (int) (startValue.left + (endValue.left - startValue.left) * fraction);
            rect.top = (int) (startValue.top + (endValue.top - startValue.top) * fraction);
            rect.right = (int) (startValue.right + (endValue.right - startValue.right) * fraction);
            rect.bottom = (int) (startValue.bottom + (endValue.bottom - startValue.bottom) * fraction);
            return rect;
        }
    }

    /**
     * 绘制圆角的选中的矩形区域
     * @param canvas 画布
     */
    private void drawSelectRegion(Canvas canvas) {
        if (mCurrentRegion == null || mCurrentRegion.isEmpty()) {
            return;
        }

        // hasFocus is true when this view or a descendant holds focus; in that case the focus
        // colour is used, otherwise the selected colour.
        if (hasFocus()) {
            mPaint.setColor(mFocusColor);
        } else {
            mPaint.setColor(mSelectColor);
        }
        // Example: a current left of 100 with mTranslateX of -40 is drawn at 60.
        mDrawRegion.set(mCurrentRegion.left + mTranslateX,
                mCurrentRegion.top + mTranslateY,
                mCurrentRegion.right + mTranslateX,
                mCurrentRegion.bottom + mTranslateY);
        canvas.drawRoundRect(mDrawRegion, mRadius, mRadius, mPaint);

        if (DEBUG) {
            Log.d(TAG, "drawSelectRegion: draw region = " + mDrawRegion);
        }
    }
}
