/*
 * Reports a finished bandwidth check as a selfcheck_event custom event, sending the owner's
 * bandwidth as a decimal string under selfcheck_bmp; BandwidthResultTask runs it on the reporter's
 * thread.
 */
package d.q.e.f.selfcheck;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.yunos.tv.ut.TBSInfo;

import java.util.concurrent.ConcurrentHashMap;

public class BandwidthReportTask implements Runnable {
    public final BandwidthResultTask owner;

    public BandwidthReportTask(BandwidthResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("selfcheck_bmp", String.valueOf(this.owner.bandwidth));
        UTReporter.getGlobalInstance().reportCustomizedEvent("selfcheck_event", params, "Z_REAL_SELFCHECK", new TBSInfo());
    }
}
