/*
 * Handles the middle picture load for GuideLayerViewCom. The loaded drawable goes straight into
 * mGuiderMiddleView, unlike the cover picture, which is wrapped first, and either outcome is
 * reported through notifyPrepared.
 */
package app.guide.layer.image;

import android.graphics.drawable.Drawable;

import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.bluray.downloadui.home.layer.guide.GuideLayerViewCom;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.bitmap.ImageUser;

import app.home.config.BlurayHeadConfig;

public class MiddlePicImageUser implements ImageUser {
    public final GuideLayerViewCom layerView;
    public final EGuider guider;

    public MiddlePicImageUser(GuideLayerViewCom view, EGuider guider) {
        layerView = view;
        this.guider = guider;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        if (BlurayHeadConfig.debugMode) {
            // Logs the entity's middlePic field, since no url is stored in this class.
            Log.d("GuideLayerView", "onImageReady: url = " + guider.middlePic);
        }
        layerView.mGuiderMiddleView.setImageDrawable(drawable);
        layerView.notifyPrepared(true);
    }

    @Override
    public void onLoadFail(Exception ex, Drawable drawable) {
        if (BlurayHeadConfig.debugMode) {
            Log.d("GuideLayerView", "onLoadFail: url = " + guider.middlePic);
        }
        // On failure the middle view keeps whatever drawable it already had.
        layerView.notifyPrepared(false);
    }
}
