/*
 * Creates one download when subscribed, for either a whole movie or a single series episode, and
 * emits whether it worked. The cache task is created first, in DiskManager.blueRayDir. Only when
 * that returns a task is a movie record written and the task paused, and the emitted value is the
 * record's isUseful flag. A null task emits false, and no record is written.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.activity.disk.DiskManager;
import app.bluray.startup.DownloadHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AddDownloadSubscriber implements ObservableOnSubscribe<Boolean> {
    public final BlurayService_ service;
    public final int index;
    public final ProgramRBO program;
    public final VideoInfo videoInfo;

    public AddDownloadSubscriber(BlurayService_ service, int index, ProgramRBO program, VideoInfo videoInfo) {
        this.service = service;
        this.index = index;
        this.program = program;
        this.videoInfo = videoInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> o) throws Exception {
        LogProviderAsmProxy.d("BlurayService", "addDownload index=" + this.index);
        CacheTaskItem cacheTaskItem = BlurayService_.getCacheTaskManager(this.service).createTask(this.program, this.index, DiskManager.blueRayDir);
        if (cacheTaskItem != null) {
            MovieRecord movieRecord;
            // An index above 0, e.g. 3, writes episode 3 of the series; 0 or a negative index
            // writes the program as a single movie.
            if (this.index > 0) {
                movieRecord = DownloadHelper.addSeriesEpisodeDownload(this.program, this.videoInfo, this.index, "0");
            } else {
                movieRecord = DownloadHelper.addMovieDownload(this.program, this.videoInfo, "0", false);
            }
            // The task is paused only after its record exists, so a new download is left in the
            // paused state.
            BlurayService_.getCacheTaskManager(this.service).pauseTaskItem(cacheTaskItem);
            o.onNext(movieRecord.isUseful());
            return;
        }
        o.onNext(false);
    }
}
