/*
 * Shows the detail page's reservation tip as a floating panel at the bottom-left of the window, by
 * overriding the base float window's layout-param and view-setup hooks. initLayoutViews picks the
 * tip text and sizes the background image to fit it. The text depends on programRBO: series and
 * non-series programs get different default strings, and a remote config value under
 * reserve_tip_title replaces both. setProgramRBO keeps only the first program it is given and
 * refreshes the title if the text view already exists.
 */
package com.youku.tv.detail.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.common.video.JujiUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.window.AbsFloatWindow;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * 详情页的预约提示类
 */
public class ReserveTipLayout extends AbsFloatWindow {
    public static final String TAG = "ReserveTipLayout";

    public TextView mTtileTextView;
    public ImageView mImageBg;
    /**
     * Set at most once through setProgramRBO; getTextString reads it to choose between the series
     * and non-series text.
     */
    public ProgramRBO programRBO;

    public ReserveTipLayout(Context context) {
        super(context, 2131427869);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * 获取要提示的文案
     */
    private String getTextString() {
        String textString = ResourceKit.getGlobalInstance().getString(2131624058);
        if(JujiUtil.isSeries(programRBO)){
            textString = ResourceKit.getGlobalInstance().getString(2131624055);
        }

        // The series or non-series string is passed as the default, so it is kept unless the
        // reserve_tip_title config key has a value.
        textString = ConfigProxy.getProxy().getValue("reserve_tip_title",textString);

        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "getTextString="+textString);
        }

        return textString;
    }

    @Override
    public void initFloatingWindowLayoutParams() {
        wmLayoutParams = new WindowManager.LayoutParams();
        wmLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        wmLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmLayoutParams.format = PixelFormat.TRANSLUCENT;
        wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // Not focusable, so key focus stays with the page underneath while the tip is shown.
        wmLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmLayoutParams.token = getWindowToken();
    }

    @Override
    public void initLayoutViews() {
        String title = getTextString();
        mTtileTextView = (TextView) getWindowRootView().findViewById(2131297997);
        mImageBg = (ImageView) getWindowRootView().findViewById(2131297995);

        mTtileTextView.setVisibility(View.VISIBLE);
        mTtileTextView.setText(title);
        // The background is the measured title width plus 180dp of padding; for example 300px of
        // text at a density where 180dp is 270px gives a 570px background.
        float textW = mTtileTextView.getPaint().measureText(title);
        int extW = ResUtil.dp2px(180);
        int width = (int) textW + extW;
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "initLayoutViews mTtileTextView="+title+",textW="+textW+",width="+width);
        }
        // Only the background image gets explicit size and margins: 60dp tall, 50dp from the left
        // and 104dp from the bottom of its frame parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ResUtil.dp2px(60));
        layoutParams.leftMargin = ResUtil.dp2px(50);
        layoutParams.bottomMargin = ResUtil.dp2px(104);
        mImageBg.setLayoutParams(layoutParams);
    }

    public boolean isShowing(){
        return getIsViewAdded();
    }

    public void setProgramRBO(ProgramRBO programRBO) {
        // Once a program is held, later calls are ignored; passing null leaves the field empty, so
        // a later call can still set it.
        if(this.programRBO==null){
            this.programRBO = programRBO;
            // Before initLayoutViews has run the text view is null, and the text is picked up
            // there instead.
            if (mTtileTextView != null) {
                mTtileTextView.setText(getTextString());
            }
        }
    }
}
