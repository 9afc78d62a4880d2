/*
 * Runs when the fragment being returned to finishes its enter animation. Its transition helper
 * learns the enter has ended, along with the name of the fragment it came back from. The activity
 * then settles visibility around that fragment.
 */
package core.tv.common.ui.fragment.activity;

import com.calbetra.agileplugin.redirect.Class;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

/**
 * A fragment returned to ended its enter animation: it alone is shown.
 */
public class ReturnTransitionCallback implements BaseFragment.AnimationEndListener {
    public final BaseFragmentActivity activity;
    public final BaseFragment reenterFragment;
    public final BaseFragment exitFragment;

    public ReturnTransitionCallback(BaseFragmentActivity activity, BaseFragment reenterFragment, BaseFragment exitFragment) {
        this.activity = activity;
        this.reenterFragment = reenterFragment;
        this.exitFragment = exitFragment;
    }

    @Override
    public void onAnimationEnd() {
        // The leaving fragment may be null, and the helper then gets a null name instead of a
        // class name.
        reenterFragment.getTransitionHelper().onEnterEnd(exitFragment != null ? Class.getSimpleName(exitFragment.getClass()) : null);
        activity.verifyFragmentVisibility(reenterFragment);
    }
}
