/*
 * Turns the row actions of the episode list into calls on the dialog's download controller, or
 * opens playback. The controller is read from the dialog on every call, and the dialog sets it in
 * onCreate and clears it in onStop.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;

import app.bluray.playability.ActivityJumper;
import app.bluray.playability.BlurayConfig;
import app.bluray.playability.ToastUtil;

public class EpisodeActionHandler implements EpisodeAdapter.EpisodeActionListener {
    public final EpisodeListDialog dialog;

    public EpisodeActionHandler(EpisodeListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPause(MovieRecord episode) {
        // queryDownload pauses the task (the engine's clearTask), removeDownload starts it again.
        this.dialog.downloadController.queryDownload(episode.getVideoId());
    }

    @Override
    public void onResume(MovieRecord episode) {
        this.dialog.downloadController.removeDownload(episode.getVideoId());
    }

    @Override
    public void onPlay(MovieRecord episode) {
        // Only a record that canPlay is opened; otherwise a toast shows
        // BlurayConfig.progressInterval as the percent to wait for, with %% printing a literal
        // percent sign.
        if (episode.canPlay()) {
            ActivityJumper.openRouter(this.dialog.context, episode.getShowId(), episode.getVideoId());
        } else {
            ToastUtil.showToast(String.format("请耐心等待，下载%d%%可边下边播", Integer.valueOf(BlurayConfig.progressInterval)));
        }
    }

    @Override
    public void onDelete(MovieRecord episode) {
        // Deletes only this single episode, and does so asynchronously.
        this.dialog.downloadController.deleteRecordAsync(DeleteMode.MODE_EPISODE_ONE, episode);
    }
}
