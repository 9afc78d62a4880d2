package app.media.page.report.tracker.detail;

import com.youku.raptor.framework.RaptorContext;

/**
 * Binds the detail page's tracking to its raptor context. The context's reporter already reports
 * with the page's own values (the fragment's), so there is nothing more to bind.
 */
public class TrackContextBinder {
    public static void bind(RaptorContext raptorContext) {
    }
}
