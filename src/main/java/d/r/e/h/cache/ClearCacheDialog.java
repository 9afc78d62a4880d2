/*
 * Confirmation dialog asking the user to clean up old cached movies, with a confirm and a cancel
 * button. ClearDialogBuilder creates the dialog and attaches a ConfirmCallback. When the dialog is
 * first shown, onCreate inflates the layout and wires ClearButtonListener and
 * CancelButtonListener, which read the public callback field and dismiss the dialog. onStart
 * starts the root layout's focus renderer and moves focus to the confirm button, and onStop stops
 * the renderer again.
 */
package d.r.e.h.cache;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.resource.utils.ColorTokenUtil;
import com.youku.tv.resource.widget.YKButton;

/**
 * 清理缓存对话框
 */
public class ClearCacheDialog extends Dialog{

    public int layoutId;
    public Context context;

    public TextView titleView;
    public TextView messageView;
    public YKButton cancelButton;
    public YKButton confirmButton;
    public FocusRootLayout rootLayout;
    /**
     * Set through ClearDialogBuilder.setCallback and read by ClearButtonListener at click time, so
     * a later assignment still takes effect.
     */
    public ConfirmCallback callback;

    /**
     * A layoutId of 0 is replaced with the built-in layout in initViews.
     */
    public ClearCacheDialog(@NonNull Context context, int layoutId) {
        super(context, 2131689487);
        this.layoutId = layoutId;
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (rootLayout != null){
            //engine start
            rootLayout.getFocusRender().start();
        }
        // Focus goes to the confirm button each time the dialog starts, including after being
        // hidden and shown again.
        if (confirmButton != null){
            confirmButton.requestFocus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (rootLayout != null){
            //engine stop
            rootLayout.getFocusRender().stop();
        }
    }

    /**
     * Views are looked up by fixed ids, so a custom layout must contain ok_btn and cancel_btn,
     * which are dereferenced right away; the title and message views are looked up but not filled
     * here.
     */
    public void initViews(){
        if (layoutId == 0 ){
            layoutId = 2131427445;
        }
        setContentView(layoutId);
        // Null if the layout has no rootview; onStart and onStop check for that before touching
        // the focus renderer.
        rootLayout = (FocusRootLayout) findViewById(R.id.rootview);
        titleView = (TextView) findViewById(R.id.titleview);
        messageView = (TextView) findViewById(R.id.message_tv);
        confirmButton = (YKButton) findViewById(R.id.ok_btn);
        confirmButton.setViewStyle("button_vip_middle_alpha10");
        confirmButton.setTitle("一键清理");
        confirmButton.setOnClickListener(new ClearButtonListener(this));
        cancelButton = (YKButton) findViewById(R.id.cancel_btn);
        cancelButton.setViewStyle("button_vip_middle_alpha10");
        cancelButton.setTitleColor(ColorTokenUtil.getColorInt("color_primaryInfo_white"), ColorTokenUtil.getColorInt("color_vipBrown_pure"));
        cancelButton.setTitle("暂时不处理");
        cancelButton.setOnClickListener(new CancelButtonListener(this));
    }


    /**
     * 构建者
     */
    public static class ClearDialogBuilder{
        /**
         * The dialog is created eagerly in the constructor; setCallback changes that same instance
         * and build returns it, so repeated build calls yield one dialog.
         */
        public ClearCacheDialog dialog;

        /**
         * Passing 0 makes initViews fall back to the default layout.
         */
        public ClearDialogBuilder(Context context) {
            this(context, 0);
        }

        public ClearDialogBuilder(Context context, int layoutId) {
            this.dialog = new ClearCacheDialog(context, layoutId);
        }

        public ClearDialogBuilder setCallback(ConfirmCallback callback) {
            this.dialog.callback = callback;
            return this;
        }

        public ClearCacheDialog build() {
            return dialog;
        }
    }

    /**
     * 确认按钮回调
     */
    public interface ConfirmCallback {
        /**
         * 确定提交
         */
        void onConfirm();
    }
}
