/*
 * Fetches guide data on a worker thread and hands the result, possibly null, to the manager's
 * main-looper handler. When offline, the result is null. In test mode, a built-in default guide
 * replaces the network result. Otherwise the response is deserialized only when it is non-empty
 * and contains the success marker.
 */
package app.home.layer;

import android.text.TextUtils;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.bluray.downloadui.home.entity.EGuider;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.model.entity.EResult;

import app.home.config.BlurayHeadConfig;
import app.bluray.home.data.BlurayHomeMtop;

class GuiderRequestRunnable implements Runnable {

    final LayerManager layer;

    GuiderRequestRunnable(LayerManager layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        EGuider data = null;
        boolean network = NetworkProxy.getProxy().isNetworkConnected();
        if (network) {
            String result = BlurayHomeMtop.requestHomeGuide();
            if (BlurayHeadConfig.debugMode) {
                Log.d("LayerManager", "asyncRequestGuiderData: result = " + result);
            }
            if (!BlurayHeadConfig.debugTest) {
                if (!TextUtils.isEmpty(result) && result.contains("SUCCESS::调用成功")) {
                    data = EResult.deserializeResult(result, new GuiderTypeGetter(this));
                }
            } else {
                data = LayerManager.defaultGuider(layer);
            }
        }
        // Posting even a null result lets showGuider fall back to the home page right away instead
        // of waiting for the timeout.
        LayerManager.getHandler(layer).post(new GuiderShowRunnable(this, data));
    }
}
