package app.tv.module.common.event;

import com.youku.raptor.foundation.eventBus.interfaces.Event;

/**
 * The global event that tells the pages the signed-in account changed.
 */
public class AccountEvent extends Event {
    public static final String ACCOUNT_KEY = "account_state_changed";

    public AccountEvent() {
        super(ACCOUNT_KEY);
    }
}
