/*
 * Last step of loadEpisodes: it takes the list emitted by EpisodeListSubscriber and passes it to
 * showMovieRecords on the presenter's view, after casting that view to MyBlurayMultiView.
 */
package app.download.list;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EpisodeListConsumer implements Consumer<List<MovieRecord>> {
    public final MyBlurayMultiPresenter presenter;

    public EpisodeListConsumer(MyBlurayMultiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<MovieRecord> records) throws Exception {
        MyBlurayMultiView view = (MyBlurayMultiView) MyBlurayMultiPresenter.getEpisodeView(presenter);
        view.showMovieRecords(records);
    }
}
