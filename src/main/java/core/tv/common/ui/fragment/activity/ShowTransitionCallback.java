/*
 * An animation end listener that hands control back to the activity. It holds both fragments only
 * so that it can pass them on once the leaving fragment's return animation ends.
 */
package core.tv.common.ui.fragment.activity;

import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

/**
 * The leaving fragment's return animation ended: the hidden fragment is shown.
 */
public class ShowTransitionCallback implements BaseFragment.AnimationEndListener {
    public final BaseFragmentActivity activity;
    public final BaseFragment showFragment;
    public final BaseFragment exitFragment;

    public ShowTransitionCallback(BaseFragmentActivity activity, BaseFragment showFragment, BaseFragment exitFragment) {
        this.activity = activity;
        this.showFragment = showFragment;
        this.exitFragment = exitFragment;
    }

    @Override
    public void onAnimationEnd() {
        // The leaving fragment goes first and the fragment to show second, the order the
        // activity's showFragment takes them.
        activity.showFragment(exitFragment, showFragment);
    }
}
