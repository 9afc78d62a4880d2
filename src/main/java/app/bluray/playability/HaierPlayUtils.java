/*
 * Pauses and resumes other TV services around playback by sending intents. closeOtherApps records
 * whether the electag float service is running, tells it to close, and pauses kids mode and
 * gesture control. openOtherApps reopens that service only if it had been running, and restarts
 * kids mode. The static electagOpened flag carries state between the two, so closeOtherApps must
 * run first for the reopen to happen.
 */
package app.bluray.playability;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.youku.tv.uiutils.log.Log;

import java.util.List;

public class HaierPlayUtils {

    private static final String TAG = "HaierPlayUtils";

    /**
     * Only closeOtherApps sets this and only openOtherApps reads it, so a reopen happens only
     * after a close that found the service running.
     */
    public static boolean electagOpened = false;

    /**
     * 关闭其他的功能
     *
     * @param context
     */
    public static void closeOtherApps(Context context) {
        //电量管家功能的判断
        electagOpened = isServiceRunning(context, "com.haier.tv.electag.service.FloatService");

        //儿童模式
        boolean kidsMode = !TextUtils.isEmpty(Settings.System.getString(context.getContentResolver(), "servicestack"));
        // The kids-mode value is only logged; the pause is sent whatever it is.
        Log.d(TAG, "-----closeOtherApp--->" + "electagOpend:" + "[ " + electagOpened + " ]" + "," +
                "KidsModeOpend:" + "[ " + kidsMode + " ]" + "---------" + "\n");

        // The close order is sent even when the service was not found running.
        closeElectag(context, false);

        //暂停儿童模式
        closeKidsMode(context, false);
    }

    public static void openOtherApps(Context context) {
        Log.d(TAG, "-----openOtherApp--->" + "electagOpend:" + "{ " + electagOpened + " }" + "------" + "\n");
        if (electagOpened) {
            closeElectag(context, true);
        }

        //恢复儿童模式
        closeKidsMode(context, true);
    }


    /**
     * 暂停或恢复儿童模式
     *
     * @param context
     * @param open
     */
    public static void closeKidsMode(Context context, boolean open) {
        // Any exception from building or starting the intent is logged and swallowed, so callers
        // never see a failure.
        try {
            Log.d(TAG, "------closeKidsMode()---->" + "enable:" + "{ " + open + " }" + "------" + "\n");

            Intent intent = null;
            // open selects the restart action, otherwise pause; the intent then targets an
            // explicit service component.
            if (open) {
                intent = new Intent("com.haier.tv.kidsmode.restart");
            } else {
                intent = new Intent("com.haier.tv.kidsmode.pause");
            }
            intent.setPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.haier.tv.idst", "com.haier.tv.facepp.service.KidsModeServer"));
            context.startService(intent);

            // Gesture pausing follows every kids-mode change, but closeGesture only acts in the
            // pause case, so nothing here resumes gestures.
            closeGesture(context, open);
        } catch (Exception e) {
            Log.d(TAG, "closeKidsMode error" + e.getMessage());
        }
    }

    public static void closeGesture(Context context, boolean open) {
        if(!open){
            try {
                Log.d(TAG, "------closeGesture()---->" + "enable:" + "{ " + open + " }" + "------" + "\n");
                Intent intent = new Intent();
                intent.setAction("com.haier.tv.gesture.pause");
                context.sendBroadcast(intent);
            } catch (Exception e) {
                Log.d(TAG, "closeGesture error" + e.getMessage());
            }
        }
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Only the first 100 running services reported by ActivityManager are checked. A match
            // needs the exact fully qualified class name, and null entries count as no match.
            List<ActivityManager.RunningServiceInfo> runningVcList = am.getRunningServices(100);
            if (runningVcList != null) {
                for (ActivityManager.RunningServiceInfo service : runningVcList) {
                    String className = service != null && service.service != null ? service.service.getClassName() : "";
                    if (serviceName.equals(className)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    //打开或关闭电量管家功能
    public static void closeElectag(Context context, boolean open) {
        try {
            Log.d(TAG, "------closeElectag()---->" + "enable:" + "{ " + open + " }" + "------" + "\n");
            Intent intentCloseElectag = new Intent("CLOSE_ELECTAG");
            intentCloseElectag.setPackage("com.haier.tv.electag");
            if (open) {
                // The extra carries the open or close word that the receiving package expects,
                // chosen by the open flag.
                intentCloseElectag.putExtra("order", "打开");
            } else {
                intentCloseElectag.putExtra("order", "关闭");
            }
            context.sendBroadcast(intentCloseElectag);
        } catch (Exception e) {
            Log.d(TAG, "closeElectag error" + e.getMessage());
        }
    }

    //发送添加历史记录的广播
    public static void sendHistoryAdd(Context context, String state, int showType) {
        // Broadcasts the state and show type under an implicit action, so any registered receiver
        // can pick it up.
        final Intent addIntent = new Intent("com.tv.ali.history.add");
        addIntent.putExtra("showType", showType);
        addIntent.putExtra("state", state);
        context.sendBroadcast(addIntent);
    }

}
