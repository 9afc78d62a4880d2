/*
 * Shows the episode picker inside a menu dialog. Episodes are kept in one flat list and cut into
 * pages of ten, and the page tabs are shown four at a time. A DownloadManager presenter created in
 * the constructor loads cached records and program data and calls back through the DownloadView
 * methods, which rebuild the lists and refresh the two grids. Key and click listeners built with
 * this view read and move pageIndex, groupIndex and selectedSlot through the static accessors, so
 * those three must stay in step: groupIndex is pageIndex / 4 and selectedSlot is pageIndex % 4.
 * onCreate must run before showProgram, updateCacheItem or updateDiskData, because they use the
 * grids, adapters and disk layout it creates.
 */
package app.episode.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.cache.task.TaskListener;
import bluray.downloadui.LoadingDialog;
import app.bluray.playability.FileUtils;
import app.bluray.playability.ToastUtil;
import app.menu.panel.MenuDialog;
import play.menu.model.FeedbackData;
import d.q.m.w.b.feedback.PlayMenuPage;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.widget.DiskLinearLayout;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 剧集选择系统弹窗
 *
 */
public class EpisodeView extends PlayMenuPage implements DownloadView {

    public Context context;
    /**
     * Supplies the current video's extra data and is dismissed when playback starts.
     */
    public MenuDialog host;
    /**
     * Cleared in onDestroy; onCreate and reloadRecords check for null, so their presenter calls
     * are skipped after destroy.
     */
    public DownloadManager presenter;
    // 本地播放模式
    public boolean localMode;

    public EpisodeAdapter episodeAdapter;
    public HorizontalGridView episodeGrid;

    /**
     * Grid of page tabs; its adapter shows visibleGroups, one tab per page of ten episodes.
     */
    public HorizontalGridView pageGrid;
    public GroupAdapter pageAdapter;

    // 所有有效剧集
    public List<EpisodeItem> allEpisodes = new ArrayList<>();
    // 每页显示的剧集
    public List<EpisodeItem> pageEpisodes = new ArrayList<>();

    // 每页剧集数
    public final int pageSize = 10;
    // 可见页签数
    public final int groupSize = 4;

    // 所有页面的标签
    public List<EpisodeItem> pageGroups = new ArrayList<>();
    // 当前组页面标签
    public List<EpisodeItem> visibleGroups = new ArrayList<>();

    // 总集数
    public int episodeCount;
    // 扩展信息给出的剧集数
    public int episodeSize;

    // 当前页索引
    public int pageIndex = 0;
    // 当前组索引
    public int groupIndex = 0;

    // 选中剧集在当前组的槽位
    public int selectedSlot = 0;
    // 选中剧集的下标值
    public int selectedIndex;
    // 通过拓展信息获得的影片id
    public String showId;
    // 剧集事件
    public EpisodeSelectListener itemListener;
    // 磁盘
    public DiskLinearLayout diskLayout;
    /**
     * Disk list from the last onLoadAvailableSize; getDiskIdForPath searches it, so before the
     * first load every path maps to disk id "0".
     */
    public List<FileDiskItem> diskItems = new ArrayList<>();

    /**
     * Cached records of this show; showEpisode inserts into it by episode index, and showProgram
     * copies their cache data onto episodes with the same index.
     */
    public List<MovieRecord> records = new ArrayList<>();

    /**
     * Always posts to the main looper, unlike uiHandler, which takes the looper of the thread that
     * builds this view.
     */
    public Handler mainHandler;
    // 提示控件
    public TextView emptyText;

    /**
     * The presenter is created and attached before parseExtra, and parseExtra runs here so that
     * episodeSize, selectedIndex and showId are ready when onCreate builds the placeholder list.
     */
    public EpisodeView(RaptorContext context, MenuDialog host, boolean localMode) {
        super(context);
        this.localMode = localMode;
        this.context = context.getContext();
        // 初始化presenter
        presenter = new DownloadManager(context);
        presenter.setGeneralSequence(localMode);
        presenter.attachView(this);
        mainHandler = new Handler(Looper.getMainLooper());

        this.host = host;
        // Without a current video the extra is not read, leaving episodeSize 0 and showId null, so
        // onCreate builds no placeholder episodes.
        if (host.getCurrentVideo() != null) {
            parseExtra(host.getCurrentVideo().extra);
        }
    }

    /**
     * Static accessors for the helper listener and task classes; each reads or writes one field of
     * the given view.
     */
    public static String getShowId(EpisodeView view) {
        return view.showId;
    }

    public static List<MovieRecord> getRecords(EpisodeView view) {
        return view.records;
    }

    public static List<EpisodeItem> getVisibleGroups(EpisodeView view) {
        return view.visibleGroups;
    }

    public static GroupAdapter getPageAdapter(EpisodeView view) {
        return view.pageAdapter;
    }

    public static HorizontalGridView getEpisodeGrid(EpisodeView view) {
        return view.episodeGrid;
    }

    public static HorizontalGridView getPageGrid(EpisodeView view) {
        return view.pageGrid;
    }

    public static List<EpisodeItem> getPageGroups(EpisodeView view) {
        return view.pageGroups;
    }

    public static Context getContext(EpisodeView view) {
        return view.context;
    }

    public static List<EpisodeItem> getPageEpisodes(EpisodeView view) {
        return view.pageEpisodes;
    }

    public static EpisodeSelectListener getItemListener(EpisodeView view) {
        return view.itemListener;
    }

    public static int getSelectedIndex(EpisodeView view) {
        return view.selectedIndex;
    }

    public static MenuDialog getHost(EpisodeView view) {
        return view.host;
    }

    public static Handler getMainHandler(EpisodeView view) {
        return view.mainHandler;
    }

    public static DownloadManager getPresenter(EpisodeView view) {
        return view.presenter;
    }

    public static List<EpisodeItem> getAllEpisodes(EpisodeView view) {
        return view.allEpisodes;
    }

    public static int getPageIndex(EpisodeView view) {
        return view.pageIndex;
    }

    /**
     * Returns the old page index and then increments it, as postfix ++ does; the lists are not
     * refreshed here, refreshPageEpisodesOf does that.
     */
    public static int getAndIncrementPageIndex(EpisodeView view) {
        return view.pageIndex++;
    }

    public static int getAndDecrementPageIndex(EpisodeView view) {
        return view.pageIndex--;
    }

    public static void refreshPageEpisodesOf(EpisodeView view) {
        view.refreshPageEpisodes();
    }

    public static int getSelectedSlot(EpisodeView view) {
        return view.selectedSlot;
    }

    public static int getAndIncrementSelectedSlot(EpisodeView view) {
        return view.selectedSlot++;
    }

    public static int getAndDecrementSelectedSlot(EpisodeView view) {
        return view.selectedSlot--;
    }

    public static int getGroupIndex(EpisodeView view) {
        return view.groupIndex;
    }

    public static int getAndIncrementGroupIndex(EpisodeView view) {
        return view.groupIndex++;
    }

    public static int getAndDecrementGroupIndex(EpisodeView view) {
        return view.groupIndex--;
    }

    public static void refreshVisibleGroupsOf(EpisodeView view) {
        view.refreshVisibleGroups();
    }

    /**
     * Unlike the get-and-change accessors, returns the new value.
     */
    public static int setPageIndex(EpisodeView view, int pageIndex) {
        view.pageIndex = pageIndex;
        return pageIndex;
    }

    public static int setSelectedSlot(EpisodeView view, int selectedSlot) {
        view.selectedSlot = selectedSlot;
        return selectedSlot;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        contentView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(context), R.layout.episode_content_page, null);

        diskLayout = (DiskLinearLayout) contentView.findViewById(R.id.disk);
        episodeGrid = (HorizontalGridView) contentView.findViewById(R.id.episode_grid);
        pageGrid = (HorizontalGridView) contentView.findViewById(R.id.page_grid);
        emptyText = (TextView) contentView.findViewById(R.id.tv_empty_tips);

        // Needs diskLayout from the lookup above; renders whatever disk list arrived before the
        // page was created, and does nothing in local mode.
        updateDiskData(diskItems);

        // 剧集找不到的提示
        if (presenter == null) {
            emptyText.setVisibility(View.VISIBLE);
        }

        // Placeholder episodes numbered from 1 are built from the size in the extra data, so the
        // grids have their layout before showProgram supplies titles and ids.
        if (episodeSize > 0) {
            // 创建有效剧集列表
            allEpisodes.clear();
            for (int i = 0; i < episodeSize; i++) {
                EpisodeItem item = new EpisodeItem();
                item.index = i + 1;
                // 将剧集加入到集合
                allEpisodes.add(item);

                // 设置选中的
                if (i == selectedIndex) {
                    // Only the item at selectedIndex gets status 6; showProgram applies the same
                    // mark when it rebuilds the list.
                    item.status = 6;
                }
            }

            // 总组数
            int groupCount = (episodeSize - 1) / pageSize + 1;
            // One tab per page, using ceiling division: 25 episodes give (25 - 1) / 10 + 1 = 3
            // tabs.
            for (int i = 0; i < groupCount; i++) {
                EpisodeItem item = new EpisodeItem();
                item.index = i + 1;
                pageGroups.add(item);
            }
            // 单组隐藏
            pageGrid.setVisibility(groupCount > 1 ? View.VISIBLE : View.GONE);
            episodeCount = allEpisodes.size();

            // 计算当前选中的坐标
            pageIndex = selectedIndex / pageSize;
            // Example: selectedIndex 23 gives pageIndex 2, groupIndex 23 / 40 = 0 and, below,
            // selectedSlot 2, so the third visible tab is marked.
            groupIndex = selectedIndex / (pageSize * groupSize);

            // 刷新当前页剧集
            refreshPageEpisodes();
            // 刷新当前组页签
            refreshVisibleGroups();
            // The get below needs selectedSlot inside visibleGroups, which holds while
            // selectedIndex is below episodeSize; with 25 episodes and selectedIndex 30 only three
            // tabs are visible and slot 3 throws IndexOutOfBoundsException.
            selectedSlot = pageIndex % groupSize;

            // 设置当前组对应的槽位为选中
            visibleGroups.get(selectedSlot).chosen = true;
        }

        // The adapter is handed the same pageEpisodes list that refreshPageEpisodes refills, which
        // is why that method sends item-range notifications instead of creating a new adapter.
        episodeAdapter = new EpisodeAdapter(pageEpisodes);
        episodeAdapter.setHighlightCurrent(localMode);
        episodeAdapter.setEdgeListener(new EpisodeKeyListener(this));
        episodeGrid.setOnItemClickListener(new EpisodeItemClickListener(this));
        episodeGrid.setAdapter(episodeAdapter);
        if (episodeSize > 0) {
            // Position inside the current page, for example 23 % 10 = 3.
            episodeGrid.setSelectedPosition(selectedIndex % pageSize);
        }

        // The tab adapter shares visibleGroups with refreshVisibleGroups in the same way.
        pageAdapter = new GroupAdapter(visibleGroups, allEpisodes);
        pageAdapter.setTotalCount(episodeCount);
        pageAdapter.setEdgeListener(new PageKeyListener(this));
        pageGrid.setOnChildViewHolderSelectedListener(new EpisodeSelectedListener(this));
        pageGrid.setOnItemClickListener(new GridItemClickListener(this));
        pageGrid.setAdapter(pageAdapter);

        // Download task events reach downloadListener only between this registration and the
        // unregister in onDestroy.
        if (presenter != null) {
            presenter.registerObservers(downloadListener);
        }

        // 重新加载数据
        reloadRecords();

        // Runs only in local mode and once pendingSelect holds a value other than -1: recomputes
        // the same coordinates as above, then also notifies the tab adapter and moves both grids'
        // selection, since the adapters now exist.
        if (localMode && pendingSelect != -1) {
            this.pageIndex = selectedIndex / pageSize;
            this.selectedSlot = this.pageIndex % groupSize;
            this.groupIndex = selectedIndex / (pageSize * groupSize);
            refreshPageEpisodes();
            refreshVisibleGroups();
            visibleGroups.get(selectedSlot).chosen = true;
            pageAdapter.notifyItemChanged(selectedSlot);
            pageGrid.setSelectedPosition(selectedSlot);
            episodeGrid.setSelectedPosition(selectedIndex % pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Observers are removed before detach, and the field is cleared so later reloadRecords
        // calls are skipped.
        if (presenter != null) {
            presenter.unregisterObservers(downloadListener);
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void bindData(@Nullable FeedbackData feedbackData) {
        // Re-reads the extra because the dialog's current video may have changed since
        // construction; this method itself only updates showId, selectedIndex and episodeSize and
        // does not rebuild the grids.
        if (host != null && host.getCurrentVideo() != null) {
            parseExtra(host.getCurrentVideo().extra);
        }
        reloadRecords();
    }

    @Override
    public void onGotoPlayMovie() {
        // 关闭弹窗
        host.dismiss();
    }

    @Override
    public void showLoadingDialog(String message) {
        // Any dialog still on screen is closed before the new one, so only one loading dialog is
        // tracked.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(context, message);
        loadingDialog.show();
        // Removing first keeps a single pending timeout: each call restarts the 6000 ms (6 s)
        // countdown for dismissTask.
        uiHandler.removeCallbacks(dismissTask);
        uiHandler.postDelayed(dismissTask, 6000);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        // Empty or null messages, and a view without context, show nothing.
        if (!TextUtils.isEmpty(message) && context != null) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void gotoVipChargeActivity() {

    }

    @Override
    public void onLoadAvailableSize(List<FileDiskItem> items) {
        // The disk widget is updated before the copy; the copy is what getDiskIdForPath later
        // searches.
        updateDiskData(items);
        diskItems.clear();
        diskItems.addAll(items);
        // 如果没有缓存数据， 不去比较
        if (records.isEmpty() || diskItems.isEmpty()) {
            return;
        }
        // Only the first record's disk id is used; it is looked up in the presenter's cachedItems
        // and the result replaces presenter.diskItem.
        String rid = records.get(0).getDiskId();
        presenter.diskItem = FileUtils.findById(rid, presenter.cachedItems);
    }

    @Override
    public void showEpisodes(List<MovieRecord> data) {
        // Replaces the records without refreshing the grids; showProgram reads them when it next
        // builds the episode list.
        records.clear();
        records.addAll(data);
    }

    @Override
    public void updateRecord(MovieRecord record) {
        // Matches by movie id and updates only the first match; a record without a movie id never
        // matches and changes nothing.
        for (int i = 0; i < records.size(); i++) {
            if (record.getMoveId() != null && record.getMoveId().equals(records.get(i).getMoveId())) {
                // 更新pos和duration
                records.get(i).setLastplayPosition(record.getLastplayPosition());
                records.get(i).setDuration(record.getDuration());
                break;
            }
        }
    }

    /**
     * Tracked so a later showLoadingDialog or dismissLoadingDialog can close the dialog on screen.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds this
     * view.
     */
    public Handler uiHandler = new Handler();

    /**
     * Posted by showLoadingDialog through uiHandler as the loading timeout.
     */
    public Runnable dismissTask = new DismissDialogTask(this);

    /**
     * Starts at -1; onCreate's second local-mode selection step runs only when it holds another
     * value.
     */
    public int pendingSelect = -1;

    /**
     * 下载缓存服务状态监听器.
     */
    public TaskListener downloadListener = new EpisodeDownloadListener(this);

    /**
     * 加载presenter传递过来的剧集合
     */
    public final void reloadRecords() {
        // Does nothing once onDestroy has cleared the presenter; showId is still null here if no
        // extra was ever read.
        if (presenter != null) {
            presenter.loadDownloadList(showId);
            presenter.refreshTasks();
        }
    }

    /**
     * 刷新当前页的剧集列表
     */
    public final void refreshPageEpisodes() {
        // Example: 25 episodes and pageIndex 2 give start 20 and end 30; the loop stops at 25,
        // leaving five items.
        int start = pageIndex * pageSize;
        int end = start + pageSize;
        int old = pageEpisodes.size();
        pageEpisodes.clear();
        for (int i = start; i < end; i++) {
            if (i >= allEpisodes.size()) {
                break;
            }
            pageEpisodes.add(allEpisodes.get(i));
        }
        // 差异数量
        int diff = old - pageEpisodes.size();

        // Continuing the example, a page that held 10 items now holds 5: rows 5 to 9 are reported
        // removed, then rows 0 to 4 changed. Before onCreate the adapter is null and only the list
        // is updated.
        if (episodeAdapter != null) {
            if (diff > 0) {
                episodeAdapter.notifyItemRangeRemoved(pageEpisodes.size(), diff);
            } else if (diff < 0) {
                episodeAdapter.notifyItemRangeInserted(old, -diff);
            }
            episodeAdapter.notifyItemRangeChanged(0, pageEpisodes.size());
        }

    }

    // 刷新当前组
    public final void refreshVisibleGroups() {
        // Example: groupIndex 1 with 6 page tabs gives start 4 and end 8, so only tabs 4 and 5
        // become visible.
        int start = groupIndex * groupSize;
        int end = start + groupSize;

        int old = visibleGroups.size();
        visibleGroups.clear();
        for (int i = start; i < end; i++) {
            if (i < pageGroups.size()) {
                // Every visible tab's chosen flag is cleared, so callers set chosen on
                // selectedSlot after this call.
                EpisodeItem item = pageGroups.get(i);
                // 设置为未选中
                item.chosen = false;
                // 添加
                visibleGroups.add(item);
            }
        }

        int diff = old - visibleGroups.size();
        // 刷新可见组标签
        if (pageAdapter != null) {
            // Same diff-based notifications as refreshPageEpisodes, sent to the tab adapter.
            if (diff > 0) {
                pageAdapter.notifyItemRangeRemoved(visibleGroups.size(), diff);
            } else if (diff < 0) {
                pageAdapter.notifyItemRangeInserted(old, -diff);
            }
            pageAdapter.notifyItemRangeChanged(0, visibleGroups.size());
        }
    }

    /**
     * 更新外部的缓存信息
     *
     * @param task 缓存任务
     */
    public void updateCacheItem(CacheTaskItem task) {

        // Only the first item whose extVideoStrId equals task.vid is updated. Items without a
        // movieId or an extVideoStrId are skipped.
        for (int i = 0; i < allEpisodes.size(); i++) {
            EpisodeItem item = allEpisodes.get(i);
            if (item.movieId == null || item.extVideoStrId == null) {
                continue;
            }
            // extVideoStrId and movieId are filled in only by showProgram, so placeholder episodes
            // from onCreate are skipped and never match.
            if (item.extVideoStrId.equals(task.vid)) {
                item.applyTask(task);
                // 磁盘id
                item.diskId = getDiskIdForPath(task.savePath);
                break;
            }
        }

        // pageEpisodes holds the same item objects as allEpisodes; this pass finds the item's row
        // on the current page so only that row is redrawn. episodeAdapter must exist, so this
        // needs onCreate to have run.
        for (int i = 0; i < pageEpisodes.size(); i++) {
            EpisodeItem item = pageEpisodes.get(i);
            if (item.movieId == null || item.extVideoStrId == null) {
                continue;
            }
            if (item.extVideoStrId.equals(task.vid)) {
                item.applyTask(task);
                // 磁盘id
                item.diskId = getDiskIdForPath(task.savePath);
                // 当前页的剧集要对应更新
                episodeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更新磁盘的剩余空间
     *
     * @param diskList 剩余空间数组列表
     */
    public void updateDiskData(List<FileDiskItem> diskList) {
        //本地模式不需要更新磁盘组件信息
        if (localMode) {
            return;
        }
        // diskLayout is set in onCreate, so outside local mode this must not be called before it.
        diskLayout.setData(diskList);
    }

    /**
     * 根据剧集信息更新剧集页面
     *
     * @param show 剧集信息
     */
    @Override
    public void showProgram(ProgramRBO show) {
        List<EpisodeItem> temp = new ArrayList<>();
        int i = 0;
        // 更新影片id和影片名字
        List<SequenceRBO> sequence = show.getVideoSequenceRBO_GENERAL();
        if (sequence != null) {
            int len = sequence.size();
            for (i = 0; i < len; ++i) {
                SequenceRBO rbo = sequence.get(i);
                EpisodeItem item = new EpisodeItem();
                item.index = i + 1;
                item.extVideoStrId = rbo.extVideoStrId;
                item.title = rbo.epStr;
                // 影片信息
                item.showId = this.showId;
                // String concatenation, not addition: show id "abc" and index 3 give "abc3".
                item.movieId = this.showId + item.index;
                item.showName = show.show.showName;
                item.showDesc = show.show.showDesc;
                // 设置缓存信息
                for (MovieRecord record : records) {
                    if (record.getIndex() == item.index) {
                        item.applyRecord(record);
                        break;
                    }
                }
                // Same selected mark as the placeholders in onCreate.
                if (i == selectedIndex) {
                    item.status = 6;
                }
                temp.add(item);
            }
        }

        // 更新所有剧集
        allEpisodes.clear();
        allEpisodes.addAll(temp);
        pageGroups.clear();
        // 总组数
        int groupCount = (allEpisodes.size() - 1) / pageSize + 1;
        // With no general sequence the list is empty, yet groupCount is (0 - 1) / 10 + 1 = 1
        // because Java division truncates toward zero, so one empty tab exists and the tab lookup
        // below still works when selectedIndex is under 10.
        for (i = 0; i < groupCount; i++) {
            EpisodeItem item = new EpisodeItem();
            item.index = i + 1;
            pageGroups.add(item);
        }
        // 单组隐藏
        pageGrid.setVisibility(groupCount > 1 ? View.VISIBLE : View.GONE);
        episodeCount = allEpisodes.size();
        // pageGrid and pageAdapter come from onCreate, so this method must not run before it.
        pageAdapter.setTotalCount(episodeCount);
        // 计算当前选中的坐标
        pageIndex = selectedIndex / pageSize;
        groupIndex = selectedIndex / (pageSize * groupSize);
        // 刷新当前页剧集
        refreshPageEpisodes();
        // 刷新当前组页签
        refreshVisibleGroups();
        selectedSlot = pageIndex % groupSize;
        // 设置当前组对应的槽位为选中
        visibleGroups.get(selectedSlot).chosen = true;
        // chosen is set after refreshVisibleGroups cleared it, and this notify redraws that tab.
        pageAdapter.notifyItemChanged(selectedSlot);
        // Moves the selection in both grids to the selected episode and its page tab.
        episodeGrid.setSelectedPosition(selectedIndex % pageSize);
        pageGrid.setSelectedPosition(selectedSlot);
    }

    @Override
    public void showEpisode(MovieRecord record) {
        // 查询其所在的位置
        int index = -1;
        // Keeps the list in index order. Example: indices 1, 3, 5 and a new 3 give position 2, so
        // the list becomes 1, 3, 3, 5; an equal index goes after the existing one.
        for (int i = 0; i < records.size(); i++) {
            // 只要有一个比他大，则插入其前面
            if (record.getIndex() < records.get(i).getIndex()) {
                index = i;
                break;
            }
        }
        // 相等和大于以后，都没有，则默认新增加到最后
        if (index == -1) {
            index = records.size();
        }
        records.add(index, record);
        // The grid refresh is posted to the main looper rather than run inside this call.
        mainHandler.post(new RefreshEpisodesTask(this));
    }

    /**
     * 解析扩展中的信息
     *
     * @param data 扩展信息
     */
    public final void parseExtra(JSONObject data) {
        try {
            if (data != null) {
                showId = data.optString("showId");
                int index = data.optInt("index");
                // episodeSize changes only when the extra gives at least 1, so a missing or zero
                // size keeps the earlier value.
                int size = data.optInt("episodeSize", 0);
                if (size >= 1) {
                    this.episodeSize = size;
                }
                Log.d("EpisodePageView", "updateData:" + data.toString());
                // index is 1-based: 1 becomes selectedIndex 0. A missing index reads as 0 and
                // gives -1, and -1 / 10 is 0 in Java, so page, group and slot all stay at 0.
                if (index >= 0) {
                    selectedIndex = index - 1;
                }

            }
        } catch (Exception e) {
            // A failure part-way keeps whatever fields were already assigned.
            e.printStackTrace();
        }
    }

    /**
     * 按照外部的创建路径查找磁盘id
     *
     * @param savePath 缓存路径
     * @return 所在磁盘id
     */
    public final String getDiskIdForPath(String savePath) {
        // Falls back to "0" when no disk root path appears in savePath, such as before any disk
        // list has arrived; the first disk whose root path appears anywhere in savePath wins.
        String diskId = "0";
        for (FileDiskItem item : diskItems) {
            if (savePath.contains(item.getRootPath())) {
                diskId = item.getId();
                break;
            }
        }
        return diskId;
    }

    /**
     * 剧集选择事件的接口定义
     */
    public interface EpisodeSelectListener {
        /**
         * Called with the chosen episode item.
         */
        void onEpisodeSelected(EpisodeItem item);
    }

}
