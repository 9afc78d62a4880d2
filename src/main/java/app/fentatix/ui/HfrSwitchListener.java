/*
 * On confirm, flips the HFR switch: isChecked true sends 0 to the switch item and false to
 * applyHfrSwitch, and isChecked false sends the reverse. Cancel does nothing.
 */
package app.fentatix.ui;

import com.youku.tv.lab.FentaTixActivity_;

public class HfrSwitchListener implements FentaTixActivity_.ConfirmCallback {

    public final FentaTixActivity_ activity;
    public HfrSwitchListener(FentaTixActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(boolean isChecked) {
    }

    @Override
    public void onConfirm(boolean isChecked) {
        int hfr = isChecked ? 1 : 0;

        // The item value and the applied flag are both the opposite of hfr, so they always agree.
        FentaTixActivity_.updateSwitchItem(activity, FentaTixActivity_.getHfrSwitchItem(activity), hfr==1?0:1);
        FentaTixActivity_.applyHfrSwitch(activity, Boolean.valueOf(hfr==1?false:true));
    }
}
