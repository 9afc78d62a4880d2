/*
 * Ties image loading to the list's scroll state through the shared image loader proxy, using the
 * activity's context.
 */
package app.bluray.download.local;

import android.support.v7.widget.RecyclerView;

import com.youku.android.mws.provider.imageloader.ImageLoaderProxy;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;

/**
 * 列表滚动时暂停图片加载，停止滚动后恢复
 */
public class ImageScrollListener extends RecyclerView.OnScrollListener {
    public final BlurayDownloadingActivity_ activity;

    public ImageScrollListener(BlurayDownloadingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state resumes loading; dragging and settling both pause it, so loads stay
        // paused until scrolling fully stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoaderProxy.getProxy().resumeAllWorks(BlurayDownloadingActivity_.getContextOf(activity));
        } else {
            ImageLoaderProxy.getProxy().pauseAllWorks(BlurayDownloadingActivity_.getContextOf(activity));
        }
    }
}
