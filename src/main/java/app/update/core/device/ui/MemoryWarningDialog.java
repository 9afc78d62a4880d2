/*
 * Polls available memory on the main looper and stores whether it is below the threshold in a
 * shared static flag. An activity-bound instance reads that flag to decide whether to show a
 * warning dialog. configure sets the values that later checks read, and startMonitor runs a check
 * at once and then after each interval. show uses the result of the latest poll rather than a
 * fresh measurement. The dialog's positive button hands its click to the listener.
 */
package app.update.core.device.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youku.raptor.framework.Raptor;

import app.container.core.OomDialogListener;

/**
 * Watches the device's available memory and, once it has fallen below the threshold, warns the
 * user; the dialog's button leads to the reboot offer.
 */
public class MemoryWarningDialog {
    public static String config = "avail";
    public static int thresholdMb = 100;
    public static long intervalMs = 60 * 1000;
    /**
     * Written by each check and read by show. volatile makes every write visible to readers on
     * other threads.
     */
    public static volatile boolean lowMemory = false;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Runnable sCheck = new Runnable() {
        @Override
        public void run() {
            check(Raptor.getAppCxt());
            // The task posts itself again, so polling continues until its callbacks are removed.
            // intervalMs is read at each repost, so a new configured interval applies after the
            // next check.
            sHandler.postDelayed(this, intervalMs);
        }
    };

    public final Activity activity;
    public OomDialogListener listener;

    public MemoryWarningDialog(Activity activity) {
        this.activity = activity;
    }

    public static void configure(String config, int thresholdMb, long intervalMs) {
        MemoryWarningDialog.config = config;
        MemoryWarningDialog.thresholdMb = thresholdMb;
        MemoryWarningDialog.intervalMs = intervalMs;
    }

    public static void startMonitor() {
        // Removing the task first keeps a single polling chain, so calling startMonitor twice
        // restarts the checks rather than doubling them.
        sHandler.removeCallbacks(sCheck);
        sHandler.post(sCheck);
    }

    public static void check(Context context) {
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // availMem is in bytes and is divided down to whole MiB. For example, 99.9 MiB free
        // truncates to 99, which is below a threshold of 100. A reading of 0 leaves the flag
        // false.
        lowMemory = info.availMem > 0 && info.availMem / (1024 * 1024) < thresholdMb;
    }

    public void setListener(OomDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the warning only while memory is low.
     */
    public void show() {
        // Also skips an activity that is finishing, so no dialog is built on a window that is
        // going away.
        if (!lowMemory || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("设备可用内存不足，可能会出现卡顿和闪退")
                .setPositiveButton("查看", listener)
                .create().show();
    }
}
