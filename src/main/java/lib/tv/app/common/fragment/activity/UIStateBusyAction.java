/*
 * A visitor that calls handleUIStateBusy on each fragment it is given that is a BusinessFragment.
 */
package lib.tv.app.common.fragment.activity;

import android.support.v4.app.Fragment;

import com.youku.tv.common.fragment.BusinessFragment;
import com.youku.tv.common.fragment.activity.BusinessFragmentActivity;

import core.tv.common.ui.fragment.event.FragmentVisitor;

/**
 * The page's UI became busy: each of its fragments hears it.
 */
public class UIStateBusyAction extends FragmentVisitor {
    public final BusinessFragmentActivity activity;

    public UIStateBusyAction(BusinessFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onVisit(Fragment fragment, Object... args) {
        // Fragments of other types are passed over without a call.
        if (fragment instanceof BusinessFragment) {
            ((BusinessFragment) fragment).handleUIStateBusy();
        }
        // Always returns false, whatever the fragment's type.
        return false;
    }
}
