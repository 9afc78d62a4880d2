/*
 * Starts a login. When offline it shows a network dialog. Otherwise it goes to the account bridge
 * on the trial build path, or to the account proxy everywhere else.
 */
package app.bluray.account;

import android.content.Context;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.disk.settings.PlatformUtil;
import app.bluray.playability.ActivityJumper;

/**
 * 登录的方法
 */
public class AccountLoginHelper {

    public static void login(Context context, String from) {
        LogProviderAsmProxy.d("AccountHelper", "login");
        // 是否在联网中
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(context);
            return;
        }
        if (PlatformUtil.isPidBlurayTrial()) {
            AccountBridge bridge = AccountBridgeLoader.getInstance();
            if (bridge != null) {
                // The bridge is connected before login is called, and a bridge that is already
                // connected is not reconnected.
                if (!bridge.isConnected()) {
                    bridge.connect();
                }
                bridge.login();
            } else {
                // No bridge could be loaded, so the user is sent to ActivityJumper.openJimiVip
                // instead.
                ActivityJumper.openJimiVip(context);
            }
        } else {
            AccountProxy.getProxy().login(context, from);
        }
    }
}
