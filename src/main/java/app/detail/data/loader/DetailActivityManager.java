/*
 * Keeps weak references to detail activities in a first-in, first-out queue and finishes the
 * oldest one when too many are open. The single shared instance sets the limit once, in its
 * constructor: 1 in performance mode, otherwise the user config value, replaced by the remote key
 * detail_full_max_num when that parses to 1 or more. checkActivityLimit finishes the head of the
 * queue once the queue holds maxNum or more entries, and removeActivity drops the entry for a
 * given activity.
 */
package app.detail.data.loader;

import android.app.Activity;

import com.youku.tv.biz.config.PlayerConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.uniConfig.UniConfig;
import com.yunos.tv.common.common.YLog;

import app.bluray.playability.BlurayLog;
import com.yunos.tv.config.UserConfig;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.LinkedList;

/**
 * detailfullactivity管理
 */
public class DetailActivityManager {

    public final String tag = "DetailFullActivityManager";
    // 能同时创建的最大数
    public int maxNum;
    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation happen only once.
     */
    private static class ManagerHolder {
        public final static DetailActivityManager instance = new DetailActivityManager();

        public static DetailActivityManager getInstance() {
            return instance;
        }
    }

    public static DetailActivityManager getInstance() {
        return ManagerHolder.getInstance();
    }

    /**
     * The oldest entry sits at the head. Weak references let a finished activity be collected
     * while its entry is still queued, and get() then returns null.
     */
    public Deque<WeakReference<Activity>> activities = new LinkedList<>();

    public DetailActivityManager() {
        if (PlayerConfig.isPerformanceMode()){//性能模式下只允许同时存在1个
            maxNum = 1;
            if (YLog.isEnable())
                BlurayLog.logDebug(tag," isPerformanceMode : " + maxNum);
        } else {
            maxNum = UserConfig.getDetailNumbers();
            if (YLog.isEnable())
                BlurayLog.logDebug(tag," UserConfig getYingshidetail_numbers : " + maxNum);
            // A remote value of 1 or more overrides the user config. readMaxNumConfig returns 0
            // for a missing, unparsable or smaller value, so the user config value then stands.
            if (readMaxNumConfig() >= 1){
                maxNum = readMaxNumConfig();
                BlurayLog.logDebug(tag," UserConfig getYingshidetailFull_numbers : " + maxNum);
            }
        }
    }

    public final int readMaxNumConfig (){
        try {
            // Integer.valueOf throws NumberFormatException on an empty or non-numeric string, and
            // the catch turns that into the 0 fallback below.
            int configMaxNum = Integer.valueOf(UniConfig.getProxy().getKVConfig("detail_full_max_num", ""));
            if (configMaxNum >= 1)
                return configMaxNum;
        } catch (Exception e){
        }

        return 0;
    }

    public boolean addActivity(WeakReference<Activity> activity) {
        boolean added = this.activities.offer(activity);
        if (YLog.isEnable())
            Log.d(tag, "checkDetailActivityNum: " + "add " + activity.get().getTitle() + " " + added + ", size="+ activityCount());
        return added;
    }

    public WeakReference<Activity> pollActivity() {
        return this.activities.poll();
    }

    public boolean removeActivity(Activity activity) {
        // Entries are matched by identity against each reference's current target. An entry whose
        // activity was already collected never matches, and only the first match is removed.
        for (WeakReference<Activity> a : activities) {
            if (a.get() == activity) {
                return activities.remove(a);
            }
        }
        return false;
    }

    public int activityCount () {
        return activities.size();
    }

    public void checkActivityLimit(){
        if (YLog.isEnable())
            Log.d(tag, "checkDetailActivityNum: " + activityCount() +", MAX_NUM:"+maxNum);
        // Example: with maxNum 2 and two queued entries, the head is polled and its activity
        // finished, which leaves one entry. If that activity was already collected, the entry is
        // still polled but nothing is finished.
        if (activityCount() >= maxNum) {
            WeakReference<Activity> firstdetail = this.pollActivity();
            Activity earlydetailActivity = null;
            if(firstdetail != null){
                earlydetailActivity = firstdetail.get();
            }
            if(earlydetailActivity != null) {
                if(YLog.isEnable()) {
                    Log.d(tag, "checkDetailActivityNum 队列detailactivity超过"+maxNum+"个，结束第1个detailactivity!!!" + earlydetailActivity);
                    Log.d(tag, "checkDetailActivityNum 队列detailactivity超过"+maxNum+"个，结束第1个detailactivity!!! program:" + earlydetailActivity);
                }
                earlydetailActivity.finish();
            }
        }
    }

}
