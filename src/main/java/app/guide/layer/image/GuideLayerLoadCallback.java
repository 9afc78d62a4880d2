/*
 * Adapts GuideLoadListener callbacks to GuideLayerViewCom.notifyPrepared, passing true on success
 * and false on failure, and holds no state beyond the view.
 */
package app.guide.layer.image;

import com.youku.bluray.downloadui.home.layer.guide.GuideLayerViewCom;

import app.guide.layer.listener.GuideLoadListener;

public class GuideLayerLoadCallback implements GuideLoadListener {
    public final GuideLayerViewCom layerView;

    public GuideLayerLoadCallback(GuideLayerViewCom view) {
        layerView = view;
    }

    @Override
    public void onLoadSuccess() {
        layerView.notifyPrepared(true);
    }

    @Override
    public void onLoadFail() {
        layerView.notifyPrepared(false);
    }
}
