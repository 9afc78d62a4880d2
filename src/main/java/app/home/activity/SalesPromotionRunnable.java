/*
 * Caps how often a promotion button's target is started. The cap comes from the button URI's
 * sales_promotion query parameter and is compared with a show count kept in the sales_promotion
 * preferences. Under the cap, the URI is started and the count incremented; at or over it, the
 * activity is flagged as at its limit instead.
 */
package app.home.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.router.Starter;

/**
 * 处理营销活动
 */
public class SalesPromotionRunnable implements Runnable {
    private final HomeActivity_ activity;
    private final EButtonNode buttonNode;

    public SalesPromotionRunnable(HomeActivity_ activity, EButtonNode buttonNode) {
        this.activity = activity;
        this.buttonNode = buttonNode;
    }

    @Override
    public void run() {
        Uri buttonUri = Uri.parse(buttonNode.uri);
        String salesPromotion = buttonUri.getQueryParameter("sales_promotion");
        // A missing or non-numeric parameter makes valueOf throw and leaves the cap at 0, so the
        // check below fails and nothing starts; e.g. sales_promotion=3 allows starts while the
        // count is 0, 1 or 2.
        int max_per_day = 0;
        try {
            max_per_day = Integer.valueOf(salesPromotion);
        } catch (Exception e) {
            Log.d("Router.HomeActivity", "err:" + e.getMessage());
        }
        SharedPreferences sp = SPProxy.getProxy().get("sales_promotion", Context.MODE_PRIVATE);
        int count = sp.getInt("showCount", 0);
        if (count < max_per_day) {
            HomeActivity_.setSalesPromotionLimitReached(activity, false);
            Starter.startActivity(HomeActivity_.getRaptorContext(activity).getContext(), buttonNode.uri, activity.getTBSInfo(), true);
            // The count is written only after the start call, and apply() persists it
            // asynchronously; nothing in this class resets it.
            sp.edit().putInt("showCount", count + 1).apply();
            return;
        }
        // Once the limit is reached, the promotion is marked as at its limit instead of started.
        HomeActivity_.setSalesPromotionLimitReached(activity, true);
    }
}
