package app.bluray.playability;

import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;

import java.util.concurrent.TimeUnit;

/**
 * play ability config
 */
public class PlayAbilityConfig {

    /**
     * Set by AbilityUpdateTask when a change was found but not broadcast. Cleared once a broadcast
     * is sent.
     */
    public static boolean abilityChanged = false;

    /**
     * Default vid for ability requests. Each update task replaces it with the configured
     * "zreal_init_vid" value.
     */
    public static String zrealVid = "XNTg2MzQyNjg2OA==";

    public static String getZrealVid() {
        return zrealVid;
    }

    /**
     * Returns the stored pure client ability, or null if none was saved.
     */
    public static String getPureAbility() {
        return SPProxy.getProxy().getGlobal().getString("bluray_player_pure_ability", null);
    }

    /**
     * start pure ability request
     */
    public static void startPureAbilityUpdate() {
        // Runs on the shared thread pool with no delay, and never broadcasts.
        ThreadProviderProxy.getProxy().execute(new PureAbilityUpdateTask());
    }

    /**
     * Returns the vid it was given.
     */
    public static String setZrealVid(String vid) {
        PlayAbilityConfig.zrealVid = vid;
        return vid;
    }

    /**
     * schedule ability request
     *
     * @param initDelay delay in seconds
     */
    public static void scheduleAbilityUpdate(int initDelay) {
        // Broadcasts when the ability changed.
        scheduleAbilityUpdate(initDelay, true);
    }

    /**
     * schedule ability request
     *
     * @param initDelay delay in seconds
     * @param broadcast whether to broadcast when the ability changed
     */
    public static void scheduleAbilityUpdate(int initDelay, boolean broadcast) {
        ThreadProviderProxy.getProxy().schedule(new AbilityUpdateTask(broadcast), initDelay, TimeUnit.SECONDS);
    }
}
