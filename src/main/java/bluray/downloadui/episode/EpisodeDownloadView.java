package bluray.downloadui.episode;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.List;

import app.episode.dialog.DownloadView;

/**
 * The episode download panel: it gets the show's stored records and each record that a new
 * download adds.
 */
public interface EpisodeDownloadView extends DownloadView {
    void setRecords(List<MovieRecord> records);

    void onRecordAdded(MovieRecord record);
}
