package core.tv.common.ui.fragment.activity;

import android.support.v4.app.Fragment;

import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

import core.tv.common.ui.fragment.event.FragmentVisitor;

/**
 * A touch goes to the shown fragments; the first that handles it ends the walk.
 */
public class TouchEventCallback extends FragmentVisitor {
    public final BaseFragmentActivity activity;

    public TouchEventCallback(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onVisit(Fragment fragment, Object... args) {
        return fragment instanceof BaseFragment && fragment.isVisible()
                && ((BaseFragment) fragment).handleTouchEvent((android.view.MotionEvent) args[0]);
    }
}
