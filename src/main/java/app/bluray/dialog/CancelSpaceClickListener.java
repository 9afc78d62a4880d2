/*
 * Handles the cancel button of the low-space clean-up prompt. It only reports a dialog click event
 * carrying the video's show name and id, and calls no download callback.
 */
package app.bluray.dialog;

import android.view.View;

import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.raptor.framework.RaptorContext;

import app.bluray.playability.UTUtils;

public final class CancelSpaceClickListener implements View.OnClickListener {

    public final RaptorContext raptorContext;
    public final VideoInfo videoInfo;

    public CancelSpaceClickListener(RaptorContext raptorContext, VideoInfo videoInfo) {
        this.raptorContext = raptorContext;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View v) {
        // space_not_enough_2 marks the cancel choice; the clean-up button reports
        // space_not_enough_1 under the same dialog key.
        UTUtils.reportDialogClick(
                raptorContext.getContext(),
                videoInfo.showName,
                videoInfo.videoId,
                "space_not_enough",
                "space_not_enough_2");
    }
}
