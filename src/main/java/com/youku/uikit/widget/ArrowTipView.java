/*
 * An ImageView that never takes focus and picks its image and animation either from an explicit
 * resource id or from a direction code. It starts the animation on attach and clears it on detach,
 * unless manual control is on. Only setArrowDirection applies the image, so setArrowResId should
 * be called before it. The animation is loaded once and kept in mOperateIvAnim, so later direction
 * changes don't replace it.
 */
package com.youku.uikit.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.noveladsdk.R;

public class ArrowTipView extends ImageView {
    /**
     * getImageResId reacts only to 130, and getArrowAnimationId to 130 and 33; these are the
     * values of View.FOCUS_DOWN and View.FOCUS_UP.
     */
    public int mArrowDirection;
    public int mArrowResId;
    /**
     * When true, attach and detach leave the animation alone, and the caller must call
     * startAnimation and endAnimation itself.
     */
    public boolean mEnableManual;
    public Animation mOperateIvAnim;

    public ArrowTipView(Context context) {
        super(context);
        init();
    }

    public ArrowTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArrowTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(false);
    }

    public void setArrowDirection(int direction) {
        this.mArrowDirection = direction;
        // With no resolvable id the current image stays as it was.
        if (getImageResId() != 0) {
            setImageResource(getImageResId());
        }
    }

    /**
     * Only stores the id; the image changes on the next setArrowDirection call.
     */
    public void setArrowResId(int mArrowResId) {
        this.mArrowResId = mArrowResId;
    }

    public int getImageResId() {
        // An explicit id overrides the direction; otherwise only direction 130 has an image, and
        // anything else gives 0.
        if (this.mArrowResId != 0) {
            return this.mArrowResId;
        }
        if (this.mArrowDirection == 130) {
            return com.youku.bluray.tv.R.string.schema_ykott;
        }
        return 0;
    }

    public void enableManual(boolean enableManual) {
        this.mEnableManual = enableManual;
    }

    public int getArrowAnimationId() {
        if (this.mArrowDirection == 130) {
            return R.attr.accelerateY;
        }
        if (this.mArrowDirection == 33) {
            return 2130771973;
        }
        return 0;
    }

    public void startAnimation() {
        // When the app environment mode is below 2, no animation is loaded or started.
        if (AppEnvProxy.getProxy().getMode() < 2) {
            return;
        }
        // Loaded lazily on first start; a direction with animation id 0 leaves it null, so nothing
        // runs.
        if (this.mOperateIvAnim == null && getArrowAnimationId() != 0) {
            this.mOperateIvAnim = AnimationUtils.loadAnimation(getContext(), getArrowAnimationId());
        }
        if (this.mOperateIvAnim != null) {
            startAnimation(this.mOperateIvAnim);
        }
    }

    public void endAnimation() {
        clearAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Manual mode skips the automatic start and leaves it to the caller.
        if (this.mEnableManual) {
            return;
        }
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Manual mode also skips the automatic clear on detach.
        if (this.mEnableManual) {
            return;
        }
        endAnimation();
    }
}
