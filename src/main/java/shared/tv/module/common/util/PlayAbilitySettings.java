package shared.tv.module.common.util;

/** The play lab's switch states that the play pages read: whether the 4K (zreal) switch is on. */
public class PlayAbilitySettings {
    public static boolean zreal4KEnabled;

    public static void setZreal4KEnabled(boolean enabled) {
        zreal4KEnabled = enabled;
    }

    public static boolean isZreal4KEnabled() {
        return zreal4KEnabled;
    }
}
