/*
 * Creates a cache task for a single movie on a chosen disk and emits the matching MovieRecord. It
 * uses the same create-then-register-then-pause order as EpisodeRecordCreator, with index 0 and
 * the flag passed through. When no task is created it emits an empty MovieRecord.
 */
package app.download.presenter;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;

import app.bluray.startup.DownloadHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ItemRecordCreator implements ObservableOnSubscribe<MovieRecord> {
    public final DownloadPresenter presenter;
    public final ProgramRBO program;
    public final FileDiskItem diskItem;
    /**
     * Passed unchanged to both createTaskWithAuto and addMovieDownload, so the task and the record
     * are built with the same setting.
     */
    public final boolean flag;
    public final VideoInfo videoInfo;

    public ItemRecordCreator(DownloadPresenter presenter, ProgramRBO program, FileDiskItem diskItem, boolean flag, VideoInfo videoInfo) {
        this.presenter = presenter;
        this.program = program;
        this.diskItem = diskItem;
        this.flag = flag;
        this.videoInfo = videoInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<MovieRecord> emitter) throws Exception {
        // Index 0 is used because a single movie has no episode number.
        CacheTaskItem item = presenter.cacheTaskManager.createTaskWithAuto(program, 0, diskItem.getRootPath(), flag);
        Log.d("IDownloadPresenter", "create item =" + item);
        if (item != null) {
            MovieRecord record = DownloadHelper.addMovieDownload(program, videoInfo, diskItem.getId(), flag);
            // Paused right after registration, so the new task waits in the queue.
            presenter.cacheTaskManager.pauseTaskItem(item);
            emitter.onNext(record);
        } else {
            emitter.onNext(new MovieRecord());
        }
    }

}
