/*
 * Runs when a fragment shown again finishes its re-enter animation. Its transition helper learns
 * the re-enter has ended, along with the name of the fragment that left. The activity then settles
 * visibility around that fragment.
 */
package core.tv.common.ui.fragment.activity;

import com.calbetra.agileplugin.redirect.Class;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

/**
 * A hidden fragment shown again ended its re-enter animation: it alone is shown.
 */
public class ShowFragmentCallback implements BaseFragment.AnimationEndListener {
    public final BaseFragmentActivity activity;
    public final BaseFragment showFragment;
    public final BaseFragment exitFragment;

    public ShowFragmentCallback(BaseFragmentActivity activity, BaseFragment showFragment, BaseFragment exitFragment) {
        this.activity = activity;
        this.showFragment = showFragment;
        this.exitFragment = exitFragment;
    }

    @Override
    public void onAnimationEnd() {
        // With no leaving fragment, the helper gets a null name instead of a class name.
        showFragment.getTransitionHelper().onReenterEnd(exitFragment != null ? Class.getSimpleName(exitFragment.getClass()) : null);
        activity.verifyFragmentVisibility(showFragment);
    }
}
