/*
 * Keeps the login button's focus styling and the name text's selected state in step with the focus
 * changes this listener receives.
 */
package app.bluray.mine;

import android.view.View;

import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;

public class LoginButtonFocusListener implements View.OnFocusChangeListener {
    public final ItemBlurayMineInfo info;

    public LoginButtonFocusListener(ItemBlurayMineInfo info) {
        this.info = info;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        info.btnLogin.handleFocusState(hasFocus);
        info.tvName.setSelected(hasFocus);
    }
}
