/*
 * Styles the FentaTix check item as focus moves. The item itself switches between a focused
 * background and none. For the mapped item, the codec icon's background and the intro text's color
 * also switch between a focused and an idle resource, both fetched through the activity's getters.
 */
package app.selfcheck.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.bluray.selfcheck.FentaTixActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Helper text focus listener (Fentatix)
 */
public class FentaTixTextFocusListener implements View.OnFocusChangeListener {
    public final FentaTixActivity_ activity;

    public FentaTixTextFocusListener(FentaTixActivity_ activity) {
        this.activity = activity;
    }

    /**
     * FentaTix counterpart of the AudioLab text listener, but only one view id is mapped. Any other
     * view just gets its background set on focus and cleared on loss.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(AS_TAG, "mFocusChangeForText onFocusChange view=" + v);
        }

        ImageView codec = null;
        TextView intro = null;

        if (v.getId() == 2131296945) {
            codec = FentaTixActivity_.getCodecIcon(activity);
            intro = FentaTixActivity_.getIntroText(activity);
        }

        if (hasFocus) {
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231543));
            if (codec != null) {
                codec.setBackgroundDrawable(ResUtil.getDrawable(2131231553));
            }

            if (intro != null) {
                // Unlike the AudioLab text listener, the intro colors come from color resources
                // rather than literal ARGB values, and they do not depend on the text being shown.
                intro.setTextColor(ResUtil.getColor(2131099725));
            }
        } else {
            v.setBackgroundDrawable(null);
            if (codec != null) {
                // The icon uses the same pair of idle and focused drawables as the AudioLab text
                // listener's status icons.
                codec.setBackgroundDrawable(ResUtil.getDrawable(2131231552));
            }

            if (intro != null) {
                intro.setTextColor(ResUtil.getColor(2131099857));
            }
        }
    }

    private final static String AS_TAG = "FentaTixActivity";
}
