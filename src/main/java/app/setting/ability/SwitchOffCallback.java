/*
 * Dialog actions for turning a switch off. Confirming clears the item's selected flag, refreshes
 * its focus styling, reports the click with the item's status value and false, and then updates
 * related items. Neutral and negative leave the switch unchanged.
 */
package app.setting.ability;

import com.youku.bluray.usersettings.SetSwitchItem;

public class SwitchOffCallback implements SetSwitchItem.DialogActionListener {

    public final SetSwitchItem switchItem;

    public SwitchOffCallback(SetSwitchItem setSwitchItem) {
        this.switchItem = setSwitchItem;
    }

    @Override
    public void onPositive() {
        // The flag is cleared before the styling refresh and the click report, so both see the
        // switch as off.
        this.switchItem.settingItem.isSelect = false;
        this.switchItem.updateFocusStates();
        this.switchItem.mOnItemClickListener.onClick(this.switchItem, this.switchItem.settingItem.statusValue, this.switchItem.settingItem.isSelect);
        // This runs after the click report, so related items update once the new state has been
        // passed on.
        this.switchItem.updateRelativeItemStatus();
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onNegative() {
    }
}
