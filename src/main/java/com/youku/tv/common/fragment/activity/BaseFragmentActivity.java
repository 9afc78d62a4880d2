/*
 * Hosts a stack of fragments in one container view and routes input and transitions through them.
 * installFragment and uninstallFragment each build one fragment transaction, set the installing or
 * uninstalling flag, call the transition helper hooks on the leaving and arriving fragments, and
 * post a callback object to finish later. While either flag is set, enter and direction keys and
 * all touches are swallowed. Key, touch, window focus and back events walk the fragment tree
 * depth-first through dispatchEvent, with one visitor per event type. createRaptorContext and
 * releaseRaptorContext build and tear down a per-fragment context derived from the activity's own.
 */
package com.youku.tv.common.fragment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.data.DataProvider;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.interfaces.IReleasable;
import com.youku.raptor.framework.model.ItemLifeCycleHandler;
import com.youku.raptor.framework.model.itemRender.ItemRenderHandler;
import com.youku.raptor.framework.model.params.ComponentParam;
import com.youku.raptor.framework.model.params.FormParam;
import com.youku.raptor.framework.model.params.ItemParam;
import com.youku.raptor.framework.model.params.ThemeConfigParam;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.common.activity.BusinessActivity;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.keyboard.KeyUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.recycler.RecycledItemPool;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.theme.ThemeStyleProvider;

import core.tv.common.ui.fragment.activity.InstallCallback;
import core.tv.common.ui.fragment.activity.SwitchCallback;
import core.tv.common.ui.fragment.activity.ReturnTransitionCallback;
import core.tv.common.ui.fragment.activity.UninstallCallback;
import core.tv.common.ui.fragment.activity.ShowTransitionCallback;
import core.tv.common.ui.fragment.activity.ShowFragmentCallback;
import core.tv.common.ui.fragment.activity.WindowFocusCallback;
import core.tv.common.ui.fragment.activity.BackPressedCallback;
import core.tv.common.ui.fragment.activity.BackPressCallback;
import core.tv.common.ui.fragment.activity.KeyEventCallback;
import core.tv.common.ui.fragment.activity.TouchEventCallback;
import core.tv.common.ui.fragment.event.FragmentVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * 以Fragment为核心的Activity
 *
 * 支持Fragment安装(add)、卸载(remove)与过渡动画
 * 支持BackPressed调度
 * 支持原生KeyEvent、TouchEvent事件回调
 */
public abstract class BaseFragmentActivity extends BusinessActivity {
    private static final String TAG = "BaseFragmentActivity";

    /**
     * Set true when uninstallFragment runs with animation. It is cleared by setUninstalling or by
     * the reset inside uninstallFragment, not by the end of that method.
     */
    public boolean uninstalling;
    /**
     * Set true at the start of installFragment and still true when that method returns. Any later
     * clearing goes through setInstalling.
     */
    public boolean installing;
    /**
     * Assigned in onCreate before super.onCreate runs. Until then it is null, which dispatchEvent
     * and findVisibleFragment tolerate and the other lookups do not check.
     */
    public FragmentManager fragmentManager;
    /**
     * Each visitor is created once, at field initialisation, with this activity. dispatchEvent
     * reuses it for every event of its kind.
     */
    public FragmentVisitor focusCallback = new WindowFocusCallback(this);
    public FragmentVisitor backPressCallback = new BackPressCallback(this);
    public FragmentVisitor keyCallback = new KeyEventCallback(this);
    public FragmentVisitor touchCallback = new TouchEventCallback(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only enter and direction keys are swallowed during a transition, so other keys, such as
        // back, still reach the handlers below.
        if ((KeyUtils.isEnterKeyCode(event.getKeyCode()) || KeyUtils.isDirectionKeyCode(event.getKeyCode())) && (isInstalling() || isUninstalling())) {
            return true;
        }
        // The order is subclass hook, then the fragment tree, then the framework. The first one
        // that returns true stops the rest.
        if (handleKeyEvent(event)) {
            return true;
        }
        if (dispatchEvent(fragmentManager, keyCallback, event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Unlike key dispatch, every touch is consumed while a fragment is being installed or
        // uninstalled.
        if (isInstalling() || isUninstalling()) {
            return true;
        }
        if (dispatchEvent(fragmentManager, touchCallback, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setUninstalling(boolean uninstalling) {
        this.uninstalling = uninstalling;
    }

    public void setInstalling(boolean installing) {
        this.installing = installing;
    }

    @Override
    public void onBackPressed() {
        //先回退Fragment
        if (!dispatchEvent(fragmentManager, backPressCallback)) {
            //若无法回退，则交由Activity处理
            super.onBackPressed();
            // Runs only when no fragment visitor consumed back. It follows the framework's default
            // back handling.
            post(new BackPressedCallback(this));
        }
    }

    /**
     * The view id whose direct children count as fragment roots in every lookup below. The
     * fragment-finding methods compare each fragment view's parent id against this value.
     */
    public abstract int getContainerId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {  //丢弃已保存的Fragment状态
            // Dropping this key before super.onCreate means the support library finds no saved
            // fragments to recreate. After a restore, the container starts empty instead of
            // holding stale fragments.
            savedInstanceState.remove("android:support:fragments");
        }
        // Fetched before super.onCreate, so it is already non-null for anything that
        // super.onCreate calls back into.
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //Focus事件遍历
        dispatchEvent(fragmentManager, focusCallback, hasFocus);
    }

    /**
     * 获取容器中Fragment数量
     */
    public int countFragmentsInContainer() {
        int count = 0;
        // Only BaseFragment instances whose view sits directly in the container are counted. For
        // example, three managed fragments with two views in the container and one elsewhere give
        // a count of 2.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.getView() != null) {
                ViewParent parent = fragment.getView().getParent();
                if (parent instanceof View && ((View) parent).getId() == getContainerId()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 查找隐藏的Fragment
     */
    public BaseFragment findHiddenFragment() {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Scans from the end of the manager's list, so the last-listed hidden fragment in the
        // container wins. uninstallFragment relies on this to pick the fragment to return to.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.getView() != null) {
                ViewParent parent = fragment.getView().getParent();
                if (parent instanceof View && ((View) parent).getId() == getContainerId() && !fragment.isVisible()) {
                    return (BaseFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * 查找显示的Fragment
     */
    public BaseFragment findVisibleFragment() {
        // This is the only lookup that tolerates a null manager, returning null when called before
        // onCreate.
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        //从后往前遍历
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.getView() != null) {
                ViewParent parent = fragment.getView().getParent();
                if (parent instanceof View && ((View) parent).getId() == getContainerId() && fragment.isVisible()) {
                    return (BaseFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * 是否正在卸载
     *
     * @return 卸载状态
     */
    public boolean isUninstalling() {
        return uninstalling;
    }

    /**
     * 是否正在安装
     *
     * @return 安装状态
     */
    public boolean isInstalling() {
        return installing;
    }

    /**
     * 显示Fragment
     *
     * @param exitFragment 回退Fragment，不会执行卸载操作
     * @param showFragment 显示Fragment
     */
    public void showFragment(BaseFragment exitFragment, BaseFragment showFragment) {
        if (showFragment != null) {
            // Marks the fragment shown before its reenter transition is prepared. The exit
            // fragment's name, or null, lets the helper choose the animation for this pair.
            showFragment.onHiddenChanged(false);
            showFragment.getTransitionHelper().prepareReenterTransition(exitFragment != null ? com.calbetra.agileplugin.redirect.Class.getSimpleName(exitFragment.getClass()) : null);
            // ShowFragmentCallback receives both fragments once the reenter transition has run.
            showFragment.getTransitionHelper().runReenterTransition(new ShowFragmentCallback(this, showFragment, exitFragment));
        }
    }

    /**
     * 安装Fragment
     *
     * @param installFragment 安装Fragment
     * @param needBack        是否支持BackPress回退
     */
    public void installFragment(BaseFragment installFragment, boolean needBack) {
        // Ignores null and already-added fragments. In that case the installing flag is left
        // unchanged.
        if (installFragment != null && !installFragment.isAdded()) {
            setInstalling(true);

            // Read before the new fragment is added, so it is the fragment currently on screen, or
            // null if none is.
            BaseFragment exitFragment = findVisibleFragment();
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "installFragment: fragment = " + installFragment + ", exitFragment = " + exitFragment
                        + ", needBack = " + needBack);
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Subclasses can add their own operations to the transaction before the fragment is
            // added.
            prepareInstallTransaction(transaction, installFragment);
            if (mRaptorContext.getUIStateHandler() != null) {
                // Reports the UI as busy for the duration of the transition.
                mRaptorContext.getUIStateHandler().triggerUIBusy("Fragment transition", true);
            }

            if (exitFragment != null) {
                exitFragment.getTransitionHelper().onExitStart(com.calbetra.agileplugin.redirect.Class.getSimpleName(installFragment.getClass()));
                installFragment.getTransitionHelper().onEnterStart(com.calbetra.agileplugin.redirect.Class.getSimpleName(exitFragment.getClass()));
                // Without an exit animation, both end hooks fire at once and the old fragment is
                // hidden in this same transaction. With one, the old fragment is only told it is
                // hidden, and the new fragment has drawing disabled until the posted callback
                // continues the sequence.
                if (!exitFragment.getTransitionHelper().hasExitTransition()) {
                    installFragment.getTransitionHelper().onEnterEnd(com.calbetra.agileplugin.redirect.Class.getSimpleName(exitFragment.getClass()));
                    exitFragment.getTransitionHelper().onExitEnd(com.calbetra.agileplugin.redirect.Class.getSimpleName(installFragment.getClass()));
                    transaction.hide(exitFragment);
                } else {
                    exitFragment.onHiddenChanged(true);
                    installFragment.setDisableDraw(true);
                }
            }

            transaction.add(getContainerId(), installFragment);

            if (needBack) {
                // A null-named back stack entry lets a framework back press pop this add.
                transaction.addToBackStack(null);
            }
            // commitAllowingStateLoss lets the install go through even after the activity state
            // has been saved, at the cost of the change not being in that saved state.
            transaction.commitAllowingStateLoss();
            // onInstall is called after commit, while the transaction is still pending, and before
            // the posted InstallCallback.
            installFragment.onInstall();
            post(new InstallCallback(this, exitFragment, installFragment));
        }
    }

    /**
     * 卸载Fragment，支持卸载动画
     *
     * @param uninstallFragment 卸载Fragment
     * @param needAnimation     是否支持卸载动画
     */
    public void uninstallFragment(BaseFragment uninstallFragment, boolean needAnimation) {
        if (uninstallFragment != null && uninstallFragment.isAdded()) {
            // The fragment being removed is included in the count. If it is the last one in the
            // container, the activity finishes instead of leaving the container empty.
            if (countFragmentsInContainer() <= 1) {
                Log.d(TAG, "uninstallFragment: uninstall the only fragment, finish activity");
                uninstallFragment.onUninstall();
                finish();
                return;
            }

            BaseFragment reenterFragment = null;
            // Only a visible fragment hands the screen back to a hidden one. Removing a fragment
            // that is already hidden leaves reenterFragment null.
            if (uninstallFragment.isVisible() && uninstallFragment.getView() != null) {
                ViewParent parent = uninstallFragment.getView().getParent();
                if (parent instanceof View) {
                    reenterFragment = findHiddenFragment();
                }
            }

            // A new uninstall that arrives mid-transition clears both flags and idles the UI state
            // first. This way it starts from a consistent state rather than overlapping the
            // earlier one.
            if (isInstalling() || isUninstalling()) {
                if (DebugConfig.isDebug()) {
                    Log.e(TAG, "uninstallFragment: fragment is already in transition, reset state");
                }
                if (mRaptorContext.getUIStateHandler() != null) {
                    mRaptorContext.getUIStateHandler().triggerUIIdle("Fragment transition");
                }
                //重置安装与卸载状态
                installing = false;
                uninstalling = false;
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            boolean hasReturnAnimation = false;
            // hasReturnAnimation can only become true when needAnimation is true. A call without
            // animation therefore always takes the immediate path below.
            if (needAnimation) {
                setUninstalling(true);
                prepareUninstallTransaction(transaction, uninstallFragment);
                hasReturnAnimation = uninstallFragment.getTransitionHelper().hasReturnTransition();
                if (mRaptorContext.getUIStateHandler() != null) {
                    mRaptorContext.getUIStateHandler().triggerUIBusy("Fragment transition", true);
                }
            }

            if (DebugConfig.isDebug()) {
                Log.d(TAG, "uninstallFragment: fragment = " + uninstallFragment + ", reenterFragment = " + reenterFragment
                        + ", needTransition = " + needAnimation + ", hasReturnAnimation = " + hasReturnAnimation);
            }

            // The fragment being returned to is shown in the same transaction that hides or
            // removes the leaving one.
            if (reenterFragment != null) {
                transaction.show(reenterFragment);
            }

            uninstallFragment.getTransitionHelper().onReturnStart(reenterFragment != null ? com.calbetra.agileplugin.redirect.Class.getSimpleName(reenterFragment.getClass()) : null);
            if (reenterFragment != null) {
                reenterFragment.getTransitionHelper().onReenterStart(com.calbetra.agileplugin.redirect.Class.getSimpleName(uninstallFragment.getClass()));
            }

            // Without a return animation, both end hooks fire now and the fragment is hidden and
            // removed here. With one, the removal is not part of this transaction, and the
            // returning fragment stays undrawn until UninstallCallback runs.
            if (!hasReturnAnimation) {
                if (reenterFragment != null) {
                    reenterFragment.getTransitionHelper().onReenterEnd(com.calbetra.agileplugin.redirect.Class.getSimpleName(uninstallFragment.getClass()));
                }
                uninstallFragment.getTransitionHelper().onReturnEnd(reenterFragment != null ? com.calbetra.agileplugin.redirect.Class.getSimpleName(reenterFragment.getClass()) : null);

                transaction.hide(uninstallFragment);
                transaction.remove(uninstallFragment);
            } else {
                if (reenterFragment != null) {
                    reenterFragment.setDisableDraw(true);
                }
            }

            transaction.commitAllowingStateLoss();

            // These hooks run even when removal is deferred to the animation path.
            uninstallFragment.onHiddenChanged(true);
            uninstallFragment.onUninstall();

            // Example: needAnimation false with no hidden fragment to return to posts nothing, so
            // the whole uninstall completes in this call. Any case with an animation or a
            // returning fragment posts UninstallCallback.
            if (needAnimation || reenterFragment != null) {
                post(new UninstallCallback(this, uninstallFragment, reenterFragment));
            }
        }
    }

    /**
     * Empty hook that runs on installFragment's transaction before add. Subclasses can add to the
     * transaction here.
     */
    public void prepareInstallTransaction(FragmentTransaction transaction, BaseFragment installFragment) {
    }

    /**
     * Empty hook that runs only when uninstallFragment is asked for animation, before any show,
     * hide or remove.
     */
    public void prepareUninstallTransaction(FragmentTransaction transaction, BaseFragment uninstallFragment) {
    }

    /**
     * 确保Fragment正确显示，将其他Fragment置为hide状态
     */
    public void verifyFragmentVisibility(BaseFragment resumeFragment) {
        // Skipped once the activity is destroyed, since no transaction is committed after that.
        if (isDestroyed()) {
            Log.d(TAG, "verifyFragmentVisibility skip isDestroyed");
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        List<Fragment> targetFragments = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Unlike the lookups above, any added Fragment type in the container is collected, not
            // only BaseFragment.
            if (fragment.getView() != null) {
                ViewParent parent = fragment.getView().getParent();
                if (parent instanceof View && ((View) parent).getId() == getContainerId()
                        && fragment.isAdded()) {
                    targetFragments.add(fragment);
                }
            }
        }
        if (targetFragments.isEmpty()) {
            Log.d(TAG, "verifyFragmentVisibility skip targetFragments isEmpty");
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < targetFragments.size(); i++) {
            Fragment fragment = targetFragments.get(i);
            // Every collected fragment except resumeFragment is hidden. If resumeFragment is not
            // among them, every one of them is hidden.
            if (resumeFragment != null) {
                if (fragment != resumeFragment) {
                    transaction.hide(fragment);
                    if (DebugConfig.DEBUG) {
                        Log.d(TAG, "verifyFragmentVisibility hide fragment:" + fragment);
                    }
                } else {
                    if (DebugConfig.DEBUG) {
                        Log.d(TAG, "verifyFragmentVisibility show fragment:" + fragment + " isHidden:" + fragment.isHidden());
                    }
                    transaction.show(fragment);
                }
            } else {
                // Example: with no resumeFragment and container fragments [A, B, C], A and B are
                // hidden and C is shown.
                if (i != targetFragments.size() - 1) {
                    //留最后一个，隐藏其他
                    transaction.hide(fragment);
                } else {
                    transaction.show(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
        Log.d(TAG, "verifyFragmentVisibility commitAllowingStateLoss");
    }

    public RaptorContext createRaptorContext(BaseFragment fragment) {
        // The new context shares the activity context's router and UI state handler. It gets its
        // own reporter, item handlers and idle scheduler. Reporter and state store point at the
        // fragment, or at the activity when fragment is null.
        RaptorContext raptorContext = new RaptorContext.Builder(this)
                .router(mRaptorContext.getRouter())
                .reporter(new BusinessReporter(fragment != null ? fragment : this))
                .weakHandler(mMainHandler)
                .stateStore(fragment == null ? this : fragment)
                .UIStateHandler(mRaptorContext.getUIStateHandler())
                .itemLifeCycleHandler(new ItemLifeCycleHandler())
                .itemPicStateHandler(new ItemRenderHandler())
                .idleScheduler(createIdleScheduler())
                .build();

        // The view pool and style provider are built from the new context itself, so they are set
        // after build.
        raptorContext.setRecycledViewPool(new RecycledItemPool(raptorContext));
        raptorContext.setStyleProvider(new ThemeStyleProvider(raptorContext));
        raptorContext.setEventKit(new EventKit());

        //set Params
        raptorContext.setItemParam(new ItemParam());
        raptorContext.setComponentParam(new ComponentParam());
        raptorContext.setFormParam(new FormParam());
        raptorContext.setThemeConfigParam(new ThemeConfigParam());

        if (raptorContext.getUIStateHandler() != null) {
            // Because the UI state handler is shared, it is initialised with the activity's
            // context, not the new one.
            raptorContext.getUIStateHandler().init(mRaptorContext);
        }

        //每次初始化RaptorContext，更新全局ThemeProvider
        ThemeStyleProvider.getGlobalInstance().updateCurrentRaptorContext(raptorContext);

        return raptorContext;
    }

    /**
     * Waits for the leaving fragment's return transition to finish before showing the other
     * fragment. Without that transition, it shows it at once.
     */
    public void showFragmentDeferred(BaseFragment exitFragment, BaseFragment showFragment) {
        if (exitFragment != null && exitFragment.getTransitionHelper().hasReturnTransition()) {
            exitFragment.getTransitionHelper().awaitReturnTransition(new ShowTransitionCallback(this, showFragment, exitFragment));
        } else {
            showFragment(exitFragment, showFragment);
        }
    }

    /**
     * Same pattern as showFragmentDeferred, but it waits on the exit transition and then runs the
     * enter transition through returnToFragment.
     */
    public void switchFragment(BaseFragment exitFragment, BaseFragment returnFragment) {
        if (exitFragment != null && exitFragment.getTransitionHelper().hasExitTransition()) {
            exitFragment.getTransitionHelper().awaitExitTransition(new SwitchCallback(this, returnFragment, exitFragment));
        } else {
            returnToFragment(exitFragment, returnFragment);
        }
    }

    /**
     * Final, so the enter-transition sequence cannot be overridden. A null reenterFragment does
     * nothing.
     */
    public final void returnToFragment(BaseFragment exitFragment, BaseFragment reenterFragment) {
        if (reenterFragment != null) {
            reenterFragment.onHiddenChanged(false);
            reenterFragment.getTransitionHelper().prepareEnterTransition(exitFragment != null ? com.calbetra.agileplugin.redirect.Class.getSimpleName(exitFragment.getClass()) : null);
            reenterFragment.getTransitionHelper().runEnterTransition(new ReturnTransitionCallback(this, reenterFragment, exitFragment));
        }
    }

    /**
     * Releases what a context owns, in reverse spirit to createRaptorContext. It does not touch
     * the shared router or UI state handler.
     */
    public void releaseRaptorContext(RaptorContext raptorContext) {
        if (raptorContext == null) {
            return;
        }
        if (raptorContext.getComponentFactory() != null) {
            raptorContext.getComponentFactory().release();
        }
        if (raptorContext.getItemFactory() != null) {
            raptorContext.getItemFactory().release();
        }
        if (raptorContext.getNodeParserManager() != null) {
            raptorContext.getNodeParserManager().release();
        }
        if (raptorContext.getDataProvider() != null && raptorContext.getDataProvider() != DataProvider.getGlobalInstance()) {
            //注意,单例DataProvider不参与release操作
            raptorContext.getDataProvider().release();
        }
        if (raptorContext.getResourceKit() != null && raptorContext.getResourceKit() != ResourceKit.getGlobalInstance()) {
            //注意,单例ResourceKit不参与release操作
            raptorContext.getResourceKit().release();
        }
        // The pool is cleared first, and only afterwards released if it supports release.
        if (raptorContext.getRecycledViewPool() != null) {
            raptorContext.getRecycledViewPool().clear();
        }
        if (raptorContext.getRecycledViewPool() instanceof IReleasable) {
            ((IReleasable) raptorContext.getRecycledViewPool()).release();
        }
        if (raptorContext.getItemLifeCycleHandler() != null) {
            raptorContext.getItemLifeCycleHandler().release();
        }
        if (raptorContext.getItemRenderHandler() != null) {
            raptorContext.getItemRenderHandler().release();
        }
    }

    /**
     * 分发事件，遍历Fragment及其子Fragment
     *
     * @param fragmentManager 父级FragmentManager
     * @param callback        事件回调
     * @param args            事件参数
     * @return 事件处理情况
     */
    public boolean dispatchEvent(FragmentManager fragmentManager, FragmentVisitor callback, Object... args) {
        // Returns false when the manager or visitor is null, so callers fall through to default
        // handling.
        if (fragmentManager == null || callback == null) {
            return false;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); ++i) {
                Fragment fragment = fragmentList.get(i);
                // Visiting is depth-first and pre-order, stopping at the first true. Example:
                // fragments [A with child A1, B] are visited A, A1, B, and a true from A1 means B
                // is never visited.
                if (callback.onVisit(fragment, args)) {
                    return true;
                }
                // A fragment's children are only walked when its own visit returned false and the
                // visitor allows descending into it.
                if (callback.shouldVisitChildren(fragment) && dispatchEvent(fragment.getChildFragmentManager(), callback, args)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 处理KeyEvent，交由子类处理
     *
     * @param event 当前KeyEvent
     * @return 是否已处理
     */
    public boolean handleKeyEvent(KeyEvent event) {
        // Runs before any fragment sees the key. A subclass returning true consumes the key before
        // the fragments and the framework.
        return false;
    }
}
