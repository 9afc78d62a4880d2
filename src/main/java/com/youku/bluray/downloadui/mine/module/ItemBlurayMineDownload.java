/*
 * A page item that shows downloaded records in a four-column grid, disk usage in a
 * DiskLinearLayout, and a download-tasks button with a count badge. Each bindData starts two
 * RxJava loads, records and available disk size, that run on the io scheduler and deliver on the
 * main thread to consumer classes given this item. Attaching adds it as a storage-mount listener
 * and registers a task-count observer; detaching removes both. Mount events schedule a delayed
 * reload and refresh disk sizes. The merge helpers append records for cache tasks whose show id
 * has no record yet. focusSearch routes upward focus toward the login button.
 */
package com.youku.bluray.downloadui.mine.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.widget.DiskLinearLayout;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.layout.managers.GridLayoutManager;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.item.ItemBase;

import app.bluray.playability.FocusUtil;
import app.bluray.playability.UTUtils;
import app.cache.activity.DownloadFlags;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.cache.activity.disk.DiskManager;
import app.cache.activity.disk.DiskManagerApi;
import app.cache.activity.disk.StorageMountListener;
import app.cache.disk.settings.PlatformUtil;
import app.cache.task.DownloadCountListener;
import app.download.trial.CacheTaskConverter;
import app.download.list.item.DownloadGridAdapter;
import app.bluray.mine.AvailableSizeConsumer;
import app.bluray.mine.DiskItemLoader;
import app.bluray.mine.DownloadButtonClickListener;
import app.bluray.mine.DownloadFocusListener;
import app.bluray.mine.CreateTimeComparator;
import app.bluray.mine.DownloadListConsumer;
import app.bluray.mine.DownloadRecordLoader;
import app.bluray.mine.DownloadLoadTask;
import app.bluray.mine.LoginButtonFocusTask;
import app.bluray.mine.TaskCountConsumer;
import app.bluray.mine.DownloadCountChangeListener;
import app.bluray.mine.TaskCountSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 我的蓝光-缓存
 */
public class ItemBlurayMineDownload extends ItemBase implements StorageMountListener {

    public static final String TAG = "ItemBlurayMineDownload";

    public RecyclerView rvList;
    public DownloadGridAdapter adapter;

    /**
     * While null, requestFocus first offers focus to the grid.
     */
    public View lastFocusView;
    /**
     * Passed to DownloadGridAdapter in initViews and final, so it is always changed in place.
     */
    public final List<MovieRecord> mDownloadList = new ArrayList<>();

    public DiskLinearLayout llDisk;

    public View mButton;
    public TextView mCount;

    public DiskManagerApi mDiskManager;
    public CacheService mDownloadManager;
    public View layoutEmpty;

    public OnClickListener mOnClickListener = new DownloadButtonClickListener(this);

    /**
     * Reports a click with the given button name. Any exception is printed and swallowed, so a
     * reporting failure does not escape to the caller.
     */
    public final void clickButton(String name) {
        try {
            ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
           MapUtils.putValue(properties, "button_name", name);
            UTUtils.reportClickEvent("click_4KBlueray_my_user", properties, "4KBlueray_my", getTbsInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposure counterpart of clickButton, with the same swallow-and-print handling; here it is
     * called once, from initViews, with "tvCache".
     */
    private void expButton(String name) {
        try {
            ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
            MapUtils.putValue(properties, "button_name", name);
            UTUtils.reportExposureEvent("exp_4KBlueray_my_user", properties, "4KBlueray_my", getTbsInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ItemBlurayMineDownload(Context context) {
        super(context);
    }

    public ItemBlurayMineDownload(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemBlurayMineDownload(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemBlurayMineDownload(RaptorContext raptorContext) {
        super(raptorContext);
    }

    @Override
    public void bindData(ENode itemNode) {
        // Each bind reloads both the record list and the disk sizes.
        super.bindData(itemNode);
        Log.e(TAG, "bindData node=" + itemNode);

        getDownload();
        loadAvailableSize();
    }

    @Override
    public void initViews() {
        Log.e(TAG, "initViews");

        rvList = (RecyclerView) findViewById(R.id.rv_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mRaptorContext.getContext(), 4);
        rvList.setSelectedItemAtCenter();
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setMemoryFocus(true);
        adapter = new DownloadGridAdapter(mDownloadList, mRaptorContext.getContext());
        rvList.setAdapter(adapter);

        llDisk = (DiskLinearLayout) findViewById(R.id.ll_disk);

        mButton = findViewById(R.id.tvCache);
        mButton.setTag("downloadTasBtn");
        mButton.setOnClickListener(mOnClickListener);
        mButton.setOnFocusChangeListener(new DownloadFocusListener(this));
        FocusUtil.applyScaleFocus(mButton);
        mCount = (TextView) findViewById(R.id.cache_count);

        // onAttachedToWindow and onDetachedFromWindow dereference mDiskManager, so it must be set
        // here before attach.
        mDiskManager = DiskManager.getInstance();
        mDownloadManager = CacheManager.getInstance();
        layoutEmpty = findViewById(R.id.layoutEmpty);
        expButton("tvCache");

        FocusUtil.applyBasicFocus(this);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // The grid gets the first chance at focus only when no remembered view exists; if it
        // declines, normal ViewGroup handling runs.
        if (lastFocusView == null && rvList.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Moving up onto the history item is redirected unless both a trial pid and a login hold.
        // The parent must be the raptor RecyclerView; for an item at index 3, it scrolls to 2. A
        // visible login button takes focus directly. Otherwise a task is posted to do it later,
        // and focus stays put meanwhile.
        View v = super.focusSearch(focused, direction);
        if (direction == View.FOCUS_UP && v instanceof ItemBlurayMineHistory) {
            if (!PlatformUtil.isPidBlurayTrial() || !AccountProxy.getProxy().isLogin()) {
                int position = ((ViewGroup)getParent()).indexOfChild(this);
                ((RecyclerView)getParent()).scrollToPosition(position - 1);
                View loginButton = getRootView().findViewWithTag("loginBtn");
                if (loginButton != null && loginButton.getVisibility() == View.VISIBLE) {
                    return loginButton;
                } else {
                    post(new LoginButtonFocusTask(this));
                }
                return focused;
            }
        }

        return v;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors onAttachedToWindow, so listener and observer registrations do not outlive the
        // window.
        mDiskManager.removeListener(this);
        unregisterYKCountObserver();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDiskManager.addListener(this);
        registerYKCountObserver();
    }

    @SuppressLint("CheckResult")
    public void getDownload() {
        Observable.create(new DownloadRecordLoader(this)).subscribeOn(Schedulers.io()) // 生产事件在io
                .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程
                .subscribe(new DownloadListConsumer(this));
    }


    @SuppressLint("CheckResult")
    public void loadAvailableSize() {
        Observable.create(new DiskItemLoader(this)).subscribeOn(Schedulers.io()) // 生产事件在io
                .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程
                .subscribe(new AvailableSizeConsumer(this));
    }

    @SuppressLint("SetTextI18n")
    public void onLoadAvailableSize(List<FileDiskItem> items) {
        // Guards against data arriving before initViews has found the disk layout; items itself
        // must not be null.
        if(llDisk == null) return;
        Log.e("DiskManager", "items size = "+items.size());
        llDisk.setData(items);
    }

    @Override
    public void onStorageMount(int status, String path) {
        Log.d(TAG, "MSG_USB" +
                ", mounted:" + status +
                " path:" + path+" currentThread:"+Thread.currentThread());

        // Only with USB auth enabled, and only for status 1 or 2, does a reload run 500 ms later;
        // both branches do the same thing.
        if (DiskManager.usbAuthEnabled) {
            if (status == 2) {
                loadDataDelayed(500);
            } else if (status == 1) {
                loadDataDelayed(500);
            }
        }

        // 更新磁盘数据
        loadAvailableSize();
    }

    /**
     * One Runnable instance is reused for every delayed reload post.
     */
    public Runnable loadDataRunnable = new DownloadLoadTask(this);

    private void loadDataDelayed(long delayMillis) {
        postDelayed(loadDataRunnable, delayMillis);
    }

    /**
     * Runs only when the USB path flag is off, and appends to convertList in place. For example,
     * with records for shows A and B and tasks for A and C, only the C task goes to
     * CacheTaskConverter.
     */
    public final void mergeNotExistItems(List<MovieRecord> convertList, List<CacheTaskItem> allData) {
        if (!DownloadFlags.isUsbPathEnabled()) {
            List<MovieRecord> dataList = getMergeList(convertList, allData);
            if (dataList != null && dataList.size() > 0) {
                convertList.addAll(dataList);
            }
        }
    }

    private List<MovieRecord> getMergeList(List<MovieRecord> convertList, List<CacheTaskItem> allData) {
        return CacheTaskConverter.createRecords(getNeedMergeItems(getMovieRecordMap(convertList), allData));
    }

    /**
     * Keyed by show id; with duplicate ids the last record wins, which is harmless since only
     * presence is checked.
     */
    private Map<String, MovieRecord> getMovieRecordMap(List<MovieRecord> convertList) {
        Map<String, MovieRecord> mergeMap = new HashMap<>();
        for (MovieRecord item : convertList) {
            mergeMap.put(item.getShowId(), item);
        }

        return mergeMap;
    }

    /**
     * Keeps tasks whose show id has no record, in source order.
     */
    private List<CacheTaskItem> getNeedMergeItems(Map<String, MovieRecord> mergeMap, List<CacheTaskItem> sourceList) {
        List<CacheTaskItem> destList = new ArrayList<>();
        for (CacheTaskItem item : sourceList) {
            if (mergeMap.get(item.showId) == null) {
                destList.add(item);
            }
        }

        return destList;
    }

    /**
     * Sorts the list in place using CreateTimeComparator.
     */
    public void sortMovieRecordByCreateTime(List<MovieRecord> list) {
        Collections.sort(list, new CreateTimeComparator(this));
    }

    // YK我的缓存数量监听
    public DownloadCountListener mYKCountObserver;

    /**
     * The null check stops a second add on repeated attaches, but the count query runs on every
     * attach, so the badge is filled without waiting for a change.
     */
    private void registerYKCountObserver() {
        if (mYKCountObserver == null) {
            mYKCountObserver = new DownloadCountChangeListener(this);
            CacheManager.getInstance().addStateObserver(mYKCountObserver);
        }

        Observable.create(new TaskCountSource(this)).subscribeOn(Schedulers.io()) // 生产事件在io
                .observeOn(AndroidSchedulers.mainThread()) // 消费事件在UI线程
                .subscribe(new TaskCountConsumer(this));
    }

    private void unregisterYKCountObserver() {
        if (mYKCountObserver != null) {
            CacheManager.getInstance().removeStateObserver(mYKCountObserver);
            // Cleared so the next attach registers a fresh observer.
            mYKCountObserver = null;
        }
    }


    public final void refreshTaskCount(int count) {
        // A count of 0 or less hides the badge; the text is still updated, for example 3 shows
        // "3".
        mCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mCount.setText(String.valueOf(count));
    }
}
