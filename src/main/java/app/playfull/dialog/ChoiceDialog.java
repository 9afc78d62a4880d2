/*
 * Full-screen dialog with a primary button (continueButton) and a secondary button
 * (downloadButton), created only through its Builder because the constructor is private. The
 * Builder makes the dialog at once and stores the caller's listeners on it. onCreate inflates the
 * given layout, or a default one, and styles both buttons. The dialog listens to both buttons
 * itself, forwards each click to the matching stored listener and then dismisses. onStart
 * stretches the window over the screen on an opaque black background and focuses the continue
 * button.
 */
package app.playfull.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public class ChoiceDialog extends Dialog implements View.OnClickListener {

    /**
     * Zero means no custom layout was given; initViews then replaces it with the default layout
     * resource.
     */
    private int layoutId;

    FocusRootLayout rootLayout;

    TextView titleView;

    YKButton downloadButton;

    YKButton continueButton;

    /**
     * Either listener may stay null. A click on that button still dismisses the dialog.
     */
    private View.OnClickListener downloadListener, continueListener;

    public static class Builder {
        ChoiceDialog dialog;

        /**
         * Delegates with layout id 0, which makes initViews use the default layout.
         */
        public Builder (Context context) {
            this(context, 0);
        }

        public Builder (Context context, int layoutId) {
            // The dialog exists as soon as the Builder does, so the setters write straight into it
            // and build() returns that same instance on every call.
            dialog = new ChoiceDialog(context, layoutId);
        }

        public Builder setDownloadListener(View.OnClickListener listener) {
            bindDownloadListener(dialog, listener);
            return this;
        }

        public Builder setContinueListener(View.OnClickListener listener) {
            bindContinueListener(dialog, listener);
            return this;
        }

        public ChoiceDialog build() {
            return dialog;
        }
    }

    private ChoiceDialog(@NonNull Context context, int layoutId) {
        super(context, 2131689543);
        this.layoutId = layoutId;
    }

    /**
     * Called from Builder.setDownloadListener and forwards to the private setter.
     */
    private static void bindDownloadListener(ChoiceDialog dialog, View.OnClickListener listener) {
        dialog.setDownloadListener(listener);
    }

    private static void bindContinueListener(ChoiceDialog dialog, View.OnClickListener listener) {
        dialog.setContinueListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the buttons found in initViews, and clicks from
        // any other view are ignored. The caller's listener runs before dismiss.
        if (v == continueButton) {
            if (continueListener != null) {
                continueListener.onClick(v);
            }
            this.dismiss();
        } else if (v == downloadButton) {
            if (downloadListener != null) {
                downloadListener.onClick(v);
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
        // The default is resolved here rather than in the constructor, and it is written back, so
        // later calls reuse it.
        if (layoutId == 0) {
            layoutId = 2131427456;
        }
        setContentView(layoutId);

        // Both buttons share these two title colours: a white token with alpha 102 and a brown
        // token.
        int titleColor = ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102);
        int interestColor = ColorTokenUtil.getColorInt("color_vipBrown_pure");

        rootLayout = (FocusRootLayout) findViewById(R.id.root_layout);

        titleView = (TextView) findViewById(R.id.description);

        // The primary button is the one that gets initial focus in onStart.
        continueButton = (YKButton) findViewById(R.id.button_primary);
        continueButton.setViewStyle("button_vip_large_alpha10");
        continueButton.setTitleColor(titleColor, interestColor);
        continueButton.setTitle("继续播放");
        continueButton.setIconDrawable(ResUtil.getDrawable(2131231099), ResUtil.getDrawable(2131231100), false);
        continueButton.setOnClickListener(this);

        downloadButton = (YKButton) findViewById(R.id.button_secondary);
        downloadButton.setViewStyle("button_vip_large_alpha10");
        downloadButton.setTitleColor(titleColor, interestColor);
        downloadButton.setTitle("原盘下载");
        downloadButton.setIconDrawable(ResUtil.getDrawable(2131231091), ResUtil.getDrawable(2131231094), false);
        downloadButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            // Unlike MenuDialog's transparent window, this window is filled with opaque black
            // (ARGB 0xff000000).
            getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
            getWindow().setAttributes(lp);
        }
        if (rootLayout != null) {
            rootLayout.getFocusRender().start();
        }
        // Focus is set again on every start, both in the view tree and in the focus renderer, so
        // the continue button is always focused when the dialog reappears.
        if (continueButton != null) {
            continueButton.requestFocus();
            rootLayout.getFocusRender().setFocus(continueButton);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the renderer started in onStart, so it runs only while the dialog is started.
        if (rootLayout != null) {
            rootLayout.getFocusRender().stop();
        }
    }

    private void setDownloadListener(View.OnClickListener listener) {
        downloadListener = listener;
    }

    private void setContinueListener(View.OnClickListener listener) {
        continueListener = listener;
    }
}
