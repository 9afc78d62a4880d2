/*
 * Shows a small tip panel at the bottom-left of its owner window, with a title and a button label
 * chosen from VIP state, the isFree flag and the isEpisode flag. initLayoutViews binds the views
 * and fills in the text. initFloatingWindowLayoutParams sets up a panel window that cannot take
 * focus, so OK presses are acted on only through handleKeyEvent. An OK press while the panel is
 * showing posts a message with what 10015 to the RaptorContext's weak handler. Showing, hiding and
 * release are left to the AbsFloatWindow base, and most VideoFloatView callbacks are empty here.
 */
package com.youku.bluray.downloadui.detail.download.widget;

import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.youku.uikit.window.AbsFloatWindow;
import com.yunos.tv.media.view.IMediaCenterView;
import com.yunos.tv.media.view.TVBoxVideoView;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.account.BlurayVipManager;
import app.bluray.playability.FocusUtil;
import app.player.api.JujiEventListener;
import app.player.api.JujiStateListener;
import app.player.api.VideoFloatView;

public class DownloadFloatWindow extends AbsFloatWindow implements VideoFloatView{
    public static final String TAG = "DownloadFloatWindow";
    public View smallTipsLay;
    public ImageView smallTipsIcon;
    public TextView smallTipsTitle;
    public TextView smallTipsBtn;
    public RaptorContext mRaptorContext;
    /**
     * Set at construction and read in initLayoutViews. Together with isFree, it decides which
     * button text a VIP member or a free title sees.
     */
    public boolean isEpisode;
    public boolean isFree;

    public DownloadFloatWindow(RaptorContext context, boolean isEpisode, boolean isFree) {
        super(context.getContext(), 2131427693);
        mRaptorContext = context;
        this.isEpisode = isEpisode;
        this.isFree = isFree;
    }

    @Override
    public void show(KeyEvent event) {
    }

    @Override
    public void dismiss() {
        this.hide();
    }

    @Override
    public void destroy() {
        this.release();
    }

    @Override
    public boolean isShowing() {
        // Showing means the base reports that its view has been added to the window.
        return getIsViewAdded();
    }

    public void updateShoppingList(ENode eParent, JujiStateListener listener){}

    @Override
    public void updateVideoList(VideoList videoList) {}

    public void updateRecommendFeature(JujiEventListener event) {}

    public boolean handleDefaultEvent() {
        return false;
    }

    @Override
    public void updateVideoView(TVBoxVideoView videoView) {}

    @Override
    public void updateMediaCenterView(IMediaCenterView mediaCenterView) {}

    public void refreshRecommendFeatureMenu() {}

    @Override
    public void handleMessage(Message msg) {}

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        if(keyEvent == null)
            return false;
        
        int keyCode = keyEvent.getKeyCode();
        // Only the down action triggers a click, but the down and the up of an OK key both return
        // true, so the whole press is reported as handled.
        boolean isKeyDown = (KeyEvent.ACTION_DOWN == keyEvent.getAction());

        // While hidden, every key returns false. Keys other than OK also return false while the
        // panel shows.
        if(isShowing()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_SPACE:
                    // ok键点击
                    if (isKeyDown) {
                        handleClick();
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    public void initLayoutViews() {
        // The tip layout comes from findViewById and the other views from the window root view.
        // All of them must exist in the inflated layout for the casts and the setText calls below
        // to succeed.
        smallTipsLay = findViewById(2131298986);
        smallTipsIcon = (ImageView) getWindowRootView().findViewById(2131298985);
        smallTipsTitle = (TextView) getWindowRootView().findViewById(2131298987);
        smallTipsBtn = (TextView) getWindowRootView().findViewById(2131298982);
        // VIP members and free titles keep the built-in caching title, and only their button text
        // may change, to the episode label when isEpisode is set. Everyone else gets both texts
        // from the config keys zreal_xgou_tip and zreal_xgou_btn, with the literals given as
        // defaults.
        boolean isVipMember = BlurayVipManager.getInstance().isVip();
        String tipsTitle = "精彩试看中，离线缓存原盘画质完整版";
        String btnTitle = " OK键立即缓存 ";
        if(isVipMember || isFree) {
            if(isEpisode){
                btnTitle = " OK键选集缓存 ";
            }
        }else {
            tipsTitle = ConfigProxy.getProxy().getValue("zreal_xgou_tip", "精彩试看中，开通会员观看原盘画质完整版");
            btnTitle = ConfigProxy.getProxy().getValue("zreal_xgou_btn", " OK键开通会员 ");
        }
        smallTipsTitle.setText(tipsTitle);
        smallTipsBtn.setText(btnTitle);
        Drawable drawable = FocusUtil.findTabBackground(30);
        ViewUtils.setBackground(smallTipsBtn, drawable);
    }

    @Override
    public void onVideoStateChanged(int state) {}
    
    @Override
    public void initFloatingWindowLayoutParams() {
        wmLayoutParams = new WindowManager.LayoutParams();
        wmLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        wmLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmLayoutParams.format = PixelFormat.TRANSLUCENT;

        // A panel type sits above the window whose token it carries. FLAG_NOT_FOCUSABLE leaves key
        // focus with that owner window.
        wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

        wmLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // The panel type needs a parent window token, so getWindowToken must return one by the
        // time these params are built.
        wmLayoutParams.token = this.getWindowToken();
    }

    private void handleClick() {
        LogProviderAsmProxy.d(TAG, "CLICK");
        // Both the context and its weak handler are checked, so without them a click is only
        // logged and posts nothing.
        if(mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            Message message = new Message();
            message.what = 10015;
            mRaptorContext.getWeakHandler().sendMessage(message);
        }
    }
}
