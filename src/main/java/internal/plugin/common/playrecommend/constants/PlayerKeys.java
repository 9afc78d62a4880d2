package internal.plugin.common.playrecommend.constants;

/** Names of the services that the recommendation page looks up in its service hub. */
public class PlayerKeys {
    /** A player container view that the page shows as its content instead of its own layout. */
    public static final String KEY_CONTENT_VIEW = "content_view";
}
