/*
 * Handles the record made when an episode is queued for caching. It skips records that fail
 * isUseful. For the rest it shows a toast and passes the record to the presenter.
 */
package app.download.presenter;

import android.text.TextUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EpisodeQueueConsumer implements Consumer<MovieRecord> {
    public final DownloadPresenter<?> presenter;
    /**
     * 1-based episode number: used as-is in the toast text and as episodeIndex - 1 in the sequence
     * list.
     */
    public final int episodeIndex;
    public final ProgramRBO program;

    public EpisodeQueueConsumer(DownloadPresenter presenter, int episodeIndex, ProgramRBO program) {
        this.presenter = presenter;
        this.episodeIndex = episodeIndex;
        this.program = program;
    }

    @Override
    public void accept(MovieRecord record) throws Exception {
        Log.d("IDownloadPresenter", "addSeriesDownload" + record);
        // Records that fail isUseful produce no toast and are not added. EpisodeRecordCreator
        // emits a new MovieRecord when no task could be created.
        if (record.isUseful()) {
            // Fallback text; for example, episodeIndex 3 gives "第3集加入缓存队列".
            String basicToast = String.format("第%s集加入缓存队列", episodeIndex);
            List<SequenceRBO> tragetSequenceGeneral = program.getVideoSequenceRBO_GENERAL();
            String episodeToast = null;
            // The size check guards the get below. With 2 sequences and episodeIndex 3 the lookup
            // is skipped. With 3 or more, get(2).epStr is used.
            if (tragetSequenceGeneral != null && tragetSequenceGeneral.size() >= episodeIndex) {
                episodeToast = tragetSequenceGeneral.get(episodeIndex - 1).epStr;
                // An empty or null epStr is reset to null so the numbered fallback is shown.
                if (!TextUtils.isEmpty(episodeToast)) {
                    episodeToast = episodeToast + "加入缓存队列";
                } else {
                    episodeToast = null;
                }
            }
            if (presenter.view != null) {
                presenter.view.showToast(episodeToast == null ? basicToast : episodeToast);
            }
            // The record is added even when no view is attached to show the toast.
            presenter.onRecordAdded(record);
        }
    }
}
