/*
 * Highlights a row in the AudioLab stream list by swapping its background between a focused and an
 * unfocused drawable resource. Each row id maps to a status label from the activity. That label is
 * recolored only while it shows the literal "不支持" (not supported): white on focus, and opaque blue
 * 0xFF059BFF on loss.
 */
package app.selfcheck.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.bluray.selfcheck.AudioLabActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Stream focus listener (AudioLab)
 */
public class AudioLabStreamFocusListener implements View.OnFocusChangeListener {
    public final AudioLabActivity_ activity;

    public AudioLabStreamFocusListener(AudioLabActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(AS_TAG, "mFocusChangeLisForStreamItem onFocusChange view=" + v);
        }

        TextView retTextView = null;

        // The first matching id wins. A row whose id matches no branch keeps retTextView null, and
        // only its background is changed.
        if (v.getId() == R.id.atmos_layout) {
            retTextView = AudioLabActivity_.getAtmosStatus(activity);
        } else if (v.getId() == 2131296671) {
            retTextView = AudioLabActivity_.getDolbyStatus(activity);
        } else if (v.getId() == 2131296764) {
            retTextView = AudioLabActivity_.getDtsStatus(activity);
        } else if (v.getId() == 2131296757) {
            retTextView = AudioLabActivity_.getDtscStatus(activity);
        } else if (v.getId() == 2131296771) {
            retTextView = AudioLabActivity_.getDtsxStatus(activity);
        }

        if(hasFocus) {
            // A status label with any other text keeps its current color on both focus gain and
            // loss, so only the unsupported label is restyled here.
            if (retTextView != null && retTextView.getText().equals("不支持")) {
                retTextView.setTextColor(Color.WHITE);
            }
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231542));
        } else {
            if (retTextView != null && retTextView.getText().equals("不支持")) {
                retTextView.setTextColor(0xFF059BFF);
            }
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231541));
        }
    }

    private final static String AS_TAG = "AudioLabActivity";
}
