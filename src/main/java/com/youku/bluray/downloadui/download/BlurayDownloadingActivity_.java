/*
 * The download-management page lists cached movie records through a DownloadingItemAdapter, shows
 * the storage path and VIP state, and sends item and button clicks to a
 * BlurayDownloadingPresenter. initViews creates the presenter, and initData binds the views and
 * registers the VIP listener. onStart and onStop add and remove the network and task listeners.
 * Each onResume reloads the records and refreshes the buttons and tips. Loaded records arrive in
 * onRecordsLoaded, which refills the downloadData pair in place; the adapter was built on that
 * pair's list and map.
 */
package com.youku.bluray.downloadui.download;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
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
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.VirtualLayoutManager;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.reporter.ReportParam;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import app.cache.CacheManager;
import app.cache.task.TaskListener;
import app.bluray.account.BlurayVipManager;
import app.bluray.download.local.BlurayDownloadingPresenter;
import app.bluray.download.local.BlurayTaskStateListener;
import app.bluray.download.local.DiskRecordsCallback;
import app.bluray.download.local.DownloadingItemAdapter;
import app.bluray.download.local.EpisodeListDialog;
import app.bluray.download.local.ImageScrollListener;
import app.bluray.download.local.MemberInfoCallback;
import app.bluray.download.local.DownloadingNetworkListener;
import app.bluray.download.local.DownloadingIndexComparator;
import app.download.list.VipNodeRouter;
import app.bluray.playability.ActivityJumper;
import app.bluray.playability.FocusUtil;
import app.bluray.playability.UTUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存管理页
 * */
public class BlurayDownloadingActivity_ extends BaseActivity<BlurayDownloadingPresenter> implements DiskRecordsCallback, View.OnClickListener, DownloadingItemAdapter.DownloadActionListener {
    /**
     * All three buttons are bound in initView and send their clicks to onClick, which tells them
     * apart by identity.
     */
    public YKButton vipButton, deleteAllButton, localButton;
    public RecyclerView recyclerView;
    public DownloadingItemAdapter adapter;
    public TextView sizeText;
    public TextView downloadFinishedTips;
    public TextView emptyTips;
    public View loadingView;
    public long startTime = 0;
    /**
     * Holds at most one episode dialog. onPauseClick dismisses the previous dialog before building
     * a new one, and onDestroy dismisses whatever is left.
     */
    public EpisodeListDialog multiDialog;
    /**
     * The VIP manager singleton, set in initData. refreshButtons, onPauseClick and onDestroy read
     * it, so initData must run before any of them.
     */
    public BlurayVipManager downloadManager;
    /**
     * The size of first is used as the row count in onRecordsLoaded, and second is looked up by
     * show id in onPauseClick. onRecordsLoaded clears and refills these same two objects instead
     * of replacing the pair.
     */
    public Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>> downloadData = new Pair<>(new ArrayList<String>(), new LinkedHashMap<String, List<MovieRecord>>());
    /**
     * Set from message 10014 in handleMessage.
     */
    public  boolean isBatchMode = false;
    public  boolean isFirstLoad = true;
    /**
     * Static, so it keeps the storage path last written by updateDownloadTips on any instance,
     * even after the page is gone.
     */
    public static String sCurrentShowName;

    /**
     * Lets other classes read that last path without holding a page instance.
     */
    public static String getCurrentShowName() {
        return sCurrentShowName;
    }

    /**
     * Built once for each page instance. It is registered with the VIP manager in initData and
     * removed in onDestroy.
     */
    public BlurayVipManager.VipStateListener downloadListener = new MemberInfoCallback(this);

    /**
     * Registered with the presenter in onStart and removed in onStop.
     */
    public TaskListener loginListener = new BlurayTaskStateListener(this);

    /**
     * Registered with the network proxy in onStart and removed in onStop.
     */
    public Network.INetworkListener networkListener = new DownloadingNetworkListener(this);

    // accessors used by the page's listeners
    public static Context getContextOf(BlurayDownloadingActivity_ activity) {
        return activity.context;
    }

    public static long getStartTime(BlurayDownloadingActivity_ activity) {
        return activity.startTime;
    }

    public static BlurayDownloadingPresenter getPresenter(BlurayDownloadingActivity_ activity) {
        return activity.presenter;
    }

    public static void refreshButtonsOf(BlurayDownloadingActivity_ activity) {
        activity.refreshButtons();
    }

    /**
     * Returns the live pair, not a copy, so callers see the same objects that onRecordsLoaded
     * refills.
     */
    public static Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>> getDownloadData(BlurayDownloadingActivity_ activity) {
        return activity.downloadData;
    }

    public static DownloadingItemAdapter getAdapterOf(BlurayDownloadingActivity_ activity) {
        return activity.adapter;
    }

    public static YKButton getVipButtonOf(BlurayDownloadingActivity_ activity) {
        return activity.vipButton;
    }

    public static YKButton getDeleteAllButtonOf(BlurayDownloadingActivity_ activity) {
        return activity.deleteAllButton;
    }

    public static TextView getEmptyTipsOf(BlurayDownloadingActivity_ activity) {
        return activity.emptyTips;
    }

    public static boolean isBatchModeOf(BlurayDownloadingActivity_ activity) {
        return activity.isBatchMode;
    }

    public static boolean isFirstLoadOf(BlurayDownloadingActivity_ activity) {
        return activity.isFirstLoad;
    }

    public static void updateDownloadTipsOf(BlurayDownloadingActivity_ activity) {
        activity.updateDownloadTips();
    }

    /**
     * Stores the given value on the page and returns it unchanged.
     */
    public static long setStartTime(BlurayDownloadingActivity_ activity, long startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    public static boolean setFirstLoad(BlurayDownloadingActivity_ activity, boolean isFirstLoad) {
        activity.isFirstLoad = isFirstLoad;
        return isFirstLoad;
    }

    @Override
    public ReportParam getReportParam() {
        // Built once on the first call, and reused by every later call.
        if(mReportParam == null) {
            mReportParam = new ReportParam(this.getPageName(), "4kblueray_downloadmanager_other" ,"click_4kblueray_downloadmanager_other",
                    "4kblueray_downloadmanager_other","exp_4kblueray_downloadmanager_other");
        }
        return mReportParam;
    }

    @Override
    public String getPageName() {
        return "4kblueray_downloadmanager";
    }

    @Override
    public String getSpm() {
        return "a2o4r.4kblueray_downloadmanager";
    }

    /**
     *
     * 处理本界面接收的消息
     *<p>
     * */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // For message 10014, msg.obj must be a Boolean; a null or any other type makes this cast
        // fail.
        if(10014 == msg.what){
            isBatchMode = (boolean) msg.obj;
        }
    }



    public final void initView(){
        // The three buttons share 16dp text, 15dp padding and a scale effect on focus, and each
        // reports its clicks to this page.
        vipButton = (YKButton) findViewById(R.string.error_youku_ups_exception_stream_fail);
        vipButton.setTextSize(ResUtil.dp2px(16.0F));
        vipButton.setPadding(ResUtil.dp2px(15.0F));
        vipButton.setTitle(ResUtil.getString(2131625011));
        vipButton.setTitleColor(ResUtil.getColor(2131099788), ResUtil.getColor(2131099691));
        vipButton.setBgDrawable(ResUtil.getDrawable(2131230765), ResUtil.getDrawable(2131230764));
        vipButton.setIconDrawable(ResUtil.getDrawable(2131231138), ResUtil.getDrawable(2131231139), false);
        vipButton.setOnClickListener(this);
        FocusUtil.applyScaleFocus(vipButton);

        deleteAllButton = (YKButton) findViewById(R.string.error_server_youku_other_exception);
        deleteAllButton.setTextSize(ResUtil.dp2px(16.0F));
        deleteAllButton.setPadding(ResUtil.dp2px(15.0F));
        deleteAllButton.setTitle("删除全部");
        deleteAllButton.setTitleColor(ResUtil.getColor(2131100178), ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        deleteAllButton.setBgDrawable(ResUtil.getDrawable(2131230763), ResUtil.getDrawable(2131230762));
        deleteAllButton.setOnClickListener(BlurayDownloadingActivity_.this);
        FocusUtil.applyScaleFocus(deleteAllButton);

        localButton = (YKButton) findViewById(R.id.local);
        localButton.setTextSize(ResUtil.dp2px(16.0F));
        localButton.setPadding(ResUtil.dp2px(15.0F));
        localButton.setTitle("本地资源");
        localButton.setTitleColor(ResUtil.getColor(2131100178), ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        localButton.setBgDrawable(ResUtil.getDrawable(2131230763), ResUtil.getDrawable(2131230762));
        localButton.setOnClickListener(BlurayDownloadingActivity_.this);
        FocusUtil.applyScaleFocus(localButton);

        // The list keeps the selected row centred, remembers focus, and does not scroll during
        // focus search.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(BlurayDownloadingActivity_.this);
        recyclerView.setSelectedItemAtCenter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setMemoryFocus(true);
        recyclerView.disableFocusSearchScrolling(true);
        recyclerView.addOnScrollListener(new ImageScrollListener(BlurayDownloadingActivity_.this));
        // The adapter receives the list and map of downloadData, which onRecordsLoaded later
        // refills.
        adapter = new DownloadingItemAdapter(downloadData.first, downloadData.second, context);
        adapter.setActionListener(BlurayDownloadingActivity_.this);
        recyclerView.setAdapter(adapter);

        sizeText = (TextView) findViewById(R.id.downloading_mem_info);
        // When the font proxy has no default typeface, the text view keeps its own.
        Typeface typeface = FontModelProxy.getProxy().getDefaultTypeface();
        if(typeface != null) {
            sizeText.setTypeface(typeface);
        }
        downloadFinishedTips = (TextView) findViewById(R.id.download_finished_info);
        emptyTips= (TextView) findViewById(R.id.no_download_result_tips);
        loadingView = findViewById(R.id.loading_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the VIP listener added in initData, then closes any open episode dialog.
        downloadManager.unregisterListener(downloadListener);
        dismissMultiDialog();
    }

    /**
     * 根据会员状态刷新UI
     * */
    public final void refreshButtons() {
        // VIP state is read fresh on each call. Members lose the VIP button, and every row is
        // re-bound so that items show the new flag.
        vipButton.setVisibility(downloadManager.isVip() ? View.GONE : View.VISIBLE);
        adapter.setVip(downloadManager.isVip());
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records are reloaded on every resume, and the result comes back through onRecordsLoaded.
        presenter.loadDownloadingMovies();
        refreshButtons();
        updateDownloadTips();
    }

    @Override
    public void onStart() {
        super.onStart();
        // These listeners are active only between onStart and onStop.
        NetworkProxy.getProxy().registerStateChangedListener(networkListener);
        presenter.registerObservers(loginListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkProxy.getProxy().unregisterStateChangedListener(networkListener);
        presenter.unregisterObservers(loginListener);
    }

    @Override
    public void initViews() {
        // The presenter must exist before onStart and onResume, because both of them call it.
        presenter = new BlurayDownloadingPresenter(mRaptorContext);
    }

    /**
     *
     * 按钮点击事件监控
     *<p>
     * */
    public final void reportClick(String btnName, String spmPrefix){
        // Any exception is printed and dropped, so a reporting failure never stops the click
        // action that follows. For example, reportClick("alldelete", ".1.2") applies the suffix
        // .1.2 and sends the event click_4kblueray_dmalldelete.
        try {
            ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
            applySpm(getTBSInfo(), spmPrefix);
            UTUtils.reportClickEvent("click_4kblueray_dm" + btnName, args, getPageName(), getTBSInfo());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity, so a click from any other view does nothing.
        if(v == vipButton){
            reportClick("vip", ".1.1");
            gotoVipChargeActivity();
        }else if(v == deleteAllButton){
            reportClick("alldelete", ".1.2");
            // Delete-all mode works on the whole list, so no single record is passed.
            presenter.showDeleteConfirm(DeleteMode.MODE_ALL_DOWNLOADING, null);
        } else if(v == localButton){
            reportClick("local", ".1.3");
            ActivityJumper.openLocal(this);
        }
    }

    @Override
    public void gotoVipChargeActivity(){
        VipNodeRouter.routeClick(getRaptorContext(), getTbsInfo());
    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return com.youku.bluray.tv.R.layout.activity_bluray_downloading;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initView();
        downloadManager = BlurayVipManager.getInstance();
        downloadManager.registerListener(downloadListener);
    }

    /**
     *
     * 更新所下载的内容
     *<p>
     * */
    @Override
    public void onRecordsLoaded(Pair<ArrayList<String>, LinkedHashMap<String, List<MovieRecord>>> data) {
        // The loading view is hidden on every result, whether or not it is empty.
        ViewUtils.setVisibility(loadingView, View.GONE);
        // Both sizes are read before the lists are cleared. If either list is empty, the whole set
        // is refreshed and the list takes focus. Otherwise the shared rows are marked changed and
        // the extra rows are inserted or removed: for example, going from 4 to 6 items changes
        // rows 0 to 3 and inserts 2 rows.
        int oldSize = downloadData.first.size();
        int newSize = data.first.size();
        downloadData.first.clear();
        downloadData.first.addAll(data.first);
        downloadData.second.clear();
        downloadData.second.putAll(data.second);
        if (0 == oldSize || 0 == newSize) {
            adapter.notifyDataSetChanged();
            recyclerView.requestFocus();
            Log.d("BlurayDownloadingActivity", "onGetMyDownloading notifyDataSetChanged");

        } else {
            adapter.notifyItemRangeChanged(0, Math.min(oldSize, newSize));
            if (newSize > oldSize) {
                adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
            } else if (newSize < oldSize) {
                adapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
            }
            Log.d("BlurayDownloadingActivity", "onGetMyDownloading notifyItemRangeChanged");
        }
        // Delete-all and the empty tip follow the new list: exactly one of them is visible at a
        // time.
        if (!data.first.isEmpty()) {
            ViewUtils.setVisibility(deleteAllButton, View.VISIBLE);
            ViewUtils.setVisibility(emptyTips, View.GONE);
        } else {
            ViewUtils.setVisibility(deleteAllButton, View.GONE);
            ViewUtils.setVisibility(emptyTips, View.VISIBLE);
        }
    }

    @Override
    public void onLoadAvailableSize(List<FileDiskItem> disks) {

    }

    public final void dismissMultiDialog() {
        if (multiDialog != null) {
            if (multiDialog.isShowing()) {
                multiDialog.dismiss();
            }
        }
    }

    public final void updateDownloadTips() {
        // The storage path is stored in the static field. A null or empty path hides the tip;
        // otherwise the tip shows the path followed by a completion suffix.
        sCurrentShowName = CacheManager.getInstance().getStoragePath();
        if (!TextUtils.isEmpty(sCurrentShowName)) {
            downloadFinishedTips.setText(sCurrentShowName + " 下载完成");
            downloadFinishedTips.setVisibility(View.VISIBLE);
        } else {
            downloadFinishedTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartClick(MovieRecord item) {
        // With no network, an alert dialog is shown instead of navigating, and nothing else
        // happens.
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(context);
            return;
        }
        String url = "bluraytv_yingshi://bluray_detail_full?id=" + item.getShowId();
        ActivityJumper.openDetail(context, url);
    }

    @Override
    public void onDetailClick(MovieRecord item) {
        presenter.pauseRecord(item);
    }

    @Override
    public void onPlayClick(final MovieRecord item) {
        // Series records get the episode deletion mode and single titles get the movie mode. The
        // presenter shows the confirmation for this record.
        presenter.showDeleteConfirm(item.isMulti() ? DeleteMode.MODE_EPISODE_DOWNLOADING : DeleteMode.MODE_MOVIE, item);
    }

    @Override
    public void onDeleteClick(MovieRecord item) {
        presenter.deleteRecord(item);
    }

    @Override
    public void onPauseClick(MovieRecord item) {
        // Any earlier dialog is closed first, so only one episode list is open at a time.
        dismissMultiDialog();
        if (item.isMulti()) {
            // Series rows open a dialog listing that show's records from downloadData, sorted in
            // place first. All other records are played directly by the presenter.
            List<MovieRecord> records = downloadData.second.get(item.getShowId());
            sortRecords(records);
            multiDialog = new EpisodeListDialog(mRaptorContext, item, records);
            multiDialog.setVip(downloadManager.isVip());
            multiDialog.show();

        } else {
            presenter.playRecord(item);
        }
    }

    /**
     *
     *Comparator进行排序
     *
     * */
    public final void sortRecords(List<MovieRecord> records) {
        // 使用Comparator进行排序
        Collections.sort(records, new DownloadingIndexComparator(this));
    }

    @Override
    public void updateRecord(MovieRecord item) {

    }

    @Override
    public void onPauseAllClick(List<MovieRecord> records) {
        // A null list is ignored. Otherwise each record gets its own presenter call, in list
        // order.
        if (records != null) {
            for (MovieRecord item : records) {
                presenter.pauseRecord(item);
            }
        }
    }

    @Override
    public void onDeleteAllClick(List<MovieRecord> records) {
        // Follows the same pattern as pause-all, deleting each record in turn.
        if (records != null) {
            for (MovieRecord item : records) {
                presenter.deleteRecord(item);
            }
        }
    }

    @Override
    public void onGotoPlayMovie() {

    }

}
