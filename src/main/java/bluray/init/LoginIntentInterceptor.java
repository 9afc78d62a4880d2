/*
 * Rewrites intents aimed at four specific hosts when no account is logged in: the intent is
 * redirected to a login URI, and the original URI is stored in the oriUri extra. Logged-in users
 * and all other intents pass through unchanged, and the intent is changed in place.
 */
package bluray.init;

import android.content.Intent;
import android.net.Uri;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.applike.BlurayInitlizer;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.register.IntentInterceptorRegister;

public class LoginIntentInterceptor implements IntentInterceptorRegister.IntentInterceptor {

    public final BlurayInitlizer initializer;

    public LoginIntentInterceptor(BlurayInitlizer initlizer) {
        this.initializer = initlizer;
    }

    @Override
    public void onIntercept(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getHost();
            // Host matching ignores case. A URI with no host yields null, which matches none of
            // the four names.
            if ("vip_cashier_desk_vip_buy".equalsIgnoreCase(host)
                    || "vip_cashier_business".equalsIgnoreCase(host)
                    || "vip_cashier_container".equalsIgnoreCase(host)
                    || "navigation".equalsIgnoreCase(host)) {

                if (AccountProxy.getProxy().isLogin()) {
                    Log.d("BlurayInitRunnable", "Intent onIntercept is login, do nothing");
                } else {
                    // Send users who are not logged in to the login page, keeping the original target
                    intent.putExtra("oriUri", uri.toString());
                    intent.setData(Uri.parse("bluraytv_yingshi://gimi_login"));
                }

            }
        }

    }
}
