/*
 * Gives focus feedback on the AudioLab result page: when one of its buttons gains or loses focus,
 * the label text views tied to that button are recolored and the button's background drawable is
 * swapped. The labels are fetched through the static getters of the AudioLab activity passed to
 * the constructor, so one instance can serve every button on that activity.
 */
package app.selfcheck.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.youku.bluray.selfcheck.AudioLabActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Res focus listener for AudioLab
 */
public class AudioLabResFocusListener implements View.OnFocusChangeListener {
    public final AudioLabActivity_ activity;

    public AudioLabResFocusListener(AudioLabActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextView tv = null;
        TextView ps = null; // second label, set for one button only

        // Ids are tested in order and the first match wins. An id that matches no branch leaves
        // both labels null, and then only the background below changes.
        if (v.getId() == 2131296929) {
            tv = AudioLabActivity_.getDetectText(activity);
        } else if (v.getId() == 2131297874) {
            tv = AudioLabActivity_.getResetText(activity);
        } else if (v.getId() == 2131296554) {
            tv = AudioLabActivity_.getHelpText(activity);
        } else if (v.getId() == 2131297995) {
            tv = AudioLabActivity_.getCommonTitleText(activity);
            ps = AudioLabActivity_.getCommonSubText(activity);
        } else if (v.getId() == 2131297984) {
            tv = AudioLabActivity_.getBackText(activity);
        }

        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(AS_TAG, "mFocusChangeLisForResPage onFocusChange view= " + v + ", TextView " + tv);
        }
        // A focused button gets opaque near-black 0xFF111111 text over the focused drawable. On
        // loss the text goes back to white and the unfocused drawable is set, so the two branches
        // must stay paired.
        if(hasFocus) {
            if (tv != null) {
                tv.setTextColor(0xFF111111);
            }
            if (ps != null) {
                ps.setTextColor(0xFF111111);
            }
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231537));
        } else {
            if (tv != null) {
                tv.setTextColor(Color.WHITE);
            }
            if (ps != null) {
                ps.setTextColor(Color.WHITE);
            }
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231536));
        }
    }

    private final static String AS_TAG = "AudioLabActivity";
}
