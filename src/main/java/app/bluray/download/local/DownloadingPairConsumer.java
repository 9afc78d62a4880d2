/*
 * Receives the grouped download pair emitted by DownloadingPairSource, logs how many shows it
 * holds, and passes it unchanged to the presenter's view through onRecordsLoaded.
 */
package app.bluray.download.local;

import android.util.Pair;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadingPairConsumer implements Consumer<Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>>> {

    public final BlurayDownloadingPresenter presenter;

    public DownloadingPairConsumer(final BlurayDownloadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>> pair) throws Exception {
        Log.d("BlurayDownloadingPresenter", "onGetMyDownload size=" + pair.first.size());
        // pair.first is the ordered list of show ids, so its size is the number of rows, not the
        // number of tasks.
        BlurayDownloadingPresenter.getDownloadService(presenter).onRecordsLoaded(pair);
    }
}
