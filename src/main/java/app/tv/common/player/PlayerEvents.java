package app.tv.common.player;

/**
 * Event types of the player's state and errors on a page's event bus.
 */
public class PlayerEvents {
    public static class PlayerStateEvent {
        public static String getEventType() {
            return "player_state";
        }
    }

    public static class PlayerErrorEvent {
        public static String getEventType() {
            return "player_error";
        }
    }
}
