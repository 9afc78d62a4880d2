/*
 * Handles an episode click in the dialog by asking the dialog's manager to confirm deleting that
 * one episode, or by showing the network alert when offline.
 */
package app.bluray.download.local;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

public class EpisodeDeleteListener implements EpisodeDeleteAdapter.OnEpisodeClickListener {
    public final LocalMovieDialog dialog;

    public EpisodeDeleteListener(LocalMovieDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEpisodeClick(MovieRecord record) {
        // Connectivity is checked at click time, and no confirm is shown while offline.
        if (NetworkProxy.getProxy().isNetworkConnected()) {
            dialog.presenter.showDeleteConfirm(DeleteMode.MODE_EPISODE_ONE, record);
        } else {
            NetworkAlertDialog.showDialog(dialog.context);
        }
    }
}
