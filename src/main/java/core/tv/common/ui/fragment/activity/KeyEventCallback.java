package core.tv.common.ui.fragment.activity;

import android.support.v4.app.Fragment;

import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

import core.tv.common.ui.fragment.event.FragmentVisitor;

/**
 * A key goes to the shown fragments that can take it now; the first that handles it ends the walk.
 */
public class KeyEventCallback extends FragmentVisitor {
    public final BaseFragmentActivity activity;

    public KeyEventCallback(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onVisit(Fragment fragment, Object... args) {
        if (!(fragment instanceof BaseFragment) || !fragment.isVisible()) {
            return false;
        }
        BaseFragment baseFragment = (BaseFragment) fragment;
        android.view.KeyEvent event = (android.view.KeyEvent) args[0];
        return baseFragment.canHandleKeyEvent(event) && baseFragment.handleKeyEvent(event);
    }
}
