/*
 * Selection-dialog listener for a switch item with three outcomes, chosen by comparing the
 * selected option text with two string resources. The first resource calls onPositive, the second
 * calls onNeutral, and any other text calls onNegative.
 */
package app.setting.ability;

import app.selfcheck.listeners.SelectionDialog;
import com.youku.bluray.usersettings.SetSwitchItem;
import com.youku.tv.resource.utils.ResUtil;

public class SwitchDialogCallback implements SelectionDialog.OnSelectListener {

    public final SetSwitchItem.DialogActionListener callback;
    public final SetSwitchItem switchItem;

    public SwitchDialogCallback(SetSwitchItem setSwitchItem, SetSwitchItem.DialogActionListener dialogActionListener) {
        this.switchItem = setSwitchItem;
        this.callback = dialogActionListener;
    }

    @Override
    public void onSelect(String selected) {
        // The outcome depends on the option labels matching these resources exactly; a label with
        // different text falls through to the last branch.
        if (selected.equals(ResUtil.getString(2131625199))) {
            if (this.callback != null) {
                this.callback.onPositive();
            }
        } else if (selected.equals(ResUtil.getString(2131625197))) {
            if (this.callback != null) {
                this.callback.onNeutral();
            }
        } else {
            this.callback.onNegative();
        }
    }
}
