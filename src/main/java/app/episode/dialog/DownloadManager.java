/*
 * Drives the episode dialog on top of DownloadPresenter. It loads the download or downloaded
 * record lists for a show through RxJava subscriptions, whose subscriber and consumer classes call
 * back through the package and static accessors. It also routes episode clicks to login, playback,
 * download or an error dialog. Program details come from the cached program or from a
 * DetailDataLoader that uses defaultStream, and view calls are skipped while no view is attached.
 */
package app.episode.dialog;

import android.content.Context;

import app.bluray.account.AccountLoginHelper;
import app.bluray.dialog.DialogHelper;
import app.bluray.playability.BlurayLog;
import app.cache.CacheService;
import app.detail.data.loader.DetailDataLoader;
import app.download.presenter.DownloadPresenter;
import app.menu.panel.MenuTracker;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Presenter for the episode dialog. requestedShowId remembers the last requested show so that
 * loadData can reload it.
 */
public class DownloadManager extends DownloadPresenter<DownloadView> {
    public String requestedShowId;

    public FileDiskItem diskItem;
    public boolean generalSequence;

    public DownloadManager(RaptorContext raptorContext) {
        super(raptorContext);
        // showId holds the log tag here. The requested show is kept in requestedShowId.
        showId = "EpisodePresenter";
    }

    /**
     * Stores the show before subscribing so a later loadData repeats this request;
     * RecordLoadSubscriber produces the records and RecordsLoadedConsumer hands them on.
     */
    public void loadDownloadList(String showId) {
        this.requestedShowId = showId;
        Log.d("EpisodePresenter", "getDownloadEpisodeList");
        subscribe(Observable.create(new RecordLoadSubscriber(this, showId)),
                new RecordsLoadedConsumer(this, showId));
    }

    /**
     * Also updates requestedShowId, so a later loadData reloads the download list for this show,
     * not the downloaded list.
     */
    public void loadDownloadedList(String showId) {
        this.requestedShowId = showId;
        Log.d("EpisodePresenter", "getDownloadedEpisodeList");
        subscribe(Observable.create(new LoadDownloadedEpisodes(this, showId)),
                new DownloadedEpisodesConsumer(this));
    }

    public void queryDownload(String showId) {
        cacheTaskManager.clearTask(showId);
    }

    @Override
    public void loadData() {
        // Passes null when no list has been requested yet.
        loadDownloadList(requestedShowId);
    }

    public final void showLoadingDialog(String title) {
        DownloadView dialogView = view;
        if (dialogView != null) {
            dialogView.showLoadingDialog(title);
        }
    }

    public void loadProgram() {
        subscribe(Observable.create(new CachedStateSubscriber(this)),
                new CachedStateLogger(this));
    }

    public void removeDownload(String videoId) {
        cacheTaskManager.setRootDir(videoId);
    }

    public final void openEpisodeInternal(String showId) {
        // Reuses the loaded program only when a view can show it. Otherwise, including a loaded
        // program with no view, the details are loaded again with defaultStream and delivered to
        // EpisodeCallback.
        if (program != null && view != null) {
            view.showProgram(program);
        } else {
            DetailDataLoader dataLoader = new DetailDataLoader(showId, null, defaultStream);
            dataLoader.setListener(new EpisodeCallback(this));
            dataLoader.loadData();
        }
    }

    public final void dismissLoadingDialog() {
        DownloadView view = this.view;
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }

    public void onEpisodeClick(EpisodeItem episode, final List<MovieRecord> records) {
        BlurayLog.logError("EpisodePresenter", episode.toString());
        // Login is checked first, then the general-sequence path, and only after both the
        // per-status handling.
        if (!AccountProxy.getProxy().isLogin()) {
            AccountLoginHelper.login(context, "episode_click");
        } else if (generalSequence) {
            showLoadingDialog("");
            // Requires program to be loaded whenever generalSequence is true.
            List<SequenceRBO> sequences = program.getVideoSequenceRBO_GENERAL();
            // 这里根据sequences的返回值，封装成MovieRecord，方便后续逻辑统一处理
            List<MovieRecord> generalRecords = new ArrayList<>();
            // Null sequences are skipped, but size counts them, so episode size and the 1-based
            // index keep each sequence's list position; e.g. with three sequences the second
            // record gets index 2 and episode size 3.
            if (sequences != null && sequences.size() > 0) {
                int size = sequences.size();
                for (int i = 0; i < size; i++) {
                    MovieRecord movieRecord = new MovieRecord(program.show);
                    SequenceRBO sequence = sequences.get(i);
                    if (sequence != null) {
                        movieRecord.setDuration(sequence.seconds);
                        movieRecord.setVideoId(sequence.extVideoStrId);
                        movieRecord.setMoveId(program.getShow_showId() + (i + 1));
                        movieRecord.setEpisodeSize(size);
                        movieRecord.setIndex(i + 1);
                        movieRecord.setMulti(true);
                        generalRecords.add(movieRecord);
                    }
                }
            }
            String params = buildDownloadParams(episode.extVideoStrId, episode.index);
            // The loading dialog shown above is closed here, before saveRecords runs with the
            // clicked episode's index and download params.
            dismissLoadingDialog();
            saveRecords(generalRecords, episode.index, params);
        } else {
            // Status 1 plays the records from this episode; -2 and 4 show a loading dialog and
            // start the download at this episode; any other value opens the download error dialog,
            // whose callback can remove, play or delete.
            switch (episode.status) {
                case 1: {
                    playRecords(records, episode.index);
                    break;
                }
                case -2:
                case 4: {
                    showLoadingDialog("");
                    startDownloadAt(episode.extVideoStrId, episode.index, false);
                    break;
                }
                default: {
                    DialogHelper.showDownloadErrorDialog(raptorContext, episode, new EpisodeActionCallback(
                            this, records, episode
                    ));
                    break;
                }
            }
        }
    }

    @Override
    public void onRecordAdded(MovieRecord record) {
        if (view != null) {
            view.showEpisode(record);
        }
    }

    public void setGeneralSequence(boolean value) {
        generalSequence = value;
    }

    public void reportClick(Context context, EpisodeItem episode) {
        // Tracking args hold the show id, the video id and a name built from the show name and
        // episode index. A null show or video id throws NullPointerException, because
        // ConcurrentHashMap rejects null values. The element id ends with the index, e.g.
        // button_list_3.
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap();
        args.put("show_id", episode.showId);
        args.put("video_id", episode.extVideoStrId);
        args.put("video_name", episode.showName + " 第" + episode.index + "集");

        MenuTracker.reportMenuClick(context, args, "button_list_" + episode.index);
    }

    // 供同包的订阅与回调类访问父类的成员
    CacheService getDataSource() {
        return cacheTaskManager;
    }

    DownloadView getDialogView() {
        return view;
    }

    /**
     * Exposes playRecords to same-package callbacks such as EpisodeActionCallback.onReady.
     */
    void dispatchEpisodes(List records, int index) {
        playRecords(records, index);
    }

    // Static accessors for the subscribers and callbacks of the episode dialog.
    public static String getShowId(DownloadManager manager) {
        return manager.requestedShowId;
    }

    // The stream the show's episodes were downloaded in, used for its next downloads.
    public static void setSelectedSource(DownloadManager manager, String source) {
        manager.defaultStream = source;
    }

    public static void openEpisode(DownloadManager manager, String showId) {
        manager.openEpisodeInternal(showId);
    }

    public static void dismissLoadingStatic(DownloadManager manager) {
        manager.dismissLoadingDialog();
    }

    public static ProgramRBO getProgram(DownloadManager manager) {
        return manager.program;
    }

    public static CacheService getTaskManager(DownloadManager manager) {
        return manager.cacheTaskManager;
    }

    public static DownloadView getView(DownloadManager manager) {
        return manager.view;
    }
}
