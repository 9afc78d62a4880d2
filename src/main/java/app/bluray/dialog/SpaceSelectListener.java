/*
 * Receives the disk picked in the chooser, hands it to the DiskCheckCallback, and then reports the
 * click with the video's show name and id.
 */
package app.bluray.dialog;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.raptor.framework.RaptorContext;

import app.bluray.playability.UTUtils;

public final class SpaceSelectListener implements DiskChooseDialog.DiskSelectListener {

    public final DialogHelper.DiskCheckCallback callback;
    public final RaptorContext raptorContext;
    public final VideoInfo videoInfo;

    public SpaceSelectListener(DialogHelper.DiskCheckCallback callback, RaptorContext raptorContext, VideoInfo videoInfo) {
        this.callback = callback;
        this.raptorContext = raptorContext;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onDiskSelected(FileDiskItem item) {
        // The callback runs before the report, so an exception thrown by it skips the report.
        this.callback.onSpaceSelected(item);
        // USB disks report select_space_2 and any other disk reports select_space_1, the same
        // value the chooser's exposure event uses.
        String spaceSelect = FileDiskItem.isUsb(item.getId()) ? "select_space_2" : "select_space_1";
        UTUtils.reportDialogClick(
                raptorContext.getContext(),
                videoInfo.showName,
                videoInfo.videoId,
                "select_space",
                spaceSelect);
    }
}
