package shared.tv.module.common.util;

/** The play lab's switch states, as the lab page sets them: whether the 4K (zreal) switch is on. */
public class PlayAbilitySettings {
    public static boolean zreal4KEnabled;

    public static void setZreal4KEnabled(boolean enabled) {
        zreal4KEnabled = enabled;
    }
}
