/*
 * Pauses all image loader work for the activity's context while the list is scrolling, and resumes
 * it when the scroll state returns to idle.
 */
package app.download.list;

import android.support.v7.widget.RecyclerView;

import com.youku.android.mws.provider.imageloader.ImageLoaderProxy;
import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;

public class ScrollImageLoadListener extends RecyclerView.OnScrollListener {
    public final MyBlurayMultiActivity_ activity;

    public ScrollImageLoadListener(MyBlurayMultiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any state other than idle, such as dragging or settling, pauses loading.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoaderProxy.getProxy().resumeAllWorks(MyBlurayMultiActivity_.getActivityContext(activity));
        } else {
            ImageLoaderProxy.getProxy().pauseAllWorks(MyBlurayMultiActivity_.getActivityContext(activity));
        }
    }
}
