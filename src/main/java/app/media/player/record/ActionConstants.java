package app.media.player.record;

/**
 * Actions of the broadcasts that carry play records and the player's state.
 */
public class ActionConstants {
    /** A play record to save: extras "videoHistory" (the record's JSON) and "lastLangCode". */
    public static final String PLAY_RECORD_ACTION = "com.youku.bluray.action.PLAY_RECORD";
    /** The full-screen player's state: extras "state", "videoId" and "showId". */
    public static final String VIDEO_STATUS_ACTION = "com.youku.bluray.action.VIDEO_STATUS";
}
