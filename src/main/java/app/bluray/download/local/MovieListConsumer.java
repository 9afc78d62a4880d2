/*
 * Receives the loaded movie list on the presenter's subscription, logs its size and passes it to
 * the presenter's view.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MovieListConsumer implements Consumer<List<MovieRecord>> {
    public final BlurayLocalPresenter presenter;

    public MovieListConsumer(BlurayLocalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<MovieRecord> list) throws Exception {
        // The view is read through the presenter's static accessor and cast to BlurayLocalView to
        // call showMovies.
        Log.d("BlurayLocalPresenter", "onGetMyDownload size=" + list.size());
        ((BlurayLocalView) BlurayLocalPresenter.getView(presenter)).showMovies(list);
    }
}
