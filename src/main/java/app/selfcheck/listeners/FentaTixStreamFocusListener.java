/*
 * Highlights a FentaTix stream row by giving it a focused background drawable. The row id selects
 * a state label from the activity. That label is recolored only while its text is exactly "不支持":
 * white while the row is focused, and opaque blue 0xFF059BFF after focus leaves.
 */
package app.selfcheck.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.bluray.selfcheck.FentaTixActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Stream focus listener (Fentatix)
 */
public class FentaTixStreamFocusListener implements View.OnFocusChangeListener {
    public final FentaTixActivity_ activity;

    public FentaTixStreamFocusListener(FentaTixActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Focus listener for FentaTix stream rows. On focus loss the background is cleared to null,
     * while the AudioLab stream listener sets an unfocused drawable instead.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(AS_TAG, "mFocusChangeLisForStreamItem onFocusChange view=" + v);
        }

        TextView retTextView = null;

        // The first matching id wins. An id that matches no branch leaves retTextView null, and
        // then only the background changes.
        if (v.getId() == 2131299112) {
            retTextView = FentaTixActivity_.getZrealStateText(activity);
        } else if (v.getId() == 2131296902) {
            retTextView = FentaTixActivity_.getFps60StateText(activity);
        } else if (v.getId() == R.id.audio51_layout) {
            retTextView = FentaTixActivity_.getAudio51StateText(activity);
        } else if (v.getId() == R.string.error_server_advert_end_yet) {
            retTextView = FentaTixActivity_.getAudio51StateText(activity);
        } else if (v.getId() == R.string.error_server_advert_end_yet) {
            retTextView = FentaTixActivity_.getAudio51StateText(activity);
        }

        if(hasFocus) {
            // Example: a label reading anything else keeps its current color on both focus gain
            // and loss, so only the unsupported label switches between white and blue.
            if (retTextView != null && retTextView.getText().equals("不支持")) {
                retTextView.setTextColor(Color.WHITE);
            }
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231542));
        } else {
            if (retTextView != null && retTextView.getText().equals("不支持")) {
                retTextView.setTextColor(0xFF059BFF);
            }
            v.setBackgroundDrawable(null);
        }
    }

    private final static String AS_TAG = "FentaTixActivity";
}
