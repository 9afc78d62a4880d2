// Stand-in for the maker's UI framework (raptor): an event of the event bus.
package com.youku.raptor.foundation.eventBus.interfaces;

public class Event {
    public String eventType;
    public Object param;

    public Event() {
    }

    public Event(String eventType) {
        this.eventType = eventType;
    }

    public Event(String eventType, Object param) {
        this.eventType = eventType;
        this.param = param;
    }

    public boolean isValid() {
        return eventType != null && eventType.length() > 0;
    }
}
