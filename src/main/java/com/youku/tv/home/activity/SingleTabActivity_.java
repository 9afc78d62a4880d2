/*
 * Single-tab page container that switches into a playlist mode when it is opened by a
 * goto_singletab URI carrying a non-empty playListNav parameter. onHandleIntent sets the
 * isPlaylistNav flag before calling the superclass. Page name, SPM and report parameters read
 * after that already reflect the mode. Extra modules are registered on the shared raptor context
 * after the base dependencies. Clicks that started an intent are passed to ModeSwitchUtils, and
 * resume is cut short while the child lock is on.
 */
package com.youku.tv.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.youku.pagecontainer.singletab.SingleTabContainerActivity;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.reporter.ReportParam;

import app.tv.lib.common.nav.GoHomeHelper;
import app.tv.lib.home.util.ModeSwitchUtils;
import app.tv.lib.home.inject.modules.ContextModule;
import app.tv.lib.home.inject.modules.DownloadingView;
import app.tv.lib.home.inject.modules.ModeModule;
import app.tv.lib.home.inject.modules.UpsResultHolder;
import app.tv.lib.home.log.LogUtil;

public class SingleTabActivity_ extends SingleTabContainerActivity {
    /**
     * Set only in onHandleIntent, and only for a goto_singletab URI, so an intent with any other
     * host leaves the previous value in place.
     */
    public boolean isPlaylistNav = false;

    @Override
    public void initDependencies() {
        super.initDependencies();
        ContextModule.register(this.mRaptorContext);
        ModeModule.register(this.mRaptorContext);
        UpsResultHolder.register(this.mRaptorContext);
        DownloadingView.register(this.mRaptorContext);
    }

    @Override
    public String getPageName() {
        return this.isPlaylistNav ? "bodan_detail" : super.getPageName();
    }

    @Override
    public String getSpm() {
        return this.isPlaylistNav ? "a2o4r.bodan_detail.0.0" : super.getSpm();
    }

    /**
     * In playlist mode the report parameters are built once and cached in mReportParam. If
     * mReportParam is already non-null, that object is returned as it is.
     */
    @Override
    public ReportParam getReportParam() {
        if (this.isPlaylistNav) {
            if (this.mReportParam == null) {
                this.mReportParam = new ReportParam(getPageName(), "click_bodan_detail", "click_bodan_detail", "exp_bodan_detail", "exp_bodan_detail");
            }
            return this.mReportParam;
        }
        return super.getReportParam();
    }

    @Override
    public void onClickResult(boolean started, Intent intent, ENode eNode) {
        if (started) {
            ModeSwitchUtils.handleIntent(intent);
        }
    }

    @Override
    public void onHandleIntent(Intent intent, boolean isOnCreate) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null && "goto_singletab".equals(data.getHost())) {
                // Any non-empty playListNav value turns the mode on; for example playListNav=1
                // sets the flag, while a missing or empty value clears it.
                this.isPlaylistNav = !TextUtils.isEmpty(data.getQueryParameter("playListNav"));
            }
        }
        // Runs after the flag is updated, so any getPageName or getSpm call made during the base
        // handling already sees the playlist values.
        super.onHandleIntent(intent, isOnCreate);
        if (this.isPlaylistNav) {
            LogUtil.log("SingleTabActivity", "Launch SingleTabActivity as 一级播单");
            // The self SPM is written after the base handling, so in playlist mode the playlist
            // SPM is the last value this method sets.
            getTBSInfo().setSelfSpm(getSpm());
        }
    }

    @Override
    public void doActionOnResume() {
        if (ModeSwitchUtils.isChildLockOn()) {
            LogUtil.log("SingleTabActivity", "doActionOnResume: child lock, goHome");
            GoHomeHelper.goHome(this);
            finish();
            return;
        }
        super.doActionOnResume();
    }
}
