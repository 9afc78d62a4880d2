/*
 * Dialog offering online playback and download, either plainly or paid with viewing coupons.
 * Builder sets coupon use, the coupon count, a duration text, whether download is offered, and two
 * click handlers. initViews reads these once in onCreate to choose the texts and which buttons are
 * visible. onStart reports the dialog to BlurayConfig, starts focus rendering and focuses the
 * positive button, and onStop undoes both. Each button click calls its handler and then dismisses.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import app.bluray.playability.BlurayConfig;
import app.bluray.playability.FocusUtil;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.utils.ViewUtil;

public class TrialPlayingPurchaseDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {

    private RaptorContext context;

    /**
     * Defaults when the Builder leaves them unset: no coupons, download offered, and this duration
     * text in the coupon title.
     */
    private boolean useCoupon = false;
    private boolean showDownload = true;
    private String durationText = "48小时";

    private Drawable focusBackground;

    private FocusRootLayout focusRoot;
    private TextView infoText;
    private TextView titleText;
    private TextView positiveButton;
    private TextView negativeButton;

    private View.OnClickListener positiveListener;

    /**
     * Coupons left, read only when useCoupon is true; otherwise initViews forces it to -1.
     */
    private int couponCount;

    private View.OnClickListener negativeListener;

    private int layoutId;

    /**
     * Private, so instances come only from Builder.
     */
    private TrialPlayingPurchaseDialog(@NonNull RaptorContext context, int layoutId) {
        super(context.getContext(), 2131689543);
        this.layoutId = layoutId;
        this.context = context;
    }

    private void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    private void setShowDownload(boolean showDownload) {
        this.showDownload = showDownload;
    }

    private void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    private void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    private void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    private void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported before focus rendering starts; onStop reverses this order.
        BlurayConfig.sendDialogMessage(context, true);
        if (focusRoot != null) {
            focusRoot.getFocusRender().start();
        }
        // Focus starts on the positive button each time the dialog starts.
        if (positiveButton != null) {
            positiveButton.requestFocus();
            focusRoot.getFocusRender().setFocus(positiveButton);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
        BlurayConfig.sendDialogMessage(context, false);
    }

    private void initViews() {
        // Zero selects the default layout; a custom layout needs every id looked up below, because
        // those views are used directly.
        if (layoutId == 0) {
            layoutId = 2131427463;
        }
        setContentView(layoutId);
        String title, positiveText, info, negativeText;

        // Read once here, so a later change to the setting does not update a dialog that is
        // already created.
        boolean enablePlay = BlurayConfig.isOnlinePlayEnabled();

        focusBackground = FocusUtil.findTabBackground(ResUtil.dp2px(4.0f));

        focusRoot = findViewById(R.id.focus_root);

        infoText = findViewById(R.id.text_info);
        titleText = findViewById(R.id.text_title);
        positiveButton = findViewById(R.id.button_positive);
        positiveButton.setOnClickListener(this);
        positiveButton.setOnFocusChangeListener(this);
        FocusUtil.applyScaleFocus(positiveButton);
        negativeButton = findViewById(R.id.button_negative);
        negativeButton.setOnClickListener(this);
        negativeButton.setOnFocusChangeListener(this);
        FocusUtil.applyScaleFocus(negativeButton);

        if (useCoupon) {
            // With no coupons left, the title comes from a string resource and the positive button
            // only acknowledges; the download button is hidden further down.
            if (couponCount == 0) {
                title = ResUtil.getString(2131625075);
                positiveText = "我知道了";
            } else {
                // For example, a duration "48小时" and 3 coupons give a two-line title naming that
                // duration and the count 3.
                title = "观影券兑换后，需在" + durationText + "内完成下载\n" + "剩余" + couponCount + "张券可用";
                positiveText = "用券在线播放（建议网速500Mbps+）";
            }
            info = "本影片需消耗一张观影券";
            negativeText = "用券下载";
        } else {
            // -1 keeps couponCount out of the zero test that hides the download button.
            couponCount = -1;
            title = "观看原盘画质完整版";
            positiveText = "在线播放（建议网速500Mbps+）";
            info = "观看正片";
            negativeText = "原盘下载";
        }

        titleText.setText(title);
        infoText.setText(info);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        // Hide online play only when it is disabled and download is offered; hide download when no coupons are left
        positiveButton.setVisibility((enablePlay || !showDownload) ? View.VISIBLE : View.GONE);
        // For example, with no coupons in use, download offered and online play off, the positive
        // button is gone and the negative button shows, because couponCount is -1.
        negativeButton.setVisibility((couponCount == 0 || !showDownload) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Views other than the two buttons are ignored; for either button the handler runs before
        // dismiss, and a null handler still dismisses.
        if (v == positiveButton) {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            dismiss();
        } else if (v == negativeButton) {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
            dismiss();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused TextView gets the 4 dp focus background, the brown colour token and bold text;
        // losing focus resets all three.
        if (hasFocus) {
            v.setBackgroundDrawable(focusBackground);
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                textView.setTextColor(ColorTokenUtil.getColorInt("color_vipBrown_pure"));
                ViewUtil.enableBoldText(textView, true);
            }
        } else {
            v.setBackgroundDrawable(null);
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                textView.setTextColor(ResUtil.getColor(2131100196));
                ViewUtil.enableBoldText(textView, false);
            }
        }
    }

    /**
     * Creates the dialog immediately, and build() returns that same instance. Setters must come
     * before show, since initViews reads the values only once, in onCreate.
     */
    public static class Builder {

        private TrialPlayingPurchaseDialog dialog;

        public Builder(RaptorContext context) {
            this(context, 0);
        }

        public Builder(RaptorContext context, int layoutId) {
            dialog = new TrialPlayingPurchaseDialog(context, layoutId);
        }

        public Builder setUseCoupon(boolean useCoupon) {
            dialog.setUseCoupon(useCoupon);
            return this;
        }

        public Builder setShowDownload(boolean showDownload) {
            dialog.setShowDownload(showDownload);
            return this;
        }

        public Builder setDurationText(String durationText) {
            dialog.setDurationText(durationText);
            return this;
        }

        public Builder setCouponCount(int couponCount) {
            dialog.setCouponCount(couponCount);
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener listener) {
            dialog.setPositiveListener(listener);
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener listener) {
            dialog.setNegativeListener(listener);
            return this;
        }

        public TrialPlayingPurchaseDialog build() {
            return dialog;
        }
    }
}
