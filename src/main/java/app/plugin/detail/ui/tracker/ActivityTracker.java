/*
 * Keeps a list of weak references to activities in the order they were pushed, with every method
 * holding the tracker's lock. Callers push a page when it opens and remove it when it closes, and
 * cleanUp drops entries whose activity was collected or is finishing.
 */
package app.plugin.detail.ui.tracker;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The detail pages that are open, oldest first, held weakly.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    public final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Drops the pages that are gone or finishing. */
    public synchronized void cleanUp() {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing()) {
                it.remove();
            }
        }
    }

    /**
     * Duplicates are not checked here; remove clears every copy.
     */
    public synchronized void push(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity tracked = it.next().get();
            // Matches by identity and drops every match, not only the first, while also pruning
            // cleared references it passes.
            if (tracked == null || tracked == activity) {
                it.remove();
            }
        }
    }
}
