/*
 * An animation end listener that hands control back to the activity. It holds both fragments only
 * so that it can pass them on once the leaving fragment's exit animation ends.
 */
package core.tv.common.ui.fragment.activity;

import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

/**
 * The leaving fragment's exit animation ended: the activity returns to the fragment.
 */
public class SwitchCallback implements BaseFragment.AnimationEndListener {
    public final BaseFragmentActivity activity;
    public final BaseFragment returnFragment;
    public final BaseFragment exitFragment;

    public SwitchCallback(BaseFragmentActivity activity, BaseFragment returnFragment, BaseFragment exitFragment) {
        this.activity = activity;
        this.returnFragment = returnFragment;
        this.exitFragment = exitFragment;
    }

    @Override
    public void onAnimationEnd() {
        // The leaving fragment goes first and the target second, the order the activity's
        // returnToFragment takes them.
        activity.returnToFragment(exitFragment, returnFragment);
    }
}
