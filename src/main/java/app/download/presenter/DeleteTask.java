/*
 * Performs a delete or cancel chosen by DeleteMode on subscription, then emits a single Boolean
 * result and completes. The per-record modes first need a non-null record. Most of them turn the
 * cache tasks found for the record's show id into MovieRecords through CacheTaskConverter, then
 * hand those to the presenter. The MODE_ALL_* modes and MODE_ALL ignore the record and work over a
 * whole task list from cacheTaskManager.
 */
package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import app.download.trial.CacheTaskConverter;

public class DeleteTask implements ObservableOnSubscribe<Boolean> {
    /**
     * Supplies the delete and cancel operations and the cacheTaskManager used for task lookups.
     */
    public final DownloadPresenter presenter;
    public final DeleteMode mode;
    public final MovieRecord record;

    public DeleteTask(DownloadPresenter presenter, DeleteMode mode, MovieRecord record) {
        this.presenter = presenter;
        this.mode = mode;
        this.record = record;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        boolean success;
        // Only MODE_MOVIE, MODE_EPISODE_ONE and MODE_EPISODE_DOWNLOADING report the presenter's
        // own result. Every other branch, including default, reports true whatever happens to each
        // record.
        switch (mode) {
            case MODE_MOVIE: {
                MovieRecord targetRecord = record;
                // Each per-record mode needs a record. With none, neither onNext nor onComplete
                // runs, so the subscriber gets no result.
                if (targetRecord == null) {
                    return; // returns without emitting
                }
                success = presenter.deleteMovieRecord(targetRecord);
            }
            break;
            case MODE_EPISODE_ONE: {
                MovieRecord targetRecord = record;
                if (targetRecord == null) {
                    return;
                }
                success = presenter.deleteMovieRecord(targetRecord);
            }
            break;
            case MODE_EPISODE_DOWNLOADING: {
                MovieRecord targetRecord = record;
                if (targetRecord == null) {
                    return;
                }
                // Tasks are looked up with the record's show id through getTasksByVid and
                // converted to records. The result of cancelDownloadingTasks on that list becomes
                // the emitted value.
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getTasksByVid(targetRecord.getShowId());
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                success = presenter.cancelDownloadingTasks(activeRecords);
            }
            break;
            case MODE_EPISODE_LOCAL: {
                MovieRecord targetRecord = record;
                if (targetRecord == null) {
                    return;
                }
                // Here the lookup uses getTaskByUrl with the show id. The return value of each
                // delete is not checked.
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getTaskByUrl(targetRecord.getShowId());
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                for (MovieRecord rec : activeRecords) {
                    presenter.deleteMovieRecord(rec);
                }
                success = true;
            }
            break;
            case MODE_EPISODE_ALL: {
                MovieRecord targetRecord = record;
                if (targetRecord == null) {
                    return;
                }
                // Tasks are looked up by show id through getTasksByPath and cancelled together
                // under that show id.
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getTasksByPath(targetRecord.getShowId());
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                presenter.cancelMultiTasks(record.getShowId(), activeRecords);
                success = true;
            }
            break;
            case MODE_ALL_DOWNLOADING: {
                // Deletes a record for every task returned by getTasks, one at a time.
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getTasks();
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                for (MovieRecord rec : activeRecords) {
                    presenter.deleteMovieRecord(rec);
                }
                success = true;
            }
            break;
            case MODE_ALL_LOCAL: {
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getDownloadingTasks();
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                for (MovieRecord rec : activeRecords) {
                    presenter.deleteMovieRecord(rec);
                }
                success = true;
            }
            break;
            // Same task list as MODE_ALL_LOCAL, but only records where isMulti is false are
            // deleted. MODE_ALL_LOCAL_EPISODE below keeps the opposite half.
            case MODE_ALL_LOCAL_MOVIE: {
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getDownloadingTasks();
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                for (MovieRecord rec : activeRecords) {
                    if (!rec.isMulti()) {
                        presenter.deleteMovieRecord(rec);
                    }
                }
                success = true;
            }
            break;
            case MODE_ALL_LOCAL_EPISODE: {
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getDownloadingTasks();
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                for (MovieRecord rec : activeRecords) {
                    if (rec.isMulti()) {
                        presenter.deleteMovieRecord(rec);
                    }
                }
                success = true;
            }
            break;
            case MODE_ALL: {
                // Works from getCompletedTasks and deletes a record for each one.
                List<CacheTaskItem> allTasks = presenter.cacheTaskManager.getCompletedTasks();
                List<MovieRecord> activeRecords = CacheTaskConverter.createRecords(allTasks);
                for (MovieRecord rec : activeRecords) {
                    presenter.deleteMovieRecord(rec);
                }
                success = true;
            }
            break;
            default:
                success = true;
                break;
        }
        // Every branch that reaches this point emits exactly one value and then completes.
        emitter.onNext(success);
        emitter.onComplete();
    }
}
