/*
 * Click handler for a dialog's confirm button. It logs in debug builds, posts a dialog-confirm
 * tracking event, then passes its stored value to the callback's onConfirm. The switch listeners
 * use that value as the state before toggling.
 */
package app.fentatix.ui;

import android.view.View;

import com.youku.tv.lab.FentaTixActivity_;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.UtReportUtils;

import java.util.concurrent.ConcurrentHashMap;

public class PositiveClickListener implements View.OnClickListener {

    /**
     * The value is captured when the listener is built, so a listener built before the switch
     * changes still passes the old value.
     */
    public final boolean value;
    public final FentaTixActivity_.ConfirmCallback listener;
    public final FentaTixActivity_ activity;

    public PositiveClickListener(FentaTixActivity_ activity, FentaTixActivity_.ConfirmCallback callback, boolean value) {
        this.activity = activity;
        this.listener = callback;
        this.value = value;
    }

    @Override
    public void onClick(View v){
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("FentaTixActivity", "click=setPositiveButton==");
        }
        ConcurrentHashMap<String, String> trackMap = new ConcurrentHashMap<String, String>();
        trackMap.put("spm-cnt", "a2o4r.fentatix_setting.dialog_sure.1");
        // Tracking comes before the callback, so the event is still posted when the callback is
        // null or fails.
        UtReportUtils.postControlEvent("click_dialog_sure", trackMap, "fentatix_setting", activity.getTBSInfo());

        FentaTixActivity_.ConfirmCallback callback = this.listener;
        if (callback != null) {
            // A null callback leaves the click tracked but with no effect.
            callback.onConfirm(this.value);
        }
    }
}
