/*
 * Single-button notice dialog. UpdateDialogBuilder creates it with an optional layout id. onCreate
 * inflates the layout, styles the confirm button and attaches TipButtonListener, and onStart and
 * onStop start and stop the root layout's focus renderer. The builder has no callback setter, so
 * the public callback field must be assigned directly for the button to do more than dismiss.
 */
package d.r.e.h.cache;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.tv.resource.widget.YKButton;

/**
 * 提示对话框
 */
public class TipDialog extends Dialog{

    public int layoutId;
    public Context context;

    public TextView titleView;
    public TextView messageView;
    public YKButton confirmButton;
    public FocusRootLayout rootLayout;
    /**
     * Null unless assigned directly; TipButtonListener then only dismisses the dialog.
     */
    public ConfirmCallback callback;

    /**
     * A layoutId of 0 selects the built-in tip layout in initViews.
     */
    public TipDialog(@NonNull Context context, int layoutId) {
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
     * A custom layout must contain ok_btn, which is dereferenced right away; rootview may be
     * missing because onStart and onStop check for it.
     */
    public void initViews(){
        if (layoutId == 0 ){
            layoutId = 2131427446;
        }
        setContentView(layoutId);
        rootLayout = (FocusRootLayout) findViewById(R.id.rootview);
        titleView = (TextView) findViewById(R.id.titleview);
        messageView = (TextView) findViewById(R.id.message_tv);
        confirmButton = (YKButton) findViewById(R.id.ok_btn);
        confirmButton.setViewStyle("button_vip_middle_alpha10");
        confirmButton.setTitle("我知道了");
        confirmButton.setOnClickListener(new TipButtonListener(this));
    }


    /**
     * 构建者
     */
    public static class UpdateDialogBuilder{
        /**
         * Created eagerly in the constructor; build returns this same instance each time.
         */
        public TipDialog dialog;

        /**
         * Passing 0 makes initViews fall back to the default tip layout.
         */
        public UpdateDialogBuilder(Context context) {
            this(context, 0);
        }

        public UpdateDialogBuilder(Context context, int layoutId) {
            this.dialog = new TipDialog(context, layoutId);
        }

        public TipDialog build() {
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
