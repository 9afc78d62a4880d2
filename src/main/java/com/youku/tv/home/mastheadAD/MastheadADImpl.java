/*
 * Entry point behind IMastheadAD. It creates a MastheadADHandler for a page controller and
 * forwards every other call to MastheadADConfig values or to the cache, fatigue, preloader and
 * video-holder helpers, keeping no state of its own.
 */
package com.youku.tv.home.mastheadAD;

import android.support.annotation.Keep;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.home.mastheadAD.helper.AdCacheHelper;

import app.tv.home.modules.masthead.IMastheadAD;
import app.tv.home.modules.masthead.IMastheadADHandler;
import app.tv.home.modules.masthead.MastheadADConfig;
import app.tv.home.modules.masthead.MastheadADPageController;
import app.tv.home.modules.masthead.manager.AdFatigueManager;
import app.tv.home.modules.masthead.view.MastheadADViewPreloader;
import app.tv.home.modules.video.VideoHolderRegister;

/**
 * 主页广告实现类
 */
@Keep
public class MastheadADImpl implements IMastheadAD {

    /**
     * Builds a new handler on every call; nothing is cached here.
     */
    @Override
    public IMastheadADHandler create(RaptorContext context, MastheadADPageController controller) {
        return new MastheadADHandler(context, controller);
    }

    @Override
    public void initMastheadADManagers() {
        MastheadADConfig.initManagers();
    }

    @Override
    public boolean verifyTriggerType(MastheadADConst.TRIGGER_TYPE type) {
        // Passes the trigger's bit-flag code rather than the enum, e.g. 8 for TAB_CHANGE.
        return MastheadADConfig.verifyTriggerType(type.triggerCode);
    }

    @Override
    public void updateConfig() {
        MastheadADConfig.updateConfig();
    }

    @Override
    public boolean enableBackToTop(int tabIndex) {
        return MastheadADConfig.enableBackToTop(tabIndex);
    }

    @Override
    public int getTriggerType() {
        return MastheadADConfig.getTriggerType();
    }

    @Override
    public long getPageBackgroundDuration() {
        return MastheadADConfig.PAGE_BACKGROUND_DURATION.getValue();
    }

    @Override
    public long getPassiveNoKeyDuration() {
        return MastheadADConfig.PASSIVE_NO_KEY_DURATION.getValue();
    }

    @Override
    public long getAppBackgroundDuration() {
        return MastheadADConfig.APP_BACKGROUND_DURATION.getValue();
    }

    @Override
    public boolean enableCheckBootAnimExit() {
        return MastheadADConfig.CHECK_BOOT_ANIM_EXIT.getValue();
    }

    @Override
    public boolean enableCheckBootSysAdExit() {
        return MastheadADConfig.CHECK_BOOT_SYS_AD_EXIT.getValue();
    }

    @Override
    public boolean enableCheckBootRecAdPlayed() {
        return MastheadADConfig.CHECK_BOOT_REC_AD_PLAYED.getValue();
    }

    @Override
    public int getFirstInstallDelay() {
        return MastheadADConfig.FIRST_INSTALL_DELAY.getValue();
    }

    /**
     * Preloads the ad view for the given context, then prepares the shared download cache.
     */
    @Override
    public void preHandleAsyncWorks(RaptorContext context) {
        MastheadADViewPreloader.preload(context);
        AdCacheHelper.getInstance().prepare();
    }

    /**
     * Pause and resume act on the same AdCacheHelper singleton that hideMastheadAD uses to fetch
     * missing material.
     */
    @Override
    public void pauseAdFileDownload() {
        AdCacheHelper.getInstance().pauseDownload();
    }

    @Override
    public void resumeAdFileDownload() {
        AdCacheHelper.getInstance().resumeDownload();
    }

    /**
     * Clears fatigue through the same AdFatigueManager that the handler notifies on each hide.
     */
    @Override
    public void resetAdFatigue() {
        AdFatigueManager.getInstance().resetFatigue();
    }

    @Override
    public void registerVideoHolder(RaptorContext context) {
        VideoHolderRegister.register(context);
    }
}
