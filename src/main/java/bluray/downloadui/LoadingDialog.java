/*
 * Shows a fixed message over a loading layout in a dialog that cannot be cancelled. The message is
 * captured at construction and applied when onCreate builds the content view.
 */
package bluray.downloadui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    public LinearLayout contentLayout;
    public TextView titleView;
    /**
     * Only onCreate reads this field, so changing it after the dialog has been created does not
     * update the text on screen.
     */
    public String message;

    public LoadingDialog(@NonNull Context context, String msg) {
        super(context, R.style.Bluray_Dialog);
        message = msg;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluray_loading_dialog);
        // Each view lookup is null-checked, so a layout that lacks either id still shows without
        // crashing.
        contentLayout = (LinearLayout) findViewById(R.id.bluray_loading_dialog_layout);
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }

        titleView = (TextView) findViewById(R.id.bluray_progress_msg);
        if (titleView != null) {
            titleView.setText(message);
        }
        // The back key cannot close the dialog; callers must call dismiss themselves.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
    }
}
