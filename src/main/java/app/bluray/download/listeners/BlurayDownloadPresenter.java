/*
 * Runs the download panel for one show. bindShow stores the show key, program and mode, then loads
 * either the episode list or the cached download tasks. Each async load pairs an Observable source
 * with a consumer from this package and goes through the base presenter's subscribe helpers.
 * Ticket use has three steps: loadShow fetches the count, showTicketDialog asks for confirmation
 * and useTicket sends the request, after which the observer starts playback or a download. The
 * play, ticket and episode methods read program or showKey, so bindShow has to run before them.
 */
package app.bluray.download.listeners;

import android.content.Context;

import app.download.presenter.DownloadPresenter;
import app.bluray.dialog.DialogHelper;
import app.bluray.dialog.VipExchangeDialog;
import app.episode.dialog.EpisodeItem;
import app.cache.CacheService;
import app.bluray.playability.BlurayLog;
import app.bluray.playability.UTUtils;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.raptor.framework.RaptorContext;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for Download View
 */
public class BlurayDownloadPresenter extends DownloadPresenter<DownloadDataView> implements app.bluray.download.listeners.DownloadPresenter {

    /**
     * Show key sent with the ticket use request in TicketUseSubscriber. Set by bindShow.
     */
    public String showKey;
    public String previewVid;
    /**
     * Shown as the duration text in the ticket exchange dialog.
     */
    public String ticketTip;
    /**
     * True when the show is handled as a list of episodes and false for a single movie. It picks
     * the loader in bindShow and changes how downloadRecords and addDownloadRecord treat the
     * record list.
     */
    public boolean episodeMode = false;

    public BlurayDownloadPresenter(RaptorContext raptorContext) {
        super(raptorContext);
        // A fixed key for the inherited showId field. It is separate from showKey, which bindShow
        // sets later.
        showId = "KEY_BlurayDownloadView";
    }

    // Accessors for the listeners in this package
    public DownloadDataView getView() {
        return view;
    }

    public CacheService getTaskManager() {
        return cacheTaskManager;
    }

    public RaptorContext getRaptorContext() {
        return raptorContext;
    }

    public String getShowKey() {
        return showKey;
    }

    public String getPreviewVid() {
        return previewVid;
    }

    public ProgramRBO getProgram() {
        return program;
    }

    // The stream of the show's stored episodes, used for its next downloads.
    public void setShowTitle(String defTry) {
        defaultStream = defTry;
    }

    public List<MovieRecord> mergeCacheTasks(List<MovieRecord> records, List<CacheTaskItem> tasks) {
        return mergeRecordsWithCache(records, tasks);
    }

    /**
     * Does the same as downloadRecordsFromIndex: both forward to the base playRecords.
     */
    public void downloadRecordsFrom(List<MovieRecord> records, Integer index) {
        playRecords(records, index);
    }

    public void downloadRecordsFromIndex(List<MovieRecord> records, int index) {
        playRecords(records, index);
    }

    public void deleteRecord(DeleteMode mode, MovieRecord record) {
        deleteRecordAsync(mode, record);
    }

    public Context getContext() {
        return context;
    }

    public void checkRecord(final MovieRecord movieRecord) {
        // The dialog gets a MovieDeleteCallback bound to this presenter and the record.
        DialogHelper.showMovieDownloadDialog(raptorContext, movieRecord, new MovieDeleteCallback(this, movieRecord));
    }

    @Override
    public void loadData() {
        // Rebinds with the stored showKey, mode and program, with refresh on. program must already
        // be set, because bindShow reads program.show.
        bindShow(showKey, episodeMode, program, true);
    }


    public void playFirstSequence() {
        List<SequenceRBO> sequenceVos = program.getVideoSequenceRBO_GENERAL();
        if (sequenceVos == null || sequenceVos.size() <= 0) {
            view.showToast("因版权受限，视频暂时无法播放");
            return;
        }
        String videoId = sequenceVos.get(0).extVideoStrId;
        startDownloadAuto(videoId, false);
        view.showLoadingDialog("");
    }

    public void loadShow() {
        // Fetches the ticket count asynchronously. TicketCountConsumer passes only non-negative
        // counts on to the view.
        subscribe(Observable.create(new TicketCountSource(this)), new TicketCountConsumer(this));
    }

    /**
     * Same guard as playFirstSequence, but it shows the loading dialog first and starts a download
     * task with the free flag from canPlayFree.
     */
    public void playFirstPaidSequence() {
        List<SequenceRBO> sequenceVos = program.getVideoSequenceRBO_GENERAL();
        if (sequenceVos == null || sequenceVos.size() <= 0) {
            view.showToast("因版权受限，视频暂时无法播放");
            return;
        }
        String videoId = sequenceVos.get(0).extVideoStrId;
        view.showLoadingDialog("");
        startDownloadTask(videoId, -1, canPlayFree(), true);
    }

    /**
     * True only for a user who is not logged in, on a show whose paid value is 0 or that is marked
     * paidToFree. A logged-in user always gets false.
     */
    public final boolean canPlayFree() {
        return !AccountProxy.getProxy().isLogin()
                && (program.show.paid == 0 || program.show.paidToFree);
    }

    public final void loadEpisodes(boolean autoDownload) {
        subscribe(Observable.create(new EpisodeListSource(this)), new EpisodeListConsumer(this, autoDownload));
    }


    /**
     * The showId parameter sets showKey, not the inherited showId field. refreshEpisodes becomes
     * autoDownload for loadEpisodes in episode mode, and goes to loadDownloadedEpisodes otherwise.
     */
    public void bindShow(String showId, final boolean episodeMode, ProgramRBO program, boolean refreshEpisodes) {
        this.showKey = showId;
        this.program = program;
        this.episodeMode = episodeMode;
        this.previewVid = program.show.zxPreviewVid;
        if (episodeMode) {
            loadEpisodes(refreshEpisodes);
        } else {
            loadDownloadedEpisodes(refreshEpisodes);
        }
    }

    /**
     * Sends the ticket request with a loading indicator. On success TicketUseObserver runs the
     * follow-up chosen by ticketAction.
     */
    public void useTicket(final int ticketAction, final MovieRecord record) {
        subscribeWithLoading(
                Observable.create(new TicketUseSubscriber(this)),
                new TicketUseObserver(this, view, ticketAction, record)
        );
    }

    @Override
    public void onRecordAdded(MovieRecord movieRecord) {
        view.onAddLocalDownload(movieRecord);
    }

    /**
     * Movie mode plays the list at once with index -1. Episode mode first fetches the last-played
     * index on an io thread, delivers it on the main thread to LastPlayIndexSubscriber and
     * registers the disposable with addDisposable.
     */
    public final void downloadRecords(List<MovieRecord> recordList) {
        if (!episodeMode) {
            playRecords(recordList, -1);
        } else {
            addDisposable(
                    Observable.create(new LastPlayIndexSource(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new LastPlayIndexSubscriber(this, null, recordList))
            );
        }
    }

    public final void loadDownloadedEpisodes(boolean refreshEpisodes) {
        // Loads cached tasks through subscribeSilently and hands them to MovieRecordSubscriber
        // together with the refresh flag.
        subscribeSilently(
                Observable.create(new CacheTaskSource(this)),
                new MovieRecordSubscriber(this, view, refreshEpisodes)
        );
    }

    public void showTicketDialog(final int ticketAction, final MovieRecord record) {
        VipExchangeDialog.VipExchangeDialogBuilder builder = new VipExchangeDialog.VipExchangeDialogBuilder(raptorContext);
        builder.setDurationText(ticketTip);
        builder.setConfirmListener(new TicketUseClickListener(this, ticketAction, record));
        builder.setCancelListener(new TicketCancelClickListener(this, record));
        builder.build().show();
        // Exposure is reported as soon as the dialog is shown. The cancel click is reported
        // separately by TicketCancelClickListener under the same ticket_use key.
        UTUtils.reportDialogExposure(context, record.getName(), record.getVideoId(), true, "ticket_use", "ticket_use_1");
    }



    public void fetchSequence(String sequenceId) {
        subscribe(
                Observable.create(new MovieRecordSource(this, sequenceId)),
                new LastPlayHistoryConsumer(this)
        );
    }

    /**
     * In movie mode the caller's list is cleared and then holds only this record, so the list
     * passed in is changed. In episode mode the list goes to downloadRecords as is.
     */
    public void addDownloadRecord(MovieRecord movieRecord, List<MovieRecord> recordList) {
        if (!episodeMode) {
            recordList.clear();
            recordList.add(movieRecord);
        }
        downloadRecords(recordList);
    }

    /**
     * Episode mode always starts a download task for the item. Otherwise status 1 plays the
     * records from the item's index, and status -2 or 4 starts a download at that index behind a
     * loading dialog. Any other status opens the download error dialog, whose callback holds the
     * list and the item.
     */
    public void handleTaskInfo(EpisodeItem episodeItem, List<MovieRecord> recordList, boolean isEpisodeMode) {
        BlurayLog.logError("BlurayDownloadView", episodeItem.toString());
        if (isEpisodeMode) {
            view.showLoadingDialog("");
            boolean freeVip = canPlayFree();
            startDownloadTask(episodeItem.extVideoStrId, episodeItem.index, freeVip, true);
        } else {
            if (episodeItem.status == 1) {
                playRecords(recordList, episodeItem.index);
            } else if (episodeItem.status == -2 || episodeItem.status == 4) {
                view.showLoadingDialog("");
                startDownloadAt(episodeItem.extVideoStrId, episodeItem.index, false);
            } else {
                DialogHelper.showDownloadErrorDialog(raptorContext, episodeItem, new EpisodeDeleteCallback(this, recordList, episodeItem));
            }
        }
    }
}
