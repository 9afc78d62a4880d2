/*
 * Modal message dialog with a title, a message and up to two buttons, configured through its
 * Builder before it is shown. The setters only store text and listeners; onStart binds them to the
 * views, giving each a DismissClickListener so a click runs the caller's listener and then closes
 * the dialog. onCreate inflates the given layout, or a default one when the id is 0, and wires the
 * focus styling. onStart and onStop pair the BlurayConfig dialog message and start or stop the
 * focus renderer. Key events go to the scroll view first, so a long message can scroll before
 * focus moves.
 */
package app.bluray.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.youku.bluray.tv.R;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.uikit.utils.ViewUtil;
import com.yunos.tv.utils.ResUtils;
import app.bluray.playability.BlurayConfig;
import app.bluray.playability.FocusUtil;

public class MessageDialog extends Dialog implements View.OnFocusChangeListener {

    /**
     * The dialog is created at once with the given layout id, and a layout id of 0 is replaced
     * with the default two-button layout in initViews.
     */
    public static class Builder {

        private MessageDialog dialog;

        public Builder(@NonNull RaptorContext raptorContext, int layoutId) {
            this.dialog = new MessageDialog(raptorContext, layoutId);
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setSecondaryButton(String negativeTitle, View.OnClickListener clickListener) {
            dialog.setSecondaryButton(negativeTitle, clickListener);
            return this;
        }

        public Builder setPrimaryButton(String positiveTitle, View.OnClickListener clickListener) {
            dialog.setPrimaryButton(positiveTitle, clickListener);
            return this;
        }

        public MessageDialog build() {
            return dialog;
        }
    }

    private FocusRootLayout focusRoot;
    private Drawable focusDrawable;
    /**
     * Attached to the scroll view in initViews, so reaching a scroll edge is reported as handled.
     */
    protected EdgeAnimManager.OnReachEdgeListener edgeListener = new DialogEdgeListener(this);

    private RaptorContext raptorContext;

    private int layoutId;

    private String title;
    private String message;
    private String primaryText;
    private String secondaryText;
    private TextView titleView;
    private TextView messageView;
    private ScrollView scrollView;
    private TextView primaryButton;
    private TextView secondaryButton;

    private View.OnClickListener primaryListener;
    private View.OnClickListener secondaryListener;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // The scroll view sees each key first; normal dialog dispatch, including focus movement,
        // runs only when the scroll view does not consume the key.
        if (scrollView != null && scrollView.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BlurayConfig.sendDialogMessage(raptorContext, true);
        if (focusRoot != null) {
            focusRoot.getFocusRender().start();
        }
        // Title and message go through bindButton as well, so those views also get a dismissing
        // click listener with a null inner listener.
        bindButton(titleView, title, null);
        bindButton(messageView, message, null);
        bindButton(primaryButton, primaryText, primaryListener);
        bindButton(secondaryButton, secondaryText, secondaryListener);

        // focusRoot is not null-checked in this branch, so a layout that contains a positive
        // button must also contain the focus root container.
        if (primaryButton != null) {
            primaryButton.requestFocus();
            focusRoot.getFocusRender().setFocus(primaryButton);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BlurayConfig.sendDialogMessage(raptorContext, false);
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
    }

    private MessageDialog(@NonNull RaptorContext context, int layoutId) {
        super(context.getContext(), R.style.rc_setting_dialog_style);
        this.layoutId = layoutId;
        raptorContext = context;
    }

    protected void initViews() {
        // 0 means no layout was given; the default is written back into layoutId before inflation.
        if (layoutId == 0) {
            layoutId = R.layout.rc_dialog_content_s2_buttons;
        }
        setContentView(layoutId);
        focusRoot = (FocusRootLayout) findViewById(R.id.focus_root_container);
        titleView = (TextView) findViewById(R.id.title_tv);
        scrollView = (ScrollView) findViewById(R.id.dialog_scrollview_container);
        if (scrollView != null) {
            EdgeAnimManager.setOnReachEdgeListener(scrollView, edgeListener);
        }
        messageView = (TextView) findViewById(R.id.message_tv);
        primaryButton = (TextView) findViewById(R.id.positive_button);
        secondaryButton = (TextView) findViewById(R.id.negative_button);
        bindFocusListeners();
        // Built once with a 4dp value converted to pixels and shared by both buttons' focus
        // callbacks.
        focusDrawable = FocusUtil.findTabBackground(ResUtils.getDimensionPixelFromDip(4.0F));
    }

    /**
     * The null checks let a layout omit either button.
     */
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
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.setBackgroundDrawable(focusDrawable);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ColorTokenUtil.getColorInt("color_vipBrown_pure"));
                ViewUtil.enableBoldText((TextView) v, true);
            }
        } else {
            v.setBackgroundDrawable(null);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ResUtils.getColor(R.color.rc_trigger_title));
                ViewUtil.enableBoldText((TextView) v, false);
            }
        }
    }


    /**
     * Overloads Dialog.setTitle with a String parameter and only stores the text; onStart later
     * puts it into the title view rather than the window title.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    private void setPrimaryButton(final String text, View.OnClickListener clickListener) {
        primaryText = text;
        primaryListener = clickListener;
    }

    /**
     * Sets the text and installs a DismissClickListener even when clickListener is null, so the
     * view still dismisses on click; views missing from the layout are skipped.
     */
    private void bindButton(TextView button, String text, View.OnClickListener clickListener) {
        if (button == null) {
            return;
        }
        button.setText(text);
        button.setOnClickListener(new DismissClickListener(this, clickListener));
    }

    private void setMessage(@Nullable String message) {
        this.message = message;
    }

    private void setSecondaryButton(final String text, View.OnClickListener clickListener) {
        secondaryText = text;
        secondaryListener = clickListener;
    }
}
