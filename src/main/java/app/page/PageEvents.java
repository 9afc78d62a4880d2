package app.page;

/**
 * Events of a page as a whole, by their event type.
 */
public enum PageEvents {
    PAGE_EVENT("page_event");

    private final String mEventType;

    PageEvents(String eventType) {
        mEventType = eventType;
    }

    public String getEventType() {
        return mEventType;
    }
}
