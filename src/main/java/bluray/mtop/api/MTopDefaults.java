package bluray.mtop.api;

/**
 * The gateway API version used when a caller names none.
 */
public class MTopDefaults {
    public static final String defaultVersion = "1.0";
}
