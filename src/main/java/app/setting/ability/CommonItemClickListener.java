/*
 * Passes an Android view click on a common settings item to that item's own item-click listener,
 * with the EMPTY common status and a selected flag of true.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetCommonItem;
import com.youku.bluray.usersettings.SetItemInfo;

public class CommonItemClickListener implements View.OnClickListener {

    public final SetCommonItem commonItem;

    public CommonItemClickListener(SetCommonItem setCommonItem) {
        this.commonItem = setCommonItem;
    }

    @Override
    public void onClick(View view) {
        // The item's listener is optional; if it is null, the click has no effect.
        if (this.commonItem.mOnItemClickListener != null) {
            this.commonItem.mOnItemClickListener.onClick(this.commonItem, SetItemInfo.CommonStatus.EMPTY.ordinal(), true);
        }
    }
}
