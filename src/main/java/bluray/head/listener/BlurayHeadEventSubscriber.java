/*
 * Routes event-bus events to an ItemBlurayHead. Page scroll values, home page show and go-to-top
 * each map to one head method, and any other event is ignored.
 */
package bluray.head.listener;

import com.youku.bluray.head.ui.impl.ItemBlurayHead;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.uikit.defination.EventDef;

import bluray.init.BlurayHeadRegister;
import home.event.HomePageShowEvent;

public class BlurayHeadEventSubscriber implements ISubscriber {

    public final ItemBlurayHead head;

    public BlurayHeadEventSubscriber(ItemBlurayHead head) {
        this.head = head;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof EventDef.EventPageScrollValue) {
            // Scroll values reach the head only while it is selected or while
            // BlurayHeadRegister.registered is false, so with registration on, an unselected head
            // ignores scrolling.
            if (head.isComponentSelected() || !BlurayHeadRegister.registered) {
                EventDef.EventPageScrollValue tag = (EventDef.EventPageScrollValue) event;
                head.handleScrollValue(tag.scrollY);
            }
        } else if (event instanceof HomePageShowEvent) {
            head.onHomePageShow();
        } else if (event instanceof EventDef.EventPageGotoTop) {
            head.showHideClipView(true);
        }
    }
}
