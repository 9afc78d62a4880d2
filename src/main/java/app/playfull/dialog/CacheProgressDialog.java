/*
 * Full-screen dialog that shows a cache task's progress line and one button. A Builder creates it,
 * stores the click listener and formats an initial status from a CacheTaskItem; the views are
 * inflated later in onCreate, which shows that stored text. While shown, onStart sizes the window
 * to the screen and starts the focus renderer with focus on the button, and onStop stops it.
 * refresh reformats and redisplays the status for a newer item.
 */
package app.playfull.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.playfull.R;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.widget.YKButton;

import java.util.Locale;

public class CacheProgressDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView statusView;
    public FocusRootLayout focusRoot;
    public YKButton button;
    /**
     * Holds the last formatted status. It starts empty, so initViews has text to show even when no
     * item was given.
     */
    public String statusText = "";
    /**
     * Zero means the default progress layout, chosen in initViews.
     */
    public int layoutRes;
    public View.OnClickListener clickListener;


    public static class Builder {

        public CacheProgressDialog dialog;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int layoutRes) {
            dialog = new CacheProgressDialog(context, layoutRes);
        }

        public Builder onButtonClick(View.OnClickListener onClick) {
            dialog.setClickListener(onClick);
            return this;
        }

        /**
         * Only formats into statusText; the text reaches the screen when initViews runs at
         * creation.
         */
        public Builder withItem(CacheTaskItem item) {

            dialog.updateProgressText(item);
            return this;
        }

        public CacheProgressDialog build() {
            return dialog;
        }
    }


    public CacheProgressDialog(@NonNull Context context, int layoutRes) {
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
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenResolutionProxy.getProxy().getScreenWidth();
            lp.height = ScreenResolutionProxy.getProxy().getScreenHeight();
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            getWindow().setAttributes(lp);
        }
        if (focusRoot != null) {
            // Started here and stopped in onStop, so the renderer runs only between start and
            // stop.
            focusRoot.getFocusRender().start();
        }
        if (button != null) {
            button.requestFocus();
            focusRoot.getFocusRender().setFocus(button);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (focusRoot != null) {
            focusRoot.getFocusRender().stop();
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Steps up a unit at each stage while the value exceeds 100. For example, 1,500,000 bytes
     * becomes 1464.84K, then 1.43M, then stops and gives "1.43M". Likewise 150 gives "0.15K" and
     * 50 gives "50.00B".
     */
    public static String formatSize(long bytes) {
        double size = (double) bytes;
        String unit = "B";
        if (size > 100) {
            size /= 1024;
            unit = "K";
        }
        if (size > 100) {
            size /= 1024;
            unit = "M";
        }
        if (size > 100) {
            size /= 1024;
            unit = "G";
        }
        // Only a value already in G moves to T, and only above 1024, so 500 G stays "500.00G".
        if (size > 1024) {
            size /= 1024;

            unit = "T";
        }
        return String.format(Locale.ENGLISH, "%.2f", size) + unit;
    }

    /**
     * Must run after onCreate, because statusView is assigned only in initViews. A null item
     * leaves statusText unchanged, and the old text is set again.
     */
    public void refresh(CacheTaskItem item) {
        updateProgressText(item);
        statusView.setText(statusText);

    }

    public void initViews() {
        // A non-zero id must still contain the focus root, title, message and confirm views that
        // are looked up below.
        if (layoutRes == 0) {
            layoutRes = R.layout.layout_sdk_progress;
        }
        setContentView(layoutRes);

        int alpha_10 = ColorTokenUtil.getColorIntWithAlpha("color_primaryInfo_white", 102);
        int vipbrown = ColorTokenUtil.getColorInt("color_vipBrown_pure");

        focusRoot = findViewById(R.id.focus_root_layout);
        titleView = findViewById(R.id.title);
        statusView = findViewById(R.id.message);
        // Shows whatever the Builder's withItem formatted before the dialog was created.
        statusView.setText(statusText);
        button = findViewById(R.id.confirm);
        button.setViewStyle("button_vip_large_alpha10");
        button.setTitleColor(alpha_10, vipbrown);
        // The label reads "try again later".
        button.setTitle("稍后再试");
        button.setOnClickListener(this);

    }

    @SuppressLint("DefaultLocale")
    public final void updateProgressText(CacheTaskItem item) {
        if (item == null) {
            return;
        }
        // In state 0, progress 0.5 with speeds 1,000,000 and 500,000 gives "缓存中（50.00）% ···1.43M/s
        // ". The percent sign is appended outside the format string, where it would need escaping,
        // and %.2f here uses the default locale.
        if (item.state == 0) {
            statusText = String.format("缓存中（%.2f）", item.progress * 100.0) + "% ···" + formatSize(item.baseSpeed + item.vipSpeed) + "/s ";
        } else {
            // Any non-zero state shows the cached percentage without a speed.
            statusText = String.format("已缓存（%.2f）", item.progress * 100.0) + "%";
        }

    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss; clicks on any other view are ignored.
        if (v == button) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            dismiss();
        }
    }
}
