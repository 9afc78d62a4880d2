/*
 * Provides a base activity that wires a presenter, a focus root layout and a delayed loading
 * dialog into a subclass-defined layout. onCreate sets the layout, lets the subclass build views,
 * attaches the presenter, finds the focus layout, loads data, and refreshes membership data. The
 * handler, the two dialog runnables and the dialog field are shared by showLoadingDialog,
 * dismissLoadingDialog and onDestroy. Pending callbacks are cleared on destroy, so no queued show
 * or dismiss reaches a torn-down activity.
 */
package com.youku.bluray.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.youku.android.mws.provider.ut.SpmNode;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import app.loading.ShowToastTask;
import app.loading.BundleHandler;
import app.loading.PresenterView;
import app.loading.LoadingView;
import app.bluray.account.BlurayVipManager;
import app.cache.disk.settings.PermissionUtils;
import app.loading.DismissDialogTask;
import app.loading.ShowDialogTask;
import bluray.downloadui.LoadingDialog;

import java.util.Locale;

public abstract class BaseActivity<T extends PresenterView> extends com.youku.tv.common.activity.BaseActivity implements LoadingView, BundleHandler {

    public Context context;
    public T presenter;
    public FocusRootLayout focusRootLayout;
    public LoadingDialog loadingDialog;
    /**
     * Created with the activity, so it binds to the looper of the constructing thread and the
     * dialog runnables run there.
     */
    public Handler handler = new Handler();
    public Runnable dismissRunnable = new DismissDialogTask(this);
    public Runnable showRunnable = new ShowDialogTask(this);

    /**
     * Gives code that holds only an activity reference access to the current dialog instance.
     */
    public static LoadingDialog getLoadingDialog(BaseActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    public void dismissLoadingDialog() {
        // Cancelling the pending show first means a load that ends within the 200 ms delay never
        // makes the dialog appear.
        handler.removeCallbacks(showRunnable);
        dismissRunnable.run();
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public String getSpm() {
        return "";
    }

    public final String buildSpm(String s) {
        // Prefixes the page SPM; with the default empty getSpm(), "x" comes back unchanged, while
        // a prefix "a.b" with ".c" gives "a.b.c".
        return String.format(Locale.ENGLISH, "%s%s", getSpm(), s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 请求存储卡权限
        PermissionUtils.requestSdcardPermission(this);
        context = this;
        // 加载布局
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // 初始化控件方法
        initViews();
        // Attached after initViews, so a presenter assigned there is bound; one assigned later is
        // not attached here.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // focus root layout
        focusRootLayout = (FocusRootLayout) findViewById(2131296896);
        initData(savedInstanceState);
        BlurayVipManager.getInstance().refreshVipData();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // Both callbacks are dropped so a delayed show or the 30 s auto-dismiss cannot touch the
        // dialog after destruction.
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(dismissRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkChanged(boolean isNetworkAvailable, boolean isWifi) {
        if (isNetworkAvailable) {
            NetworkAlertDialog.hideDialog();
        } else if (isWifi) {
            NetworkAlertDialog.showDialog(context);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (focusRootLayout != null) {
            focusRootLayout.getFocusRender().start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (focusRootLayout != null) {
            focusRootLayout.getFocusRender().stop();
        }
    }

    @Override
    public void showLoadingDialog(String val) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A new dialog is built on every call; showRunnable later acts on whatever instance the
        // field holds then.
        loadingDialog = new LoadingDialog(context, val);

        handler.postDelayed(showRunnable, 200);
        handler.removeCallbacks(dismissRunnable);
        // Re-posting after the remove restarts the 30 s timeout, so the dialog closes 30 s after
        // the latest request at most.
        handler.postDelayed(dismissRunnable, 30000);
    }

    /**
     * Called from onCreate after the layout has been set.
     */
    public abstract void initViews();

    @Override
    public void showToast(@NonNull String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Posting through runOnUiThread lets callers on background threads show toasts; empty text
        // is ignored earlier.
        runOnUiThread(new ShowToastTask(this, text));
    }

    public void applySpm(TBSInfo tbsInfo, String spm) {
        if (tbsInfo == null) {
            return;
        }
        try {
            SpmNode sn = tbsInfo.getSpm();
            // A missing node gets a fresh one with the built SPM; an existing node keeps its other
            // parts and only has its own segment replaced.
            if (sn == null) {
                sn = new SpmNode("0.0.0.0", buildSpm(spm));
            } else {
                sn.setSpmSelf(buildSpm(spm));
            }
            tbsInfo.setSpm(sn);
        } catch (Exception e) {
            // Any failure while building or setting the node is printed and swallowed, leaving
            // tbsInfo as it was.
            e.printStackTrace();
        }
    }

}
