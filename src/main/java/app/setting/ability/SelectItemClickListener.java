/*
 * Sends an Android view click to the select-style settings item's onItemClick, passing the clicked
 * view along.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetSelectItem;

public class SelectItemClickListener implements View.OnClickListener {

    public final SetSelectItem selectItem;

    public SelectItemClickListener(SetSelectItem setSelectItem) {
        this.selectItem = setSelectItem;
    }

    @Override
    public void onClick(View view) {
        this.selectItem.onItemClick(view);
    }
}
