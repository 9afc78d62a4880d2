/*
 * A singleton whose trackPage writes one debug log line naming the page and its id.
 */
package app.tv.common.detail.track;

import com.youku.tv.uiutils.log.Log;
import com.youku.android.mws.provider.ut.TBSInfo;

/**
 * Logs each page opened, with its id.
 */
public class PageTrackManager {
    /**
     * Created with the class, so getInstance needs no lock.
     */
    private static final PageTrackManager sInstance = new PageTrackManager();

    public static PageTrackManager getInstance() {
        return sInstance;
    }

    public void trackPage(String pageName, String pageId, TBSInfo tbsInfo) {
        Log.d("PageTrackManager", "trackPage " + pageName + " id=" + pageId);
    }
}
