/*
 * Lists, plays, deletes and pauses cached download tasks for the local download screen.
 * loadDownloadingMovies pairs DownloadingPairSource, which reads the tasks from the cache task
 * manager and groups them by show, with DownloadingPairConsumer, which hands the grouped result to
 * the view. The static accessors let those helper classes reach the inherited task manager and
 * view fields.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;

import io.reactivex.Observable;

import app.bluray.playability.ActivityJumper;
import app.bluray.playability.BlurayConfig;
import app.bluray.playability.ToastUtil;
import app.cache.CacheService;
import app.download.presenter.DownloadPresenter;

public class BlurayDownloadingPresenter extends DownloadPresenter<DiskRecordsCallback> {

    public BlurayDownloadingPresenter(RaptorContext context) {
        super(context);
        showId = "KEY_MyBlurayPresenter";
    }

    public static CacheService getTaskManager(BlurayDownloadingPresenter presenter) {
        return presenter.cacheTaskManager;
    }

    public static DiskRecordsCallback getDownloadService(BlurayDownloadingPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadData() {
        loadDownloadingMovies();
    }

    public void deleteRecord(MovieRecord movie) {
        cacheTaskManager.clearTask(movie.getVideoId());
    }

    public void playRecord(MovieRecord movie) {
        // canPlay gates playback; otherwise the toast shows BlurayConfig.progressInterval as the
        // download percentage at which play-while-downloading opens.
        if (movie.canPlay()) {
            ActivityJumper.openRouter(context, movie.getShowId(), movie.getVideoId());
        } else {
            ToastUtil.showToast(String.format("请耐心等待，下载%d%%可边下边播", BlurayConfig.progressInterval));
        }
    }

    public void pauseRecord(MovieRecord movie) {
        cacheTaskManager.setRootDir(movie.getVideoId());
    }

    public void loadDownloadingMovies() {
        Log.d("BlurayDownloadingPresenter", "getDownloadingMoviePair");
        // Each call builds a fresh observable, so every reload reads the whole task list again.
        subscribeIgnoringErrors(Observable.create(new DownloadingPairSource(this)), new DownloadingPairConsumer(this));
    }
}
