/*
 * Multi-tab page fragment that builds a tab data presenter and a special refresh manager when it
 * is created and releases them when it is destroyed. initDataRelatedManager and
 * deInitDataRelatedManager share one flag, so each does its work only once per pairing. Pause,
 * resume and stop are passed on to the presenter. The refresh manager hears resume only after the
 * first resume, once the first content layout is done. A loaded tab page gives the refresh manager
 * its first content-loaded and layout-done events, then reports layout done for that position to
 * the base class.
 */
package com.youku.tv.common.fragment.impl;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.ETabList;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.uikit.form.impl.BaseListForm;

import com.app.tv.common.data.refresh.SpecialRefreshManager;
import com.app.tv.common.data.refresh.custom.CustomRefreshHandler;
import com.app.tv.common.data.refresh.handler.ChannelRefreshHandler;
import com.app.tv.common.data.refresh.handler.ModuleRefreshHandler;
import com.app.tv.common.data.refresh.handler.PageRefreshHandler;
import com.app.tv.common.data.refresh.handler.TabRefreshHandler;
import com.app.tv.common.fragment.tab.SpecialRefreshContainerImpl;
import com.app.tv.common.pager.PageSwitcherImpl;
import com.app.tv.common.switcher.PageSwitcher;
import com.app.tv.common.presenter.TabDataListener;
import com.app.tv.common.presenter.TabDataPresenter;

public abstract class MultiTabFragment<T extends BaseListForm> extends MultiPageFragment<T> implements TabDataListener {
    /**
     * Built by createDataPresenter during initDataRelatedManager or replaced through setPresenter;
     * every lifecycle forward checks it for null first.
     */
    public TabDataPresenter mDataPresenter;

    /**
     * True between initDataRelatedManager and deInitDataRelatedManager; a repeated call to either
     * returns without work.
     */
    public boolean mHasDataDependenciesInit;
    /**
     * Stays true until the first doActionOnResume finishes, so that call skips the refresh
     * manager's onResume.
     */
    public boolean mIsFirstOnResume = true;

    public SpecialRefreshManager mSpecialRefreshManager;
    /**
     * Built at field initialization with this fragment, so it exists before initDataRelatedManager
     * wraps it in a new refresh manager.
     */
    public SpecialRefreshManager.RefreshContainer mSpecialRefreshContainer = new SpecialRefreshContainerImpl(this);

    @Override
    public PageSwitcher createPageSwitcher() {
        // The switcher gets the context, this fragment and the inherited bind-on-switch setting.
        PageSwitcherImpl.Builder builder = new PageSwitcherImpl.Builder(mRaptorContext);
        builder.setFragment(this);
        builder.setEnableBindDataWhenSwitch(mEnableBindDataWhenSwitch);
        return builder.build();
    }

    public void deInitDataRelatedManager() {
        if (!mHasDataDependenciesInit) {
            return;
        }

        // The flag is cleared first, so a second call returns early. The fields keep their
        // released objects, and getPresenter still returns the presenter.
        mHasDataDependenciesInit = false;

        if (mSpecialRefreshManager != null) {
            mSpecialRefreshManager.release();
        }

        if (mDataPresenter != null) {
            mDataPresenter.release();
        }
    }

    @Override
    public void doActionOnCreate() {
        super.doActionOnCreate();
        // The presenter and refresh manager are built only after the base create work has run.
        initDataRelatedManager();
    }

    @Override
    public void doActionOnDestroy() {
        if (mDataPresenter != null) {
            // The presenter is destroyed before deInitDataRelatedManager releases it and before
            // the base class tears down.
            mDataPresenter.destroy();
        }

        deInitDataRelatedManager();
        super.doActionOnDestroy();
    }

    @Override
    public void doActionOnPause() {
        super.doActionOnPause();
        if (mDataPresenter != null) {
            mDataPresenter.pause();
        }
    }

    @Override
    public void doActionOnResume() {
        super.doActionOnResume();
        if (mDataPresenter != null) {
            mDataPresenter.resume();
        }

        //First resume jump.
        if (!mIsFirstOnResume && mbFirstContentLayoutDone) {
            if (mSpecialRefreshManager != null) {
                mSpecialRefreshManager.onResume();
            }
        }
        mIsFirstOnResume = false;
    }

    @Override
    public void doActionOnStop() {
        super.doActionOnStop();
        if (mDataPresenter != null) {
            mDataPresenter.stop();
        }
    }

    public TabDataPresenter getPresenter() {
        return mDataPresenter;
    }

    public void initDataRelatedManager() {
        if (mHasDataDependenciesInit) {
            return;
        }

        mHasDataDependenciesInit = true;

        // Runs once per init; the subclass hook supplies the presenter.
        mDataPresenter = createDataPresenter();

        mSpecialRefreshManager = new SpecialRefreshManager(mSpecialRefreshContainer);
        mSpecialRefreshManager.setFragment(this);
        // Five handlers, each built on mRaptorContext, are added in this order: channel, page,
        // module, tab, custom.
        mSpecialRefreshManager.addRefreshHandler(new ChannelRefreshHandler(mRaptorContext));
        mSpecialRefreshManager.addRefreshHandler(new PageRefreshHandler(mRaptorContext));
        mSpecialRefreshManager.addRefreshHandler(new ModuleRefreshHandler(mRaptorContext));
        mSpecialRefreshManager.addRefreshHandler(new TabRefreshHandler(mRaptorContext));
        mSpecialRefreshManager.addRefreshHandler(new CustomRefreshHandler(mRaptorContext));
    }

    @Override
    public void onProfilePrefChanged() {
        // Only while the recommend tab is selected is that tab's id sent for a recommend refresh,
        // before the base class handles the change.
        if (isRecommendTabSelected()) {
            mDataPresenter.refreshRecommend(mTabPageForm.getTabId());
        }
        super.onProfilePrefChanged();
    }

    @Override
    public void onTabListLoaded(ETabList tabList, String pageName) {
    }

    @Override
    public void onTopBarLoaded(EToolBarInfo toolBarInfo, String pageName) {
    }

    @Override
    public void onTabPageLoaded(String position, ENode data, int totalModule, String pageName) {
        // Only page loads before the first content layout is done send the refresh manager
        // content-loaded and then layout-done. The node, module count and page name are not used.
        if (!mbFirstContentLayoutDone) {
            if (mSpecialRefreshManager != null) {
                mSpecialRefreshManager.onContentLoaded();
                mSpecialRefreshManager.onContentLayoutDone();
            }
        }
        super.onTabPageLayoutDone(position);
    }

    @Override
    public void onModuleDataLoaded(ENode eNode) {
    }

    public abstract TabDataPresenter createDataPresenter();

    @Override
    public void setPresenter(TabDataPresenter presenter) {
        // Attaches only a non-null presenter; null just clears the field, so later lifecycle
        // forwards skip it.
        mDataPresenter = presenter;
        if (null != mDataPresenter) {
            mDataPresenter.attach();
        }
    }
}
