/*
 * Applies the reply to an XGou request to the activity. Values from the reply map set the
 * login-required flag, the ticket flag and the play source text. The header's charge message is
 * then updated from the activity's XGou, and the XGou view is shown when the tab page content is
 * GONE. A failed request only logs, so the values from earlier stay in place.
 */
package app.bluray.detail.full;

import android.view.View;

import com.youku.android.mws.provider.xgou.IXGou;
import com.youku.android.mws.provider.xgou.IXGouRequestListener;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;
import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.youku.tv.uiutils.log.Log;

import java.util.HashMap;

public class XGouRequestCallback implements IXGouRequestListener {
    private static final String TAG = "Activity_BlurayDetailFull";

    public final BlurayDetailFullActivity_ activity;

    public XGouRequestCallback(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void onRequestFail() {
        Log.d(TAG, "onRequestFail");
    }

    @Override
    public void onRequestSuccess(HashMap<String, Object> hashMap) {
        Log.d(TAG, "onRequestSuccess " + hashMap);
        if (hashMap.containsKey("zxGuideDownload")) {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE" gives
            // true and "yes" or null gives false; a missing key also gives false.
            BlurayDetailFullActivity_.setLoginRequired(activity, Boolean.parseBoolean((String) hashMap.get("zxGuideDownload")));
        } else {
            BlurayDetailFullActivity_.setLoginRequired(activity, false);
        }
        // The ticket flag is true only when the platform can use tickets and the reply says true;
        // if either is missing, it is false.
        if (activity.canPlatformUseTicket() && hashMap.containsKey("zxAppIsCanUseTicket")) {
            BlurayDetailFullActivity_.setZrealPurchased(activity, Boolean.parseBoolean((String) hashMap.get("zxAppIsCanUseTicket")));
        } else {
            BlurayDetailFullActivity_.setZrealPurchased(activity, false);
        }
        if (hashMap.containsKey("zxBuySeeTimeText")) {
            // Without this key the earlier play source stays and is what updateChargeMsg receives
            // below.
            BlurayDetailFullActivity_.setPlaySource(activity, (String) hashMap.get("zxBuySeeTimeText"));
            Log.d(TAG, "有效时长 = " + BlurayDetailFullActivity_.getPlaySourceOf(activity));
        }

        IXGou xGou = BlurayDetailFullActivity_.getXGouOf(activity);
        // Without an XGou instance, neither the header update nor the XGou show step runs.
        if (xGou == null)
            return;
        if (BlurayDetailFullActivity_.getDetailHeadOf(activity) != null)
            ((ItemHeadFullDetail)BlurayDetailFullActivity_.getDetailHeadOf(activity)).updateChargeMsg(xGou,BlurayDetailFullActivity_.isMenuLockedOf(activity),BlurayDetailFullActivity_.getPlaySourceOf(activity),BlurayDetailFullActivity_.isVideoFlagOf(activity));

        if (BlurayDetailFullActivity_.getTabPageFormForSize(activity).getContentView() != null && BlurayDetailFullActivity_.getTabPageForm(activity).getContentView().getVisibility() == View.GONE) {
            BlurayDetailFullActivity_.callShowXGou(activity);
        }
    }
}
