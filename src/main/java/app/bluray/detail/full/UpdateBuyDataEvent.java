/*
 * Event carrying a ProgramRBO as its parameter; the constructor stores it in param and sets the
 * type to "full_update_buy_data" on each instance.
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.yunos.tv.entity.ProgramRBO;

public class UpdateBuyDataEvent extends Event {

    public UpdateBuyDataEvent(ProgramRBO program){
        param = program;
        eventType = getEventType();
    }

    public static String getEventType(){
        return "full_update_buy_data";
    }
}
