/*
 * A full-screen confirmation dialog for spending a viewing voucher, with a title, a description
 * naming the time limit, and confirm and cancel buttons. The builder sets the listeners and
 * duration text before showing; initViews writes the duration into the description, so
 * setDurationText only has an effect if called before onCreate. The dialog handles both button
 * clicks itself, calling the matching optional listener and then dismissing. onStart and onStop
 * pair the dialog-shown broadcast with starting and stopping the focus renderer.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.widget.YKButton;

import app.bluray.playability.BlurayConfig;

public class VipExchangeDialog extends Dialog implements View.OnClickListener {

    public RaptorContext raptorContext;
    public int layoutResId;
    public TextView titleView;
    public TextView descView;
    public YKButton confirmButton;
    public YKButton cancelButton;
    public FocusRootLayout focusRootLayout;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    /**
     * Default time limit shown in the description unless replaced before the dialog is created.
     */
    public String durationText = "48小时";


    public VipExchangeDialog(
            @NonNull RaptorContext raptorContext,
            int layoutResId) {
        super(raptorContext.getContext(), R.style.VipExchangeDialog);
        this.layoutResId = layoutResId;
        this.raptorContext = raptorContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to the full screen size reported by ScreenResolutionProxy.
        if(getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            getWindow().setAttributes(lp);
        }
        BlurayConfig.sendDialogMessage(raptorContext, true);
        if (focusRootLayout != null) {
            focusRootLayout.getFocusRender().start();
        }
        // Initial focus goes to confirm; focusRootLayout is used here without a check, so a layout
        // with btn_buy must also provide focus_root.
        if(confirmButton != null) {
            confirmButton.requestFocus();
            focusRootLayout.getFocusRender().setFocus(confirmButton);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (focusRootLayout != null) {
            focusRootLayout.getFocusRender().stop();
        }
        BlurayConfig.sendDialogMessage(raptorContext, false);
    }

    public void initViews() {
        if (layoutResId == 0) {
            layoutResId = R.layout.cache_ui_dialog_vip;
        }
        setContentView(layoutResId);

        // Alpha 102 out of 255 gives offColor about 40% opacity.
        int offColor = ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102);
        int onColor = ColorTokenUtil.getColorInt("color_vipBrown_pure");

        focusRootLayout = this.findViewById(R.id.focus_root);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        // durationText is read once here, at creation.
        String desc = "本影片需消耗一张观影券\n观影券兑换后，需在" + durationText + "内下载观看";
        descView.setText(desc);
        titleView.setText("使用观影券");

        confirmButton = findViewById(R.id.btn_buy);
        confirmButton.setViewStyle("button_vip_large_alpha10");
        confirmButton.setTitleColor(offColor, onColor);
        confirmButton.setTitle("确认兑换");
        confirmButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setViewStyle("button_vip_large_alpha10");
        cancelButton.setTitleColor(offColor, onColor);
        cancelButton.setTitle("取消");
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each button runs its listener before dismissing, so the listener sees the dialog still
        // showing; clicks from any other view do nothing.
        if(v == confirmButton) {
            if(confirmListener != null) {
                confirmListener.onClick(v);
            }
            this.dismiss();
        } else if(v == cancelButton) {
            if(cancelListener != null) {
                cancelListener.onClick(v);
            }
            this.dismiss();
        }
    }

    /**
     * Null is allowed, in which case the confirm button only dismisses.
     */
    public final void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Only affects the text if called before the dialog is created.
     */
    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    /**
     * Wraps one dialog created in its constructor; build returns that same instance.
     */
    public static class VipExchangeDialogBuilder {
        public VipExchangeDialog dialog;

        public VipExchangeDialogBuilder(RaptorContext raptorContext) {
            this(raptorContext, 0);
        }

        public VipExchangeDialogBuilder(RaptorContext raptorContext, int layoutResId) {
            this.dialog = new VipExchangeDialog(raptorContext, layoutResId);
        }

        public VipExchangeDialogBuilder setConfirmListener(View.OnClickListener listener) {
            dialog.setConfirmListener(listener);
            return this;
        }

        public VipExchangeDialogBuilder setCancelListener(View.OnClickListener listener) {
            dialog.setCancelListener(listener);
            return this;
        }

        public VipExchangeDialogBuilder setDurationText(String durationText) {
            dialog.setDurationText(durationText);
            return this;
        }

        public VipExchangeDialog build() {
            return dialog;
        }
    }

}
