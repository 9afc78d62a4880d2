package app.tv.common.detail.track;

import com.youku.tv.uiutils.log.Log;
import com.youku.android.mws.provider.ut.TBSInfo;

/**
 * Remembers the page last opened, with its id and tracking info.
 */
public class PageTrackManager {
    private static final PageTrackManager sInstance = new PageTrackManager();

    public String pageName;
    public String pageId;
    public TBSInfo tbsInfo;

    public static PageTrackManager getInstance() {
        return sInstance;
    }

    public void trackPage(String pageName, String pageId, TBSInfo tbsInfo) {
        this.pageName = pageName;
        this.pageId = pageId;
        this.tbsInfo = tbsInfo;
        Log.d("PageTrackManager", "trackPage " + pageName + " id=" + pageId);
    }
}
