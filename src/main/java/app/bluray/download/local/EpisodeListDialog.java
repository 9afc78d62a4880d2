/*
 * Lists a show's episodes in the download dialog and keeps that list live while the dialog is
 * open. The caller passes in the show record and the episode list. onCreate attaches a
 * DownloadManager to this view and registers CacheTaskCallback, which edits that same list and
 * notifies the EpisodeAdapter built over it. Row actions go through EpisodeActionHandler, and the
 * more button opens a DownloadingPanel for the show. onStop unregisters the callback and drops the
 * controller. setVip must be called before onCreate, because the adapter copies the flag at that
 * point.
 */
package app.bluray.download.local;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.VirtualLayoutManager;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;

import java.util.Collections;
import java.util.List;

import app.cache.task.TaskListener;
import app.episode.dialog.DownloadManager;

public class EpisodeListDialog extends BaseEpisodeDialog implements View.OnClickListener {
    public TextView titleView;
    public YKButton moreButton;
    public RecyclerView recyclerView;
    public EpisodeAdapter adapter;
    public List<MovieRecord> records;
    public MovieRecord record;
    public boolean vip;
    public DownloadManager downloadController;
    public DownloadingPanel popup;
    /**
     * Created along with the dialog and kept in a field, so the same instance can be unregistered
     * in onStop.
     */
    public TaskListener taskCallback = new CacheTaskCallback(this);

    public EpisodeListDialog(@NonNull RaptorContext raptorContext, MovieRecord record, List<MovieRecord> list) {
        super(raptorContext);
        this.record = record;
        // The list is not copied; the adapter and the task callback both work on this exact
        // instance.
        records = list;
    }

    /**
     * Static bridges that let CacheTaskCallback sort the list and close the panel.
     */
    public static void sortRecordsOf(EpisodeListDialog dialog, List<MovieRecord> list) {
        dialog.sortByIndex(list);
    }

    @Override
    public View createContentView() {
        // Inflated with no parent; BaseEpisodeDialog.onCreate then adds it to the root frame.
        return com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(context), R.layout.download_panel_cache_0, null);
    }

    public final void dismissPopup() {
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Any open panel is dismissed before a new one is made, so this button never leaves two
        // panels showing.
        if (v == this.moreButton) {
            dismissPopup();
            this.popup = new DownloadingPanel(this.raptorContext, this.record);
            this.popup.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Task observers are registered here and removed in onStop, so events reach the list only
        // between those two calls.
        this.downloadController = new DownloadManager(this.raptorContext);
        this.downloadController.attachView(this);
        this.downloadController.registerObservers(this.taskCallback);
        this.titleView = findViewById(R.id.download_episode_show_title);
        this.titleView.setText(this.record.getName());
        this.moreButton = findViewById(R.string.error_youku_ups_exception_stream_empty);
        this.moreButton.setTitle("下载更多");
        this.moreButton.setPadding(ResUtil.dp2px(10));
        this.moreButton.setTitleColor(ResUtil.getColor(R.color.download_text_focus_selector), ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        this.moreButton.setBgDrawable(ResUtil.getDrawable(R.drawable.download_more_selector), ResUtil.getDrawable(R.drawable.download_more_selector_un));
        this.moreButton.setIconDrawable(ResUtil.getDrawable(R.drawable.download_manage_focus), ResUtil.getDrawable(R.drawable.download_manage_unfocus));
        this.moreButton.setOnClickListener(this);
        this.recyclerView = findViewById(R.id.download_episode_list);
        VirtualLayoutManager manager = new VirtualLayoutManager(this.context);
        this.recyclerView.setSelectedItemAtCenter();
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setMemoryFocus(true);
        this.recyclerView.disableFocusSearchScrolling(true);
        this.adapter = new EpisodeAdapter(this.records, this.context, this.vip);
        this.recyclerView.setAdapter(this.adapter);
        // Focus is requested in a posted runnable, so the request runs on a later pass of the main
        // thread instead of inside onCreate.
        this.recyclerView.post(new RequestFocusRunnable(this));
        adapter.setListener(new EpisodeActionHandler(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.downloadController != null) {
            this.downloadController.unregisterObservers(this.taskCallback);
            this.downloadController.detach();
            // Setting the controller to null makes any later onStop skip this block.
            this.downloadController = null;
        }
    }

    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        super.setOnShowListener(listener);
    }

    public static void dismissPopupOf(EpisodeListDialog dialog) {
        dialog.dismissPopup();
    }

    public final void sortByIndex(List<MovieRecord> records) {
        // Sorts in place, so the adapter sees the new order once it is notified.
        Collections.sort(records, new RecordIndexComparator(this));
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
