/*
 * Builds a BackgroundManager from the given raptor context and parameters, passing both through
 * unchanged.
 */
package lib.tv.app.common.manager;

import com.youku.raptor.framework.RaptorContext;

/**
 * Makes a page's background manager.
 */
public class BackgroundManagerFactory {
    public static BackgroundManager create(RaptorContext raptorContext, BackgroundParam param) {
        return new BackgroundManager(raptorContext, param);
    }
}
