/*
 * Base Application that sets up each process of the app: it reads the channel and safe-mode state,
 * splits off a keep-alive daemon process, rescales display density to a 1280-pixel-wide layout,
 * and then runs either safe-mode recovery or the plugin install and update pipeline. A nested
 * lifecycle tracker counts started activities to detect foreground, background and exit
 * transitions. Those transitions broadcast state changes to a running third-party plugin, schedule
 * delayed tasks on the main handler, and can end the process. Subclasses implement
 * setupEnvironment, which runs at the start of attachBaseContext, before the channel and daemon
 * flags in AppConfig are read. Static accessors that take an instance give the separate task and
 * listener classes, which are built with this object, access to its state and transitions.
 */
package com.evvidor.tv;

import app.base.common.activity.ActivityFilter;
import app.base.common.log.LogTags;
import app.container.core.AppConfig;
import app.container.core.ForegroundDelayTask;
import app.container.core.ForegroundTask;
import app.container.core.KillSelfTask;
import app.container.core.OomDialogListener;
import app.container.core.PluginInstallCallback;
import app.container.core.PluginPrepareTask;
import app.container.core.PreInstallTask;
import app.container.core.RebootAcknowledgeListener;
import app.container.core.RebootLaterListener;
import app.container.core.RebootNowListener;
import app.container.core.SafeModeTask;
import app.container.core.ThirdPluginReceiver;
import app.container.core.daemon.DaemonHelper;
import app.container.core.plugin.ThirdPluginState;
import app.container.core.prop.PropertyReader;
import app.container.core.recovery.SafeModeHandler;
import app.container.core.safemode.SafeModeManager;
import app.daemon.process.DaemonProcess;
import app.update.core.device.DeviceChecker;
import app.update.core.device.ui.MemoryWarningDialog;
import app.update.core.plugin.PluginInstaller;
import app.update.core.plugin.UpdateManager;
import app.update.core.plugin.model.PluginModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager_;
import com.calbetra.firebrick.Firebrick;
import com.calbetra.firebrick.utils.ProcessManager;
import com.uc.browser.aerie.DalvikPatch;
import com.youku.ott.bridge.IMessage;
import com.youku.ott.bridge.PluginBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ContainerApplication_ extends Application {
    public static String TAG = "ContainerApplication";
    /**
     * Created lazily by getMainHandler and shared through a static field; used to post and cancel
     * the delayed kill and foreground tasks.
     */
    public static Handler mainHandler;
    /**
     * Set only in the main process when the kill timer is enabled; when true, attachBaseContext
     * returns before daemon and density setup, and onCreate takes the recovery path instead of
     * plugin initialization.
     */
    public boolean safeMode = false;
    /**
     * Assigned to this at the start of onCreate and null before that, so isPluginEnabled and the
     * onApp methods depend on onCreate having run.
     */
    public Application application = null;
    /**
     * True only in the package's ":alive" daemon process, where onCreate just calls super and
     * returns.
     */
    public boolean aliveProcess = false;
    /**
     * Class name found by getProcessLaunchedByComponent; launchedByComponent becomes true only
     * when that name came from a task's top activity rather than a running service.
     */
    public String launchComponent = null;
    public boolean launchedByComponent = false;
    /**
     * Both are cleared for the "migu" channel; killTimerEnabled gates safe-mode tracking and the
     * 30-second foreground task, and autoInitEnabled gates plugin manager init, auto update checks
     * and the update-related bridge messages.
     */
    public boolean killTimerEnabled = true;
    public boolean autoInitEnabled = true;
    /**
     * Created on the first background transition with a pending update and reused afterwards, so
     * the removeCallbacks in onAppForeground cancels that same instance.
     */
    public Runnable killRunnable = null;

    /**
     * application状态，判断当前前台还是后台
     */
    public boolean inBackground = true;


    public ActivityTracker lifecycleTracker = new ActivityTracker();

    /**
     * Cleared on foreground when no third-party plugin is running, and on background or exit when
     * one is; otherwise changed only through setPendingRestart.
     */
    public boolean pendingRestart = false;
    /**
     * Set when the memory warning dialog is shown; from then on onActivityResumed stops showing
     * it, and every background transition kills the process.
     */
    public boolean oomDialogShown = false;
    /**
     * Activity the memory dialog was shown on, used to finish other one-pixel activities that are
     * resumed later.
     */
    public WeakReference<Activity> topActivityRef;

    public abstract void setupEnvironment();

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached first so the package name, process name and resources
        // used below are available.
        super.attachBaseContext(base);

        setupEnvironment();

        // The channel comparison ignores case.
        if ("migu".equalsIgnoreCase(AppConfig.channel)) {
            killTimerEnabled = false;
            autoInitEnabled = false;
        }


        // Only the main process, whose name equals the package name, initializes Firebrick and
        // safe-mode tracking.
        if (base.getPackageName().equals(ProcessManager.getProcessName(base))) {
            Firebrick.init(this);

            if (killTimerEnabled) {
                safeMode = SafeModeManager.isSafeMode(base);
                Log.e(TAG, "attach base context, safe mode: " + safeMode);

                // Returning here also skips the daemon setup and the density rescale for this
                // process.
                if (safeMode) {
                    return;
                }

                SafeModeManager.init(this);
            }
        }

        // The daemon is turned off on device models starting with "MagicBox" and on API 15 or
        // lower; AppConfig is global, so every later reader sees false.
        if (android.os.Build.MODEL.startsWith("MagicBox")
                || android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            AppConfig.daemonEnabled = false;
        }

        if (AppConfig.daemonEnabled && !AppConfig.liteMode) {
            String aliveProcessName = base.getPackageName() + ":alive";
            // In the ":alive" process the daemon is started directly only up to API 20; on any API
            // level the process is marked alive and the rest of setup is skipped.
            if (aliveProcessName.equals(ProcessManager.getProcessName(base))) {
                Log.e("DaemonAlive", "daemon alive process");
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                    DaemonProcess process = new DaemonProcess(DaemonHelper.getConfig(base));
                    process.start(base);
                }
                aliveProcess = true;
                return;
            } else if (base.getPackageName().equals(ProcessManager.getProcessName(base))) {
                Log.e("DaemonAlive", "start init daemon alive.");
                DaemonHelper.init(base);
            }
        }

        // Reached by every process except the alive process and a main process in safe mode.
        initDisplayAndPatch(base);
    }

    /**
     * The patch call runs only below API 19.
     */
    public void initDisplayAndPatch(Context base) {
        updateDensity(base);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            DalvikPatch.a();
        }
    }

    @Override
    public void onCreate() {
        // Assigned first because the message listener, the plugin checks and launch detection all
        // read this field.
        application = this;
        if (aliveProcess) {
            super.onCreate();
            return;
        }

        Log.e(TAG, "onCreate begin, safe mode: " + safeMode);


        // Registered before any branch, so bridge messages get answers in safe mode too.
        registerPluginMessageListener(application);

        if (autoInitEnabled) {
            initPluginManager(application);
        }

        // Computed before the safe-mode branch, so message 105 can report it on either path.
        launchComponent = getProcessLaunchedByComponent(application);

        // In safe mode super.onCreate runs first and the recovery task runs synchronously before
        // the handler; the lifecycle tracker is never registered, so no foreground or background
        // events fire.
        if (safeMode) {
            super.onCreate();

            SafeModeTask task = new SafeModeTask(application);
            task.run();
            SafeModeHandler.handle(application);
            return;
        }

        // Plugin mode starts the memory monitor, filters two activity class names, then either
        // runs plugin init synchronously or, with pre-install enabled, starts a pre-install thread
        // only when the debug property reads "1" (its default); any other value skips both.
        if (isPluginEnabled()) {
            MemoryWarningDialog.configure(AppConfig.oomMonitorConfig, AppConfig.oomMonitorThreshold, AppConfig.oomMonitorInterval);
            MemoryWarningDialog.startMonitor();
            List<String> filterList = new ArrayList<String>();
            filterList.add("com.youku.ott.miniprogram.minp.weex.MinpWeexDelegateActivity");
            filterList.add("com.youku.ott.miniprogram.minp.biz.main.activity.MinpActivity");
            ActivityFilter.setFilterList(filterList);

            if (!AppConfig.preInstallEnabled) {
                runPluginInit(this);
            } else {
                String pre_install = PropertyReader.get("debug.pre_install.enable", "1");
                if ("1".equals(pre_install)) {
                    new Thread(new PreInstallTask(this)).start();
                }
            }

        } else {
            // Outside plugin mode init always runs synchronously, followed by automatic update
            // checks when auto init is allowed.
            runPluginInit(this);
            if (!safeMode) {
                if (autoInitEnabled) {
                    UpdateManager.getInstance().startAutoCheck();
                }
            }
        }

        // Registered last, and only outside safe mode.
        registerActivityLifecycleCallbacks(lifecycleTracker);

        super.onCreate();
    }

    /**
     * Registers the plugin receiver, runs the prepare task on a worker thread while the init task
     * runs on the calling thread, then blocks until the worker ends; an interrupt is logged and
     * rethrown as RuntimeException, which aborts startup.
     */
    public void runPluginInit(Application application) {
        registerPluginReceiver(this.application);
        final Thread thread = new Thread(new PluginPrepareTask(this.application));
        thread.start();
        PluginInitTask_ initTask = new PluginInitTask_(this.application, false);
        initTask.run();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Log.e(TAG, "thread join failed, InterruptedException: " + e.toString());
            throw new RuntimeException(e);
        }
    }

    /**
     * Rescales so a display 1280 pixels wide has density 1.0: a 1920-pixel-wide display gives
     * density 1.5 and densityDpi 240 (1.5 × 160). The font scale is reset to 1.0 so text grows
     * only with density. The DisplayMetrics object returned by resources is changed in place
     * before the update is applied, and a null context does nothing.
     */
    public static void updateDensity(Context context) {
        if (context == null) {
            return;
        }

        Resources resources = context.getResources();
        DisplayMetrics beforeDM = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        float density = beforeDM.widthPixels / 1280.0f;
        // The cast truncates: 1366 pixels gives 1.0671875 × 160 = 170.75, stored as 170.
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_MEDIUM);
        beforeDM.density = density;
        beforeDM.scaledDensity = density;
        beforeDM.densityDpi = densityDpi;

        // Configuration.densityDpi exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.densityDpi = densityDpi;
        }

        config.fontScale = 1.0f;
        resources.updateConfiguration(config, beforeDM);

        Log.e("UpdateDensity", "before " + beforeDM + ", after " + beforeDM + " and Configuration " + config);
    }

    /**
     * Keeps a stack of weak references to started activities and a started count; a move from 0 to
     * 1 means foreground, a drop back to 0 means background, and a destroy while the count is 0
     * means exit.
     */
    public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public final AtomicInteger startedCount = new AtomicInteger(0);
        public ArrayList<WeakReference<Activity>> activityStack = new ArrayList<WeakReference<Activity>>();

        /**
         * Returns the most recently pushed activity, or null when the stack is empty or that
         * activity has been collected.
         */
        public Activity getTopActivity() {
            Activity activity = null;
            if (activityStack.size() > 0) {
                activity = activityStack.get(activityStack.size() - 1).get();
            }
            return activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Matches are gathered first and removed after the loop, because removing from the
            // list while iterating it would throw ConcurrentModificationException; every entry for
            // the stopped activity is dropped.
            List<WeakReference<Activity>> needRemove = new ArrayList<WeakReference<Activity>>();
            for (WeakReference<Activity> activityRef : activityStack) {
                Activity temp = activityRef.get();
                if (temp == activity) {
                    activityRef.clear();
                    needRemove.add(activityRef);
                }
            }

            activityStack.removeAll(needRemove);

            // Reaching zero means the last started activity has stopped, so the app is treated as
            // in the background.
            if (startedCount.decrementAndGet() == 0) {
                onAppBackground(activity);
            }

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // In plugin mode each new activity gets the same density rescale, because an activity
            // has its own resources.
            if (shouldUsePlugin(ContainerApplication_.this)) {
                updateDensity(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Activity topActivity = null;
            if (activityStack.size() > 0) {
                topActivity = activityStack.get(activityStack.size() - 1).get();
            }

            // An activity already on top of the stack is not pushed or counted a second time.
            if (topActivity != null && topActivity == activity) {
                return;
            }

            activityStack.add(new WeakReference<Activity>(activity));

            // getAndIncrement returns the old value, so 0 marks the first started activity.
            if (startedCount.getAndIncrement() == 0) {
                onAppForeground(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 释放不需要使用的插件资源
            if (activity.getLocalClassName().contains("DetailActivity")) {
                AgilePluginManager_.instance().recycleDynamicComponent(activity);
            }

            // In plugin mode the first resumed activity shows the memory warning dialog and
            // returns early; the flag keeps it from being shown again while the process lives.
            if (shouldUsePlugin(ContainerApplication_.this)) {
                if (!oomDialogShown) {
                    showOomDialog(activity);
                    return;
                }
            }

            // Finish any bluray OnePixelActivity other than the one the OOM dialog was shown on
            if (shouldUsePlugin(ContainerApplication_.this)) {
                // An activity is finished only if all three checks hold: one of the two listed
                // package names, a recorded dialog activity that differs from it, and an exact
                // class-name match; with no recorded activity nothing is finished.
                String packageName = activity.getPackageName();
                boolean bluRay = "com.youku.bluray.tv".equalsIgnoreCase(packageName) ||
                        "com.yunos.tv.bluray".equalsIgnoreCase(packageName);
                boolean diffActivity = topActivityRef != null && activity != topActivityRef.get();
                boolean isOnePixelActivity =
                        "com.youku.bluray.downloadui.service.OnePixelActivity".equals(activity.getComponentName().getClassName());
                if (bluRay && diffActivity && isOnePixelActivity) {
                    Log.e(getTag(), "onActivityResumed need finish activity=" + activity);
                    activity.finish();
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Exit is reported only if no activity is started at destroy time, for example when
            // the last activity is stopped (count 0) and then destroyed.
            if (startedCount.get() == 0) {
                onAppExit(activity);
            }
        }
    }


    /**
     * Both actions carry the package-name prefix, and the receiver is given this application so it
     * can reach its state.
     */
    public void registerPluginReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(context.getPackageName() + ".THIRD_PLUGIN_FOREGROUND");
        intentFilter.addAction(context.getPackageName() + ".THIRD_PLUGIN_BACKGROUND");
        context.registerReceiver(new ThirdPluginReceiver(this), intentFilter);
    }

    /**
     * Static accessors that take an instance let the separate task and listener classes read
     * fields and trigger transitions.
     */
    public static Application getApplication(ContainerApplication_ app) {
        return app.application;
    }

    public static boolean isPendingRestart(ContainerApplication_ app) {
        return app.pendingRestart;
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setPendingRestart(ContainerApplication_ app, boolean pendingRestart) {
        app.pendingRestart = pendingRestart;
        return pendingRestart;
    }

    public static String getTag() {
        return TAG;
    }

    public static boolean isAutoInitEnabled(ContainerApplication_ app) { return app.autoInitEnabled; }

    public static String getLaunchComponent(ContainerApplication_ app) {
        return app.launchComponent;
    }

    public static boolean isLaunchedByComponent(ContainerApplication_ app) {
        return app.launchedByComponent;
    }

    public static boolean isInBackground(ContainerApplication_ app) {
        return app.inBackground;
    }

    public static boolean shouldUsePlugin(ContainerApplication_ app) {
        return app.isPluginEnabled();
    }

    public static void onAppExit(ContainerApplication_ app, Activity activity) {
        app.onAppExit(activity);
    }

    public static void onAppForeground(ContainerApplication_ app, Activity activity) {
        app.onAppForeground(activity);
    }

    public static void showOomDialog(ContainerApplication_ app, Activity activity) {
        app.showOomDialog(activity);
    }

    public static void onAppBackground(ContainerApplication_ app, Activity activity) {
        app.onAppBackground(activity);
    }

    public static void startForegroundTask(ContainerApplication_ app, Context context) {
        app.startForegroundTask(context);
    }

    public static void showSystemOOMDialog(ContainerApplication_ app, Activity activity, Map map) {
        app.showSystemOOMDialog(activity, map);
    }

    /**
     * Plugin mode needs the global flag, a package name outside the four listed ones, and a device
     * that DeviceChecker does not exclude.
     */
    public final boolean isPluginEnabled() {
        if (!AppConfig.pluginModeEnabled) {
            return false;
        }

        String packageName = application.getPackageName();
        if ("com.youku.iot".equals(packageName) ||
                "com.youku.taitan.tv".equals(packageName) ||
                "com.yunos.tv.yingshi.boutique".equals(packageName) ||
                "com.yunos.tv.homeshell".equals(packageName)) {
            return false;
        } else {
            return !DeviceChecker.isExcluded(application);
        }
    }

    /**
     * Created on first use and bound to the main looper, so posted tasks run on the main thread
     * whatever thread posts them.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Acts only when a third-party plugin is running: it sends the exit action limited to this
     * package, recycles dynamic components and clears the pending restart.
     */
    public final void onAppExit(Activity activity) {
        Log.e(LogTags.wrap(ContainerApplication_.getTag()), "onAppExit: " + activity);
        if (ThirdPluginState.isRunning(application)) {
            Intent intent = new Intent();
            intent.setAction(application.getPackageName() + ".THIRD_PLUGIN_EXIT");
            intent.setPackage(application.getPackageName());
            application.sendBroadcast(intent);
            AgilePluginManager_.instance().recycleDynamicComponent(application);
            pendingRestart = false;
        }
    }

    /**
     * Besides the broadcast, it cancels a pending self-kill and, when the kill timer is on, posts
     * a new ForegroundDelayTask to run 30 seconds later.
     */
    public final void onAppForeground(Activity activity) {
        Log.e(LogTags.wrap(ContainerApplication_.getTag()), "onAppForeground: " + activity);
        inBackground = false;
        if (ThirdPluginState.isRunning(application)) {
            Intent intent = new Intent();
            intent.setAction(application.getPackageName() + ".THIRD_PLUGIN_FOREGROUND");
            intent.setPackage(application.getPackageName());
            Log.e("APlugin", "send: " + intent);
            application.sendBroadcast(intent);
        } else {
            pendingRestart = false;
        }

        // Cancels the delayed self-kill posted by an earlier background transition, so a return
        // within 15 seconds keeps the process alive.
        getMainHandler().removeCallbacks(killRunnable);
        if (killTimerEnabled) {
            getMainHandler().postDelayed(new ForegroundDelayTask(this), 30000);
        }
    }

    public final void onAppBackground(Activity activity) {
        Log.e(LogTags.wrap(ContainerApplication_.getTag()), "onAppBackground: " + activity);
        inBackground = true;
        if (ThirdPluginState.isRunning(application)) {
            Intent intent = new Intent();
            intent.setAction(application.getPackageName() + ".THIRD_PLUGIN_BACKGROUND");
            intent.setPackage(application.getPackageName());
            application.sendBroadcast(intent);
            pendingRestart = false;
        }

        // The plugin checks and kills below run only in the main process.
        if (!ProcessManager.isMainProcess(application)) {
            return;
        }

        // If the main plugin failed to install, services are stopped and the process is killed at
        // once, while failures of other plugins do nothing here; without failures, a pending
        // update schedules a self-kill in 15 seconds.
        if (AgilePluginManager_.instance().hasInstallFail()) {
            Map installErrorInfos = AgilePluginManager_.instance().getInstallFailPlugins();
            if (installErrorInfos.containsKey(AppConfig.mainPluginName)) {
                Log.e("APlugin", "plugin has install fail, kill self.");

                ProcessManager.stopAllServices(application, null);
                ProcessManager.killSelf(application);
            }
        } else if (AgilePluginManager_.instance().hasUpdate()) {
            Log.e("APlugin", "plugin has update, delay 15s to kill self.");
            if (killRunnable == null) {
                killRunnable = new KillSelfTask(this);
            }
            getMainHandler().postDelayed(killRunnable, 15000);
        }

        // When either condition holds the process dies here at once; when neither holds, the
        // delayed kill above is what ends it.
        if ((oomDialogShown || isPluginEnabled())) {
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
        }
    }

    /**
     * The update manager is initialized with the current process name before the installer
     * callback is set and the manager is started.
     */
    public final void initPluginManager(final Application application) {

        UpdateManager.getInstance().init(application, ProcessManager.getProcessName(application));

        PluginInstaller.getInstance(application).setCallback(new PluginInstallCallback(this, application));

        UpdateManager.getInstance().start();

    }

    public final void registerPluginMessageListener(Application application) {
        // Dispatches on the message code: 100 checks for updates now, 101 updates with options,
        // 103 installs the plugin named by s, 104 returns the background flag, 105 returns launch
        // info; codes 100, 101 and 103 are ignored when auto init is off, and every other code
        // returns null.
        PluginBridge.setPluginMessageListener(new IMessage() {
            @Override
            public Object onMessage(int what, String s, Object o) {
                Log.d(getTag(), "onMessage " + what + " " + s + " " + o);

                if (what == 100) {
                    if (!isAutoInitEnabled(ContainerApplication_.this)) {
                        return null;
                    }
                    UpdateManager.getInstance().checkNow();
                } else if (what == 101) {
                    if (!isAutoInitEnabled(ContainerApplication_.this)) {
                        return null;
                    }
                    // Missing keys keep their defaults, so an empty map leads to update("unknown",
                    // false, true, false); a value that is not a Map is ignored.
                    if (o != null && o instanceof Map) {
                        String reason = "unknown";
                        boolean force = false;
                        boolean silent = true;
                        boolean fast = false;
                        if (((Map<String, Object>) o).containsKey("reason")) {
                            reason = (String) ((Map<String, Object>) o).get("reason");
                        }

                        if (((Map<String, Object>) o).containsKey("force")) {
                            force = (boolean) ((Map<String, Object>) o).get("force");
                        }

                        if (((Map<String, Object>) o).containsKey("silent")) {
                            silent = (boolean) ((Map<String, Object>) o).get("silent");
                        }

                        if (((Map<String, Object>) o).containsKey("fast")) {
                            fast = (boolean) ((Map<String, Object>) o).get("fast");
                        }

                        UpdateManager.getInstance().update(reason, force, silent, fast);
                    }

                } else if (what == 103) {
                    if (!isAutoInitEnabled(ContainerApplication_.this)) {
                        return null;
                    }
                    // s names a single plugin to install; o is cast straight to the params map, so
                    // it must be a Map or null.
                    PluginModel.Item pluginModelInfo = new PluginModel.Item(s, true);
                    List<PluginModel.Item> installList = new ArrayList<PluginModel.Item>();
                    installList.add(pluginModelInfo);
                    Map<String, Object> params = (Map<String, Object>) o;
                    PluginInstaller.getInstance(getApplication(ContainerApplication_.this)).install(installList, params, null);
                } else if (what == 104) {
                    return isInBackground(ContainerApplication_.this);
                } else if (what == 105) {
                    Map<String, Object> data = new HashMap<String, Object>();
                    data.put("component", getLaunchComponent(ContainerApplication_.this));
                    data.put("is_activity", isLaunchedByComponent(ContainerApplication_.this));
                    // is_alive_launch is true only when the launch component's name contains
                    // "AliveService"; a null or empty name gives false.
                    if (!TextUtils.isEmpty(getLaunchComponent(ContainerApplication_.this))
                            && getLaunchComponent(ContainerApplication_.this).contains("AliveService")) {
                        data.put("is_alive_launch", true);
                    } else {
                        data.put("is_alive_launch", false);
                    }
                    return data;
                }
                return null;
            }
        });
    }

    /**
     * Finds this pid among the running processes and, if its package list contains this package,
     * takes the first task whose top activity belongs to the package (setting
     * launchedByComponent); if none matches, it takes the first service running in this pid.
     * Returns null when nothing matches.
     */
    public final String getProcessLaunchedByComponent(Context context) {
        String result = null;
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> apps = mActivityManager.getRunningAppProcesses();
        if (apps != null && !apps.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo app : apps) {
                if (app.pid == pid) {
                    String packageName = context.getPackageName();
                    String[] array = app.pkgList;

                    for (String pkg : array) {
                        if (pkg.equals(packageName)) {
                            List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(Integer.MAX_VALUE);
                            for (ActivityManager.RunningTaskInfo info : tasks) {
                                // The isEmpty check keeps only the first match and ignores later
                                // tasks.
                                if (info.topActivity != null && TextUtils.isEmpty(result) &&
                                        info.topActivity.getPackageName().equals(packageName)) {
                                    launchedByComponent = true;
                                    result = info.topActivity.getClassName();
                                }
                            }

                            List<ActivityManager.RunningServiceInfo> services = mActivityManager.getRunningServices(Integer.MAX_VALUE);
                            for (ActivityManager.RunningServiceInfo processServiceInfo : services) {
                                // Services are checked only when no task matched.
                                if (processServiceInfo.pid == app.pid && TextUtils.isEmpty(result)) {
                                    result = processServiceInfo.service.getClassName();
                                }
                            }
                        }
                    }
                }
            }
        }

        Log.e(TAG, "getProcessLaunchedByComponent:" + result);
        return result;
    }

    /**
     * Does nothing while in the background; otherwise the task runs on a new thread.
     */
    public final void startForegroundTask(final Context context) {
        if (inBackground) {
            return;
        }

        new Thread(new ForegroundTask(this, context)).start();
    }

    /**
     * The activity reference and the shown flag are set before the dialog is displayed.
     */
    public final void showOomDialog(Activity activity) {
        final MemoryWarningDialog dialog = new MemoryWarningDialog(activity);
        dialog.setListener(new OomDialogListener(this, activity));
        topActivityRef = new WeakReference<Activity>(activity);
        oomDialogShown = true;
        dialog.show();
    }

    @SuppressLint("NewApi")
    public final void showSystemOOMDialog(Activity activity, final Map<String, String> data) {
        // A dialog cannot be attached to a null, destroyed or finishing activity; isDestroyed is
        // checked only from API 17, where it exists.
        if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
            Log.w(TAG, "showSystemOOMDialog but activity invalid");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\u26a0\u8b66\u544a\ufe0f")
                .setMessage("哎呀，亲的设备因长时间未关机出现内存不足，可能会出现卡顿和闪退等现象，重启设备可以恢复哦").setCancelable(false);

        // With reboot permission the dialog offers "later" and "now" buttons and records
        // hasPermission "true"; without it the message asks for a power-cycle, only an acknowledge
        // button is offered, and "false" is recorded. The dialog cannot be cancelled, and data is
        // written to, so it must be a mutable map.
        if (Firebrick.hasRebootPermission(activity)) {
            data.put("hasPermission", "true");
            builder.setNegativeButton("我知道了,稍后重启", new RebootLaterListener(this, data, activity))
                    .setPositiveButton("立即重启设备", new RebootNowListener(this, data, activity)).create().show();

        } else {
            data.put("hasPermission", "false");
            builder.setMessage("哎呀，亲的设备因长时间未关机出现内存不足，可能会出现卡顿和闪退等现象，需要亲断电重启设备才可以恢复哦");
            builder.setPositiveButton("我知道了,稍后重启", new RebootAcknowledgeListener(this, activity, data)).create().show();

        }

    }
}
