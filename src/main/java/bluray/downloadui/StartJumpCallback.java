/*
 * Connects a CacheService readiness callback to the router activity: when the service reports
 * ready, it starts the activity's query-and-jump step.
 */
package bluray.downloadui;

import com.youku.bluray.downloadui.BlurayRouterActivity_;

import app.cache.CacheService;

public class StartJumpCallback implements CacheService.Callback {
    public final BlurayRouterActivity_ activity;

    public StartJumpCallback(BlurayRouterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        BlurayRouterActivity_.callQueryAndJump(this.activity);
    }
}
