/*
 * Runs a test screen for the offline cache downloader. onCreate derives a download root under the
 * app files directory, creates it, wires six buttons to listener objects and registers a
 * player-initialization listener. initCacheManager configures CacheHelper with that root, a DNS
 * helper and logging, network, util and event callbacks. It depends on rootPath, so onCreate must
 * run first. The task methods then hand a fixed sample task to CacheHelper, or pause, start or
 * remove all tasks.
 */
package com.youku.bluray.cache;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.calbetra.agileplugin.redirect.Activity;
import com.youku.android.mws.provider.OneService;
import com.youku.arch.beast.R;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.common.http.HttpDnsLookupHelper;
import com.yunos.tv.player.proxy.OTTPlayerProxy;

import app.cache.activity.LocalUtilTool;
import app.cache.CacheHelper;
import app.cache.activity.CacheEventLogger;
import app.cache.disk.settings.FileUtils;
import app.cache.activity.ShowClickListener;
import app.cache.activity.AddTaskClickListener;
import app.cache.activity.RestartTaskClickListener;
import app.cache.activity.PauseTaskClickListener;
import app.cache.activity.RemoveAllTaskClickListener;
import app.cache.activity.PlayMovieClickListener;
import app.cache.activity.InitCompleteListener;
import app.cache.activity.LogReporter;
import app.cache.activity.NetworkCallbacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DownTestActivity_ extends AgilePluginActivity {
    private final String TAG = "DownLocalCacheActivity";
    public Button pauseButton;
    public Button restartButton;
    public Button removeAllButton;
    public Button addButton;
    public Button playButton;
    public Button cacheInfoButton;
    public String rootPath;
    public HttpDnsLookupHelper dnsLookupHelper;

    /**
     * These static helpers let listener objects that hold the activity trigger initialization or
     * read the DNS helper.
     */
    public static void dispatchInitClick(DownTestActivity_ downLocalCacheActivity, View v) {
        downLocalCacheActivity.onInitClick(v);
    }
    public static void runInitCacheManager(DownTestActivity_ downLocalCacheActivity) {
        downLocalCacheActivity.initCacheManager();
    }
    public static HttpDnsLookupHelper getDnsLookupHelper(DownTestActivity_ downLocalCacheActivity) {
        return downLocalCacheActivity.dnsLookupHelper;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427381);
        // The trailing slash matters because createTestTask appends the video id directly; a files
        // dir of /data/x/files gives /data/x/files/offline/download/.
        rootPath = Activity.getApplication(this).getFilesDir().getAbsolutePath()+"/offline/download/";
        // Directories are created before any task or cache setup uses rootPath.
        initOfflineDirs();
        Log.v(TAG, "rootPath:" + rootPath);

        this.addButton = (Button) findViewById(2131297014);
        this.addButton.setOnClickListener(new ShowClickListener(this));
        this.pauseButton = (Button) findViewById(R.string.dna_ups_err_201003004);
        this.pauseButton.setOnClickListener(new AddTaskClickListener(this));
        this.restartButton = (Button) findViewById(2131297830);
        this.restartButton.setOnClickListener(new RestartTaskClickListener(this));
        this.removeAllButton = (Button) findViewById(2131297702);
        this.removeAllButton.setOnClickListener(new PauseTaskClickListener(this));
        this.playButton = (Button) findViewById(2131297814);
        this.playButton.setOnClickListener(new RemoveAllTaskClickListener(this));
        this.cacheInfoButton = (Button) findViewById(2131297715);
        this.cacheInfoButton.setOnClickListener(new PlayMovieClickListener(this));
        // Cache configuration is reached through this listener once the player proxy reports
        // initialization.
        OTTPlayerProxy.getInstance().registerInitListener(new InitCompleteListener(this));
    }

    public void addNewTask(View view) {
        ArrayList<CacheTaskItem> tasks = new ArrayList<CacheTaskItem>();
        CacheTaskItem task = createTestTask();
        Log.v(TAG, "addNewTask:" + task.toString());
        try {
            // A ".v2" file is created inside the task's save folder before the task is queued; if
            // this throws, the error is printed and the task is still added.
            File f = new File(task.savePath,".v2");
            FileUtils.createFile(f, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        tasks.add( task );
        // CacheHelper takes a list, so the single task is wrapped in one.
        CacheHelper.addCacheTasks( tasks );
    }

    public void pauseTask(View view) {
        CacheHelper.pauseAllTask();
    }

    public void removeAllTask(View view) {
        CacheHelper.removeAllTask();
    }

    public void restartTask(View view) {
        // Passes true to startAllTask, applying its flag to all tasks at once.
        CacheHelper.startAllTask(true);
    }

    public void playMovie(View view) {

    }


    public CacheTaskItem createTestTask() {
        CacheTaskItem task = new CacheTaskItem();

        task.taskId = "XNTIwMjM0NjY2OA==1640685367499#11";
        try {
            task.cacheSource = "1" + "1";
            task.traceId = "1018cfabcc73212a87bc000c" + "-" + "XNTIwMjM0NjY2OA==";
        } catch (Throwable e) {
        }
        task.title = "1950他们正年轻";
        task.vid = "XNTIwMjM0NjY2OA==";
        task.password = "";
        task.showId = "eccc65da789441c69396";
        task.languageType = "";
        task.formatType = -1;
        task.state = -1;
        // Save folder is the vid plus a slash under rootPath, e.g. rootPath +
        // "XNTIwMjM0NjY2OA==/".
        task.savePath = rootPath + "XNTIwMjM0NjY2OA==/";
        task.versionCode = 1;
        task.versionName = "1.0";

        return task;
    }

    public final void initOfflineDirs() {
        String offlineDir = Activity.getApplication(this).getFilesDir().getAbsolutePath()+"/offline";
        String downloadDir = Activity.getApplication(this).getFilesDir().getAbsolutePath()+"/offline/download/";
        // Parent first, since mkdir creates only one level and would fail for download/ if
        // offline/ were missing.
        ensureDirectory(offlineDir);
        ensureDirectory(downloadDir);
    }

    public final void ensureDirectory(String offlineDir) {
        File f = new File(offlineDir);
        // An existing path is left alone; mkdir signals failure by returning false, which is
        // ignored, and the catch only covers thrown errors.
        if (!f.exists()) {
            try {
                f.mkdir();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public final void onInitClick(View v) {
        initCacheManager();
    }

    public final void initCacheManager() {
        // Logs whether CacheHelper was already initialized before this setup runs again.
        Log.v(TAG, "IYKCacheHelper:init:" + CacheHelper.isInited());
        // Stored in the field so getDnsLookupHelper can hand it to the callback objects.
        dnsLookupHelper = new HttpDnsLookupHelper(OneService.getAppCxt(), DebugConfig.DEBUG);
        CacheHelper.setLogAndReport(new LogReporter(this));
        // Uses the root set in onCreate; calling this before onCreate would pass null.
        CacheHelper.setRootPath(rootPath);
        // H.265 support is turned off for the cache manager in this test setup.
        CacheHelper.setH265Support(false);
        CacheHelper.setNetworkTool(new NetworkCallbacks(this));
        CacheHelper.setUtilTool(new LocalUtilTool(this));
        CacheHelper.setCacheListener(new CacheEventLogger(this));
    }
}
