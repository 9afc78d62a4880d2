/*
 * Data-provider listener that holds the settings page form it was created for and adds no methods
 * of its own.
 */
package app.setting.ability;

import com.youku.bluray.usersettings.SetPageForm;

public class PageFormCallback implements SetDataProvider.Listener {

    public final SetPageForm pageForm;

    public PageFormCallback(SetPageForm setPageForm) {
        this.pageForm = setPageForm;
    }
}
