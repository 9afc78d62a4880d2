/*
 * Routes a request for one show either to local playback of downloaded records or to the online
 * detail page, using the showId, vid and defTry query parameters of the launching URI. onCreate
 * finishes at once when there is no showId. Otherwise it waits until the cache service is ready,
 * either directly or through a registered init callback, before queryAndJump runs. queryAndJump
 * matches database records against cache tasks through queryMovieRecords, which also sets
 * playIndex and currentRecord as side effects. A non-empty result with a logged-in account goes
 * through an Rx pipeline, and anything else goes to jumpByPlatform. openDetailPage and
 * finishWithList both finish the activity after opening the next page.
 */
package com.youku.bluray.downloadui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.CacheManager;
import app.cache.CacheService;
import app.cache.disk.settings.PermissionUtils;
import app.cache.disk.settings.PlatformUtil;
import bluray.downloadui.StartJumpCallback;
import bluray.downloadui.RouterDelayTask;
import bluray.downloadui.UpsItemSubscriber;
import bluray.downloadui.UpsListConsumer;
import app.bluray.cache.BlurayDbUtils;
import app.download.trial.RecordDeleter;
import app.bluray.playability.ActivityJumper;
import app.bluray.playability.BlurayConfig;
import app.ui.provider.DrawableProviderLoader;
import app.device.DeviceEnv;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BlurayRouterActivity_ extends AgilePluginActivity {
    private static final String tag = "BlurayRouterActivity";
    public String showId;
    public CacheService downloadManager;
    public String vid;
    public String defTry;
    /**
     * Index of the entry the player starts at; it stays -1 unless queryMovieRecords finds a
     * last-played index or an entry matching vid.
     */
    public int playIndex = -1;
    /**
     * Set only when the cache service was not ready in onCreate, so onDestroy unregisters it only
     * in that case.
     */
    public CacheService.Callback dataListener;
    /**
     * The record matching the requested vid, set by queryMovieRecords; it remains null when no vid
     * was given or nothing matched.
     */
    public MovieRecord currentRecord;

    /**
     * Static wrappers and an accessor over instance members, for code that holds only the activity
     * reference.
     */
    public static void callQueryAndJump(BlurayRouterActivity_ activity) {
        activity.queryAndJump();
    }

    public static void callJumpByPlatform(BlurayRouterActivity_ activity) {
        activity.jumpByPlatform();
    }

    public static MovieRecord getCurrentRecord(BlurayRouterActivity_ activity) {
        return activity.currentRecord;
    }

    public static void callOpenDetailPage(BlurayRouterActivity_ activity) {
        activity.openDetailPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A custom window background is applied only on customized devices that have a drawable
        // provider; any failure is logged and the default background is kept.
        if (DeviceEnv.isBackgroundCustomized() && DrawableProviderLoader.getInstance() != null) {
            try {
                getWindow().setBackgroundDrawable(DrawableProviderLoader.getInstance().getBackgroundDrawable());
            } catch (Throwable e) {
                LogProviderAsmProxy.w(tag, "setBackgroundDrawable error: ", e);
            }
        }

        PermissionUtils.requestSdcardPermission(this);

        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                showId = uri.getQueryParameter("showId");
                vid = uri.getQueryParameter("vid");
                defTry = uri.getQueryParameter("defTry");
                LogProviderAsmProxy.d(tag, "onCreate showId:" + showId + " vid:" + vid);
            }
        }
        // Without a showId nothing can be looked up, so the page closes; downloadManager is still
        // null here, which onDestroy tolerates because dataListener is also null.
        if (TextUtils.isEmpty(showId)) {
            finish();
            return;
        }
        downloadManager = CacheManager.getInstance();
        // Records can only be read once the cache service is ready; otherwise the lookup is
        // deferred to an init callback registered on the service.
        if (downloadManager.isReady()) {
            queryAndJump();
        } else {
            dataListener = new StartJumpCallback(BlurayRouterActivity_.this);
            downloadManager.registerInitCallback(dataListener);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the deferred callback so the cache service no longer holds it once the activity
        // is gone.
        if (dataListener != null) {
            downloadManager.unregisterInitCallback(dataListener);
        }
        super.onDestroy();
    }

    public static void callFinishWithList(BlurayRouterActivity_ activity, List<MovieRecord> dataList) {
        activity.finishWithList(dataList);
    }

    public final void queryAndJump() {
        LogProviderAsmProxy.d(tag, "jump");
        List<MovieRecord> list = null;
        try {
            list = queryMovieRecords(showId, vid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the detail page when the query throws (list stays null), finds nothing, or
        // the account is not logged in; only a logged-in user with local records reaches
        // processRecordsAsync.
        if (list != null && list.size() > 0 && AccountProxy.getProxy().isLogin()) {
            processRecordsAsync(list);
        } else {
            jumpByPlatform();
        }
    }

    @SuppressLint("CheckResult")
    public final void processRecordsAsync(List<MovieRecord> list) {
        // The subscriber's work runs on the IO scheduler and the consumer is called on the main
        // thread; the returned Disposable is not kept, which is what the CheckResult suppression
        // covers.
        Observable.create(new UpsItemSubscriber(this, list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpsListConsumer(BlurayRouterActivity_.this, list));
    }

    public final void jumpByPlatform() {
        // The delayed route is taken only when isPidBlurayTrial is true and ro.board.platform
        // reads m7642; every other case opens the detail page immediately.
        if (PlatformUtil.isPidBlurayTrial()) {
            String plat = SystemProperties.get("ro.board.platform");
            LogProviderAsmProxy.d(tag, "jump platform:" + plat);
            if ("m7642".equals(plat)) {
                postGotoDetailFullActivity();
            } else {
                openDetailPage();
            }
        } else {
            openDetailPage();
        }
    }

    public final void postGotoDetailFullActivity() {
        LogProviderAsmProxy.d(tag, "postGotoBlurayDetailFullActivity");

        // Use a Handler
        Handler myHandler = new Handler();
        // The no-argument Handler binds to the current thread's looper, the main thread here, so
        // RouterDelayTask runs there 600 ms later; this method itself does not finish the
        // activity.
        myHandler.postDelayed(new RouterDelayTask(this), 600L); // Open after a 600ms delay
    }

    public final void openDetailPage() {
        String jumpUrl = "bluraytv_yingshi://bluray_detail_full?id=" + showId + "&defTry=" + defTry;
        // The third argument is "jimi" for the trial pid and null otherwise; finish follows so
        // that the router leaves the back stack.
        ActivityJumper.openDetail(this, jumpUrl, PlatformUtil.isPidBlurayTrial() ? "jimi" : null);
        finish();
    }

    public final void finishWithList(List<MovieRecord> dataList) {
        // Hands the matched records to the player, starting at playIndex (-1 when nothing set it),
        // then closes the router.
        ActivityJumper.openPlayer(dataList, playIndex);
        finish();
    }

    @SuppressWarnings("all")
    public final List<MovieRecord> queryMovieRecords(final String showId, final String vid) {
        List<MovieRecord> dataList = new ArrayList<>();
        try {
            MovieRecord record = BlurayDbUtils.getInstance().getRecordByMovieId(showId);
            List<CacheTaskItem> cacheTaskItems = downloadManager.getTasksByPath(showId);
            if (record == null || cacheTaskItems.isEmpty()) {
                LogProviderAsmProxy.d(tag, "movie is empty");
                return dataList;
            }
            if (DebugConfig.DEBUG) {
                LogProviderAsmProxy.d(tag, record.toString());
            }

            if (record.isMulti()) {
                LogProviderAsmProxy.d(tag, "MovieItem size = " + cacheTaskItems.size());
                List<MovieRecord> sqlDateList = BlurayDbUtils.getInstance().getMultiRecordsByShowId(showId);
                // With no vid the player resumes at the record's last play index; with a vid,
                // playIndex is set below only when an episode's task vid matches.
                if (TextUtils.isEmpty(vid)) {
                    playIndex = record.getLastPlayIndex();
                }
                // Each database episode takes at most the first qualifying task with the same vid,
                // because of the break. When no vid was requested, tasks in any state other than 1
                // are skipped. The resulting list follows the order of sqlDateList.
                for (MovieRecord sqlItem : sqlDateList) {
                    LogProviderAsmProxy.d(tag, "CacheTaskItem size = " + cacheTaskItems.size() + "sql size=" + sqlDateList.size());
                    boolean isSqlExistCacheItem = false;
                    for (CacheTaskItem cacheTaskItem : cacheTaskItems) {
                        if (cacheTaskItem.vid.equals(sqlItem.getVideoId())) {
                            // without a vid, only tasks in state 1 count
                            if (!TextUtils.isEmpty(vid) || cacheTaskItem.state == 1) {
                                isSqlExistCacheItem = true;
                                sqlItem.setCacheTaskItem(cacheTaskItem);
                                RecordDeleter.buildPlayUrl(sqlItem);
                                dataList.add(sqlItem);
                                // By this point the task vid is non-null, since equals was called
                                // on it, and TextUtils.equals accepts a null vid; so without a vid
                                // currentRecord stays null.
                                if (TextUtils.equals(vid, cacheTaskItem.vid)) {
                                    playIndex = sqlItem.getIndex();
                                    currentRecord = sqlItem;
                                }
                                break;
                            }
                        }
                    }
                    // matched old version cache data
                    if (!isSqlExistCacheItem && sqlItem.isOldResource) {
                        if (sqlItem.isOldCacheExist()) {
                            RecordDeleter.buildPlayUrl(sqlItem);
                            dataList.add(sqlItem);
                        }
                    }
                }
            } else {
                if (!cacheTaskItems.isEmpty()) {
                    CacheTaskItem item = cacheTaskItems.get(0);
                    // The single task qualifies when its state is 1, or when a vid was given and
                    // progress * 100 exceeds BlurayConfig.progressInterval. For example, progress
                    // 0.5 gives 50, which is accepted only if progressInterval is below 50.
                    if ((!TextUtils.isEmpty(vid) && item.progress * 100d > BlurayConfig.progressInterval) || item.state == 1) {
                        record.setCacheTaskItem(item);
                        RecordDeleter.buildPlayUrl(record);
                        dataList.add(record);
                        // currentRecord is set only for a vid request, as in the multi-episode
                        // case.
                        if (!TextUtils.isEmpty(vid)) {
                            currentRecord = record;
                        }
                    }
                } else {
                    dataList.add(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(tag, "MovieRecord dataList size= " + dataList.size() + ",playIndex=" + playIndex);
            for (MovieRecord movieRecord : dataList) {
                LogProviderAsmProxy.d(tag, "MovieItem dataList record= " + movieRecord.toString());
            }
        }
        return dataList;
    }
}
