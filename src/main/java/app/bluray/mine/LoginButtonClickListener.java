/*
 * Handles the login button in the info item. With no network it only shows a network dialog.
 * Otherwise it logs in when logged out and logs out when logged in, recording a click name for
 * each path.
 */
package app.bluray.mine;

import android.view.View;

import app.cache.disk.settings.PlatformUtil;
import app.bluray.account.AccountLoginHelper;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

public class LoginButtonClickListener implements View.OnClickListener {
    public final ItemBlurayMineInfo info;

    public LoginButtonClickListener(ItemBlurayMineInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (v == info.btnLogin) {
            // The network check runs first, so no click is recorded while offline.
            if (!NetworkProxy.getProxy().isNetworkConnected()) {
                NetworkAlertDialog.showDialog(info.mRaptorContext.getContext());
                return;
            }
            if (!info.mAccount.isLogin()) {
                info.clickButton("tvLogin");
                AccountLoginHelper.login(info.mRaptorContext.getContext(), info.getPageName());
            } else {
                // The logout click is recorded even on the trial build, where the logout call
                // itself is skipped.
                info.clickButton("tvLoginOut");
                // the trial build keeps the account logged in
                if (!PlatformUtil.isPidBlurayTrial()) {
                    info.mAccount.logout(info.mRaptorContext.getContext(), info.getPageName());
                }
            }
        }
    }
}
