/*
 * Receives the guide layer's load result and acts only while the manager is still waiting. Success
 * shows the guide layer; failure shows the home page and reposts the home page show event. Once
 * the wait has ended, by timeout or otherwise, both callbacks return without effect.
 */
package app.home.layer;

import com.youku.tv.uiutils.log.Log;

import app.home.config.BlurayHeadConfig;
import app.guide.layer.listener.GuideLoadListener;
import home.event.HomePageShowEvent;

class GuideLayerListener implements GuideLoadListener {
    private final LayerManager layer;

    GuideLayerListener(LayerManager layer) {
        this.layer = layer;
    }

    @Override
    public void onLoadFail() {
        if (BlurayHeadConfig.debugMode) {
            Log.d("LayerManager", "onFailToShow: mIsGuideLayerWaiting = " + LayerManager.isGuideLayerWaiting(layer));
        }
        if (!LayerManager.isGuideLayerWaiting(layer)) {
            return;
        }

        layer.showHomePage();
        // Any queued home_page_show post is cancelled before the new one is posted.
        LayerManager.getContext(layer).getEventKit().cancelPost("home_page_show");
        LayerManager.getContext(layer).getEventKit().post(new HomePageShowEvent(), true);
    }

    @Override
    public void onLoadSuccess() {
        if (BlurayHeadConfig.debugMode) {
            Log.d("LayerManager", "onReadyToShow: mIsGuideLayerWaiting = " + LayerManager.isGuideLayerWaiting(layer));
        }
        if (!LayerManager.isGuideLayerWaiting(layer)) {
            return;
        }

        layer.showGuideLayer();
    }
}
