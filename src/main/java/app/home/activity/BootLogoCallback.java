/*
 * Restores whatever home state was held back while the guide layer covered the screen. A pending
 * loading message wins; otherwise a held error view is shown. The hide and reset callbacks apply
 * the same rule, and the show callback does nothing.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.tv.uiutils.log.Log;

import app.home.config.BlurayHeadConfig;
import app.guide.layer.listener.GuideVisibilityListener;

public class BootLogoCallback implements GuideVisibilityListener {
    private final HomeActivity_ activity;

    public BootLogoCallback(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideShow() {

    }

    @Override
    public void onGuideHide() {
        if (BlurayHeadConfig.debugMode) {
            Log.d("Router.HomeActivity", "onGuideHide: loadingMessage = " + HomeActivity_.getLoadingMessage(activity) + ", mShowError = " + HomeActivity_.isErrorHeld(activity));
        }
        // The message is read again at each use rather than cached, so whatever the activity holds
        // at this moment is shown; with neither a message nor a held error, nothing changes.
        if (HomeActivity_.getLoadingMessage(activity) != null) {
            activity.showLoading(HomeActivity_.getLoadingMessage(activity));
        } else if (HomeActivity_.isErrorHeld(activity)) {
            activity.showErrorView();
        }
    }

    @Override
    public void onGuideReset() {
        if (BlurayHeadConfig.debugMode) {
            Log.d("Router.HomeActivity", "onBootLogoHide: loadingMessage = " + HomeActivity_.getLoadingMessage(activity) + ", mShowError = " + HomeActivity_.isErrorHeld(activity));
        }
        // LayerManager fires this once the window background has been applied after a wait, with
        // the same precedence as onGuideHide.
        if (HomeActivity_.getLoadingMessage(activity) != null) {
            activity.showLoading(HomeActivity_.getLoadingMessage(activity));
        } else if (HomeActivity_.isErrorHeld(activity)) {
            activity.showErrorView();
        }

    }
}
