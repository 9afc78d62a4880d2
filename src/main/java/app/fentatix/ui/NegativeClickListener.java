/*
 * Click handler for a dialog's cancel button. It logs in debug builds, posts a dialog-cancel
 * tracking event, then passes its stored value to the callback's onCancel.
 */
package app.fentatix.ui;

import android.view.View;

import com.youku.tv.lab.FentaTixActivity_;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.UtReportUtils;

import java.util.concurrent.ConcurrentHashMap;

public class NegativeClickListener implements View.OnClickListener {

    /**
     * The value is fixed when the listener is built and is sent on every click, whatever the
     * view's state is at that moment.
     */
    public final boolean value;
    public final FentaTixActivity_.ConfirmCallback listener;
    public final FentaTixActivity_ activity;

    public NegativeClickListener(FentaTixActivity_ activity, FentaTixActivity_.ConfirmCallback callback, boolean value) {
        this.activity = activity;
        this.listener = callback;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("FentaTixActivity", "click=setNegativeButton==");
        }
        ConcurrentHashMap<String, String> trackMap = new ConcurrentHashMap<String, String>();
        trackMap.put("spm-cnt", "a2o4r.fentatix_setting.dialog_cancel.1");
        // The tracking event is posted before the callback runs, so it is still sent when the
        // callback is null or throws.
        UtReportUtils.postControlEvent("click_dialog_cancel", trackMap, "fentatix_setting", activity.getTBSInfo());

        FentaTixActivity_.ConfirmCallback callback = this.listener;
        // A null callback is allowed; the click is then only tracked.
        if (callback != null) {
            callback.onCancel(this.value);
        }
    }
}
