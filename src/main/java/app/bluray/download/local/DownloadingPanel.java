/*
 * Dialog panel that lists one show's episodes in a four-column grid, with their download state and
 * the disks that can hold them. On create it builds the grid and adapter, attaches a
 * DownloadManager with this panel as its view, registers PanelTaskListener, and then asks the
 * manager for the show's downloads and tasks. The manager calls back with records, the program's
 * episode sequence and disk sizes. showProgram joins records to grid items by episode index. On
 * stop the observer is unregistered and the manager is set to null, and refreshDownloads checks
 * for that null.
 */
package app.bluray.download.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.widget.DiskLinearLayout;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.leanback.VerticalGridView;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import app.bluray.playability.FileUtils;
import app.bluray.playability.ToastUtil;
import app.cache.task.TaskListener;
import app.episode.dialog.DownloadManager;
import bluray.downloadui.episode.EpisodeDownloadView;
import app.episode.dialog.EpisodeItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadingPanel extends BaseEpisodeDialog implements EpisodeDownloadView {
    public VerticalGridView gridView;
    public DownloadProgressAdapter adapter;
    /**
     * Disks from the last size load. PanelTaskListener maps save paths to disk ids through this
     * list.
     */
    public List<FileDiskItem> diskItems = new ArrayList<>();
    /**
     * Records for this show. showEpisode inserts new ones in episode-index order.
     */
    public List<MovieRecord> records = new ArrayList<>();
    /**
     * Grid items, one per episode in the program sequence. The adapter is built on this same list,
     * so the list is changed in place and never replaced.
     */
    public List<EpisodeItem> downloadItems = new ArrayList<>();
    public DiskLinearLayout diskLayout;
    /**
     * Created with the field, so the same instance is registered in onCreate and unregistered in
     * onStop.
     */
    public TaskListener taskListener = new PanelTaskListener(this);
    /**
     * Null before onCreate and after onStop.
     */
    public DownloadManager downloadManager;

    // 当前下载电影信息
    public MovieRecord parentRecord;

    /**
     * Main-looper handler for the posted reload and for the delayed work PanelTaskListener posts.
     */
    public Handler handler;

    public DownloadingPanel(@NonNull RaptorContext raptorContext,
                            @NonNull MovieRecord record) {
        super(raptorContext);
        parentRecord = record;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * These static accessors let the listener and runnable classes in this package reach the
     * panel's lists, handler and adapter.
     */
    public static List<MovieRecord> getRecords(DownloadingPanel panel) {
        return panel.records;
    }

    public static Handler getHandler(DownloadingPanel panel) {
        return panel.handler;
    }

    public static List<EpisodeItem> getDownloadItems(DownloadingPanel panel) {
        return panel.downloadItems;
    }

    public static DownloadProgressAdapter getAdapter(DownloadingPanel panel) {
        return panel.adapter;
    }

    public static List<FileDiskItem> getDiskItems(DownloadingPanel panel) {
        return panel.diskItems;
    }

    @Override
    public View createContentView() {
        return com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(context), R.layout.panel_bluray_downloading, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridView = (VerticalGridView) findViewById(R.id.grid_view);
        gridView.setNumColumns(4);
        diskLayout = (DiskLinearLayout) findViewById(R.id.disk_layout);
        // The adapter is built on downloadItems itself, which is why showProgram refills that list
        // instead of creating a new one.
        adapter = new DownloadProgressAdapter(downloadItems);

        gridView.setOnItemClickListener(new PanelItemClickListener(this));

        gridView.setAdapter(adapter);
        // refreshDownloads does nothing while downloadManager is null, so it runs only after the
        // manager is created, attached and given the observer.
        downloadManager = new DownloadManager(raptorContext);
        downloadManager.attachView(this);
        downloadManager.registerObservers(taskListener);
        refreshDownloads();
    }

    @Override
    public void showEpisodes(List<MovieRecord> newRecords) {
        // Replaces the records without redrawing the grid. The records are joined to grid items
        // only on the next showProgram.
        records.clear();
        records.addAll(newRecords);
    }

    @Override
    public void showProgram(ProgramRBO programRBO) {
        // A fresh item list is built first and copied into downloadItems at the end.
        List<EpisodeItem> items = new ArrayList<>();

        List<SequenceRBO> sequenceRBOList = programRBO.getVideoSequenceRBO_GENERAL();
        // A null sequence leaves the grid empty after the copy below.
        if (null != sequenceRBOList) {
            int i = 0;
            for (SequenceRBO rbo : sequenceRBOList) {
                EpisodeItem item = new EpisodeItem();
                // Indexes start at 1 in sequence order. The movie id is the show id with the index
                // appended, so show id "abc" with index 3 gives "abc3".
                item.index = ++i;
                item.extVideoStrId = rbo.extVideoStrId;
                item.epStr = rbo.epStr;

                item.showId = parentRecord.getShowId();
                item.movieId = parentRecord.getShowId() + item.index;

                item.showName = programRBO.show.showName;
                item.showDesc = programRBO.show.showDesc;

                // Each item takes the first record with the same index, and items without such a
                // record keep their defaults.
                for (MovieRecord movieRecord : records) {
                    if (movieRecord.getIndex() == item.index) {
                        item.applyRecord(movieRecord);
                        break;
                    }
                }

                items.add(item);
            }
        }

        downloadItems.clear();
        downloadItems.addAll(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEpisode(MovieRecord record) {
        // Finds the first record with a larger index and inserts before it, or appends when none
        // is larger. Example: for indexes 1, 3, 5, a record with index 4 goes to position 2,
        // giving 1, 3, 4, 5. A record with an equal index goes after the existing one.
        int index = -1;
        for (int i = 0; i < records.size(); i++) {
            MovieRecord movieRecord = records.get(i);
            if (record.getIndex() < movieRecord.getIndex()) {
                index = i;
                break;
            }
        }
        index = index == -1 ? records.size() : index;
        records.add(index, record);
        // The reload is posted to the main looper instead of running inside this callback.
        handler.post(new PanelRefreshRunnable(this));
    }

    @Override
    public void onLoadAvailableSize(List<FileDiskItem> diskItemList) {
        // The disk view is updated before the early return, so it shows even when there are no
        // records.
        updateDisks(diskItemList);
        diskItems.clear();
        diskItems.addAll(diskItemList);
        if (records.isEmpty() || diskItems.isEmpty()) {
            return;
        }
        // The first record's disk picks the manager's current disk, looked up in the manager's own
        // cachedItems rather than in the list just received.
        String diskId = records.get(0).getDiskId();
        downloadManager.diskItem = FileUtils.findById(diskId, downloadManager.cachedItems);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the first onStop the manager is null, so a repeated onStop does nothing.
        if (null != downloadManager) {
            downloadManager.unregisterObservers(taskListener);
            downloadManager.detach();
            downloadManager = null;
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        // Empty or null messages are dropped without a toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtil.showToast(message);
    }

    public final void refreshDownloads() {
        if (null != downloadManager) {
            downloadManager.loadDownloadList(parentRecord.getShowId());
            // The disks reach onLoadAvailableSize, and a download picks one of them.
            downloadManager.refreshTasks();
        }
    }

    public void updateDisks(List<FileDiskItem> list) {
        diskLayout.setData(list);
    }
}
