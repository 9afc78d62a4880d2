/*
 * Static launchers that move the user between screens. Most build a custom-scheme URI and hand it
 * to Starter.startActivity with a fresh TBSInfo, while history, detail and the player build
 * Intents directly. The three openPlayer overloads funnel into the four-argument form, which
 * serializes the whole record list to JSON and launches playback from the application context. No
 * state is kept between calls.
 */
package app.bluray.playability;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.bluray.downloadui.history.MyHistoryActivity_;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.router.Starter;

import app.cache.CacheManager;

import java.util.List;

public class ActivityJumper {

    private static final String TAG = "ZReal.Jump";

    public static void openHome(Context context) {
        BlurayLog.logDebug("call gotoHome");
        Starter.startActivity(context, "yunostv_yingshi://bluray_home",
                new TBSInfo(), true);
    }

    public static void openCategory(Context context) {
        BlurayLog.logDebug("call gotoCategoryActivity");

        Starter.startActivity(context,
                "yunostv_yingshi://yingshi_catalog?nodeId=1240&isRecommend=true&isFilter=true&defaultId=-1&catalog_name=\u5206\u7c7b",
                new TBSInfo(), false);
    }

    public static void openLocal(Context context) {
        BlurayLog.logDebug("call gotoLocalActivity");
        Starter.startActivity(context, "yunostv_yingshi://bluray_local_manager",
                new TBSInfo(), false);
    }

    public static void openDownloading(Context context) {
        BlurayLog.logDebug("call gotoDownloadingActivity");
        Starter.startActivity(context, "yunostv_yingshi://bluray_downloading",
                new TBSInfo(), false);
    }

    public static void openHistory(Context context) {
        BlurayLog.logDebug("call gotoMyHistoryActivity");
        context.startActivity(new Intent(context, MyHistoryActivity_.class));
    }

    /**
     * showId and plId are substituted with %s, so a null id becomes the literal text null in the
     * query.
     */
    public static void openRouter(Context context, String showId, String plId) {
        Log.d(TAG, "call gotoRouterActivity");
        Starter.startActivity(context,
                String.format("yunostv_yingshi://bluray_inner_router?showId=%s&vid=%s&defTry=9", showId, plId),
                new TBSInfo(), false);
    }

    public static void openVipCharge(Context context) {
        BlurayLog.logDebug("call gotoVipChargeActivity");
        Starter.startActivity(context,
                "yunostv_yingshi://vip_cashier_desk_vip_buy?productkeys=8441009_11412092,8441009_11385118,8441009_11393074",
                new TBSInfo(), false);
    }

    /**
     * The implicit action has no component, so when nothing on the device handles it startActivity
     * throws and the catch only logs. NEW_TASK lets the launch work from a non-Activity context.
     */
    public static void openJimiVip(Context context) {
        BlurayLog.logDebug("call gotoJIMIVipChargeActivity");
        try {
            Intent intent = new Intent("com.xgimi.vip.BLURAY_4K");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            BlurayLog.logError("call gotoVipChargeActivity error");
        }
    }

    public static void openPlayer(List<MovieRecord> records, int index) {
        openPlayer(records, index, null);
    }


    public static void openPlayer(List<MovieRecord> records, int index, String onlineParams) {
        openPlayer(records, index, onlineParams, null);
    }

    /**
     * An index of zero or below makes every record a candidate for the downloading check; a
     * positive index matches only the record whose getIndex equals it. For example, index 2 over
     * records indexed 1, 2 and 3, all with status 0, notifies the cache only for the second. A
     * null or empty list returns after logging, and any exception during launch is logged and
     * swallowed, so callers get no failure signal.
     */
    public static void openPlayer(List<MovieRecord> records, int index, String onlineParams, String scmInfo) {
        if (records == null || records.isEmpty()) {
            Log.e(TAG, "");
            return;
        }
        Log.d(TAG, "gotoPlayActivity" + records.toString());
        Log.d(TAG, "gotoPlayActivity" + index);
        try {
            for (MovieRecord r : records) {
                // status 0: still downloading, bring it to the foreground
                if ((index <= 0 || r.getIndex() == index)
                        && r.getStatus() == 0) {
                    Log.d(TAG, "record is downloading, need front " + r);
                    CacheManager.getInstance().notifyMountChanged(1, r.getVideoId());
                }
            }

            String json = GsonUtil.toJson(records);
            // The displayed name comes only from the first record and is passed through Uri.encode
            // so spaces or ampersands survive the query. DModeProxy may rewrite the scheme before
            // parsing.
            Uri uri = Uri.parse(DModeProxy.getProxy().replaceScheme("yunostv_yingshi://play_full"
                    + "?videoName=" + Uri.encode(records.get(0).getName())));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.putExtra("playJson", json);
            intent.putExtra("playIndex", index);
            if (!TextUtils.isEmpty(onlineParams)) {
                intent.putExtra("onlineParams", onlineParams);
            }
            if(!TextUtils.isEmpty(scmInfo)){
                intent.putExtra("yk_scm_info",scmInfo);
            }

            // setFlags replaces any earlier flags. NEW_TASK is needed because the launch goes
            // through the application context rather than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Raptor.getApplication().startActivity(intent);
        } catch (Exception e) {
            Log.i(TAG, "gotoPlayActivity Failed");
        }
    }

    public static void openDetail(Context context, String uri) {
        openDetail(context, uri, null);
    }

    /**
     * An empty or null fromApp falls back to the caller's package name. It is appended after an
     * ampersand, so uri is expected to already carry a query string. Unlike openPlayer, this
     * starts from the given context without adding flags.
     */
    public static void openDetail(Context context, String uri, String fromApp) {
        final Intent detailIntent = new Intent(context, BlurayDetailFullActivity_.class);
        if (TextUtils.isEmpty(fromApp)) {
            fromApp = context.getPackageName();
        }
        uri = uri + "&fromApp=" + fromApp;
        detailIntent.setData(Uri.parse(uri));
        context.startActivity(detailIntent);
    }

    /**
     * 检查可升级
     */
    public static void startUpgradeService(String fromActivity) {
        try {
            Log.d(TAG, "startUpgradeService:");
            Intent i = new Intent("com.yunos.tv.yingshi.boutique.bundle.upgrade.UpgradeInitService");
            i.putExtra("checkUpgrade", true);
            i.putExtra("fromActivity", fromActivity);
            // setClassName pins the service to this app's own package, making the intent explicit.
            // Failures are only printed.
            i.setClassName(Raptor.getAppCxt().getPackageName(), "com.yunos.tv.yingshi.boutique.bundle.upgrade.UpgradeInitService");
            Raptor.getAppCxt().startService(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
