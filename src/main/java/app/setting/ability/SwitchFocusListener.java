/*
 * Passes view focus changes to the switch item, first to its optional item-focus listener and then
 * to the item's own focus-state update.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetSwitchItem;

public class SwitchFocusListener implements View.OnFocusChangeListener {

    public final SetSwitchItem switchItem;

    public SwitchFocusListener(SetSwitchItem setSwitchItem) {
        this.switchItem = setSwitchItem;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (this.switchItem.mOnItemFocusListener != null) {
            this.switchItem.mOnItemFocusListener.onFocus(this.switchItem, hasFocus);
        }
        // This runs whether or not a listener is attached, so the switch's look always follows
        // focus.
        this.switchItem.updateFocusStates();
    }
}
