/*
 * Sends a click on any settings item to the page form that owns it. It records the clicked item as
 * current, adds the page's tab node to the setting manager, and then decides by item type whether
 * the form changes its settings type or applies the selection flag.
 */
package app.setting.ability;

import com.youku.bluray.usersettings.SetBaseItem;
import com.youku.bluray.usersettings.SetItemInfo;
import com.youku.bluray.usersettings.SetPageForm;

public class PageItemClickListener implements SetBaseItem.OnItemClickListener {

    public final SetPageForm pageForm;

    public PageItemClickListener(SetPageForm setPageForm) {
        this.pageForm = setPageForm;
    }

    @Override
    public void onClick(SetBaseItem setBaseItem, int status, boolean select) {
        // This runs before the null check, so even a null item becomes the current item.
        SetPageForm.setCurrentItem(this.pageForm, setBaseItem);
        if (setBaseItem != null && setBaseItem.getSettingItem() != null) {
            SetPageForm.getSettingManager(this.pageForm).addTabNode(SetPageForm.getTabNode(this.pageForm));
            // Example: a switch clicked with status NEED_CHECK goes to onSetTypeChanged, while any
            // other status selects it with the passed flag.
            if (setBaseItem.settingItem.itemType == SetItemInfo.ItemType.SWITCH.ordinal()) {
                // A switch that still needs checking is handed over instead of being selected.
                if (SetItemInfo.SwitchStatus.NEED_CHECK.ordinal() == status) {
                    this.pageForm.onSetTypeChanged(setBaseItem.settingItem);
                } else {
                    this.pageForm.selectItem(setBaseItem.settingItem, select);
                }
            } else if (setBaseItem.getSettingItem().itemType == SetItemInfo.ItemType.GUIDE_BTN.ordinal()) {
                // Guide buttons are never selected; they always hand their setting to
                // onSetTypeChanged.
                this.pageForm.onSetTypeChanged(setBaseItem.settingItem);
            } else {
                // Every item type other than switch and guide button takes the passed select flag
                // directly.
                this.pageForm.selectItem(setBaseItem.settingItem, select);
            }
        }
    }
}
