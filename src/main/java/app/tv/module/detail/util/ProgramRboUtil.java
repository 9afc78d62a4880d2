package app.tv.module.detail.util;

import android.app.Activity;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import java.util.List;

import app.tv.module.sequence.list.adapter.SequenceGroupAdapter;

/**
 * The detail page's program helpers: its node's program, whether two are the same, its episode
 * groups, whether it can be shared, and the page's events.
 */
public class ProgramRboUtil {
    /** Posts the event on the page's bus. */
    public static void postEvent(RaptorContext raptorContext, String eventType, Object param) {
        if (raptorContext != null && raptorContext.getEventKit() != null) {
            raptorContext.getEventKit().post(new Event(eventType, param), false);
        }
    }

    /** Posts the event on the app's bus. */
    public static void postEvent(String eventType, Object param) {
        com.youku.raptor.framework.event.EventKit.getGlobalInstance().post(new Event(eventType, param), false);
    }

    /** Posts the event on the page's bus in place of one of its type still waiting. */
    public static void sendEvent(RaptorContext raptorContext, String eventType, Object param) {
        sendEventDelayed(raptorContext, eventType, param, 0);
    }

    public static void sendEventDelayed(RaptorContext raptorContext, String eventType, Object param, long delayMillis) {
        if (raptorContext != null && raptorContext.getEventKit() != null) {
            raptorContext.getEventKit().cancelPost(eventType);
            raptorContext.getEventKit().postDelay(new Event(eventType, param), delayMillis, false);
        }
    }

    /** The program a head node carries, null for none. */
    public static ProgramRBO parseProgram(ENode node) {
        if (node != null && node.data != null && node.data.s_data instanceof ProgramRBO) {
            return (ProgramRBO) node.data.s_data;
        }
        return null;
    }

    /** The same show from the same source: binding it again would change nothing. */
    public static boolean isSameProgram(ProgramRBO a, ProgramRBO b) {
        return a != null && b != null && a.getShow_showId() != null && a.getShow_showId().equals(b.getShow_showId())
                && (a.mSrcType == null ? b.mSrcType == null : a.mSrcType.equals(b.mSrcType));
    }

    /** Whether the program's episodes fill more than one group of the episode list. */
    public static boolean hasSequenceGroup(ProgramRBO program) {
        List<SequenceRBO> all = program == null ? null : program.getVideoSequenceRBO_GENERAL();
        return all != null && all.size() > SequenceGroupAdapter.GROUP_SIZE;
    }

    /** Whether the page offers to watch the program on a phone (config detail_share_enable, on). */
    public static boolean canShowShare(Activity activity) {
        return activity != null && ConfigProxy.getProxy().getBoolValue("detail_share_enable", true);
    }
}
