/*
 * Passes an Android view click on a guide button item to that item's own item-click listener, with
 * the EMPTY common status and a selected flag of true.
 */
package app.setting.ability;

import android.view.View;

import com.youku.bluray.usersettings.SetGuideBtnItem;
import com.youku.bluray.usersettings.SetItemInfo;

public class GuideButtonClickListener implements View.OnClickListener {

    public final SetGuideBtnItem guideItem;

    public GuideButtonClickListener(SetGuideBtnItem setGuideBtnItem) {
        this.guideItem = setGuideBtnItem;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; without one, a click on the guide button does nothing.
        if (this.guideItem.mOnItemClickListener != null) {
            this.guideItem.mOnItemClickListener.onClick(this.guideItem, SetItemInfo.CommonStatus.EMPTY.ordinal(), true);
        }
    }
}
