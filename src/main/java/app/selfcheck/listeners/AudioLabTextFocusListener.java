/*
 * Styles the AudioLab check items as focus moves. Each item id selects a status icon, looked up by
 * id on the activity, and a toggle text view taken from the activity's getters. On focus the item,
 * icon and text take their focused look. On loss the item background is cleared, the icon gets its
 * idle drawable, and the text dims by an amount that depends on what it currently says.
 */
package app.selfcheck.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.bluray.selfcheck.AudioLabActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Helper text focus listener (AudioLab)
 */
public class AudioLabTextFocusListener implements View.OnFocusChangeListener {
    public final AudioLabActivity_ activity;

    public AudioLabTextFocusListener(AudioLabActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(AS_TAG, "mFocusChangeForText onFocusChange view=" + v);
        }

        ImageView statusView = null;
        TextView helperTextView = null;

        // Each findViewById result is cast to ImageView, so every paired id must name an ImageView
        // in the activity's layout or a ClassCastException is thrown. An unmatched item id leaves
        // both views null, and only the item background changes.
        if (v.getId() == R.id.atmos_check_item) {
            statusView = (ImageView)activity.findViewById(R.id.atmos_icon);
            helperTextView = AudioLabActivity_.getAtmosToggle(activity);
        } else if (v.getId() == 2131296666) {
            statusView = (ImageView)activity.findViewById(2131296668);
            helperTextView = AudioLabActivity_.getDolbyToggle(activity);
        } else if (v.getId() == 2131296766) {
            statusView = (ImageView)activity.findViewById(2131296768);
            helperTextView = AudioLabActivity_.getDtsxToggle(activity);
        } else if (v.getId() == 2131296752) {
            statusView = (ImageView)activity.findViewById(2131296754);
            helperTextView = AudioLabActivity_.getDtscToggle(activity);
        } else if (v.getId() == 2131296759) {
            statusView = (ImageView)activity.findViewById(2131296761);
            helperTextView = AudioLabActivity_.getDtsToggle(activity);
        }

        if (hasFocus) {
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231543));
            if (statusView != null) {
                statusView.setBackgroundDrawable(ResUtil.getDrawable(2131231553));
            }
            if (helperTextView != null) {
                helperTextView.setTextColor(0xFF111111);
            }
        } else {
            v.setBackgroundDrawable(null);
            if (statusView != null) {
                statusView.setBackgroundDrawable(ResUtil.getDrawable(2131231552));
            }
            if (helperTextView != null) {
                // Text reading "立即检测" stays a stronger white when unfocused (alpha 0xDF, about
                // 87%). Any other text fades to 40% white (alpha 0x66).
                if (helperTextView.getText().equals("立即检测")) {
                    helperTextView.setTextColor(0xDFFFFFFF);
                } else {
                    helperTextView.setTextColor(0x66FFFFFF);
                }
            }
        }
    }

    private final static String AS_TAG = "AudioLabActivity";
}
