/*
 * Wraps a single click-event report as a Runnable so it can be handed to an executor: the
 * constructor captures the event id, parameter map, page name and TBS info, and run() forwards
 * them unchanged to the global UTReporter.
 */
package app.setting.ability;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.concurrent.ConcurrentHashMap;

public final class ClickEventReporter implements Runnable {
    public final ConcurrentHashMap params;
    public final String pageName;
    public final String eventId;
    public final TBSInfo tbsInfo;

    public ClickEventReporter(final String eventId, final ConcurrentHashMap params, final String pageName, final TBSInfo tbsInfo) {
        this.eventId = eventId;
        this.params = params;
        this.pageName = pageName;
        this.tbsInfo = tbsInfo;
    }

    @Override
    public void run() {
        try {
            UTReporter.getGlobalInstance().reportClickEvent(this.eventId, this.params, this.pageName, this.tbsInfo);
        } catch (Exception e) {
            // An Exception thrown by the report is logged as a warning with its message and not
            // rethrown, so run() returns normally.
            LogProviderAsmProxy.w(UtReportUtils.getTag(), "reportClickEvent error=" + e.getMessage());
        }

    }
}
