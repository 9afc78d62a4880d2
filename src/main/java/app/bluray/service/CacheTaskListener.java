/*
 * Turns cache-task callbacks into BlurayItem and BulrayError messages sent through the service.
 * Both task callbacks resolve a task to a MovieRecord the same way: first from recordsByVid,
 * otherwise from the record store by showId. A multi record is narrowed to the entry whose video
 * id equals the task's vid, and the result is cached under that vid. Progress events with no
 * record are dropped, while state changes fall back to a record built from the task.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.service.BlurayService_;
import com.youku.bluray.downloadui.service.model.BlurayItem;
import com.youku.bluray.downloadui.service.model.BulrayError;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.task.TaskListener;
import app.download.trial.CacheTaskConverter;

import java.util.HashMap;
import java.util.Map;

public class CacheTaskListener implements TaskListener {
    public final BlurayService_ service;
    /**
     * Maps a task vid to its resolved record so that repeat events skip the store lookup; only
     * onTaskStateChange trims it.
     */
    public Map<String, MovieRecord> recordsByVid;

    public CacheTaskListener(BlurayService_ service) {
        this.service = service;
        this.recordsByVid = new HashMap<>();
    }

    @Override
    public void onTaskProgress(CacheTaskItem task) {
        MovieRecord record;
        LogProviderAsmProxy.d("BlurayService", "onTaskProgress Status called " + task.toString());
        if (this.recordsByVid.containsKey(task.vid)) {
            record = this.recordsByVid.get(task.vid);
        } else {
            record = BlurayService_.getMovieRecordStore(this.service).getRecordByMovieId(task.showId);
            if (record == null) {
                // When the store has no record for the show, the progress event is dropped and
                // nothing is cached.
                return;
            }
            if (record.isMulti()) {
                // The loop does not stop at a match, so the last record whose video id equals the
                // vid wins; with no match, the show-level record stays.
                for (MovieRecord r : BlurayService_.getMovieRecordStore(this.service).getMultiRecordsByShowId(task.showId)) {
                    if (task.vid.equals(r.getVideoId())) {
                        record = r;
                    }
                }
            }
            this.recordsByVid.put(task.vid, record);
        }
        BlurayItem item = new BlurayItem(task);
        item.setMovieRecord(record);
        BlurayService_.sendItem(this.service, item);
    }

    @Override
    public void onTaskStateChange(CacheTaskItem task) {
        MovieRecord record;
        BulrayError error;
        LogProviderAsmProxy.d("BlurayService", "onTaskStateChange Status called " + task.toString());
        if (this.recordsByVid.containsKey(task.vid)) {
            record = this.recordsByVid.get(task.vid);
        } else {
            record = BlurayService_.getMovieRecordStore(this.service).getRecordByMovieId(task.showId);
            if (record != null) {
                if (record.isMulti()) {
                    for (MovieRecord r : BlurayService_.getMovieRecordStore(this.service).getMultiRecordsByShowId(task.showId)) {
                        if (task.vid.equals(r.getVideoId())) {
                            record = r;
                        }
                    }
                }
                this.recordsByVid.put(task.vid, record);
                // Once the map holds more than 20 entries it is emptied completely, including the
                // entry just added, e.g. the 21st put clears all 21.
                if (this.recordsByVid.size() > 20) {
                    this.recordsByVid.clear();
                }
            }
        }
        if (record == null) {
            // A task the store has no record for still gets a record built from the task itself,
            // so the error and the item below have one to read.
            record = CacheTaskConverter.createRecord(task);
        }
        // state 2 is reported as an error
        if (task.state == 2) {
            // The error carries the task's errorCode plus the record's show id and index; no item
            // is sent for this state.
            error = new BulrayError(task.errorCode, "", record.getShowId(), record.getIndex());
            BlurayService_.sendError(this.service, error);
            return;
        }
        BlurayItem item = new BlurayItem(task);
        item.setMovieRecord(record);
        BlurayService_.sendItem(this.service, item);
    }

    @Override
    public void onTaskError(String error) {
        LogProviderAsmProxy.e("BlurayService", "onTaskError = " + error);
        // An error with no task carries code 0 and only the message, with no show or index.
        BlurayService_.sendError(this.service, new BulrayError(0, error));
    }

    @Override
    public void onM3u8Response(CacheTaskItem item, String state, String json) {}
}
