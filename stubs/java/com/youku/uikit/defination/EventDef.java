// Stand-in for the maker's UI kit (uikit): the kit's events.
package com.youku.uikit.defination;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.model.entity.ENode;

public class EventDef {
    /** The child lock was unlocked. */
    public static class EventUnLockChildSuccess extends Event {
        public static final String EVENT_TYPE = "unLock_child_success";

        public EventUnLockChildSuccess() {
            super(EVENT_TYPE);
        }
    }

    /** A view inside an item (such as its delete button) was clicked. */
    public static class EventItemChildViewClick extends Event {
        public static final String EVENT_TYPE = "event_item_child_view_click";
        public final int viewId;
        public final ENode itemNode;

        public EventItemChildViewClick(int viewId, ENode itemNode) {
            super(EVENT_TYPE);
            this.viewId = viewId;
            this.itemNode = itemNode;
        }

        public static String getEventType() {
            return EVENT_TYPE;
        }
    }

    /** The tab page scrolled: its vertical scroll offset. */
    public static class EventPageScrollValue extends Event {
        public final int scrollY;

        public EventPageScrollValue(int scrollY) {
            super(getEventType(), scrollY);
            this.scrollY = scrollY;
        }

        public static String getEventType() {
            return "tabPage_scroll_value";
        }
    }

    /** The tab page went back to its top. */
    public static class EventPageGotoTop extends Event {
        public EventPageGotoTop() {
            super(getEventType());
        }

        public static String getEventType() {
            return "tabPage_goto_top";
        }
    }

    /** Whether the page shows its own background (false while an item shows one). */
    public static class EventBackgroundEnable extends Event {
        public final boolean enable;

        public EventBackgroundEnable(boolean enable) {
            super(getEventType(), enable);
            this.enable = enable;
        }

        public static String getEventType() {
            return "page_background_enable";
        }
    }

    /** The focused item moved to another region of the page. */
    public static class EventItemRegionChange extends Event {
        public EventItemRegionChange() {
            super(getEventType());
        }

        public static String getEventType() {
            return "item_regionChange";
        }
    }

    /** A page's list started (true) or stopped (false) scrolling. */
    public static class EventPageScrollState extends Event {
        public static final String EVENT_TYPE = "tabPage_scroll_state";
        public final boolean isScrolling;

        public EventPageScrollState(boolean isScrolling) {
            super(EVENT_TYPE);
            this.isScrolling = isScrolling;
        }
    }

    /** Asks the page to show the reservation dialog. */
    public static class EventShowReseveDialog extends Event {
        public static String getEventType() {
            return "event_show_reserve_dialog";
        }
    }

    /** An event type by name. */
    public static class EventType {
        private final String mEventType;

        public EventType(String eventType) {
            mEventType = eventType;
        }

        public String eventType() {
            return mEventType;
        }
    }

    /** Asks the page to go back to its top. */
    public static final EventType EVENT_PAGE_BACK_TO_TOP = new EventType("event_page_back_to_top");
}
