/*
 * Main-thread consumer for records built by recordDownloadedItem; only records reporting isUseful
 * reach the presenter's onRecordAdded hook, which does nothing unless a subclass overrides it.
 */
package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

public class MovieRecordConsumer implements Consumer<MovieRecord> {
    public final DownloadPresenter presenter;

    public MovieRecordConsumer(DownloadPresenter downloadPresenter) {
        this.presenter = downloadPresenter;
    }

    @Override
    public void accept(MovieRecord movieRecord) throws Exception {
        Log.d("IDownloadPresenter", "addMovieDownloadByUrl " + movieRecord);
        if (movieRecord.isUseful()) {
            this.presenter.onRecordAdded(movieRecord);
        }
    }
}
