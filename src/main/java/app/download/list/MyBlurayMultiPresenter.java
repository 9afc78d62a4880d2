/*
 * Presenter for the multi-episode download screen. loadEpisodes stores the show id and runs
 * EpisodeListSubscriber, whose merged list reaches the view through EpisodeListConsumer.
 * deleteRecord and removeAllRecords use the same Observable-and-consumer pattern to delete one
 * record or the show's database record. loadProgram either shows the program already held or loads
 * it with DetailDataLoader. The static accessors let the listener classes reach inherited fields,
 * and the five view getters all return the same view.
 */
package app.download.list;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;

import app.cache.CacheService;
import app.detail.data.loader.DetailDataLoader;
import app.download.presenter.DownloadPresenter;
import app.loading.LoadingView;

import io.reactivex.Observable;

import java.util.List;

public class MyBlurayMultiPresenter extends DownloadPresenter<MyBlurayMultiView>
        implements MultiPresenterContract {

    /**
     * The show whose episodes are listed. EpisodeListSubscriber and ShowStateSubscriber read it
     * through getShowId. It stays null until loadEpisodes is first called with a non-null id.
     */
    public String currentShowId;

    public MyBlurayMultiPresenter(RaptorContext mRaptorContext) {
        super(mRaptorContext);
        // The inherited showId gets a fixed key. Queries on this screen use currentShowId instead.
        showId = "KEY_MyBlurayMultiPresenter";
    }

    public static CacheService getTaskManager(MyBlurayMultiPresenter presenter) {
        return presenter.cacheTaskManager;
    }

    public static String getShowId(MyBlurayMultiPresenter presenter) {
        return presenter.currentShowId;
    }

    public static LoadingView getEpisodeView(MyBlurayMultiPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(MyBlurayMultiPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getRemoveView(MyBlurayMultiPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getViewIfAttached(MyBlurayMultiPresenter presenter) {
        return presenter.view;
    }

    public static ProgramRBO getProgram(MyBlurayMultiPresenter presenter) {
        return presenter.program;
    }

    public static LoadingView getProgramView(MyBlurayMultiPresenter presenter) {
        return presenter.view;
    }

    /**
     * Stores the program and returns it. updateProgram does exactly the same; onProgramShown uses
     * updateProgram and onProgramRefreshed uses this one.
     */
    public static ProgramRBO setProgram(MyBlurayMultiPresenter presenter, ProgramRBO program) {
        presenter.program = program;
        return program;
    }

    public static ProgramRBO updateProgram(MyBlurayMultiPresenter presenter, ProgramRBO program) {
        presenter.program = program;
        return program;
    }

    /**
     * A null id is ignored and the previous currentShowId is kept.
     */
    public void loadEpisodes(String showId) {
        if (showId == null) {
            return;
        }
        // Set before the Observable is created, because EpisodeListSubscriber reads the database
        // with this field rather than with its own copy of the id.
        this.currentShowId = showId;
        Log.d("MyBlurayMultiActivity", "getDownloadEpisodeList showId=" + showId);
        Observable<List<MovieRecord>> observable = Observable.create(
            new EpisodeListSubscriber(this, showId)
        );
        subscribeIgnoringErrors(observable, new EpisodeListConsumer(this));
    }

    @Override
    public void loadData() {
        // Reloads the last show. Before the first loadEpisodes call, currentShowId is null and nothing
        // happens.
        loadEpisodes(this.currentShowId);
    }

    public void removeAllRecords() {
        Observable<Boolean> observable = Observable.create(
            new ShowStateSubscriber(this)
        );
        subscribeIgnoringErrors(observable, new DeleteResultConsumer(this));
    }

    /**
     * Called by EpisodeListSubscriber with the first record's getDefTry value. loadProgram later
     * passes defaultStream to DetailDataLoader.
     */
    public static String setSourceType(MyBlurayMultiPresenter presenter, String defaultStream) {
        presenter.defaultStream = defaultStream;
        return defaultStream;
    }

    /**
     * Only a record whose isDelete is true is deleted. itemList itself is not modified here.
     */
    public void deleteRecordAt(List<MovieRecord> itemList, int position) {
        Log.d("MyBlurayMultiActivity", itemList.toString());
        MovieRecord record = itemList.get(position);
        if (record.isDelete()) {
            this.deleteRecord(record);
        }
    }

    public final void deleteRecord(MovieRecord record) {
        // The loading dialog opened here is closed by RecordDeleteConsumer when the delete result
        // arrives.
        view.showLoadingDialog("删除中");
        Observable<Boolean> observable = Observable.create(
            new RecordDeleteSubscriber(this, record)
        );
        subscribeIgnoringErrors(observable, new RecordDeleteConsumer(this));
    }


    public void loadProgram(String showId) {
        // A program already held is shown directly only when a view is attached. Otherwise it is
        // loaded again, and ProgramLoadCallback stores the result.
        if (program != null && view != null) {
            view.showProgram(program);
        } else {
            DetailDataLoader loader = new DetailDataLoader(showId, null, defaultStream);
            loader.setListener(new ProgramLoadCallback(this));
            loader.loadData();
        }
    }
}
