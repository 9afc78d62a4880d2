/*
 * Handles the confirm dialog for the 60fps switch. On confirm it flips the switch, updates its
 * item, works out a value from the stored config state, and passes it to the player proxy as
 * commonApi 107. It then saves the new state in the lab preferences, logs it, and posts a click
 * event. Cancel does nothing.
 */
package app.fentatix.ui;

import android.text.TextUtils;

import com.youku.tv.lab.FentaTixActivity_;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.UtReportUtils;

import java.util.concurrent.ConcurrentHashMap;

public class Fps60SwitchListener implements FentaTixActivity_.ConfirmCallback {
    public final FentaTixActivity_ activity;

    public Fps60SwitchListener(FentaTixActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(boolean isChecked) {

    }
    @Override
    public void onConfirm(boolean isChecked) {
        // confirming toggles the current state
        boolean enable = !isChecked;
        int fps = enable ? 1 : 0;
        int fps2;
        // The switch item gets 1 for on and 0 for off, and this happens before the player or
        // preferences are touched.
        FentaTixActivity_.updateSwitchItem(this.activity, FentaTixActivity_.getFps60SwitchItem(this.activity), enable?1:0);

        // fps2 starts as the toggled value, and the config state can override it: -1 with off
        // gives -1, 1 with on gives -1, and 1 with off gives 0. For example, config 1 with
        // isChecked false gives enable true and fps2 -1.
        fps2 = fps;
        if (FentaTixActivity_.getFps60ConfigState(activity) == -1 && !enable)
            fps2 = -1;

        if (FentaTixActivity_.getFps60ConfigState(activity) == 1 && enable)
            fps2 = -1;
        else if (FentaTixActivity_.getFps60ConfigState(activity) == 1 && !enable)
            fps2 = 0;

        OTTPlayerProxy.getInstance().commonApi(107, fps2);
        // Saved as 1 for on and -1 for off, never 0; the log below reads it back with -1 as its
        // default.
        FentaTixActivity_.getLabPreferences(activity).putInt("zReal60fpsSwitchState", ((enable) ? 1 : -1));
        LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_60FPS " + fps2 + ", instance " + OTTPlayerProxy.getInstance() + ", getswitch " + FentaTixActivity_.getLabPreferences(activity).getIntValue("zReal60fpsSwitchState", -1));
        if (!TextUtils.isEmpty("a2o4r.fentatix_setting.hfr.1") && !TextUtils.isEmpty("click_hfr")) {
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            concurrentHashMap.put("spm-cnt", "a2o4r.fentatix_setting.hfr.1");
            // The type field records the new state, not the one the dialog showed when it opened.
            concurrentHashMap.put("type", enable ? "open" : "close");
            UtReportUtils.postControlEvent("click_hfr", concurrentHashMap, "fentatix_setting", this.activity.getTBSInfo());

        }
    }
}
