/*
 * A dialog with a title, a subtitle and two buttons for a RaptorContext screen. Builder fills in
 * the texts, the colours and the click handlers, and the dialog pushes them to its views each time
 * it starts. onCreate inflates the layout and finds the views once. onStart binds the texts, wraps
 * each handler so a click also dismisses, attaches focus styling and tells BlurayConfig a dialog
 * is up; onStop withdraws that message and stops focus rendering. The dialog registers itself as
 * its own show listener, so on show it can move focus to the primary button before calling the
 * caller's listener.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.bluray.playability.BlurayConfig;
import app.bluray.playability.FocusUtil;
import com.calbetra.agileplugin.redirect.Resources;
import com.youku.noveladsdk.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.view.ViewUtils;

public class ActionDialog extends Dialog implements View.OnFocusChangeListener, DialogInterface.OnShowListener {

    /**
     * Kept for the BlurayConfig.sendDialogMessage calls in onStart and onStop; the Dialog
     * superclass only receives the plain Android context taken from it.
     */
    private RaptorContext context;

    private TextView titleView;
    private TextView subtitleView;
    private TextView primaryButton;
    private TextView secondaryButton;

    /**
     * Zero means the default layout; initViews overwrites the field with the real id before
     * inflating.
     */
    private int layoutId;

    private Drawable focusBackground;

    /**
     * Texts and listeners stay null until set and reach the views only in onStart, so values set
     * before show appear, while values set during show wait for the next start.
     */
    private String titleText;

    private String subtitleText;

    private String primaryText;

    /**
     * Colour resource ids for the focused primary and secondary text; 0 means the fallback
     * novelsdk_color_white_40.
     */
    private int primaryTextColor;

    private View.OnClickListener primaryListener;

    private String secondaryText;

    private int secondaryTextColor;

    private View.OnClickListener secondaryListener;

    private FocusRootLayout focusRoot;

    /**
     * Caller's listener, called from onShow after the primary button has taken focus; null means
     * none.
     */
    private DialogInterface.OnShowListener showListener;

    public ActionDialog(@NonNull RaptorContext context, int layoutId) {
        super(context.getContext(), 2131689487);
        this.context = context;
        this.layoutId = layoutId;
        // Must go through super, because the override below only stores the listener; this call is
        // what makes onShow run at all.
        super.setOnShowListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before onStart binds them, and Dialog calls onCreate before the first
        // onStart.
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (focusRoot != null) {
            focusRoot.getFocusRender().start();
        }
        // Binding on every start replaces the previous click listener on each view, so a view
        // holds one dismiss wrapper; a null text leaves the view empty.
        bindButton(titleView, titleText, null);
        bindButton(subtitleView, subtitleText, null);
        bindButton(primaryButton, primaryText, primaryListener);
        bindButton(secondaryButton, secondaryText, secondaryListener);
        bindFocusListeners();
        BlurayConfig.sendDialogMessage(context, true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the true message sent at the end of onStart.
        BlurayConfig.sendDialogMessage(context, false);
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
    }

    private void initViews() {
        // A non-zero layout must hold the same view ids; otherwise the lookups return null and the
        // null checks skip those views.
        if (layoutId == 0) {
            layoutId = 2131427447;
        }
        setContentView(layoutId);

        focusRoot = findViewById(2131297858);
        titleView = findViewById(2131296923);
        subtitleView = findViewById(2131296919);
        primaryButton = findViewById(2131296922);
        secondaryButton = findViewById(2131296916);
        focusBackground = Resources.getDrawable(ResUtil.getResources(), 2131231682);
    }

    // Keeps the caller's listener; the dialog itself stays registered as the real one
    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        this.showListener = listener;
    }

    public void setTitleText(@Nullable String text) {
        this.titleText = text;
    }

    public void setSubtitleText(@Nullable String text) {
        this.subtitleText = text;
    }

    private void setPrimaryButton(String text, View.OnClickListener listener) {
        this.primaryText = text;
        this.primaryListener = listener;
    }

    private void setPrimaryTextColor(int color) {
        primaryTextColor = color;
    }

    private void setSecondaryButton(String text, View.OnClickListener listener) {
        this.secondaryText = text;
        this.secondaryListener = listener;
    }

    private void setSecondaryTextColor(int color) {
        this.secondaryTextColor = color;
    }

    private void bindButton(TextView button, String text, View.OnClickListener listener) {
        if (button == null) return;
        button.setText(text);
        // Even a null listener is wrapped, so any click on a bound view, title and subtitle
        // included, dismisses the dialog.
        button.setOnClickListener(new ActionDismissClickListener(this, listener));
    }

    private void bindFocusListeners() {
        if (primaryButton != null) {
            primaryButton.setOnFocusChangeListener(this);
            FocusUtil.applyScaleFocus(primaryButton);
        }
        if (secondaryButton != null) {
            secondaryButton.setOnFocusChangeListener(this);
            FocusUtil.applyScaleFocus(secondaryButton);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs once the window is shown, moving both real focus and the focus render's highlight
        // to the primary button before the caller's listener runs.
        if (primaryButton != null) {
            primaryButton.requestFocus();
            focusRoot.getFocusRender().setFocus(primaryButton);
        }
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused buttons get the shared background, their own colour and fake bold; for example
        // primaryTextColor 0 gives novelsdk_color_white_40, while a set id gives that colour.
        if (hasFocus) {
            v.setBackgroundDrawable(focusBackground);
            if (v == primaryButton) {
                TextView textView = (TextView) v;
                int color = primaryTextColor == 0 ? R.color.novelsdk_color_white_40:primaryTextColor;
                textView.setTextColor(ResUtil.getColor(color));
                ViewUtils.setFakeBoldText(textView, true);
            } else if (v == secondaryButton) {
                TextView textView = (TextView) v;
                int color = secondaryTextColor == 0 ? R.color.novelsdk_color_white_40:secondaryTextColor;
                textView.setTextColor(ResUtil.getColor(color));
                ViewUtils.setFakeBoldText(textView, true);
            }
        } else {
            // Losing focus resets any TextView, not only the two buttons, to no background, the
            // fixed unfocused colour and normal weight.
            v.setBackgroundDrawable(null);
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                textView.setTextColor(ResUtil.getColor(2131100196));
                ViewUtils.setFakeBoldText(textView, false);
            }
        }
    }

    /**
     * Creates the dialog at once and forwards each setter to it, so build() returns the same
     * instance every time and setters called after build() still change it.
     */
    public static class Builder {

        private ActionDialog dialog;

        public Builder(RaptorContext context) {
            // Layout 0 makes initViews choose the default layout.
            this(context, 0);
        }

        public Builder(RaptorContext context, int layoutId) {
            dialog = new ActionDialog(context, layoutId);
        }

        public Builder setTitleText(String text) {
            dialog.setTitleText(text);
            return this;
        }

        public Builder setSubtitleText(String text) {
            dialog.setSubtitleText(text);
            return this;
        }

        public Builder setPrimaryButton(String text, View.OnClickListener listener) {
            dialog.setPrimaryButton(text, listener);
            return this;
        }

        public Builder setPrimaryTextColor(int color) {
            dialog.setPrimaryTextColor(color);
            return this;
        }

        public Builder setSecondaryButton(String text, View.OnClickListener listener) {
            dialog.setSecondaryButton(text, listener);
            return this;
        }

        public Builder setSecondaryTextColor(int color) {
            dialog.setSecondaryTextColor(color);
            return this;
        }

        public ActionDialog build() {
            return dialog;
        }
    }
}
