/*
 * Builds the standard guide layer from three stacked full-screen children: a background view, a
 * middle mask image and a front cover image. bindData starts the background load plus up to two
 * image loads, passing this view to their callback objects and keeping the tickets so unbindData
 * can cancel them. isReadyToShow holds back success until every requested layer has an image.
 * Drawing is clipped to mClipWidth by mClipHeight and centred horizontally. The exit animation
 * either slides the layer off-screen or shrinks that clip toward the head unit's size while it
 * scales the content view and reveals the top bar views.
 */
package com.youku.bluray.downloadui.home.layer.guide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.bluray.downloadui.home.ui.widget.GuiderBgView;
import com.youku.bluray.head.ui.impl.ItemBlurayHeadUnit;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.animation.interpolators.CubicBezierInterpolator;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.ossprocess.CropImageUtils;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.Ticket;

import bluray.downloadui.BlurayParam;
import app.guide.layer.image.GuideLayerLoadCallback;
import app.guide.layer.image.MiddlePicImageUser;
import app.guide.layer.image.CoverPicImageUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GuideLayerViewCom extends GuideLayerViewBase {
    public static final String TAG = "GuideLayerView";
    public GuiderBgView mGuiderBgView;
    public ImageView mGuiderMiddleView;
    public ImageView mGuiderFrontView;

    public int mClipWidth;
    public int mClipHeight;

    public View mContentView;

    public List<View> mTopBarViews;

    /**
     * Exit length in milliseconds; AnimatorSet.setDuration applies it to every child animator.
     */
    public final int DEFAULT_VALUE_ANIM_DURATION = 466;
    /**
     * The content view starts the exit at 121% scale and returns to 1.0.
     */
    public final float DEFAULT_VALUE_PAGE_SCALE = 1.21f;
    // 66.7dp
    public final int DEFAULT_VALUE_TOP_TRANSLATE = ResourceKit.getGlobalInstance().dpToPixel(66.7F);

    public AnimatorSet mExitAnimatorSet;
    // 退场动画插值器
    public final Interpolator mExitInterpolator = new CubicBezierInterpolator(0, 0, 0.58, 1);
    public final Interpolator mLinearInterpolator = new LinearInterpolator();

    /**
     * Tickets for the image loads started in bindData. unbindData cancels and clears them so
     * pending loads stop when the data is unbound.
     */
    public List<Ticket> mTickets = new ArrayList<Ticket>();

    public GuideLayerViewCom(RaptorContext context) {
        super(context);
    }

    private void releaseAnimation() {
        stopAnimation(mExitAnimatorSet);
    }

    /**
     * Listeners are removed before cancel because cancelling a set would otherwise fire
     * onAnimationEnd into the previous caller's listener.
     */
    private void stopAnimation(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private boolean useShiftAnimation() {
        return BlurayParam.getInstance().isEnableShiftGuidAnimation();
    }

    @Override
    public void bindData(EGuider data) {
        super.bindData(data);
        // Null or invalid data reports failure at once and starts no loads, even though
        // super.bindData has already stored it.
        if (data == null || !data.isValid()) {
            notifyPrepared(false);
            return;
        }
        mGuiderBgView.setReadyListener(new GuideLayerLoadCallback(GuideLayerViewCom.this));
        mGuiderBgView.bindData(data);
        if (!TextUtils.isEmpty(data.middlePic)) {
            Ticket middleTicket = ImageLoader.create(this)
                    .load(data.middlePic)
                    .into(new MiddlePicImageUser(this, data))
                    .start();
            mTickets.add(middleTicket);

        }
        if (!TextUtils.isEmpty(data.coverPic)) {
            // Crops a 716 by 490 dp region that starts 288 dp from the left and is anchored to the
            // bottom of the screen. For example, on a 1080 px tall screen where 490 dp converts to
            // 735 px, top2 = 1080 - 735 = 345.
            int width2= ResUtil.dp2px(716);
            int height2 = ResUtil.dp2px(490);
            int left2 = ResUtil.dp2px(288);
            int top2 = ScreenResolutionProxy.getProxy().getScreenHeight() - height2;
            String url2 = CropImageUtils.crop(left2, top2, width2, height2, data.coverPic);
            // 加载封面前净背景
            Ticket frontTicket = ImageLoader.create(this)
                    .load(url2)
                    .into(new CoverPicImageUser(this, data, url2))
                    .start();
            mTickets.add(frontTicket);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are shifted by half of (clip width - screen width). With a 1920 px screen and a
        // 1280 px clip, they shift by -320 px, so the clipped window shows the horizontal middle
        // of the layer.
        canvas.save();
        canvas.clipRect(0, 0, mClipWidth, mClipHeight);
        canvas.translate((mClipWidth - mScreenWidth) * 0.5f, 0);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public int getClipHeight() {
        return mClipHeight;
    }

    public int getClipWidth() {
        return mClipWidth;
    }

    @Override
    public void init() {
        super.init();
        mGuiderBgView = new GuiderBgView(mRaptorContext);
        addView(mGuiderBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGuiderMiddleView = new ImageView(getContext());
        addView(mGuiderMiddleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGuiderFrontView = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mGuiderFrontView, params);
        // The clip starts at full screen size, so nothing is hidden until the exit animation
        // shrinks it.
        mClipWidth = mScreenWidth;
        mClipHeight = mScreenHeight;
    }

    @Override
    public boolean isReadyToShow() {
        // Ready only when the background is ready and each non-empty picture URL already has a
        // drawable in its view. An empty URL means there is nothing to wait for.
        if (!mGuiderBgView.isReadyToShow()) {
            return false;
        }
        if (mData == null || !mData.isValid()) {
            return false;
        }
        if (!TextUtils.isEmpty(mData.middlePic)) {
            if (mGuiderMiddleView.getDrawable() == null) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(mData.coverPic)) {
            if (mGuiderFrontView.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * setClipHeight and setClipWidth are the targets that the "ClipHeight" and "ClipWidth"
     * ObjectAnimators find by name, so renaming them breaks the exit. invalidate redraws with the
     * new clip.
     */
    public void setClipHeight(int clipHeight) {
        mClipHeight = clipHeight;
        invalidate();
    }

    public void setClipWidth(int clipWidth) {
        mClipWidth = clipWidth;
        invalidate();
    }

    // 内容区退场动画的目标元素
    public void setContentView(View content) {
        mContentView = content;
    }

    public void setTopBarView(List<View> topBarView) {
        mTopBarViews = topBarView;
    }

    @Override
    public void startExitAnimation(Animator.AnimatorListener listener) {
        Log.d(TAG, "startExitAnimation");
        // Any earlier exit set is silenced and cancelled first, so two sets never drive the same
        // properties.
        stopAnimation(mExitAnimatorSet);
        mExitAnimatorSet = new AnimatorSet();
        mExitAnimatorSet.setDuration(DEFAULT_VALUE_ANIM_DURATION);
        Collection<Animator> animators = new ArrayList<Animator>();
        // Shift mode slides the whole layer left by one screen width. Otherwise the clip shrinks
        // to the head unit's expanded width and to its view height plus top offset, the cover
        // fades out, the content view scales down from 1.21, and each top bar view drops 66.7 dp
        // into place while it fades in.
        if (useShiftAnimation()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, -ScreenResolutionProxy.getProxy().getScreenWidth());
            animator.setInterpolator(mExitInterpolator);
            animators.add(animator);
        } else {
            ObjectAnimator animator = ObjectAnimator.ofInt(this, "ClipWidth", getClipWidth(), ItemBlurayHeadUnit.DEFAULT_VALUE_EXPAND_WIDTH);
            animator.setInterpolator(mExitInterpolator);
            animators.add(animator);
            animator = ObjectAnimator.ofInt(this, "ClipHeight", getClipHeight(), ItemBlurayHeadUnit.DEFAULT_VALUE_VIEW_HEIGHT + ItemBlurayHeadUnit.DEFAULT_VALUE_TOP_OFFSET);
            animator.setInterpolator(mExitInterpolator);
            animators.add(animator);
            animator = ObjectAnimator.ofFloat(mGuiderFrontView, "alpha", 1, 0);
            animator.setInterpolator(mLinearInterpolator);
            animators.add(animator);
            // 内容区缩放
            animator = ObjectAnimator.ofFloat(mContentView, "scaleX",
                    DEFAULT_VALUE_PAGE_SCALE, 1.0f);
            animator.setInterpolator(mExitInterpolator);
            animators.add(animator);
            // y 方向
            animator = ObjectAnimator.ofFloat(mContentView, "scaleY",
                    DEFAULT_VALUE_PAGE_SCALE, 1.0f);
            animator.setInterpolator(mExitInterpolator);
            animators.add(animator);

            // mContentView and mTopBarViews must be set before this branch runs.
            for (View v : mTopBarViews) {
                // y方向上移动
                animator = ObjectAnimator.ofFloat(v, "translationY",
                        -DEFAULT_VALUE_TOP_TRANSLATE, 0);
                animator.setInterpolator(mExitInterpolator);
                animators.add(animator);
                // 透明度
                animator = ObjectAnimator.ofFloat(v, "alpha", 0, 1);
                animator.setInterpolator(mLinearInterpolator);
                animators.add(animator);
            }
        }
        // The caller's listener is attached to the whole set, so it hears the end once, after all
        // the animators together.
        mExitAnimatorSet.addListener(listener);
        mExitAnimatorSet.playTogether(animators);
        mExitAnimatorSet.start();
    }

    @Override
    public void unbindData() {
        // Cleanup runs only when data was bound. It stops the animation, cancels pending loads,
        // and detaches the background's listener before unbinding it, and only then clears both
        // images.
        if (mData != null) {
            releaseAnimation();
            for (Ticket ticket : mTickets) {
                ticket.cancel();
            }
            mTickets.clear();
            mGuiderBgView.setReadyListener(null);
            mGuiderBgView.unbindData();
            mGuiderMiddleView.setImageDrawable(null);
            mGuiderFrontView.setImageDrawable(null);
        }
        super.unbindData();
    }
}
