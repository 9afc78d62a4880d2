/*
 * Reports the storage result of a self-check as a selfcheck_event custom event, with the given
 * string under selfcheck_storage and the same event and page names as the bandwidth report. A new
 * map and a new TBSInfo are built on each run.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.yunos.tv.ut.TBSInfo;

import java.util.concurrent.ConcurrentHashMap;

public class StorageReportTask implements Runnable {
    public final SelfCheckActivity_ activity;
    public final String storage;

    public StorageReportTask(SelfCheckActivity_ activity, String storage) {
        this.activity = activity;
        this.storage = storage;
    }

    @Override
    public void run() {
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap<>();
        args.put("selfcheck_storage", this.storage);
        UTReporter.getGlobalInstance().reportCustomizedEvent("selfcheck_event", args, "Z_REAL_SELFCHECK", new TBSInfo());
    }
}
