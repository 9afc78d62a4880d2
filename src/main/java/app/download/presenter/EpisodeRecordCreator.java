/*
 * Creates a cache task for one episode on a chosen disk and emits the matching MovieRecord. On
 * success the download record is registered through DownloadHelper with the disk id. The new task
 * is then paused and the record emitted. On failure an empty MovieRecord is emitted instead, so
 * the stream still yields exactly one value.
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

public class EpisodeRecordCreator implements ObservableOnSubscribe<MovieRecord> {
    public final DownloadPresenter presenter;
    public final VideoInfo videoInfo;
    public final int episodeIndex;
    public final ProgramRBO program;
    public final FileDiskItem diskItem;

    public EpisodeRecordCreator(DownloadPresenter presenter, VideoInfo videoInfo, int episodeIndex, ProgramRBO program, FileDiskItem diskItem) {
        this.presenter = presenter;
        this.videoInfo = videoInfo;
        this.episodeIndex = episodeIndex;
        this.program = program;
        this.diskItem = diskItem;
    }

    @Override
    public void subscribe(ObservableEmitter<MovieRecord> emitter) throws Exception {
        Log.d("IDownloadPresenter", "addSeriesDownload showId=" + videoInfo.showId + " index=" + episodeIndex + "vid=" + videoInfo.vid);
        // The task goes under the disk's root path, while the record below is tied to the disk id.
        CacheTaskItem item = presenter.cacheTaskManager.createTask(program, episodeIndex, diskItem.getRootPath());
        if (item != null) {
            MovieRecord record = DownloadHelper.addSeriesEpisodeDownload(program, videoInfo, episodeIndex, diskItem.getId());
            // The task is paused after the record is registered, so creation leaves it queued
            // rather than downloading.
            presenter.cacheTaskManager.pauseTaskItem(item);
            emitter.onNext(record);
        } else {
            // A fresh record stands for "nothing created"; EpisodeQueueConsumer drops records that
            // fail isUseful.
            emitter.onNext(new MovieRecord());
        }
    }
}
