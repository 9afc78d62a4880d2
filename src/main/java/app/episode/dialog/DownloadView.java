/*
 * View contract for the episode dialog, adding single-record, program and record-list display
 * callbacks to the download view.
 */
package app.episode.dialog;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.yunos.tv.entity.ProgramRBO;

import java.util.List;

public interface DownloadView extends app.download.presenter.DownloadView {
    void showEpisode(MovieRecord record);

    void showProgram(ProgramRBO program);

    void showEpisodes(List<MovieRecord> records);
}
