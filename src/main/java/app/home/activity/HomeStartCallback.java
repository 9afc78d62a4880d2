/*
 * Cache service readiness callback that starts the pure playability update and, only when the
 * activity needs no self check, schedules an ability update with argument 0.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import app.cache.CacheService;
import app.bluray.playability.PlayAbilityConfig;

public class HomeStartCallback implements CacheService.Callback {

    private final HomeActivity_ activity;

    public HomeStartCallback(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        PlayAbilityConfig.startPureAbilityUpdate();

        if (!activity.needSelfCheck) {
            PlayAbilityConfig.scheduleAbilityUpdate(0);
        }
    }
}
