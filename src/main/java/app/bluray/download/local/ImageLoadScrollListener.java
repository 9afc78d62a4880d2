/*
 * Pauses all image loading whenever the list leaves the idle state, including while dragging and
 * settling, and resumes it once the list returns to idle.
 */
package app.bluray.download.local;

import android.support.v7.widget.RecyclerView;

import com.youku.android.mws.provider.imageloader.ImageLoaderProxy;
import com.youku.bluray.downloadui.download.BlurayLocalActivity_;

public class ImageLoadScrollListener extends RecyclerView.OnScrollListener {

    public final BlurayLocalActivity_ activity;

    public ImageLoadScrollListener(final BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only SCROLL_STATE_IDLE resumes loading; every other state pauses it.
            ImageLoaderProxy.getProxy().resumeAllWorks(BlurayLocalActivity_.getContext(activity));
        } else {
            ImageLoaderProxy.getProxy().pauseAllWorks(BlurayLocalActivity_.getThemeContext(activity));
        }
    }
}
