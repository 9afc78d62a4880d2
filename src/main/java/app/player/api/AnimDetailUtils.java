/*
 * Slides a view vertically into or out of place, with an optional fade, for a bottom-edge form and
 * a top-edge variant. Each of the four show and hide entry points builds its AnimationSet on first
 * use and keeps it in a static field. Every later call and every view then shares that set and the
 * settings read when it was built. Durations come from remote config keys with built-in fallbacks.
 * The fade is added only when isFullAlphaEnabled holds at build time. resetAnimations rewinds the
 * cached sets without discarding them.
 */
package app.player.api;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.raptor.framework.animation.interpolators.CubicBezierInterpolator;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class AnimDetailUtils {

    public static AnimationSet showFrontSet;
    public static AnimationSet hideFrontSet;
    public static AnimationSet showTopFrontSet;
    public static AnimationSet hideTopFrontSet;
    /**
     * Cubic Bezier easing with control points (0.3, 0) and (0.3, 1), shared by every translate and
     * alpha child built below.
     */
    public static Interpolator interpolator = new CubicBezierInterpolator(0.3, 0, 0.3, 1);

	public static boolean animationLocked = false;
    /**
     * Falls back to getHideDuration, which is 800 ms unless detail_form_hide_time holds a positive
     * number.
     */
    public static void hideFrontAnim(View nodeView) {
		hideFrontAnim(nodeView, getHideDuration());
	}

	public static void hideTopFrontAnim(View nodeView){
		hideTopFrontAnim(nodeView, getHideDuration());
	}

	public static void showFrontAnim(View nodeView) {

        if (nodeView == null) {
            return;
        }
        // An already visible view is left alone, so a repeated call does not replay the slide.
        if (nodeView.getVisibility() == View.VISIBLE) {
            return;
        }
        // The view is made visible before the animation starts, so it is drawn during the slide.
        nodeView.setVisibility(View.VISIBLE);
        // Built only once: the duration and the fade choice are fixed by this first call, and
        // later calls restart the same set.
        if (showFrontSet == null) {
            AlphaAnimation alphaAnimation = null;
            if (isFullAlphaEnabled()) {
                alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setInterpolator(interpolator);
            }
            // Y runs from one own height below (1.0 relative to self) to rest while X stays 0, so
            // the view rises into place.
            final TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setInterpolator(interpolator);
            // false lets each child keep its own interpolator, and the duration set on the set is
            // pushed down to every child.
            showFrontSet = new AnimationSet(false);
            showFrontSet.setDuration(getShowDuration());
            showFrontSet.addAnimation(translateAnimation);
            if (alphaAnimation != null) {
                showFrontSet.addAnimation(alphaAnimation);
            }
            showFrontSet.setAnimationListener(new ShowFrontAnimListener());
        }
        nodeView.startAnimation(showFrontSet);
    }

    static class ShowFrontAnimListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
        }

    }

	public static void showTopFrontAnim(View nodeView){
		if (nodeView == null) {
			return;
		}
		if (nodeView.getVisibility() == View.VISIBLE) {
			return;
		}
		nodeView.setVisibility(View.VISIBLE);
		if (showTopFrontSet == null) {
			AlphaAnimation alphaAnimation = null;
			if (isFullAlphaEnabled()) {
				alphaAnimation = new AlphaAnimation(0, 1);
				alphaAnimation.setInterpolator(interpolator);
			}
			// This set starts one own height above (-1.0 relative to self) and slides down to
			// rest, with a cache separate from showFrontSet.
			final TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
			translateAnimation.setInterpolator(interpolator);
			showTopFrontSet = new AnimationSet(false);
			showTopFrontSet.setDuration(getShowDuration());
			showTopFrontSet.addAnimation(translateAnimation);
			if (alphaAnimation != null) {
				showTopFrontSet.addAnimation(alphaAnimation);
			}
			showTopFrontSet.setAnimationListener(new ShowTopFrontAnimListener());
		}
		nodeView.startAnimation(showTopFrontSet);
	}

	private static class ShowTopFrontAnimListener implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(final Animation animation) {
		}

		@Override
		public void onAnimationRepeat(final Animation animation) {
		}

		@Override
		public void onAnimationEnd(final Animation animation) {
		}
	}


    public static void hideFrontAnim(View nodeView, int hideDuration) {
        if (nodeView == null) {
            return;
        }
        if (nodeView.getVisibility() != View.VISIBLE) {
            return;
        }
		// A zero duration hides at once without building the set, so the next nonzero call still
		// decides the cached duration.
		if (hideDuration == 0) {
			LogProviderAsmProxy.d("AnimDetailUtils", "hideFrontAnim 0");
			nodeView.setVisibility(View.GONE);
			return;
		}
        // The hideDuration of the first animated call is stored in the shared set. For example, a
        // first call with 800 and a later one with 300 both run for 800 ms.
        if (hideFrontSet == null) {
            AlphaAnimation alphaAnimation = null;
            if (isFullAlphaEnabled()) {
                alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setInterpolator(interpolator);
            }
            // Y runs from rest to one own height down (1.0), so the view leaves through the bottom
            // edge.
            final TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            translateAnimation.setInterpolator(interpolator);
            hideFrontSet = new AnimationSet(false);
            hideFrontSet.setDuration(hideDuration);
            hideFrontSet.addAnimation(translateAnimation);
            if (alphaAnimation != null) {
                hideFrontSet.addAnimation(alphaAnimation);
            }
            hideFrontSet.setAnimationListener(new HideFrontAnimListener());
        }
        nodeView.startAnimation(hideFrontSet);
        // GONE is set right after startAnimation rather than in a listener, so the view counts as
        // hidden as soon as this returns.
        nodeView.setVisibility(View.GONE);
    }

    static class HideFrontAnimListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {

        }
    }

	/**
	 * Upward counterpart of hideFrontAnim, with its own cached set and the same zero-duration
	 * shortcut.
	 */
	public static void hideTopFrontAnim(View nodeView, int hideDuration) {
		if (nodeView == null) {
			return;
		}
		if (nodeView.getVisibility() != View.VISIBLE) {
			return;
		}
		if (hideDuration == 0) {
			LogProviderAsmProxy.d("AnimDetailUtils", "hideTopFrontAnim 0");
			nodeView.setVisibility(View.GONE);
			return;
		}
		if (hideTopFrontSet == null) {
			AlphaAnimation alphaAnimation = null;
			if (isFullAlphaEnabled()) {
				alphaAnimation = new AlphaAnimation(1, 0);
				alphaAnimation.setInterpolator(interpolator);
			}
			final TranslateAnimation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
			translateAnimation.setInterpolator(interpolator);
			hideTopFrontSet = new AnimationSet(false);
			hideTopFrontSet.setDuration(hideDuration);
			hideTopFrontSet.addAnimation(translateAnimation);
			if (alphaAnimation != null) {
				hideTopFrontSet.addAnimation(alphaAnimation);
			}
			hideTopFrontSet.setAnimationListener(new HideTopFrontAnimListener());
		}
		nodeView.startAnimation(hideTopFrontSet);
		nodeView.setVisibility(View.GONE);
	}

	private static class HideTopFrontAnimListener implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(final Animation animation) {
		}

		@Override
		public void onAnimationRepeat(final Animation animation) {
		}

		@Override
		public void onAnimationEnd(final Animation animation) {
		}
	}

    /**
     * True when the config flag open_detail_full_alpha is set, or else when the app environment
     * mode is above 1. A config lookup that throws is ignored and falls through to the mode check.
     */
    public static boolean isFullAlphaEnabled() {
        try {
            ConfigProxy config = ConfigProxy.getProxy();
            boolean result = config.getBoolValue("open_detail_full_alpha", false);
            if (result) {
                return result;
            }
        } catch (final Exception e) {
        }
        int level = AppEnvProxy.getProxy().getMode();
        if (level > 1) {
            return true;
        }
        return false;
    }

	/**
	 * Rewinds each set already built. The sets stay cached, so their durations and fade choice
	 * carry over to later calls.
	 */
	public static void resetAnimations() {
		if (showFrontSet != null) {
			showFrontSet.reset();
		}

		if (hideFrontSet != null) {
			hideFrontSet.reset();
		}

		if (showTopFrontSet != null) {
			showTopFrontSet.reset();
		}

		if (hideTopFrontSet != null) {
			hideTopFrontSet.reset();
		}
	}

	public static void setAnimationLocked(boolean lock){
		if (animationLocked != lock){
			animationLocked = lock;
		}
	}

	/**
	 * Precedence: a positive detail_form_show_time from config, then 600 ms when the environment
	 * mode is above 1, otherwise 600 minus a 200 ms margin, which is 400 ms.
	 */
	public static int getShowDuration() {
		try {
			// The empty default makes Integer.valueOf throw, which is caught and leads to the
			// fallbacks; zero or negative values also fall through.
			int duration = Integer.valueOf(ConfigProxy.getProxy().getValue(
					"detail_form_show_time", ""));
			if (duration > 0) {
				return duration;
			}
		} catch (final Exception e) {
		}


		int borderLevel = AppEnvProxy.getProxy().getMode();

		if (borderLevel > 1) {
			return 600;
		}
		int space = 200;
		// Only debug builds let the system property debug.level.time replace the margin; for
		// example, "100" gives 600 - 100 = 500 ms.
		if (DebugConfig.DEBUG){
			if(!TextUtils.isEmpty(SystemProperties.get("debug.level.time"))){
				space = Integer.valueOf(SystemProperties.get("debug.level.time"));
				LogProviderAsmProxy.d("AnimDetailUtils", "getShowDuration space="+space);
			}
		}
		return 600 - space;
	}

	/**
	 * A missing, empty, non-numeric or non-positive config value gives 800 ms.
	 */
	public static int getHideDuration() {
		try {
			int duration = Integer.valueOf(ConfigProxy.getProxy().getValue(
					"detail_form_hide_time", ""));
			if (duration > 0) {
				return duration;
			}
		} catch (final Exception e) {
		}

		return 800;
	}

}
