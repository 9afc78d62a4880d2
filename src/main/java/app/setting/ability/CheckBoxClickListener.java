/*
 * Sends an Android view click to the check-box settings item's own onItemClick handling and
 * ignores which view was clicked.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetCheckBoxItem;

public class CheckBoxClickListener implements View.OnClickListener {

    public final SetCheckBoxItem checkBoxItem;

    public CheckBoxClickListener(SetCheckBoxItem setCheckBoxItem) {
        this.checkBoxItem = setCheckBoxItem;
    }

    @Override
    public void onClick(View view) {
        this.checkBoxItem.onItemClick();
    }
}
