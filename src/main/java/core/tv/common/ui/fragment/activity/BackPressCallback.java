package core.tv.common.ui.fragment.activity;

import android.support.v4.app.Fragment;

import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

import core.tv.common.ui.fragment.event.FragmentVisitor;

/**
 * BACK goes first to the shown fragments; the first that takes it ends the walk.
 */
public class BackPressCallback extends FragmentVisitor {
    public final BaseFragmentActivity activity;

    public BackPressCallback(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onVisit(Fragment fragment, Object... args) {
        return fragment instanceof BaseFragment && fragment.isVisible() && ((BaseFragment) fragment).onBackPressed();
    }
}
