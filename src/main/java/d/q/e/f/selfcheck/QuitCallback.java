/*
 * When the cache service reports ready, schedules a play-ability update through PlayAbilityConfig,
 * passing 0 and the finishOnExit flag given at construction.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;

import app.cache.CacheService;
import app.bluray.playability.PlayAbilityConfig;

public class QuitCallback implements CacheService.Callback {
    public final SelfCheckActivity_ activity;
    public final boolean finishOnExit;

    public QuitCallback(SelfCheckActivity_ selfCheckActivity, boolean finishOnExit) {
        this.activity = selfCheckActivity;
        this.finishOnExit = finishOnExit;
    }

    @Override
    public void onReady() {
        PlayAbilityConfig.scheduleAbilityUpdate(0, finishOnExit);
    }
}
