/*
 * Passes the last play history to the view. A record that isUseful rejects is replaced with null,
 * so the view receives either a usable record or nothing.
 */
package app.bluray.download.listeners;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

public class LastPlayHistoryConsumer implements Consumer<MovieRecord> {

    public final BlurayDownloadPresenter owner;

    public LastPlayHistoryConsumer(BlurayDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(MovieRecord movieRecord) throws Exception {
        if (movieRecord.isUseful()) {
            Log.d("BlurayDownloadView", "getLastPlayHistory=" + movieRecord);
            owner.getView().onGetLastPlayHistory(movieRecord);
        } else {
            // Logs a literal null so that the log line matches the value sent to the view.
            Log.d("BlurayDownloadView", "getLastPlayHistory=" + null);
            owner.getView().onGetLastPlayHistory(null);
        }
    }

}
