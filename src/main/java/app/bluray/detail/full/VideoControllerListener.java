/*
 * Reacts to the media controller being shown and dismissed. Showing hides the XGou view and, when
 * the video name is non-empty, uses it as the controller title. Dismissing brings XGou back unless
 * the tab page content is visible, playback is paused, or an error view is showing.
 */
package app.bluray.detail.full;

import android.text.TextUtils;
import android.view.View;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.tv.common.video.VideoMediaController;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

public class VideoControllerListener implements VideoMediaController.VisibilityListener{
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailFullActivity_ activity;

    public VideoControllerListener(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Log.d(TAG, "onDismiss");

        // While the tab page content is visible, dismissing the controller leaves XGou hidden.
        if (BlurayDetailFullActivity_.getTabPageFormForLoad(activity).getContentView() != null
                && BlurayDetailFullActivity_.getTabPageFormForBind(activity).getContentView().getVisibility() == View.VISIBLE) {
            return;
        }

        //暂停
        if (BlurayDetailFullActivity_.getMediaControllerOf(activity).isPaused()) {
            return;
        }

        // XGou comes back only when there is no error view or it is GONE; an INVISIBLE error view
        // still keeps it hidden.
        if (BlurayDetailFullActivity_.getErrorViewOf(activity) == null || BlurayDetailFullActivity_.getErrorViewForPlay(activity).getVisibility() == View.GONE) {
            BlurayDetailFullActivity_.callShowXGou(activity);
        }
    }

    @Override
    public void show() {
        BlurayDetailFullActivity_.callHideXGou(activity);

        if (BlurayDetailFullActivity_.getVideoHolder(activity) != null) {
            String videoName = BlurayDetailFullActivity_.getVideoHolder(activity).getVideoName();
            if(DebugConfig.DEBUG){
                Log.d(TAG, "show videoName="+videoName);
            }
            // A null or empty name leaves the controller's current title unchanged.
            if (!TextUtils.isEmpty(videoName)) {
                BlurayDetailFullActivity_.getMediaControllerOf(activity).setTitle(videoName);
            }
        }
    }
}
