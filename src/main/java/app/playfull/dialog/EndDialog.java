/*
 * Full-screen end-of-playback dialog with a replay button and an exit button. The Builder stores
 * one listener per button. onCreate inflates the layout and styles both buttons; onStart sizes the
 * window to the screen and starts the focus renderer with focus on replay; onStop stops the
 * renderer. A click on either button runs its listener, if one is set, and then dismisses the
 * dialog.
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
import com.youku.tv.playfull.R;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;

public class EndDialog extends Dialog implements View.OnClickListener {

    /**
     * Either listener may stay null, in which case its button only dismisses the dialog.
     */
    public View.OnClickListener replayListener;
    public View.OnClickListener exitListener;
    public TextView titleView;
    public TextView messageView;
    public YKButton replayButton;
    public YKButton exitButton;
    public FocusRootLayout focusRoot;
    /**
     * Zero selects the default end layout in initViews.
     */
    public int layoutRes;

    public static class Builder {

        public EndDialog dialog;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int layoutRes) {
            dialog = new EndDialog(context, layoutRes);
        }

        /**
         * The listener is stored on the dialog at once and read only on click, so it can also be
         * set after build.
         */
        public Builder onReplay(View.OnClickListener onReplay) {
            dialog.setReplayListener(onReplay);
            return this;
        }


        public Builder onExit(View.OnClickListener onExit) {
            dialog.setExitListener(onExit);
            return this;
        }


        public EndDialog build() {
            return dialog;
        }
    }

    public EndDialog(@NonNull Context context, int layoutRes) {
        super(context, R.style.dialog);
        this.layoutRes = layoutRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

    @Override
    public void onStart() {

        super.onStart();
        // The window is set to full-screen size on every start; unlike the other dialogs here, no
        // background drawable is set, so the style's background stays.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            getWindow().setAttributes(lp);
        }
        if (focusRoot != null) {
            focusRoot.getFocusRender().start();
        }
        // Replay takes the initial focus each time the dialog starts.
        if (replayButton != null) {
            replayButton.requestFocus();
            if (focusRoot != null) {
                focusRoot.getFocusRender().setFocus(replayButton);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
    }

    public final void setReplayListener(View.OnClickListener replayListener) {
        this.replayListener = replayListener;
    }

    public final void setExitListener(View.OnClickListener exitListener) {
        this.exitListener = exitListener;
    }

    public void initViews() {
        // A custom layout must provide focus_root_layout, title, message, confirm and exitBtn,
        // which initViews uses directly.
        if (layoutRes == 0) {
            layoutRes = R.layout.layout_sdk_end;
        }
        setContentView(layoutRes);

        int alpha_10 = ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102);
        int vipbrown = ColorTokenUtil.getColorInt("color_vipBrown_pure");

        focusRoot = findViewById(R.id.focus_root_layout);
        titleView = findViewById(R.id.title);
        // The title reads "playback has ended". messageView is looked up but given no text here.
        titleView.setText("播放已结束");
        messageView = findViewById(R.id.message);
        replayButton = findViewById(R.id.confirm);
        replayButton.setViewStyle("button_vip_large_alpha10");
        replayButton.setTitleColor(alpha_10, vipbrown);
        // The labels read "play again" and, below, "back to the previous page".
        replayButton.setTitle("重新播放");
        replayButton.setIconDrawable(
                ResUtil.getDrawable(R.drawable.ic_vip_sdk_renew),
                ResUtil.getDrawable(R.drawable.ic_vip_sdk_renew_focus),
                false
        );
        replayButton.setOnClickListener(this);

        exitButton = findViewById(R.id.exitBtn);
        exitButton.setViewStyle("button_vip_large_alpha10");
        exitButton.setTitleColor(alpha_10, vipbrown);
        exitButton.setTitle("返回上级页面");
        exitButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each listener runs before dismiss, so it sees the dialog still showing.
        if (v == replayButton) {
            if (replayListener != null) {
                replayListener.onClick(v);
            }
            dismiss();
        } else if (v == exitButton) {
            if (exitListener != null) {
                exitListener.onClick(v);
            }
            dismiss();
        }
    }
}
