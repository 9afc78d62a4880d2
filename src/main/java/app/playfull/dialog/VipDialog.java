/*
 * Full-screen dialog built like ChoiceDialog. A Builder creates the dialog at once and stores the
 * vip and retry listeners, and onCreate inflates a default layout unless a layout id was given.
 * The dialog sends clicks on its two buttons to those listeners and then dismisses itself. It also
 * finds title and description text views. onStart sizes the window to the screen without changing
 * its background and puts focus on the vip button.
 */
package app.playfull.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;

public class VipDialog extends Dialog implements View.OnClickListener {

    /**
     * Zero selects the default layout resource in initViews.
     */
    private int layoutId;

    FocusRootLayout rootLayout;

    TextView titleView, descriptionView;

    YKButton vipButton, retryButton;

    /**
     * Either listener may be left null, and a click on that button then only dismisses the dialog.
     */
    private View.OnClickListener vipListener, retryListener;

    public static class Builder {
        VipDialog dialog;

        public Builder(Context context) {
           this(context, 0);
        }

        public Builder(Context context, int layoutId) {
            // The dialog is created here, so every setter call and build() act on this one
            // instance.
            dialog = new VipDialog(context, layoutId);
        }

        public Builder setVipListener(View.OnClickListener listener) {
            bindVipListener(dialog, listener);
            return this;
        }

        public Builder setRetryListener(View.OnClickListener listener) {
            bindRetryListener(dialog, listener);
            return this;
        }

        public VipDialog build() {
            return dialog;
        }
    }

    private VipDialog(@NonNull Context context, int layoutId) {
        super(context, 2131689543);
        this.layoutId = layoutId;
    }

    /**
     * Used by Builder.setVipListener to reach the private setter.
     */
    private static void bindVipListener(VipDialog dialog, View.OnClickListener listener) {
        dialog.setVipListener(listener);
    }

    private static void bindRetryListener(VipDialog dialog, View.OnClickListener listener) {
        dialog.setRetryListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Matched by identity against the buttons inflated in initViews, so clicks from other
        // views fall through untouched. The listener runs before dismiss.
        if (v == vipButton) {
            if (vipListener != null) {
                vipListener.onClick(v);
            }
            this.dismiss();
        } else if (v == retryButton) {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void initViews() {
        // The default layout id is stored back into layoutId, so it is reused on later calls.
        if (layoutId == 0) {
            layoutId = 2131427458;
        }
        setContentView(layoutId);
        // The same colour pair as ChoiceDialog: a white token at alpha 102 for one title state and
        // a brown token for the other.
        int titleColor = ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102);
        int interestColor = ColorTokenUtil.getColorInt("color_vipBrown_pure");

        rootLayout = (FocusRootLayout) findViewById(R.id.root_layout);

        titleView = (TextView) findViewById(R.id.vip_title);
        descriptionView = (TextView) findViewById(R.id.description);

        // vipButton is the primary button and receives initial focus in onStart.
        vipButton = (YKButton) findViewById(R.id.button_primary);
        vipButton.setViewStyle("button_vip_large_alpha10");
        vipButton.setTitleColor(titleColor, interestColor);
        vipButton.setTitle("开通会员");
        vipButton.setIconDrawable(ResUtil.getDrawable(2131231103), ResUtil.getDrawable(2131231104), false);
        vipButton.setOnClickListener(this);

        retryButton = (YKButton) findViewById(R.id.button_secondary);
        retryButton.setViewStyle("button_vip_large_alpha10");
        retryButton.setTitleColor(titleColor, interestColor);
        retryButton.setTitle("重新试看");
        retryButton.setIconDrawable(ResUtil.getDrawable(2131231101), ResUtil.getDrawable(2131231102), false);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the size changes here; unlike ChoiceDialog, no background is set, so the dialog
        // theme's background stays.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            getWindow().setAttributes(lp);
        }
        if (rootLayout != null) {
            rootLayout.getFocusRender().start();
        }
        // Focus is requested both in the view tree and in the focus renderer started just above,
        // and again on every start.
        if (vipButton != null) {
            vipButton.requestFocus();
            rootLayout.getFocusRender().setFocus(vipButton);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the renderer start in onStart.
        if (rootLayout != null) {
            rootLayout.getFocusRender().stop();
        }
    }

    private void setVipListener(View.OnClickListener listener) {
        vipListener = listener;
    }

    private void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }
}
