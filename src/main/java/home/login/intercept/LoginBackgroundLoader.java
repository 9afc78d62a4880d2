/*
 * Image callback for the login background: when the image loads it becomes the login guide
 * drawable and the login UI is launched for a result with the shared request code; when it fails,
 * a plain login is started instead and the failure is reported.
 */
package home.login.intercept;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.bitmap.ImageUser;

import home.utils.LogUtil;

public final class LoginBackgroundLoader implements ImageUser {
    public final Context context;
    public final String loginSource;

    public LoginBackgroundLoader(Context context, String loginSource) {
        this.context = context;
        this.loginSource = loginSource;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        if(DebugConfig.DEBUG){
            LogUtil.d("LoginIntercept","showLoginIfNeed succ drawable="+drawable);
        }
        AccountProxy.getProxy().setLoginGuideDrawable(drawable);
        AccountProxy.getProxy().launchLoginUiForResult(context, LoginInterceptUtils.getRequestCode(), loginSource);
    }

    @Override
    public void onLoadFail(Exception e, Drawable drawable) {
        if(DebugConfig.DEBUG){
            LogUtil.d("LoginIntercept","showLoginIfNeed fail drawable="+drawable);
        }
        // Reached only after showLoginIfNeeded chose the image path and kept its true result, so
        // the recorded show count and time are not rolled back.
        AccountProxy.getProxy().login(context, loginSource);// 不传特殊参数的方法
        LoginInterceptUtils.reportLoginIntercept("image_fail", "login");
    }
}
