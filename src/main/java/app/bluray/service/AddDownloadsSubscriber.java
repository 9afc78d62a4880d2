/*
 * Adds a batch of series episodes as downloads when subscribed, emits one success flag and then
 * completes. Each element of items must be an UpsItem, because each is cast to one; its index
 * picks the episode for a cache task in DiskManager.blueRayDir. Tasks that come back null are
 * dropped, and the rest go to the cache manager in one call. Records are then written for the
 * whole items list through DownloadHelper.addSeriesDownloads, whose result is emitted.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ProgramRBO;

import app.cache.activity.disk.DiskManager;
import app.bluray.startup.DownloadHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class AddDownloadsSubscriber implements ObservableOnSubscribe<Boolean> {
    public final BlurayService_ service;
    public final List items;
    public final ProgramRBO program;

    public AddDownloadsSubscriber(BlurayService_ service, List items, ProgramRBO program) {
        this.service = service;
        this.items = items;
        this.program = program;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        List<CacheTaskItem> tasks = new ArrayList<>();
        for (Object item : this.items) {
            CacheTaskItem task = BlurayService_.getCacheTaskManager(this.service).createTask(this.program, ((UpsItem) item).index, DiskManager.blueRayDir);
            if (task != null) {
                tasks.add(task);
            }
        }
        // The list handed on can be empty, whether because items was empty or because every
        // creation returned null.
        BlurayService_.getCacheTaskManager(this.service).addCacheTasks(tasks);
        boolean success = DownloadHelper.addSeriesDownloads(this.program, this.items);
        emitter.onNext(success);
        emitter.onComplete();
    }
}
