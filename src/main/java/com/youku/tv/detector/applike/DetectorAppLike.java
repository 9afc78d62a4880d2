package com.youku.tv.detector.applike;

import android.support.annotation.Keep;

import com.youku.tv.detector.applike.impl.PlayerCheckerImpl;
import com.youku.tv.service.apis.detector.IPlayerChecker;
import com.youku.tv.service.engine.applicationlike.IApplicationLike;
import com.youku.tv.service.engine.router.Router;

/** The player detector module: registers its checker, under its interface's simple name, for the app's pages. */
@Keep
public class DetectorAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        Router.getInstance().addServiceClass(com.calbetra.agileplugin.redirect.Class.getSimpleName(IPlayerChecker.class),
                PlayerCheckerImpl.class);
    }

    @Override
    public void onStop() {
        Router.getInstance().removeService(com.calbetra.agileplugin.redirect.Class.getSimpleName(IPlayerChecker.class));
    }
}
