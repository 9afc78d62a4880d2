/*
 * Handles the clean-up button of the low-space prompt by opening the local downloads screen. It
 * then reports the click as space_not_enough_1 with the video's show name and id.
 */
package app.bluray.dialog;

import android.view.View;

import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;

import app.bluray.playability.ActivityJumper;
import app.bluray.playability.UTUtils;

public final class CleanDownloadClickListener implements View.OnClickListener {

    public final RaptorContext raptorContext;
    public final VideoInfo videoInfo;

    public CleanDownloadClickListener(RaptorContext raptorContext, VideoInfo videoInfo) {
        this.raptorContext = raptorContext;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View v) {
        // A failure to open the local screen is only logged under downloadCheck, so the click
        // below is still reported.
        try {
            ActivityJumper.openLocal(raptorContext.getContext());
        } catch (Exception e) {
            Log.e("downloadCheck", e.getMessage());
        }
        UTUtils.reportDialogClick(
                raptorContext.getContext(),
                videoInfo.showName,
                videoInfo.videoId,
                "space_not_enough",
                "space_not_enough_1");
    }
}
