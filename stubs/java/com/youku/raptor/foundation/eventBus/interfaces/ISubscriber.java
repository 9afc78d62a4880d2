// Stand-in for the maker's UI framework (raptor): a receiver of the event bus.
package com.youku.raptor.foundation.eventBus.interfaces;

public interface ISubscriber {
    void onEvent(Event event);
}
