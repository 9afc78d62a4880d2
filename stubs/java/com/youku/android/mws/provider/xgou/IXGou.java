// Stand-in for the maker's purchase (cashier) service: one video's charge info and trial window.
package com.youku.android.mws.provider.xgou;

import com.yunos.tv.entity.ChargeButton;

import java.util.List;
import java.util.Map;

public interface IXGou {
    void requestXGou(String videoId, Map<String, Object> configs, IXGouRequestListener listener);

    boolean isValid();

    boolean isShowing();

    void showTrialPlayingWindow(Map<String, Object> params);

    void hideTrialPlayingWindow();

    void performClick(String action, Map<String, Object> params);

    List<ChargeButton> getChargeButtons();

    PlayingToast getPlayingToast();

    void release();

    class PlayingToast {
        public String playingToast;
    }
}
