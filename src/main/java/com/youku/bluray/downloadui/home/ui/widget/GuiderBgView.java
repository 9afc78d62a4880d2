/*
 * Draws an animated page background. It is either one image stretched over the screen or five
 * vertical strips on a canvas rotated 29 degrees, with neighbouring strips scrolling in opposite
 * directions. bindData clears the slots and starts image loads whose handlers are given this view
 * and, for strips, a slot index. notifyPrepared reports success only once isReadyToShow holds. The
 * scroll animator starts on attach and is cancelled on detach. It drives mScrollOffset through
 * setScrollOffset, and each redraw in dispatchDraw positions the strips from that offset. One
 * animation loop spans the least common multiple of the strip heights, so all strips return to
 * their start positions together.
 */
package com.youku.bluray.downloadui.home.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Ticket;

import app.home.config.BlurayHeadConfig;
import app.guide.layer.listener.GuideLoadListener;
import app.guide.bg.image.GlobalBgImageUser;
import app.guide.bg.image.BgImageUser;
import app.bluray.playability.FpsCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuiderBgView extends FrameLayout {
    public static final String TAG = "GuiderBgView";

    /**
     * Width of one strip, and the horizontal step between strips.
     */
    public static final int DEFAULT_VALUE_DRAWABLE_WIDTH = ResourceKit.getGlobalInstance().dpToPixel(320);
    /**
     * Scroll speed used only in the duration formula of startScrollAnimation.
     */
    public final float DEFAULT_VALUE_ANIM_VELOCITY = ResourceKit.getGlobalInstance().dpToPixel(3);

    public Drawable[] mBgDrawables = new Drawable[5];
    /**
     * Per-slot heights used for wrapping and for the loop length; 0 marks a slot with no height
     * yet.
     */
    public long[] mBgDrawableHeights = new long[5];
    public Drawable mGlobalBgDrawable;
    public ObjectAnimator mScrollAnimator;
    public int mScrollOffset;
    public GuideLoadListener mOnReadyListener;

    public int mScreenWidth;
    public int mScreenHeight;
    public Interpolator mLinearInterpolator = new LinearInterpolator();

    public RaptorContext mRaptorContext;

    /**
     * Handles of loads started by bindData; they are cancelled and cleared only in unbindData.
     */
    public List<Ticket> mTickets = new ArrayList<>();

    public FpsCounter fpsUtils;

    public GuiderBgView(RaptorContext context) {
        super(context.getContext());
        mRaptorContext = context;
        init();
    }



    /**
     * 获取两个数的最大公约数
     */
    public static long getGCD(long a, long b) {
        // Recursive Euclid's algorithm. Example: (600, 400) gives 600 % 400 = 200, then (400, 200)
        // has remainder 0, so the result is 200. Any non-positive input gives 0.
        if (a <= 0 || b <= 0) {
            return 0;
        }

        long m = Math.max(a, b);
        long n = Math.min(a, b);

        long r = m % n;

        return r != 0 ? getGCD(n, r) : n;
    }

    /**
     * 获取两个数的最小公倍数
     */
    public static long getLCM(long a, long b) {
        if (a <= 0 || b <= 0) {
            return 0;
        }
        // Example: (600, 400) gives 240000 / 200 = 1200.
        return a * b / getGCD(a, b);
    }

    /**
     * Folds pairwise from 1, so heights {600, 400, 600, 400, 600} give 1200. A null array gives 1.
     * Any height of 0 makes an intermediate result 0, and every later step then also returns 0.
     */
    public static long getLCM(long[] num) {
        long mul = 1l;
        if (num == null) {
            return 1l;
        }

        for (long n : num) {
            mul = getLCM(n, mul);
        }

        return mul;
    }

    private void init() {
        // The screen size is read once here and used for the single-image bounds and the strip
        // positions.
        mScreenWidth = ScreenResolutionProxy.getProxy().getScreenWidth();
        mScreenHeight = ScreenResolutionProxy.getProxy().getScreenHeight();

        fpsUtils = new FpsCounter(this);
    }

    /**
     * 通知成功或失败
     *
     * @param isSuccess
     */
    public final void notifyPrepared(boolean isSuccess) {
        if (mOnReadyListener == null) {
            return;
        }
        if (BlurayHeadConfig.debugMode) {
            Log.d(TAG, "notifyPrepared: succeed = "+isSuccess +", isReadyToShow = "+isReadyToShow());
        }
        // Success reaches the listener only when isReadyToShow holds; otherwise nothing is sent.
        // Failure is forwarded immediately.
        if (isSuccess) {
            if (isReadyToShow()) {
                mOnReadyListener.onLoadSuccess();
            }
        } else {
            mOnReadyListener.onLoadFail();
        }
    }

    /**
     * 释放动画资源
     */
    private void releaseAnimation() {
        stopAnimation(mScrollAnimator);
    }

    /**
     * 开启并设置条纹背景动画
     */
    private void startScrollAnimation() {
        // A single full-screen image does not scroll.
        if(mGlobalBgDrawable != null){
            return;
        }
        // The previous animator is cancelled first, so only one animator drives the offset.
        stopAnimation(mScrollAnimator);

        int maxOffset = (int) getLCM(mBgDrawableHeights);

        // Reached with 0 whenever some strip height is still unset.
        if (maxOffset <= 1) {
            return;
        }

        // Duration in ms. For example, maxOffset 1200 with a velocity of 3 px gives 1200 * 100 / 3
        // = 40000.
        int dur = (int) (maxOffset * 100 / DEFAULT_VALUE_ANIM_VELOCITY);

        if(BlurayHeadConfig.debugMode){
            Log.d(TAG, "startScrollAnimation: maxScrollOffset = "+maxOffset+", duration = "+dur);
        }

        // "ScrollOffset" is resolved by reflection to setScrollOffset/getScrollOffset, so renaming
        // those stops the animation. Each run resumes from the current offset and covers one full
        // maxOffset, so every loop is aligned.
        int startOffset = getScrollOffset() % maxOffset;
        mScrollAnimator = ObjectAnimator.ofInt(this, "ScrollOffset", startOffset, startOffset + maxOffset);
        mScrollAnimator.setDuration(dur);
        mScrollAnimator.setInterpolator(mLinearInterpolator);
        mScrollAnimator.setRepeatMode(ValueAnimator.RESTART);
        mScrollAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Each start waits one second before the offset begins to move.
        mScrollAnimator.setStartDelay(1000);
        mScrollAnimator.start();
    }

    private void stopAnimation(Animator animation) {
        if (animation != null) {
            // Listeners are removed before cancel, so none of them gets the cancel or end
            // callbacks.
            animation.removeAllListeners();
            animation.cancel();
        }
    }

    public void bindData(EGuider headBgUris) {

        // Slots are cleared before validation, so an invalid or empty guider leaves nothing stale
        // to draw.
        Arrays.fill(mBgDrawables, null);
        Arrays.fill(mBgDrawableHeights, 0);
        mGlobalBgDrawable = null;

        if (headBgUris == null || !headBgUris.isValid()) {
            notifyPrepared(false);
            return;
        }

        // An empty URL list returns here without calling notifyPrepared.
        if (headBgUris.fileCdnUrls == null || headBgUris.fileCdnUrls.size() <= 0) {
            return;
        }

        if(headBgUris.fileCdnUrls.size() == 1){
            Ticket ticket = ImageLoader.create(this).load(headBgUris.fileCdnUrls.get(0)).into(new GlobalBgImageUser(this)).start();
            mTickets.add(ticket);
        }else {
            // The list is padded to five by cycling: [A, B] becomes [A, B, A, B, A]. With more
            // than five URLs the padding loop does not run and only the first five are loaded.
            List<String> newUrls = new ArrayList<>(headBgUris.fileCdnUrls);

            //填充新数据
            for (int i = 0; i < mBgDrawables.length- headBgUris.fileCdnUrls.size(); i++) {
                newUrls.add(headBgUris.fileCdnUrls.get(i % headBgUris.fileCdnUrls.size()));
            }
            for (int i = 0; i < mBgDrawables.length; i++) {
                String uri = newUrls.get(i);
                Ticket ticket = ImageLoader.create(this).load(uri).into(new BgImageUser(this, uri, i)).start();
                mTickets.add(ticket);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing if strip heights are not yet set, because the LCM is then 0.
        startScrollAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAnimation();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Counts every drawn frame for the frame-rate counter.
        fpsUtils.recordFrame();

        ResourceKit resourceKit = mRaptorContext.getResourceKit();

        /**
         * 单层背景铺满
         */
        if (mGlobalBgDrawable != null) {
            mGlobalBgDrawable.setBounds(0, 0, mScreenWidth, mScreenHeight);
            mGlobalBgDrawable.draw(canvas);
        } else {
            /**
             * 横为x纵为y的情况下默认顺时针画布旋转29度
             */
            canvas.save();
            // Translate and rotate happen between save and restore, so the children drawn later
            // are not rotated.
            canvas.translate(resourceKit.dpToPixel(400), -resourceKit.dpToPixel(547));
            canvas.rotate(29);

            /**
             * 条纹背景
             */
            int baseActualX = -(int) (DEFAULT_VALUE_DRAWABLE_WIDTH * 0.5f);

            for (int i = 0; i < mBgDrawables.length; i++) {
                int baseX = baseActualX;
                //奇数顺时针，偶数逆时针
                boolean isClockwise = i % 2 != 0;
                // Odd slots move up as the offset grows, and even slots move down.
                int maxBgDrawableHeight = (int) mBgDrawableHeights[i];
                if (mBgDrawables[i] == null || maxBgDrawableHeight <= 0) {
                    baseActualX += DEFAULT_VALUE_DRAWABLE_WIDTH;
                    continue;
                }
                // Strips without a drawable or height are skipped above. Example:
                // height 600, offset 700 -> 100; odd strips sit at y = -100, even strips at
                // screenHeight - 500.
                int actualY = isClockwise ? (-(mScrollOffset % maxBgDrawableHeight)) : (mScreenHeight - maxBgDrawableHeight + (mScrollOffset % maxBgDrawableHeight));
                mBgDrawables[i].setBounds(baseX, actualY, baseX + DEFAULT_VALUE_DRAWABLE_WIDTH, actualY + maxBgDrawableHeight);
                mBgDrawables[i].draw(canvas);


                if (!isClockwise) {//逆时针画布顶部补图
                    // An even strip starts below the top, so this copy above it fills the gap.
                    mBgDrawables[i].setBounds(baseX, actualY - maxBgDrawableHeight, baseX + DEFAULT_VALUE_DRAWABLE_WIDTH, actualY);
                    mBgDrawables[i].draw(canvas);
                }

                //画布底部补图
                mBgDrawables[i].setBounds(baseX, actualY + maxBgDrawableHeight, baseX + DEFAULT_VALUE_DRAWABLE_WIDTH, actualY + 2 * maxBgDrawableHeight);
                mBgDrawables[i].draw(canvas);

                baseActualX += DEFAULT_VALUE_DRAWABLE_WIDTH;
            }
            canvas.restore();
        }

        // Child views are drawn over the background.
        super.dispatchDraw(canvas);
    }

    /**
     * Also read by startScrollAnimation, so a restarted loop resumes from the current position.
     */
    public int getScrollOffset() {
        return mScrollOffset;
    }

    /**
     * True when the single image is set, or when all five strip slots hold a drawable.
     */
    public boolean isReadyToShow(){
        if(mGlobalBgDrawable ==null){
            for (Drawable mBgDrawable : mBgDrawables) {
                if (mBgDrawable == null) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setReadyListener(GuideLoadListener listener) {
        mOnReadyListener = listener;
    }

    public void setScrollOffset(int offset) {
        mScrollOffset = offset;
        // Schedules a redraw so dispatchDraw places the strips at the new offset.
        invalidate();
    }

    public void unbindData() {
        // Stops the animation and cancels every pending load before clearing, so isReadyToShow is
        // false afterwards.
        releaseAnimation();

        for (Ticket t : mTickets) {
            t.cancel();
        }
        mTickets.clear();

        Arrays.fill(mBgDrawables, null);
        Arrays.fill(mBgDrawableHeights, 0);
        mGlobalBgDrawable = null;
    }
}
