/*
 * Shows the locally stored movie records in a four-column grid, with a category filter above it
 * and a manage mode for deleting them. onStart registers a network listener and a download task
 * listener, and onStop removes them. onResume asks the presenter to load local movies, and the
 * presenter answers through showMovies, which replaces allRecords and rebuilds filteredRecords,
 * the list the adapter draws from. Static accessors give the separate listener classes access to
 * fields and methods of the page. A countdown in remainingRetries limits how often retryTask is
 * posted.
 */
package com.youku.bluray.downloadui.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.youku.android.mws.provider.env.Network;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.font.FontModelProxy;
import com.youku.arch.beast.R;
import com.youku.bluray.base.BaseActivity;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;
import com.youku.bluray.downloadui.base.widget.DiskLinearLayout;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.GridLayoutManager;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.reporter.ReportParam;
import com.youku.android.mws.provider.ut.TBSInfo;

import app.cache.CacheManager;
import app.cache.task.TaskListener;
import app.download.list.VipNodeRouter;
import app.download.list.item.ItemActionHost;
import app.bluray.download.local.BlurayLocalPresenter;
import app.bluray.download.local.BlurayLocalTaskListener;
import app.bluray.download.local.BlurayLocalView;
import app.bluray.download.local.CategoryAdapter;
import app.bluray.download.local.DiskSizeUpdater;
import app.bluray.download.local.DividerDecoration;
import app.bluray.download.local.DownloadItemClickListener;
import app.bluray.download.local.DownloadSelectionListener;
import app.bluray.download.local.FocusRequestTask;
import app.bluray.download.local.ImageLoadScrollListener;
import app.bluray.download.local.ItemClickListener;
import app.bluray.download.local.LocalMovieDialog;
import app.bluray.download.local.NetworkChangeListener;
import app.bluray.playability.FocusUtil;
import app.bluray.playability.UTUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the view callbacks the presenter calls. It is also the single click listener for both
 * bar buttons, and onClick tells them apart by comparing identity.
 */
public class BlurayLocalActivity_ extends BaseActivity<BlurayLocalPresenter> implements BlurayLocalView,
        View.OnClickListener {
    private static final String TAG = "BlurayLocalActivity";

    public HorizontalGridView filterGrid;
    public RecyclerView recyclerView;
    public View loadingView;
    public TextView emptyView;
    public TextView titleView;
    public View normalBar;
    public View manageBar;
    public YKButton manageButton;
    public YKButton deleteAllButton;

    public DiskLinearLayout diskLayout;

    public ItemActionHost movieAdapter;
    public LocalMovieDialog dialog;

    /**
     * Only written and read through the static accessors below; no method of this class uses it.
     */
    public long lastCheckTime = 0;

    /**
     * Changed only by setManageMode. While it is true, every record in allRecords carries the
     * delete flag.
     */
    public boolean manageMode = false;
    /**
     * Cleared on every onStart. If it is still true at onStop and speed-up is off, onStop turns
     * speed-up on.
     */
    public boolean shouldResumeDownload = false;

    /**
     * allRecords holds the full list from the presenter. filteredRecords is the list handed to the
     * adapter in initView, and applyFilter only changes it in place with clear and addAll.
     */
    public List<MovieRecord> allRecords = new ArrayList<>();
    public List<MovieRecord> filteredRecords = new ArrayList<>();
    /**
     * 0 shows all records, 1 shows records where isMulti is false, and 2 shows records where it is
     * true. The value also picks the delete mode in onClick.
     */
    public int filterType = 0;

    /**
     * Both listeners are built with this page, registered in onStart and unregistered in onStop.
     */
    public TaskListener downloadListener = new BlurayLocalTaskListener(this);
    public Network.INetworkListener networkListener = new NetworkChangeListener(this);

    /**
     * Set by scheduleRetry and decremented by each postRetry call. retryTask is posted only while
     * the count stays non-negative.
     */
    public AtomicInteger remainingRetries = new AtomicInteger(0);
    public Runnable retryTask = new DiskSizeUpdater(this);

    // accessors used by the page's listeners
    public static List<MovieRecord> getAllRecords(BlurayLocalActivity_ activity) {
        return activity.allRecords;
    }

    /**
     * The three context getters all return the same context field.
     */
    public static Context getContext(BlurayLocalActivity_ activity) {
        return activity.context;
    }

    public static Context getHostContext(BlurayLocalActivity_ activity) {
        return activity.context;
    }

    public static Context getThemeContext(BlurayLocalActivity_ activity) {
        return activity.context;
    }

    public static DiskLinearLayout getDiskLayout(BlurayLocalActivity_ activity) {
        return activity.diskLayout;
    }

    public static TextView getEmptyView(BlurayLocalActivity_ activity) {
        return activity.emptyView;
    }

    public static HorizontalGridView getFilterGrid(BlurayLocalActivity_ activity) {
        return activity.filterGrid;
    }

    public static RecyclerView getRecyclerView(BlurayLocalActivity_ activity) {
        return activity.recyclerView;
    }

    public static long getLastCheckTime(BlurayLocalActivity_ activity) {
        return activity.lastCheckTime;
    }

    public static void setLastCheckTime(BlurayLocalActivity_ activity, long lastCheckTime) {
        activity.lastCheckTime = lastCheckTime;
    }

    public static void setShouldResumeDownload(BlurayLocalActivity_ activity, boolean shouldResumeDownload) {
        activity.shouldResumeDownload = shouldResumeDownload;
    }

    /**
     * The presenter getters all return the same presenter.
     */
    public static BlurayLocalPresenter getPresenter(BlurayLocalActivity_ activity) {
        return activity.presenter;
    }

    public static BlurayLocalPresenter getPresenterForDelete(BlurayLocalActivity_ activity) {
        return activity.presenter;
    }

    public static BlurayLocalPresenter getPresenterForFilter(BlurayLocalActivity_ activity) {
        return activity.presenter;
    }

    public static BlurayLocalPresenter getPresenterForManage(BlurayLocalActivity_ activity) {
        return activity.presenter;
    }

    public static BlurayLocalPresenter getPresenterForPlayer(BlurayLocalActivity_ activity) {
        return activity.presenter;
    }

    public static BlurayLocalPresenter getPresenterForRecords(BlurayLocalActivity_ activity) {
        return activity.presenter;
    }

    public static BlurayLocalPresenter getPresenterForScroll(BlurayLocalActivity_ activity) {
        return activity.presenter;
    }

    public static void applyFilterOf(BlurayLocalActivity_ activity, int type) {
        activity.applyFilter(type);
    }

    /**
     * Lets listener classes post another retry. It posts nothing once the counter is used up.
     */
    public static void postRetryOf(BlurayLocalActivity_ activity, int delayInSec) {
        activity.postRetry(delayInSec);
    }

    public static void scheduleRetryOf(BlurayLocalActivity_ activity, int times) {
        activity.scheduleRetry(times);
    }

    public static void reportItemClickOf(BlurayLocalActivity_ activity, MovieRecord record, int pos) {
        activity.reportItemClick(record, pos);
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return 2131427337;
    }

    @Override
    public void initViews() {
        // Only the presenter is created here. onStart, onResume and onClick all dereference it, so
        // it has to exist before they run.
        presenter = new BlurayLocalPresenter(mRaptorContext);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Binds and wires the views. applyFilter and setManageMode use the adapter and buttons set
        // up there.
        initView();
    }

    @Override
    public String getPageName() {
        return "4kblueray_local";
    }

    @Override
    public String getSpm() {
        return "a2o4r.4kblueray_local";
    }

    @Override
    public ReportParam getReportParam() {
        // Built on the first call and cached in mReportParam, so later calls return the same
        // object.
        if(mReportParam == null) {
            mReportParam = new ReportParam(
                    getPageName(),  // page name
                    "4KBlueray_local_other",    // click button name
                    "click_4KBlueray_local_other",  // click UT event id
                    "4KBlueray_local_other",    // exposure button name
                    "exp_4KBlueray_local_other" // exposure UT event id
            );
        }
        return mReportParam;
    }

    @Override
    public void gotoVipChargeActivity() {
        VipNodeRouter.routeClick(getRaptorContext(), getTbsInfo());
    }

    /**
     * Must run before showMovies or setManageMode, because both dereference movieAdapter,
     * manageButton and other fields assigned here.
     */
    public final void initView() {
        emptyView = (TextView) findViewById(R.id.txt_error);
        loadingView = findViewById(R.id.view_loading);
        recyclerView = (RecyclerView) findViewById(R.id.list_movie_records);

        filterGrid = (HorizontalGridView) findViewById(R.id.category_grid);
        filterGrid.setAdapter(new CategoryAdapter());
        filterGrid.addItemDecoration(new DividerDecoration(ResUtil.getColor(2131100193),
                ResUtil.dp2px(16), 2, ResUtil.dp2px(23)));
        filterGrid.setOnChildViewHolderSelectedListener(new DownloadSelectionListener(this));
        filterGrid.setOnItemClickListener(new ItemClickListener(this));
        // Starting at position 0 matches the default filterType of 0, which shows all records.
        filterGrid.setSelectedPosition(0);

        RecyclerView.LayoutManager lm = new GridLayoutManager(this, 4);
        recyclerView.setSelectedItemAtCenter();
        recyclerView.setLayoutManager(lm);
        recyclerView.setMemoryFocus(true);
        recyclerView.addOnScrollListener(new ImageLoadScrollListener(this));

        // The adapter receives filteredRecords itself, so a later call to applyFilter changes what
        // it shows.
        movieAdapter = new ItemActionHost(filteredRecords, context);
        movieAdapter.setItemClickCallback(new DownloadItemClickListener(this));
        recyclerView.setAdapter(movieAdapter);
        // post queues the focus request on the view's message queue, so it runs after this setup
        // has returned.
        recyclerView.post(new FocusRequestTask(this));

        titleView = (TextView) findViewById(R.id.txt_title);
        Typeface tf = FontModelProxy.getProxy().getDefaultTypeface();
        // The default typeface is applied only when the font provider returns one. Otherwise the
        // title keeps the font from the layout.
        if (tf != null) {
            titleView.setTypeface(tf);
        }

        diskLayout = (DiskLinearLayout) findViewById(R.id.diskLayout);

        deleteAllButton = (YKButton) findViewById(R.string.error_server_youku_other_exception);
        deleteAllButton.setTextSize(ResUtil.dp2px(16));
        deleteAllButton.setPadding(ResUtil.dp2px(15));
        // Both buttons get the same size, padding, colours and background, and both use this page
        // as their click listener.
        deleteAllButton.setTitle("全部删除");
        deleteAllButton.setTitleColor(ResUtil.getColor(2131100178),
                ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        deleteAllButton.setBgDrawable(ResUtil.getDrawable(2131230763),
                ResUtil.getDrawable(2131230762));
        deleteAllButton.setOnClickListener(this);
        FocusUtil.applyScaleFocus(deleteAllButton);

        manageButton = (YKButton) findViewById(R.id.local_management_movies);
        manageButton.setTextSize(ResUtil.dp2px(16));
        manageButton.setPadding(ResUtil.dp2px(15));
        manageButton.setTitle("管理内存");
        manageButton.setTitleColor(ResUtil.getColor(2131100178),
                ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        manageButton.setBgDrawable(ResUtil.getDrawable(2131230763),
                ResUtil.getDrawable(2131230762));
        manageButton.setOnClickListener(this);
        FocusUtil.applyScaleFocus(manageButton);

        // setManageMode shows exactly one of these two bars: the normal bar outside manage mode
        // and the manage bar inside it.
        normalBar = findViewById(R.id.local_bar_normal);
        manageBar = findViewById(R.id.local_bar_manage);
    }

    @Override
    public void onClick(View v) {
        if (v == manageButton) {
            reportClick("manager", ".1.1");
            // Toggles manage mode. focused is true, so focus moves to the list when it has items.
            boolean mode = !manageMode;
            setManageMode(mode, true);
        } else if (v == deleteAllButton) {
            reportClick("delete", ".1.2");
            // Picks the delete mode from the filter: 1 deletes all single movies, 2 deletes all
            // multi-part records, and 0 or any other value deletes everything. No record is passed
            // with it.
            DeleteMode mode = DeleteMode.MODE_ALL_LOCAL;
            if (filterType == 1) {
                mode = DeleteMode.MODE_ALL_LOCAL_MOVIE;
            } else if (filterType == 2) {
                mode = DeleteMode.MODE_ALL_LOCAL_EPISODE;
            }
            presenter.showDeleteConfirm(mode, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the delete dialog if it is still showing when the page is destroyed.
        dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While manage mode is on, Back only leaves manage mode and does not close the page.
        // Returning true consumes the key, and focused is false, so focus stays where it is.
        if (keyCode == KeyEvent.KEYCODE_BACK && manageMode) {
            setManageMode(false, false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadAvailableSize(List<FileDiskItem> items){
        // Guards against the callback arriving before initView has bound the disk layout.
        if (diskLayout == null) {
            return;
        }
        Log.e("DiskManager", "items size = " + items.size());
        diskLayout.setData(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume. Tasks are refreshed only once the views have been
        // bound.
        presenter.loadLocalMovies();
        if (diskLayout != null) {
            presenter.refreshTasks();
        }
        CacheManager.getInstance().resetCppPath();
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkProxy.getProxy().registerStateChangedListener(networkListener);
        // Reset here so that only events after this start can ask onStop to enable speed-up.
        shouldResumeDownload = false;
        presenter.registerObservers(downloadListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkProxy.getProxy().unregisterStateChangedListener(networkListener);
        presenter.unregisterObservers(downloadListener);
        // Speed-up is applied only when requested and not already enabled.
        if (shouldResumeDownload && !CacheManager.getInstance().isSpeedUpEnabled()) {
            CacheManager.getInstance().applySpeedUp(true);
        }
    }

    public final void dismissDialog() {
        // The dialog reference comes from the last deleteMovie call. It is dismissed only while it
        // is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void updateRecord(MovieRecord record) {
        // Looks up the stored record with the same id as the incoming record and copies its
        // playback position, duration and index.
        for (int i = 0; i < allRecords.size(); i++) {
            if (record.getMoveId().equals(allRecords.get(i).getMoveId())) {
                allRecords.get(i).setLastplayPosition(record.getLastplayPosition());
                allRecords.get(i).setDuration(record.getDuration());
                allRecords.get(i).setLastPlayIndex(record.getIndex());
                // The record's position in the shown list. It is -1 when the current filter hides
                // the record, and then no row is refreshed.
                int pos = filteredRecords.indexOf(allRecords.get(i));
                if (pos >= 0) {
                    movieAdapter.notifyItemChanged(pos);
                }
                // Stops at the first match, so only one stored record with a given id is updated.
                break;
            }
        }
    }

    @Override
    public void showMovies(List<MovieRecord> movies) {
        ViewUtils.setVisibility(loadingView, View.GONE);
        allRecords.clear();
        allRecords.addAll(movies);
        // Manage mode stays on only if it was already on and the new list is not empty. The call
        // also sets the delete flag on the newly loaded records.
        setManageMode(!allRecords.isEmpty() && manageMode, false);
        // Re-applies the current filter. The type equals filterType here, so applyFilter reports
        // no click.
        applyFilter(filterType);
    }

    @Override
    public void deleteMovie(MovieRecord record) {
        // Kept in the dialog field so that dismissDialog can close it when the page is destroyed.
        dialog = new LocalMovieDialog(mRaptorContext, record);
        dialog.show();
    }

    @Override
    public void onGotoPlayMovie() {
    }

    // Retries are capped at six, the first one runs after three seconds.
    public final void scheduleRetry(int times) {
        // For example, scheduleRetry(10) sets the counter to 6. The first postRetry lowers it to 5
        // and posts the task after 3000 ms, and six posts happen in all before the counter reaches
        // -1. A value of 0 or less posts nothing.
        if (times > 6) {
            times = 6;
        }
        remainingRetries.set(times);
        postRetry(3);
    }

    public final void postRetry(int delayInSec) {
        // decrementAndGet makes the check and the decrement one atomic step, so retries that
        // overlap cannot both use the last count.
        if (remainingRetries.decrementAndGet() >= 0) {
            // Converts seconds to milliseconds: a delay of 3 becomes 3000.
            postDelayed(retryTask, delayInSec * 1000);
        }
    }

    public final void reportItemClick(MovieRecord record, int pos) {
        try {
            ConcurrentHashMap<String, String> paramMap = new ConcurrentHashMap<>();
            MapUtils.putValue(paramMap, "video_name", record.getName());
            // Reported as a delete click while manage mode has set the delete flag on the record,
            // and as a play click otherwise.
            if (record.isDelete()) {
                MapUtils.putValue(paramMap, "button_name", "button_delete");
            } else {
                MapUtils.putValue(paramMap, "button_name", "button_play");
            }
            MapUtils.putValue(paramMap, "show_id", record.getShowId());
            TBSInfo tbsInfo = getTBSInfo();
            // The spm suffix uses a 1-based position: the item at pos 0 reports ".3.1".
            applySpm(tbsInfo, String.format(Locale.ENGLISH, ".3.%d", pos + 1));
            UTUtils.reportClickEvent("click_4KBlueray_localitem", paramMap, this.getPageName(), tbsInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyFilter(int type) {
        // Reports a filter click only when the type differs from the current one. A re-apply from
        // showMovies, or an unknown type, reports nothing.
        switch (type) {
            case 0:
                if (type != filterType) {
                    reportClick("all", ".2.1");
                }
                break;
            case 1:
                if (type != filterType) {
                    reportClick("movie", ".2.2");
                }
                break;
            case 2:
                if (type != filterType) {
                    reportClick("episode", ".2.3");
                }
                break;
            default:
                break;
        }

        // Any type is stored as given. Types other than 1 and 2 fall through to the default
        // branch, which shows all records.
        filterType = type;
        // Taken before the list is rebuilt, because the notify calls below compare the old size
        // with the new one.
        final int oldSize = filteredRecords.size();
        switch (type) {
            case 1:
                List<MovieRecord> movies = new ArrayList<>();
                for (MovieRecord movie : allRecords) {
                    // Filter 1 keeps only the records where isMulti is false.
                    if (!movie.isMulti()) {
                        movies.add(movie);
                    }
                }
                filteredRecords.clear();
                filteredRecords.addAll(movies);
                break;
            case 2:
                List<MovieRecord> episodes = new ArrayList<>();
                for (MovieRecord episode : allRecords) {
                    if (episode.isMulti()) {
                        episodes.add(episode);
                    }
                }
                filteredRecords.clear();
                filteredRecords.addAll(episodes);
                break;
            default:
                filteredRecords.clear();
                filteredRecords.addAll(allRecords);
                break;

        }
        final int newSize = filteredRecords.size();
        // With 8 old rows and 5 new, rows 0 to 4 are refreshed and rows 5 to 7 removed. If either
        // side is empty, the whole data set is refreshed instead.
        if (oldSize != 0 && newSize != 0) {
            movieAdapter.notifyItemRangeChanged(0, Math.min(oldSize, newSize));
            if (oldSize > newSize) {
                movieAdapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
            } else if (newSize > oldSize) {
                movieAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
            }
            Log.d(TAG, "onGetMyDownloading notifyItemRangeChanged");
        } else {
            movieAdapter.notifyDataSetChanged();
            Log.d(TAG, "onGetMyDownloading notifyDataSetChanged");
        }

        // The manage button stays visible in manage mode even when the list is empty, so the user
        // can leave the mode. Delete-all needs manage mode and at least one record.
        ViewUtils.setVisibility(manageButton, manageMode || !filteredRecords.isEmpty() ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(deleteAllButton, manageMode && !filteredRecords.isEmpty() ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(emptyView, filteredRecords.isEmpty() ? View.VISIBLE : View.GONE);

        // When manage mode empties the list, focus moves to the filter grid because the list has
        // no item to hold it.
        if (manageMode && filteredRecords.isEmpty()) {
            filterGrid.requestFocus();
        }
    }

    public final void setManageMode(boolean mode, boolean focused) {
        // The flag is set on every stored record, not only the shown ones, so switching filters
        // keeps the flags consistent.
        for (MovieRecord record : allRecords) {
            record.setDelete(mode);
        }
        // Refreshes every row the adapter currently has, so each one redraws with its new delete
        // flag.
        movieAdapter.notifyItemRangeChanged(0, movieAdapter.getItemCount());
        this.manageMode = mode;
        manageButton.setTitle(this.manageMode ? "退出管理" : "管理内存");
        // Uses the same visibility rules as applyFilter, so both buttons stay in step with the
        // mode change.
        ViewUtils.setVisibility(manageButton, this.manageMode || !filteredRecords.isEmpty() ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(deleteAllButton, this.manageMode && !filteredRecords.isEmpty() ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(normalBar, this.manageMode ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(manageBar, this.manageMode ? View.VISIBLE : View.GONE);
        // The list takes focus only when the caller asks for it and the adapter has at least one
        // item.
        if (focused && movieAdapter.getItemCount() > 0) {
            recyclerView.requestFocus();
        }
    }

    public final void reportClick(String eventName, String pre) {
        try {
            ConcurrentHashMap<String, String> paramMap = new ConcurrentHashMap<>();
            TBSInfo tbsInfo = getTBSInfo();
            applySpm(tbsInfo, pre);
            // The event id is the prefix with eventName appended: "manager" gives
            // "click_4kblueray_localmanager".
            UTUtils.reportClickEvent("click_4kblueray_local" + eventName, paramMap, this.getPageName(), tbsInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
