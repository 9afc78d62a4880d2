/*
 * Callbacks through which the sources and subscribers in this package pass the single movie record
 * (null when there is none), the episode list and the last play history to the view.
 */
package app.bluray.download.listeners;

import android.support.annotation.Nullable;

import app.download.presenter.DownloadView;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import java.util.List;

public interface DownloadDataView extends DownloadView {

    void onGetDownloadMovie(@Nullable MovieRecord movieRecord);

    void onGetDownloadEpisode(List<MovieRecord> recordList);

    void onGetLastPlayHistory(MovieRecord movieRecord);

    void onGetTicketCount(int count);

    void onAddLocalDownload(MovieRecord movieRecord);

    void onUseTicket();
}
