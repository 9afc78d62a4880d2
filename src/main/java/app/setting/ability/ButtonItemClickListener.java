/*
 * Passes an Android view click on a settings button item to that item's own item-click listener,
 * with the EMPTY common status and a selected flag of true.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetButtonItem;
import com.youku.bluray.usersettings.SetItemInfo;

public class ButtonItemClickListener implements View.OnClickListener {

    public final SetButtonItem item;

    public ButtonItemClickListener(SetButtonItem setButtonItem) {
        this.item = setButtonItem;
    }

    @Override
    public void onClick(View view) {
        // The item's listener is optional; if none is attached, the click does nothing.
        if (this.item.mOnItemClickListener != null) {
            this.item.mOnItemClickListener.onClick(this.item, SetItemInfo.CommonStatus.EMPTY.ordinal(), true);
        }
    }
}
