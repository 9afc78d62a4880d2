/*
 * Selection-dialog listener for a switch item that turns the chosen option text into a dialog
 * action. Text matching one fixed string resource calls onPositive, and any other text calls
 * onNeutral.
 */
package app.setting.ability;

import app.selfcheck.listeners.SelectionDialog;
import com.youku.bluray.usersettings.SetSwitchItem;
import com.youku.tv.resource.utils.ResUtil;

public class SwitchConfirmCallback implements SelectionDialog.OnSelectListener {

    public final SetSwitchItem.DialogActionListener callback;
    public final SetSwitchItem switchItem;

    public SwitchConfirmCallback(SetSwitchItem setSwitchItem, SetSwitchItem.DialogActionListener dialogActionListener) {
        this.switchItem = setSwitchItem;
        this.callback = dialogActionListener;
    }

    @Override
    public void onSelect(String selected) {
        // The choice is made by comparing text, so the option label must match this resource
        // exactly to count as positive.
        if (selected.equals(ResUtil.getString(2131625193))) {
            // With no action listener attached, every choice has no effect.
            if (this.callback != null) {
                this.callback.onPositive();
            }
        } else if (this.callback != null) {
            this.callback.onNeutral();
        }
    }
}
