/*
 * Floating bottom-left panel holding a description text, a guide text and an icon, which
 * initLayoutViews looks up. bindData shows the title, sizes the description view to the title's
 * measured width, and, when the config center enables text guides, hides the icon and swaps in a
 * different guide string. Each step checks its view for null, so bindData before initLayoutViews
 * changes nothing.
 */
package com.youku.tv.detail.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.window.AbsFloatWindow;

import module.media.detail.common.ConfigCenter;

public class Try1080PWindow extends AbsFloatWindow {

    public TextView mDescTv;
    public TextView mGuideText;
    public View mIcon;

    public Try1080PWindow(Context context) {
        super(context, 2131428071);
    }

    public void bindData(String title) {
        bindText(mDescTv, title);
        compatTextLayoutParams(mDescTv, title);
        if(ConfigCenter.getInstance().isTextGuideEnabled()) {//替换引导文案，并隐藏播放图标
            if (mIcon != null) {
                mIcon.setVisibility(View.GONE);
            }
            if (mGuideText != null) {
                mGuideText.setText(ResUtil.getString(2131624529));
            }
        }
    }

    public void bindText(TextView textView, String text) {
        if (textView == null)
            return;
        // Null or empty text hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void compatTextLayoutParams(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)){
            return;
        }
        // The view width becomes the measured text width plus 10px so the whole title fits; for
        // example 200.4px of text gives (int) 210.4 = 210px.
        float    textW  = textView.getPaint().measureText(text);
        float EXTRA_W = 10f;
        // Relies on the view already having layout params, which a view inflated inside a parent
        // has.
        ViewGroup.LayoutParams lp     = textView.getLayoutParams();
        lp.width  = (int) ((textW + EXTRA_W));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(lp);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initFloatingWindowLayoutParams() {
        wmLayoutParams = new WindowManager.LayoutParams();
        wmLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmLayoutParams.format = PixelFormat.TRANSLUCENT;
        wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // Not focusable, so the panel never takes key focus from the page below.
        wmLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmLayoutParams.token = getWindowToken();
    }

    @Override
    public void initLayoutViews() {
        mDescTv = (TextView) findViewById(2131298444);
        mGuideText = (TextView) findViewById(2131298445);
        mIcon = findViewById(2131298446);
    }
}
