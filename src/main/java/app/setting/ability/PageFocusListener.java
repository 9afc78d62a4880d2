/*
 * Item-focus listener bound to a settings page form; its onFocus body is empty, so focus moving
 * between items causes no page-level work.
 */
package app.setting.ability;

import com.youku.bluray.usersettings.SetBaseItem;
import com.youku.bluray.usersettings.SetPageForm;

public class PageFocusListener implements SetBaseItem.OnItemFocusListener {

    public final SetPageForm pageForm;

    public PageFocusListener(SetPageForm setPageForm) {
        this.pageForm = setPageForm;
    }

    @Override
    public void onFocus(SetBaseItem setBaseItem, boolean hasFocus) {
    }
}
