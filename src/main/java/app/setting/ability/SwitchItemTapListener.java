/*
 * Sends an Android view click to the switch settings item's own onItemClick handling and ignores
 * which view was clicked.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetSwitchItem;

public class SwitchItemTapListener implements View.OnClickListener {

    public final SetSwitchItem switchItem;

    public SwitchItemTapListener(SetSwitchItem setSwitchItem) {
        this.switchItem = setSwitchItem;
    }

    @Override
    public void onClick(View view) {
        this.switchItem.onItemClick();
    }
}
