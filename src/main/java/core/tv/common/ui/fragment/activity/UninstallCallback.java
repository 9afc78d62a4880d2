/*
 * Finishes uninstalling a fragment once its transaction has run. When run starts the return
 * animation, it registers this same object as the end listener. Otherwise run goes straight to
 * finishUninstall. At the animation's end both fragments' helpers are told, the uninstalled
 * fragment is hidden and removed in one transaction, and finishUninstall follows. Every path ends
 * in finishUninstall, which clears the activity's uninstalling flag.
 */
package core.tv.common.ui.fragment.activity;

import com.calbetra.agileplugin.redirect.Class;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

/**
 * The end of a fragment's uninstall, run after its transaction: a fragment with a return animation
 * plays it and is removed when it ends; the fragment that comes back draws again and the activity
 * takes input again.
 */
public class UninstallCallback implements Runnable, BaseFragment.AnimationEndListener {
    public final BaseFragmentActivity activity;
    public final BaseFragment uninstallFragment;
    public final BaseFragment reenterFragment;

    public UninstallCallback(BaseFragmentActivity activity, BaseFragment uninstallFragment, BaseFragment reenterFragment) {
        this.activity = activity;
        this.uninstallFragment = uninstallFragment;
        this.reenterFragment = reenterFragment;
    }

    @Override
    public void run() {
        // A fragment no longer added, or one without a return animation, skips the animation and
        // gets no removal transaction here.
        if (uninstallFragment.isAdded() && uninstallFragment.getTransitionHelper().hasReturnTransition()) {
            uninstallFragment.getTransitionHelper().startReturnAnimation(this);
        } else {
            finishUninstall();
        }
    }

    @Override
    public void onAnimationEnd() {
        // The fragment coming back may be null. Its name is then null, and it gets no re-enter
        // callback.
        String reenterName = reenterFragment != null ? Class.getSimpleName(reenterFragment.getClass()) : null;
        if (reenterFragment != null) {
            reenterFragment.getTransitionHelper().onReenterEnd(Class.getSimpleName(uninstallFragment.getClass()));
        }
        uninstallFragment.getTransitionHelper().onReturnEnd(reenterName);
        // commitAllowingStateLoss lets the removal run even after the activity's state was saved.
        // A finishing activity skips the transaction altogether.
        if (!activity.isFinishing()) {
            activity.fragmentManager.beginTransaction().hide(uninstallFragment).remove(uninstallFragment).commitAllowingStateLoss();
        }
        finishUninstall();
    }

    private void finishUninstall() {
        if (reenterFragment != null) {
            reenterFragment.setDisableDraw(false);
        }
        activity.setUninstalling(false);
        // The UI idle trigger is skipped when the raptor context has no state handler.
        if (activity.getRaptorContext().getUIStateHandler() != null) {
            activity.getRaptorContext().getUIStateHandler().triggerUIIdle("Fragment transition");
        }
    }
}
