/*
 * Full-screen error dialog that shows an optional title and error code, with a cancel button and a
 * switch button. Title and error code must be set before the dialog is first created, because
 * initViews reads them once in onCreate, and the setters only change fields. onStart sizes the
 * window to the screen on a black background and focuses the cancel button through the focus
 * renderer; onStop stops the renderer. Either button runs its listener, if set, and then dismisses
 * the dialog.
 */
package app.playfull.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.playfull.R;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.widget.YKButton;

import java.util.Locale;

public class ErrorDialog extends Dialog implements View.OnClickListener {
    /**
     * Read only in initViews, so a change after creation does not reach titleView; the same holds
     * for errorCode.
     */
    public String title;
    public String errorCode;
    public View.OnClickListener confirmListener;
    public View.OnClickListener switchListener;
    public FocusRootLayout focusRoot;
    public TextView titleView;
    public TextView errorCodeView;
    public YKButton confirmButton;
    public YKButton switchButton;
    public int layoutRes;


    /**
     * Takes no layout id, because initViews always uses the error layout.
     */
    public ErrorDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Each Builder call writes straight into the dialog, so build returns the same instance the
     * setters changed.
     */
    public static class Builder {

        public ErrorDialog dialog;

        public Builder(Context context) {
            dialog = new ErrorDialog(context);
        }

        public Builder withTitle(String title) {
            dialog.setDialogTitle(title);
            return this;
        }

        public Builder withErrorCode(String errorCode) {
            dialog.setErrorCode(errorCode);
            return this;
        }

        public Builder onConfirm(View.OnClickListener onConfirm) {
            dialog.setConfirmListener(onConfirm);
            return this;
        }

        public Builder onSwitch(View.OnClickListener onSwitch) {
            dialog.setSwitchListener(onSwitch);
            return this;
        }

        public ErrorDialog build() {
            return dialog;
        }
    }

    @Override
    public void onClick(View v) {

        // Runs the matching listener and then dismisses; a click on any other view does nothing.
        if (v == confirmButton) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        } else if (v == switchButton) {
            if (switchListener != null) {
                switchListener.onClick(v);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

    @Override
    public void onStart() {

        super.onStart();
        // The black background and full-screen size are applied on every start.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            getWindow().setAttributes(lp);
        }
        if (focusRoot != null) {
            focusRoot.getFocusRender().start();
        }
        // The cancel button takes the initial focus.
        if (confirmButton != null) {
            confirmButton.requestFocus();
            focusRoot.getFocusRender().setFocus(confirmButton);

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
    }

    public final void setDialogTitle(String title) {
        this.title = title;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void setSwitchListener(View.OnClickListener switchListener) {
        this.switchListener = switchListener;
    }

    public void initViews() {
        // Overwrites layoutRes on every creation, so the field never selects another layout.
        layoutRes = R.layout.layout_sdk_error;
        setContentView(layoutRes);

        int alpha_10 = ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102);
        int vipbrown = ColorTokenUtil.getColorInt("color_vipBrown_pure");

        focusRoot = findViewById(R.id.focus_root_layout);
        // The title goes into the view with id message; a null or empty title leaves the layout's
        // own text.
        titleView = findViewById(R.id.message);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        errorCodeView = findViewById(R.id.content);
        if (!TextUtils.isEmpty(errorCode)) {
            // An error code "E1001" is shown as "错误代码：E1001", where the prefix reads "error code";
            // a null or empty code leaves the layout's text.
            errorCodeView.setText(String.format(Locale.getDefault(), "错误代码：%s", errorCode));
        }
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setViewStyle("button_vip_large_alpha10");
        confirmButton.setTitleColor(alpha_10, vipbrown);
        // The label reads "Cancel" here and "Switch" on the button below.
        confirmButton.setTitle("取消");
        confirmButton.setOnClickListener(this);

        switchButton = findViewById(R.id.exitBtn);
        switchButton.setViewStyle("button_vip_large_alpha10");
        switchButton.setTitleColor(alpha_10, vipbrown);
        switchButton.setTitle("切换");
        switchButton.setOnClickListener(this);

    }

}
