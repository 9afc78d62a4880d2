/*
 * Delivers the loaded record list to the presenter's view when one is attached, then opens the
 * show's episodes through the presenter.
 */
package app.episode.dialog;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RecordsLoadedConsumer implements Consumer<List<MovieRecord>> {

        public final String showId;
        public final DownloadManager presenter;

        public RecordsLoadedConsumer(DownloadManager presenter, String showId) {
            this.presenter = presenter;
            this.showId = showId;
        }

        @Override
        public void accept(List<MovieRecord> data) throws Exception {
            // 剧集列表界面显示
            if (DownloadManager.getView(presenter) != null) {
                DownloadManager.getView(presenter).showEpisodes(data);
            }
            // Runs even when no view is attached.
            DownloadManager.openEpisode(presenter, showId);
        }
    }
