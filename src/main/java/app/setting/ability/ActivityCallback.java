/*
 * Once the cache service reports it is ready, this callback schedules a play-ability update,
 * passing 0 and the flag given at construction.
 */
package app.setting.ability;

import app.cache.CacheService;
import app.bluray.playability.PlayAbilityConfig;
import com.youku.bluray.usersettings.UserSettingsActivity_;

public class ActivityCallback implements CacheService.Callback {
    public final boolean flag;
    public final UserSettingsActivity_ activity;

    public ActivityCallback(UserSettingsActivity_ activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onReady() {
        // Each readiness signal schedules a fresh update.
        PlayAbilityConfig.scheduleAbilityUpdate(0, this.flag);
    }
}
