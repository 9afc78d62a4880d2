/*
 * Reports one storage broadcast as a custom "usb_event" carrying the intent action and the USB
 * disk list as text.
 */
package app.cache.activity.disk;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.reporter.UTReporter;

import java.util.concurrent.ConcurrentHashMap;

public class UsbEventReporter implements Runnable {
    public final DiskManager manager;
    public final String action;

    public UsbEventReporter(DiskManager manager, String action) {
        this.manager = manager;
        this.action = action;
    }

    public void run() {
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        // ConcurrentHashMap rejects null values. handleIntent returns before queuing this when the
        // action is null.
        param.put("action", this.action);
        // Read when run executes, so it reflects the list at that moment.
        param.put("usb_devices", manager.getUsbDisks().toString());
        UTReporter.getGlobalInstance().reportCustomizedEvent("usb_event", param, "Z_REAL_DISK",
                new TBSInfo());
    }
}
