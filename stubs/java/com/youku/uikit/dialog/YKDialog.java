// Stand-in for the maker's UI kit (uikit): a TV dialog with a title, a message and up to two
// buttons; a button click runs its listener, then closes the dialog.
package com.youku.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YKDialog extends Dialog {
    public final TextView mTitleView;
    public final TextView mMessageView;
    public final LinearLayout mButtons;

    public YKDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(context);
        mMessageView = new TextView(context);
        mButtons = new LinearLayout(context);
        content.addView(mTitleView);
        content.addView(mMessageView);
        content.addView(mButtons);
        setContentView(content);
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
    }

    public Button addButton(CharSequence text, final View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        mButtons.addView(button);
        return button;
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveText, mNegativeText;
        private View.OnClickListener mPositiveListener, mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        /** The maker's look of the dialog; this stand-in has one look. */
        public Builder setDialogType(int type) {
            return this;
        }

        /** The maker's style of the dialog; this stand-in has one style. */
        public Builder setDialogStyle(int style) {
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        /** A button whose listener gets the dialog and which button (DialogInterface.BUTTON_*). */
        public Builder setPositiveButton(CharSequence text, final android.content.DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(mBuilt, android.content.DialogInterface.BUTTON_POSITIVE);
                }
            });
        }

        public Builder setNegativeButton(CharSequence text, final android.content.DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(mBuilt, android.content.DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }

        private YKDialog mBuilt;

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public YKDialog build() {
            YKDialog dialog = new YKDialog(mContext);
            mBuilt = dialog;
            dialog.mTitleView.setText(mTitle);
            dialog.setMessage(mMessage);
            if (mPositiveText != null) {
                dialog.addButton(mPositiveText, mPositiveListener).requestFocus();
            }
            if (mNegativeText != null) {
                dialog.addButton(mNegativeText, mNegativeListener);
            }
            return dialog;
        }
    }
}
