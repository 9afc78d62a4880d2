/*
 * Full-screen dialog shown after a trial view, in one of two modes picked by ticketMode: ticket
 * mode offers ticket-based online play and download, and the other mode offers plain online play
 * and download. The Builder stores the mode, ticket count, purchase flag, duration text and two
 * listeners. initViews reads these once, in onCreate, to choose the texts and decide which of the
 * three buttons are visible. onStart sizes the window to the screen, reports the dialog through
 * BlurayConfig, starts the focus renderer and focuses the first visible button, and onStop undoes
 * the renderer and message. Each button click calls a listener and then dismisses.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Window;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.bluray.tv.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import app.bluray.playability.BlurayConfig;

public class PurchaseDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * A layout id of 0 selects the default post-play layout in initViews. Every setter must run
     * before the dialog is first shown, because the fields are read only when the views are
     * created.
     */
    public static class Builder {

        private PurchaseDialog dialog;

        public Builder(@NonNull RaptorContext raptorContext) {
            this(raptorContext, 0);
        }

        public Builder(@NonNull RaptorContext raptorContext, int layoutId) {
            dialog = new PurchaseDialog(raptorContext, layoutId);
        }

        public Builder setTicketMode(boolean ticketMode) {
            dialog.setTicketMode(ticketMode);
            return this;
        }

        public Builder setPrimaryListener(View.OnClickListener listener) {
            dialog.setPrimaryListener(listener);
            return this;
        }

        public Builder setTicketCount(int ticketCount) {
            dialog.setTicketCount(ticketCount);
            return this;
        }

        public Builder setShowPurchase(boolean showPurchase) {
            dialog.setShowPurchase(showPurchase);
            return this;
        }

        public Builder setDurationText(String durationText) {
            dialog.setDurationText(durationText);
            return this;
        }

        public Builder setSecondaryListener(View.OnClickListener listener) {
            dialog.setSecondaryListener(listener);
            return this;
        }

        public PurchaseDialog build() {
            return dialog;
        }
    }

    private RaptorContext raptorContext;

    private int layoutId;

    private boolean ticketMode = false;
    /**
     * When false, the download button is hidden, and the online-play button is shown even if
     * online play is disabled, as long as the ticket count is not 0.
     */
    private boolean showPurchase = true;
    /**
     * -1 means no count: bubble tips appear only for counts of 0 or more. A count of 0 hides both
     * action buttons and shows only the acknowledge button.
     */
    private int ticketCount = -1;
    /**
     * Used in the ticket-mode message whenever the ticket count is not 0.
     */
    private String durationText = "48小时";

    private TextView titleView;
    private TextView messageView;
    private YKButton primaryButton;
    private YKButton secondaryButton;
    private YKButton thirdButton;

    private View.OnClickListener primaryListener;
    private View.OnClickListener secondaryListener;
    private FocusRootLayout focusRoot;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BlurayConfig.sendDialogMessage(raptorContext, true);
        if (getWindow() != null) {
            final android.view.Window window = getWindow();
            Window.setBackgroundDrawableResource(window, R.layout.agileplugin_activity_proxy);
            // The window is stretched to the proxy's screen size on every start, not just the
            // first.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            layoutParams.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            window.setAttributes(layoutParams);
        }
        if (focusRoot != null) {
            focusRoot.getFocusRender().start();
        }
        // Focus goes to the primary button if it is visible; otherwise to the acknowledge button
        // when the count is 0, and to the secondary button in any other case. For example, a count
        // of 0 hides both action buttons, so thirdButton takes focus. focusRoot is not
        // null-checked here, so the layout must contain it.
        if (primaryButton != null) {
            final YKButton focusButton = primaryButton.getVisibility() == View.VISIBLE
                    ? primaryButton
                    : ticketCount == 0 ? thirdButton : secondaryButton;
            focusButton.requestFocus();
            focusRoot.getFocusRender().setFocus(focusButton);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
        BlurayConfig.sendDialogMessage(raptorContext, false);
    }

    private PurchaseDialog(@NonNull RaptorContext context, int layoutId) {
        super(context.getContext(), R.style.rc_theme_no_title);
        this.layoutId = layoutId;
        raptorContext = context;
    }

    protected void initViews() {
        // 0 means no custom layout; the default is stored back into layoutId.
        if (layoutId == 0) {
            layoutId = R.layout.rc_dialog_content_s2_buttons_post_play;
        }
        setContentView(layoutId);
        String primaryTitle,
                secondaryTitle,
                titleText,
                messageText;
        // Read once at creation, so a later change to this setting does not affect a dialog that
        // already exists.
        boolean canPlayback = BlurayConfig.isOnlinePlayEnabled();
        // All three buttons share these colors: unfocused text is white at alpha 0x66, and focused
        // text is brown.
        final int white = ColorTokenUtil.getColorIntWithAlphaValue("color_primaryInfo_white", 0x66);
        final int brown = ColorTokenUtil.getColorInt("color_vipBrown_pure");
        focusRoot = (FocusRootLayout) findViewById(R.id.focus_root_container);
        titleView = (TextView) findViewById(R.id.title_tv);
        messageView = (TextView) findViewById(R.id.message_tv);
        if (ticketMode) {
            // With no tickets the message comes from a string resource; otherwise the built
            // message includes durationText.
            messageText = ticketCount == 0
                    ? ResUtil.getString(R.string.rc_action_purchase_summary)
                    : "观影券使用后，需在" + durationText + "内完成下载";
            titleText = "试看已结束，观看正片需使用一张观影券";
            primaryTitle = "用券在线播放";
            secondaryTitle = "用券下载";
        } else {
            // Outside ticket mode the count is forced to -1 whatever setTicketCount received, so
            // the count-0 branches for visibility and focus never apply, and no bubble tips
            // appear.
            ticketCount = -1;
            titleText = "试看结束";
            messageText = "观看原盘画质完整版";
            primaryTitle = "原盘在线播放";
            secondaryTitle = "原盘下载";
        }
        titleView.setText(titleText);
        messageView.setText(messageText);
        primaryButton = (YKButton) findViewById(R.id.positive_button);
        primaryButton.setViewStyle("button_vip_large_alpha10");
        primaryButton.setTitleColor(white, brown);
        primaryButton.setTitle(primaryTitle);
        primaryButton.setIconDrawable(
                ResUtil.getDrawable(R.drawable.rc_stream_play),
                ResUtil.getDrawable(R.drawable.rc_stream_play_focused),
                false
        );
        primaryButton.setOnClickListener(this);
        primaryButton.setOnFocusChangeListener(this);
        // Worked example: a count of 2 with online play disabled and showPurchase true gives GONE;
        // the same values with showPurchase false give VISIBLE.
        primaryButton.setVisibility(
                ticketCount != 0 && (canPlayback || !showPurchase) ? View.VISIBLE : View.GONE
        );
        secondaryButton = (YKButton) findViewById(R.id.negative_button);
        secondaryButton.setViewStyle("button_vip_large_alpha10");
        secondaryButton.setTitleColor(white, brown);
        secondaryButton.setTitle(secondaryTitle);
        secondaryButton.setIconDrawable(
                ResUtil.getDrawable(R.drawable.rc_stream_download),
                ResUtil.getDrawable(R.drawable.rc_stream_download_focused),
                false
        );
        secondaryButton.setOnClickListener(this);
        secondaryButton.setOnFocusChangeListener(this);
        // Hidden when there are no tickets or when purchase is not shown; for example, a count of
        // -1 with showPurchase true gives VISIBLE.
        secondaryButton.setVisibility(
                ticketCount == 0
                        || !showPurchase
                        ? View.GONE : View.VISIBLE
        );
        thirdButton = (YKButton) findViewById(R.id.information_button);
        thirdButton.setViewStyle("button_vip_large_alpha10");
        thirdButton.setTitleColor(white, brown);
        thirdButton.setTitle("我知道了");
        // No focus listener is attached here, so this button gets no handleFocusState call and no
        // bubble tip.
        thirdButton.setOnClickListener(this);
        // Visible only for a count of exactly 0, which can only happen in ticket mode because the
        // other mode resets the count to -1.
        thirdButton.setVisibility(
                ticketCount == 0
                        ? View.VISIBLE
                        : View.GONE
        );
    }

    @Override
    public void onClick(View v) {
        if (v == primaryButton) {
            if (primaryListener != null) {
                primaryListener.onClick(v);
            }
            dismiss();
        } else if (v == secondaryButton) {
            if (secondaryListener != null) {
                secondaryListener.onClick(v);
            }
            dismiss();
        } else if (v == thirdButton) {
            if (primaryListener != null) {
                primaryListener.onClick(v);
            }
            dismiss();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof YKButton) {
            final YKButton button = (YKButton) v;
            button.handleFocusState(hasFocus);
            if (ticketCount >= 0) {
                button.setBubbleTip(hasFocus ? ticketCount + "张可用" : "", 0);
            }
        }
    }

    private void setTicketMode(boolean ticketMode) {
        this.ticketMode = ticketMode;
    }

    private void setPrimaryListener(View.OnClickListener listener) {
        this.primaryListener = listener;
    }

    private void setShowPurchase(boolean showPurchase) {
        this.showPurchase = showPurchase;
    }

    private void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    private void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    private void setSecondaryListener(View.OnClickListener listener) {
        this.secondaryListener = listener;
    }
}
