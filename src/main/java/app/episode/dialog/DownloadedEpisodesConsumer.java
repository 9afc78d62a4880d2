/*
 * Receives the merged, sorted records that LoadDownloadedEpisodes emits for loadDownloadedList and
 * passes them to the dialog view when one is attached; with no view they are only logged.
 */
package app.episode.dialog;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DownloadedEpisodesConsumer implements Consumer<List<MovieRecord>> {
    public final DownloadManager presenter;

    public DownloadedEpisodesConsumer(DownloadManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<MovieRecord> records) throws Exception {
        Log.d("EpisodePresenter", "getDownloadedEpisodeList size = " + records.size());
        if (presenter.getDialogView() != null) {
            presenter.getDialogView().showEpisodes(records);
        }
    }
}
