// Stand-in for the maker's purchase (cashier) service, which is not rebuilt here. It always answers
// unpaid: no purchase, no usable ticket, a download guide and no charge buttons. A click on a
// purchase entry is only logged; nothing is ever bought.
package com.youku.android.mws.provider.xgou;

import android.content.Context;
import android.util.Log;

import com.yunos.tv.entity.ChargeButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each create gives a new object whose request answers at once, on the caller's thread, with fixed
 * download-guide and no-ticket flags. It is valid from a request until release, and its trial
 * window is only a flag.
 */
public class IXGouFactoryProxy {
    private static final IXGouFactoryProxy sProxy = new IXGouFactoryProxy();

    public static IXGouFactoryProxy getProxy() {
        return sProxy;
    }

    public IXGou create(Context context) {
        return new UnpaidXGou();
    }

    static class UnpaidXGou implements IXGou {
        private String videoId;
        private boolean showing;

        @Override
        public void requestXGou(String videoId, Map<String, Object> configs, IXGouRequestListener listener) {
            this.videoId = videoId;
            HashMap<String, Object> result = new HashMap<String, Object>();
            result.put("zxGuideDownload", "true");
            result.put("zxAppIsCanUseTicket", "false");
            if (listener != null) {
                listener.onRequestSuccess(result);
            }
        }

        @Override
        public boolean isValid() {
            return videoId != null;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public void showTrialPlayingWindow(Map<String, Object> params) {
            showing = true;
        }

        @Override
        public void hideTrialPlayingWindow() {
            showing = false;
        }

        @Override
        public void performClick(String action, Map<String, Object> params) {
            Log.i("XGou", "cashier opened for " + videoId + " (" + action + "): answers unpaid");
        }

        @Override
        public List<ChargeButton> getChargeButtons() {
            return new ArrayList<ChargeButton>();
        }

        @Override
        public PlayingToast getPlayingToast() {
            return null;
        }

        @Override
        public void release() {
            showing = false;
            videoId = null;
        }
    }
}
