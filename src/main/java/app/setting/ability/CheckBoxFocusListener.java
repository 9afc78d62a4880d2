/*
 * Passes view focus changes to the check-box item, first to its optional item-focus listener and
 * then to the item's own focus-state update.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetCheckBoxItem;

public class CheckBoxFocusListener implements View.OnFocusChangeListener {

    public final SetCheckBoxItem checkBoxItem;

    public CheckBoxFocusListener(SetCheckBoxItem setCheckBoxItem) {
        this.checkBoxItem = setCheckBoxItem;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (this.checkBoxItem.mOnItemFocusListener != null) {
            this.checkBoxItem.mOnItemFocusListener.onFocus(this.checkBoxItem, hasFocus);
        }
        // This runs whether or not a listener is attached, so the item's look always follows
        // focus.
        this.checkBoxItem.updateFocusStates(hasFocus);
    }
}
