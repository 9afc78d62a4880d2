/*
 * Turns player state changes into page updates. For state 3, it either stops playback and shows
 * the background image when the page is not hidden, or marks the list page as shown. States 3, 2
 * and -1 cancel any pending TitleShowEvent and post a new one with the holder's video list. States
 * 3 and 2 also clear the fast media preload for the request id and hide the background image. Any
 * other state reaches only the debug log.
 */
package app.bluray.detail.full;

import app.player.api.VideoHolderFrame;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.player.proxy.MediaPreloadProxy;

public class VideoStateListener implements VideoHolderFrame.VideoStateListener{
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailFullActivity_ activity;

    public VideoStateListener(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStateChanged(int videoState) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "onVideoStateChanged=" + videoState);
        }

        if (BlurayDetailFullActivity_.getVideoHolder(activity) != null && 3 == videoState) {
            if (!BlurayDetailFullActivity_.isPageHiddenOf(activity)) {
                BlurayDetailFullActivity_.getVideoHolder(activity).stopPlay();
                BlurayDetailFullActivity_.getVideoHolder(activity).showBgImage();
                BlurayDetailFullActivity_.setListPageShown(activity, false);
                // Returning here skips the title event, preload clearing and image hiding for this
                // state 3.
                return;
            } else {
                BlurayDetailFullActivity_.setListPageShown(activity, true);
                if (!BlurayDetailFullActivity_.isListPageShownOf(activity))
                    BlurayDetailFullActivity_.postHidePageMessageStatic(activity, 6000);
            }
        }

        if (3 == videoState || 2 == videoState
                || -1 == videoState) {

            if(3 == videoState){
                // The error view is hidden only for state 3, not for 2 or -1.
                activity.hideErrorView();
            }

            if (BlurayDetailFullActivity_.getVideoHolder(activity) != null) {
                BlurayDetailFullActivity_.getRaptorContextForAdd(activity).getEventKit().cancelPost(TitleShowEvent.getEventType());
                BlurayDetailFullActivity_.getRaptorContextForRelease(activity).getEventKit().post(new TitleShowEvent(BlurayDetailFullActivity_.getVideoHolder(activity).getVideoList()), false);
            }
        }

        if (3 == videoState || 2 == videoState) {
            // The preload is cleared even when there is no video holder; only hiding the
            // background image needs the holder.
            MediaPreloadProxy.getInstance().clearFastMediaPreload(BlurayDetailFullActivity_.getRequestIdOf(activity));
            if(BlurayDetailFullActivity_.getVideoHolder(activity)!=null) {
                BlurayDetailFullActivity_.getVideoHolder(activity).hideBgImage();
            }
        }
    }
}
