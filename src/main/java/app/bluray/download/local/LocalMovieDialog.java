/*
 * Dialog that lists one show's downloaded episodes in a four-column grid, with disk usage and a
 * delete-all button. On create it builds the adapter over its own movies list, then attaches a
 * DownloadManager, registers a task listener and loads the episodes and disks. The manager calls
 * back into showEpisodes, showEpisode and onLoadAvailableSize, and these change movies in place
 * before notifying the adapter. onStop unregisters and detaches the manager and sets it to null,
 * which the null checks here and in TaskStateListener depend on.
 */
package app.bluray.download.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.arch.beast.R;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;
import com.youku.bluray.downloadui.base.widget.DiskLinearLayout;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.GridLayoutManager;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.cache.task.TaskListener;
import app.episode.dialog.DownloadManager;
import app.bluray.core.download.manager.EpisodeManageView;
import app.bluray.playability.FileUtils;
import app.bluray.playability.FocusUtil;
import app.bluray.playability.ToastUtil;

public class LocalMovieDialog extends BaseEpisodeDialog implements EpisodeManageView, View.OnClickListener {
    public RecyclerView recyclerView;
    public DiskLinearLayout diskLayout;
    public EpisodeDeleteAdapter adapter;
    public MovieRecord showRecord;
    public DownloadManager presenter;
    public Handler handler;
    /**
     * Copy of the last disk list from onLoadAvailableSize.
     */
    public List<FileDiskItem> disks = new ArrayList<>();
    public YKButton deleteAllButton;
    /**
     * Backing list shared with the adapter. Every change here has to be followed by an adapter
     * notify call or a refresh.
     */
    public List<MovieRecord> movies = new ArrayList<>();
    /**
     * Created with the field, so the same instance is registered in onCreate and unregistered in
     * onStop.
     */
    public TaskListener taskListener = new TaskStateListener(this);

    public LocalMovieDialog(@NonNull RaptorContext context, @NonNull MovieRecord showRecord) {
        super(context);
        this.showRecord = showRecord;
        // Main-thread handler used to post refreshes after an episode is inserted.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void showEpisodes(List<MovieRecord> list) {
        // before and after come from the adapter, which reads the same movies list, so they are
        // the old and new sizes.
        int before = adapter.getItemCount();
        movies.clear();
        movies.addAll(list);
        int after = adapter.getItemCount();
        int removed = before - after;
        // On a non-empty start, only the size difference is reported, then the overlapping rows
        // are marked changed. Example: 5 to 3 removes 3..4 and changes 0..2, while 5 to 7 inserts
        // 5..6 and changes 0..4.
        if (before != 0) {
            if (removed > 0) {
                adapter.notifyItemRangeRemoved(after, removed);
            } else if (removed < 0) {
                adapter.notifyItemRangeInserted(before, -removed);
            }
            adapter.notifyItemRangeChanged(0, Math.min(before, after));
        } else {
            adapter.notifyDataSetChanged();
        }
        // The dialog closes itself once the show has no episodes left.
        if (movies.isEmpty()) {
            dismiss();
        }
    }

    @Override
    public void showToast(@NonNull String msg) {
        // Empty or null messages are dropped.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.showToast(msg);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check makes a second onStop a no-op. Setting the field to null makes later
        // reloads and task callbacks skip the manager.
        if (presenter != null) {
            presenter.unregisterObservers(taskListener);
            presenter.detach();
            presenter = null;
        }
    }

    public void setDisks(List<FileDiskItem> disks) {
        diskLayout.setData(disks);
    }

    @Override
    public View createContentView() {
        return com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(context), 2131427448, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(2131296953);
        // Four columns, with the selected item kept centred.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setSelectedItemAtCenter();
        recyclerView.setLayoutManager(layoutManager);
        diskLayout = findViewById(2131297223);
        // The adapter must wrap movies, the same list showEpisodes and showEpisode change.
        adapter = new EpisodeDeleteAdapter(movies);
        adapter.setListener(new EpisodeDeleteListener(this));
        recyclerView.setAdapter(adapter);

        // The adapter must exist before the manager attaches and reloads, because showEpisodes
        // uses it.
        presenter = new DownloadManager(raptorContext);
        presenter.attachView(this);
        presenter.registerObservers(taskListener);

        // Starts the first load of episodes and disks for showRecord.
        reloadAfterDelete();

        deleteAllButton = findViewById(R.string.error_server_youku_other_exception);
        deleteAllButton.setTextSize(ResUtil.dp2px(16.0F));
        deleteAllButton.setPadding(ResUtil.dp2px(15.0F));
        deleteAllButton.setTitleColor(ResUtil.getColor(2131100178),
                ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        deleteAllButton.setBgDrawable(ResUtil.getDrawable(2131230763), ResUtil.getDrawable(2131230762));
        deleteAllButton.setTitle("删除全部");
        deleteAllButton.setIconDrawable(ResUtil.getDrawable(2131231081), ResUtil.getDrawable(2131231080));
        deleteAllButton.setOnClickListener(this);
        FocusUtil.applyScaleFocus(deleteAllButton);
    }

    /**
     * Reloads this show's downloaded episodes and the disks. Does nothing once the manager is gone.
     */
    public final void reloadAfterDelete() {
        if (presenter != null) {
            presenter.loadDownloadedList(showRecord.getShowId());
            presenter.refreshTasks();
        }
    }

    /**
     * Updates the disk view first, then keeps a copy of the list.
     */
    @Override
    public void onLoadAvailableSize(List<FileDiskItem> disks) {
        setDisks(disks);
        this.disks.clear();
        this.disks.addAll(disks);
        // Once both lists are non-empty, the first episode's disk id picks the manager's disk item
        // from its cached items.
        if (!movies.isEmpty() && !this.disks.isEmpty()) {
            String diskId = movies.get(0).getDiskId();
            presenter.diskItem = FileUtils.findById(diskId, presenter.cachedItems);
        }
    }

    @Override
    public void showEpisode(MovieRecord record) {
        // Insert before the first episode with a higher index, else append
        int index = -1;
        for (int i = 0; i < movies.size(); i++) {
            MovieRecord current = movies.get(i);
            if (record.getIndex() < current.getIndex()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            index = movies.size();
        }
        movies.add(index, record);
        // Refreshes through the manager on the main thread instead of notifying the adapter
        // directly.
        handler.post(new RefreshRunnable(this));
    }

    @Override
    public void onClick(View v) {
        // Only the delete-all button is handled, and it asks to confirm deleting every local
        // episode of this show.
        if (v == deleteAllButton) {
            if (NetworkProxy.getProxy().isNetworkConnected()) {
                presenter.showDeleteConfirm(DeleteMode.MODE_EPISODE_LOCAL, showRecord);
            } else {
                NetworkAlertDialog.showDialog(context);
            }
        }
    }
}
