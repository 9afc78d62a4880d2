/*
 * A visitor walked over the activity's fragments when window focus changes. Each BaseFragment
 * rechecks its focus, and any other fragment is passed over.
 */
package core.tv.common.ui.fragment.activity;

import android.support.v4.app.Fragment;

import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

import core.tv.common.ui.fragment.event.FragmentVisitor;

/**
 * The activity's window focus changed: each fragment checks its own window focus.
 */
public class WindowFocusCallback extends FragmentVisitor {
    public final BaseFragmentActivity activity;

    public WindowFocusCallback(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onVisit(Fragment fragment, Object... args) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).checkWindowFocus();
        }
        // It always returns false, so the walk never stops early and every fragment is reached.
        return false;
    }
}
