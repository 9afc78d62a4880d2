/*
 * Handles the cover picture load for GuideLayerViewCom. On success the drawable is wrapped in a
 * HoleDrawable with fixed paddings and shown in mGuiderFrontView, and both outcomes are reported
 * through notifyPrepared. The debug logs print both guider.coverPic and the url passed in, which
 * may differ.
 */
package app.guide.layer.image;

import android.graphics.drawable.Drawable;

import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.bluray.downloadui.home.layer.guide.GuideLayerViewCom;
import com.youku.tv.resource.drawable.HoleDrawable;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.bitmap.ImageUser;

import app.home.config.BlurayHeadConfig;

public class CoverPicImageUser implements ImageUser {
    public final GuideLayerViewCom layerView;
    public final String url;
    public final EGuider guider;

    public CoverPicImageUser(GuideLayerViewCom view, EGuider guider, String url) {
        layerView = view;
        this.guider = guider;
        this.url = url;
    }

    @Override
    public void onImageReady(Drawable drawable) {
        if (BlurayHeadConfig.debugMode) {
            Log.d("GuideLayerView", "onImageReady: url = " + guider.coverPic);
            Log.d("GuideLayerView", "onImageReady: url = " + url);
        }
        HoleDrawable holeDrawable = new HoleDrawable(drawable);
        // The paddings are given in dp and converted to pixels by ResUtil.dp2px; the last one is
        // zero.
        holeDrawable.setFixPaddings(ResUtil.dp2px(288.0f), ResUtil.dp2px(230.0f), ResUtil.dp2px(276.0f), 0);
        // The view gets its image before notifyPrepared tells the layer it is ready.
        layerView.mGuiderFrontView.setImageDrawable(holeDrawable);
        layerView.notifyPrepared(true);
    }

    @Override
    public void onLoadFail(Exception ex, Drawable drawable) {
        if (BlurayHeadConfig.debugMode) {
            Log.d("GuideLayerView", "onLoadFail: url = " + guider.coverPic);
            Log.d("GuideLayerView", "onLoadFail: url = " + url);
        }
        layerView.notifyPrepared(false);
    }
}
