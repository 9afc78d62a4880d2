/*
 * Receives the result of loading one guide background image. It stores the drawable and its scaled
 * height in slot index of GuiderBgView's arrays, then reports success or failure through
 * notifyPrepared.
 */
package app.guide.bg.image;

import android.graphics.drawable.Drawable;

import com.youku.bluray.downloadui.home.ui.widget.GuiderBgView;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.bitmap.ImageUser;

import app.home.config.BlurayHeadConfig;

public class BgImageUser implements ImageUser {
    public final GuiderBgView bgView;
    public final int index;
    public final String url;

    public BgImageUser(GuiderBgView view, String url, int index) {
        bgView = view;
        this.url = url;
        this.index = index;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        if (BlurayHeadConfig.debugMode) {
            Log.d("GuiderBgView", "onImageReady: url = " + url + ", height = " + drawable.getIntrinsicHeight());
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        bgView.mBgDrawables[index] = drawable;
        // Scales the height to the width DEFAULT_VALUE_DRAWABLE_WIDTH while keeping the aspect
        // ratio, multiplying before dividing so integer division loses less. A 2000 by 1000 image
        // gets half that width as its height.
        bgView.mBgDrawableHeights[index] = height * GuiderBgView.DEFAULT_VALUE_DRAWABLE_WIDTH / width;
        bgView.notifyPrepared(true);
    }

    @Override
    public void onLoadFail(Exception ex, Drawable drawable) {
        if (BlurayHeadConfig.debugMode) {
            Log.d("GuiderBgView", "onLoadFail: url = " + url);
        }
        bgView.notifyPrepared(false);
    }
}
