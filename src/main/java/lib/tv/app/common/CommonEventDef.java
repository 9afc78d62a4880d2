package lib.tv.app.common;

/**
 * Events that every page hears.
 */
public class CommonEventDef {
    /** A message popup shows or hides over the pages (param: whether it shows). */
    public static class EventGlobal {
        public static String getEventType() {
            return "event_msg_popup_show";
        }
    }
}
