package core.tv.common.ui.fragment.activity;

import com.calbetra.agileplugin.redirect.Class;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.common.fragment.activity.BaseFragmentActivity;

/**
 * The end of a fragment's install, run after its transaction: the fragment it covers plays its exit
 * animation first if it has one, and is hidden when that ends; then the new fragment shows (it is no
 * longer hidden, so it starts and resumes with its activity) and the activity takes input again.
 */
public class InstallCallback implements Runnable, BaseFragment.AnimationEndListener {
    public final BaseFragmentActivity activity;
    public final BaseFragment exitFragment;
    public final BaseFragment installFragment;

    public InstallCallback(BaseFragmentActivity activity, BaseFragment exitFragment, BaseFragment installFragment) {
        this.activity = activity;
        this.exitFragment = exitFragment;
        this.installFragment = installFragment;
    }

    @Override
    public void run() {
        if (exitFragment != null && exitFragment.getTransitionHelper().hasExitTransition()) {
            exitFragment.getTransitionHelper().startExitAnimation(this);
        } else {
            finishInstall();
        }
    }

    @Override
    public void onAnimationEnd() {
        exitFragment.getTransitionHelper().onExitEnd(Class.getSimpleName(installFragment.getClass()));
        installFragment.getTransitionHelper().onEnterEnd(Class.getSimpleName(exitFragment.getClass()));
        if (!activity.isFinishing() && exitFragment.isAdded()) {
            activity.fragmentManager.beginTransaction().hide(exitFragment).commitAllowingStateLoss();
        }
        installFragment.setDisableDraw(false);
        finishInstall();
    }

    private void finishInstall() {
        installFragment.onHiddenChanged(false);
        activity.setInstalling(false);
        if (activity.getRaptorContext().getUIStateHandler() != null) {
            activity.getRaptorContext().getUIStateHandler().triggerUIIdle("Fragment transition");
        }
    }
}
