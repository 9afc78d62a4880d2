/*
 * Stores the loaded global background drawable on GuiderBgView and reports the outcome through
 * notifyPrepared. A failed load leaves mGlobalBgDrawable unchanged.
 */
package app.guide.bg.image;

import android.graphics.drawable.Drawable;

import com.youku.bluray.downloadui.home.ui.widget.GuiderBgView;
import com.yunos.tv.bitmap.ImageUser;

/***
 * 全局 背景 图
 */
public class GlobalBgImageUser implements ImageUser {
    public final GuiderBgView bgView;

    public GlobalBgImageUser(GuiderBgView view) {
        bgView = view;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        // The drawable is set before notifyPrepared, so the view has it when notified.
        bgView.mGlobalBgDrawable = drawable;
        bgView.notifyPrepared(true);
    }

    @Override
    public void onLoadFail(Exception ex, Drawable drawable) {
        bgView.notifyPrepared(false);
    }
}
