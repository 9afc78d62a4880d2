/*
 * Reports one customized analytics event through the global UTReporter, using the event id,
 * parameter map, page name and TBS info captured at construction. UtReportUtils queues it on the
 * reporter's thread. Any exception from the report is caught and logged as a warning under
 * UtReportUtils' tag instead of escaping run().
 */
package app.setting.ability;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.concurrent.ConcurrentHashMap;

public final class CustomizedEventTask implements Runnable {

    public final String eventId;
    public final ConcurrentHashMap params;
    public final String pageName;
    public final TBSInfo tbsInfo;

    public CustomizedEventTask(String eventId, ConcurrentHashMap params, String pageName, TBSInfo tbsInfo) {
        this.eventId = eventId;
        // The caller's map object is stored as given, so changes made before run() show up in the
        // report.
        this.params = params;
        this.pageName = pageName;
        this.tbsInfo = tbsInfo;
    }

    @Override
    public void run() {
        try {
            UTReporter.getGlobalInstance().reportCustomizedEvent(this.eventId, this.params, this.pageName, this.tbsInfo);
        } catch (Exception e) {
            LogProviderAsmProxy.w(UtReportUtils.getTag(), "reportCustomizedEvent error=" + e.getMessage());
        }
    }
}
