/*
 * Reports a detail_full_data_error custom event with the activity's page properties, page name and
 * getTBSInfo() value. An exception while reading the activity or reporting is printed and not
 * rethrown.
 */
package app.bluray.detail.full;

import com.youku.raptor.foundation.reporter.UTReporter;

import java.util.concurrent.ConcurrentHashMap;

public class ErrorReportTask implements Runnable {
    public final BlurayDetailDataListener holder;

    public ErrorReportTask(BlurayDetailDataListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            ConcurrentHashMap<String, String> spm = holder.activity.getPageProperties();
            UTReporter.getGlobalInstance().reportCustomizedEvent(
                "detail_full_data_error", spm,
                holder.activity.getPageName(),
                holder.activity.getTBSInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
