/*
 * Shows the cached episodes of one show in a four-column grid, with every record flagged for
 * deletion. initViews must run before initData(Bundle), because it creates the presenter that
 * initData(Bundle) uses. initData(Bundle) builds the grid, reads the show id and title from the
 * intent, warns when offline and asks the presenter for the program. showProgram then requests the
 * episodes, and showMovieRecords refills the list the adapter shares. onResume reloads episodes
 * too, and onStart/onStop pair the network and cache listener registrations. The page closes when
 * the episode list comes back empty or a remove result arrives.
 */
package com.youku.bluray.downloadui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.youku.android.mws.provider.env.Network;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.bluray.base.BaseActivity;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.GridLayoutManager;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.ETabList;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.reporter.ReportParam;
import com.youku.uikit.router.ClickRouter;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;
import com.yunos.tv.entity.ProgramRBO;

import app.download.list.ActivityNodeListener;
import app.download.list.CacheTaskListener;
import app.download.list.DeleteClickListener;
import app.download.list.DownloadRecordAdapter;
import app.download.list.FocusRestoreRunnable;
import app.download.list.ItemFocusCallback;
import app.download.list.MyBlurayMultiPresenter;
import app.download.list.MyBlurayMultiView;
import app.download.list.NetworkChangeListener;
import app.download.list.ScrollImageLoadListener;
import app.bluray.account.BlurayVipManager;
import app.bluray.viphead.VipHeadModel;
import app.bluray.playability.ActivityJumper;
import app.cache.task.TaskListener;
import app.tv.feed.page.tab.TabDataPresenter;
import app.tv.home.tab.presenter.BaseDataPresenter;
import app.tv.home.tab.presenter.PresenterCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MyBlurayMultiActivity_ extends BaseActivity<MyBlurayMultiPresenter>
        implements MyBlurayMultiView, PresenterCallback {
    private static final String TAG = "MyBlurayMultiActivity";
    /**
     * The same list object is handed to DownloadRecordAdapter in initView and is never reassigned,
     * so updates clear and refill it in place.
     */
    public List<MovieRecord> movieRecords = new ArrayList<>();
    public TextView titleView;
    public RecyclerView recyclerView;
    public DownloadRecordAdapter adapter;
    public BlurayVipManager dataManager;
    /**
     * Starts at 0 and changes only through setLastUpdateTime.
     */
    public long lastUpdateTime = 0;
    public String showId;
    public String multiName;
    public ENode node;
    public VipHeadModel playHelper;



    /**
     * First set in initViews, then replaced by whatever onTabPresenterReady receives.
     */
    public BaseDataPresenter tabPresenter;

    // accessors used by the page's listeners
    public static Context getActivityContext(MyBlurayMultiActivity_ activity) {
        return activity.context;
    }

    public static DownloadRecordAdapter getAdapter(MyBlurayMultiActivity_ activity) {
        return activity.adapter;
    }

    public static List<MovieRecord> getMovieRecords(MyBlurayMultiActivity_ activity) {
        return activity.movieRecords;
    }

    public static RecyclerView getRecyclerView(MyBlurayMultiActivity_ activity) {
        return activity.recyclerView;
    }

    public static String getShowId(MyBlurayMultiActivity_ activity) {
        return activity.showId;
    }

    /**
     * pageIndex starts at 0 and changes only through setPageIndex.
     */
    public static int getPageIndex(MyBlurayMultiActivity_ activity) {
        return activity.pageIndex;
    }

    public static void setPageIndex(MyBlurayMultiActivity_ activity, int pageIndex) {
        activity.pageIndex = pageIndex;
    }

    public static long getLastUpdateTime(MyBlurayMultiActivity_ activity) {
        return activity.lastUpdateTime;
    }

    public static void setLastUpdateTime(MyBlurayMultiActivity_ activity, long lastUpdateTime) {
        activity.lastUpdateTime = lastUpdateTime;
    }

    public static void setNode(MyBlurayMultiActivity_ activity, ENode node) {
        activity.node = node;
    }

    public static MyBlurayMultiPresenter getPresenter(MyBlurayMultiActivity_ activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_download_multi;
    }

    /**
     * Used only by gotoVipChargeActivity, and only once a node has been stored through setNode.
     */
    public ClickRouter clickRouter = new ClickRouter();


    /**
     * Looks up the title and grid views, so it must run after the layout is set and before
     * initData(), which writes into titleView.
     */
    public final void initView() {
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.rv_download);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setSelectedItemAtCenter();
        recyclerView.setMemoryFocus(true);
        recyclerView.addOnScrollListener(new ScrollImageLoadListener(this));
        adapter = new DownloadRecordAdapter(movieRecords);
        adapter.setFocusListener(new ItemFocusCallback(this));
        adapter.setClickListener(new DeleteClickListener(this));
        recyclerView.setAdapter(adapter);
    }
    public int pageIndex = 0;
    // 缓存视频监听

    public TaskListener cacheObserver = new CacheTaskListener(this);

    //网络变化监听
    public Network.INetworkListener networkListener = new NetworkChangeListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // Reloads episodes on every return to the foreground, using the showId set in initData.
        presenter.loadEpisodes(showId);
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkProxy.getProxy().registerStateChangedListener(networkListener);
        presenter.registerObservers(cacheObserver);
    }
    @Override
    public void onStop() {
        super.onStop();
        NetworkProxy.getProxy().unregisterStateChangedListener(networkListener);
        presenter.unregisterObservers(cacheObserver);
    }

    @Override
    public void initViews() {
        // initData(Bundle), onStart and onResume all dereference presenter, so it must be created
        // here before they run.
        presenter = new MyBlurayMultiPresenter(mRaptorContext);
        tabPresenter = new TabDataPresenter("bluray", this);
        playHelper = new VipHeadModel(getRaptorContext(), new ActivityNodeListener(this));
    }

    /**
     * Only shows a dialog when offline; it does not stop initData(Bundle) from going on to
     * loadProgram.
     */
    public void checkNetwork(){
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(context);
        }
    }

    /**
     * A missing "showId" or "multi_name" extra leaves the field null.
     */
    public final void initData() {
        Intent intent = getIntent();
        showId = intent.getStringExtra("showId");
        multiName = intent.getStringExtra("multi_name");
        titleView.setText(multiName);
    }


    @Override
    public void initData(@Nullable Bundle bundle) {
        // Order matters: views first so initData() can set the title, and showId must be read
        // before loadProgram uses it.
        initView();
        initData();
        checkNetwork();
        dataManager = BlurayVipManager.getInstance();
        // Loading continues in showProgram, which then requests the episode list.
        presenter.loadProgram(showId);
    }

    @Override
    public void updateRecord(MovieRecord record) {
        // Linear scan by movie id: only the first match gets its play position and duration
        // copied, and only that row is redrawn. With no match, nothing changes.
        for (int i = 0; i < movieRecords.size(); i++) {
            if (record.getMoveId().equals(movieRecords.get(i).getMoveId())) {
                movieRecords.get(i).setLastplayPosition(record.getLastplayPosition());
                movieRecords.get(i).setDuration(record.getDuration());
                adapter.notifyItemChanged(i);
                break;
            }

        }
    }

    @Override
    public void showMovieRecords(List<MovieRecord> items) {
        Log.d(TAG, "onGetEpisodeList list=" + items);
        this.movieRecords.clear();
        this.movieRecords.addAll(items);
        // 没有缓存的视频
        if (items.isEmpty()) {
            adapter.notifyDataSetChanged();
            finish();
            return;
        }
        // 删除模式
        for (MovieRecord record : this.movieRecords) {
            record.setDelete(true);
        }
        adapter.notifyDataSetChanged();
        // Posted so that focus restoration runs after the data-change notification has been
        // queued.
        post(new FocusRestoreRunnable(this));
    }

    @Override
    public void onGotoPlayMovie() {
    }

    @Override
    public void showProgram(ProgramRBO rbo) {
        // rbo is ignored; its arrival only triggers the episode load.
        presenter.loadEpisodes(showId);
    }

    @Override
    public void showRemoveResult(boolean result) {
        // Finishes whether the result is true or false.
        finish();
    }

    @Override
    public void onTabPresenterReady(BaseDataPresenter tabPresenter) {
        // Replaces the presenter made in initViews; a null argument leaves tabPresenter null and
        // skips init and loading.
        this.tabPresenter = tabPresenter;
        if (null != this.tabPresenter) {
            this.tabPresenter.init();
            this.tabPresenter.loadTabPage("1495");
        }
    }

    @Override
    public void onTabPageLoaded(String tabCode, ENode node, int childCount, String errCode) {
        // Only logs; the node is not stored here, as node changes only through setNode.
        Log.v(TAG, "onTabPageLoaded tabId = " + tabCode + " ret data = " + node);
    }

    @Override
    public void onTabListBound(ETabList tabInfo, String tabCode) {

    }

    @Override
    public void onNodeBound(ENode node) {

    }

    @Override
    public void onToolBarBound(EToolBarInfo toolBarInfo, String tabCode) {

    }

    @Override
    public void onLoadAvailableSize(List<FileDiskItem> data) {

    }

    @Override
    public ReportParam getReportParam() {
        // Built on first call and cached in mReportParam, so later calls return the same object.
        if(mReportParam == null){
            mReportParam = new ReportParam(getPageName(),"4KBlueray_cachedetail_other","click_4KBlueray_cachedetail_other","4KBlueray_cachedetail_other","exp_4KBlueray_cachedetail_other");
        }
        return mReportParam;
    }
    @Override
    public String getPageName() {
        return "4KBlueray_cachedetail";
    }

    @Override
    public String getSpm() {
        return "a2o4r.b83985693";
    }

    @Override
    public ConcurrentHashMap<String, String> getPageProperties() {
        // Adds the show id and title to the base class's page properties.
        ConcurrentHashMap<String, String> p = super.getPageProperties();
        MapUtils.putValue(p, "video_id", showId);
        MapUtils.putValue(p, "video_name", multiName);
        return p;
    }

    @Override
    public RaptorContext getRaptorContext() {
        return super.getRaptorContext();
    }

    @Override
    public void gotoVipChargeActivity() {
        // With a stored node, the click router handles the navigation; otherwise the VIP charge
        // page opens directly.
        if (node != null) {
            clickRouter.start(getRaptorContext(), node, getTBSInfo(), false);
        }else{
            ActivityJumper.openVipCharge(context);
        }
    }
}
