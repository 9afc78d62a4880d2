/*
 * Shows the guide as a looping Lottie animation loaded from bundled assets rather than from the
 * bound URLs. init creates the animation view once and reads a debug system property, where the
 * default of 1 selects the compressed asset set. Playback starts when the view attaches to a
 * window. bindData reports success immediately, the exit ends at once without animating, and
 * unbindData cancels a running animation.
 */
package com.youku.bluray.downloadui.home.layer.guide;

import android.animation.Animator;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.properties.SystemProperties;

public class GuideLayerViewLottie extends GuideLayerViewBase {
    public static final String TAG = "GuideLayerViewLottie";
    public LottieAnimationView mGuideAnimationView;

    public GuideLayerViewLottie(RaptorContext context) {
        super(context);
    }

    @Override
    public void bindData(EGuider data) {
        super.bindData(data);
        notifyPrepared(true);
    }

    @Override
    public void init() {
        super.init();
        if (mGuideAnimationView == null) {
            mGuideAnimationView = new LottieAnimationView(getContext());
                boolean useCompress = SystemProperties.getInt("debug.bluray.compress", 1) == 1;
                if (useCompress) {
                    mGuideAnimationView.setAnimation("compress/data.json");
                    mGuideAnimationView.setImageAssetsFolder("compress/images/");
                } else {
                    mGuideAnimationView.setAnimation("data.json");
                    mGuideAnimationView.setImageAssetsFolder("images/");
                }
            mGuideAnimationView.loop(true);
            // addViewInLayout adds the child without requesting a new layout pass, unlike addView.
            addViewInLayout(mGuideAnimationView, -1, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting only when not already animating avoids restarting the loop on each re-attach.
        if (!mGuideAnimationView.isAnimating()) {
            mGuideAnimationView.playAnimation();
        }
    }

    @Override
    public void startExitAnimation(Animator.AnimatorListener listener) {
        // Calls the end callback directly with a null animator, so the listener must accept null.
        listener.onAnimationEnd(null);
    }

    @Override
    public void unbindData() {
        if (mData != null) {
            if (mGuideAnimationView != null && mGuideAnimationView.isAnimating()) {
                mGuideAnimationView.cancelAnimation();
            }
        }
        super.unbindData();
    }
}
