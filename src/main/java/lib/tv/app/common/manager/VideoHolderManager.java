package lib.tv.app.common.manager;

import android.util.SparseArray;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.item.impl.video.interfaces.IVideoHolder;
import com.youku.uikit.item.impl.video.videoHolder.impl.VideoHolderFake;

/**
 * A page's video windows, one a page index: the window a page set, or one that plays nothing.
 */
public class VideoHolderManager {
    public final SparseArray<IVideoHolder> holders = new SparseArray<IVideoHolder>();
    public int pageIndex;

    public void setVideoHolder(int pageIndex, IVideoHolder holder) {
        holders.put(pageIndex, holder);
        this.pageIndex = pageIndex;
    }

    public IVideoHolder getVideoHolder(RaptorContext raptorContext, int pageIndex, String pageType) {
        IVideoHolder holder = holders.get(pageIndex);
        return holder != null ? holder : new VideoHolderFake();
    }

    /** The index of the page whose window was set last. */
    public int getPageIndex() {
        return pageIndex;
    }

    /** The window set for the page whose window was set last; null while none is set. */
    public IVideoHolder getVideoHolder() {
        return holders.get(pageIndex);
    }

    public IVideoHolder getCurrentVideoHolder() {
        return getVideoHolder(null, pageIndex, null);
    }
}
