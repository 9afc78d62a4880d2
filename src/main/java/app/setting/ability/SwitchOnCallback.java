/*
 * Dialog actions for turning a switch on. Confirming sets the item's selected flag, refreshes its
 * styling, reports the click with the item's status value and true, and then updates related
 * items. Declining reports a NEED_CHECK status instead, and neutral does nothing.
 */
package app.setting.ability;

import com.youku.bluray.usersettings.SetItemInfo;
import com.youku.bluray.usersettings.SetSwitchItem;

public class SwitchOnCallback implements SetSwitchItem.DialogActionListener {

    public final SetSwitchItem switchItem;

    public SwitchOnCallback(SetSwitchItem setSwitchItem) {
        this.switchItem = setSwitchItem;
    }

    @Override
    public void onPositive() {
        // The flag is set before the styling refresh and the click report, so both see the switch
        // as on.
        this.switchItem.settingItem.isSelect = true;
        this.switchItem.updateFocusStates();
        this.switchItem.mOnItemClickListener.onClick(this.switchItem, this.switchItem.settingItem.statusValue, this.switchItem.settingItem.isSelect);
        this.switchItem.updateRelativeItemStatus();
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onNegative() {
        // Declining leaves isSelect as it was. If the listener is a PageItemClickListener, a
        // switch-type item with NEED_CHECK goes to onSetTypeChanged.
        this.switchItem.mOnItemClickListener.onClick(this.switchItem, SetItemInfo.SwitchStatus.NEED_CHECK.ordinal(), false);
    }
}
