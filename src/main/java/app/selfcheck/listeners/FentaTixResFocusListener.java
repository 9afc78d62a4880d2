/*
 * Gives focus feedback on the FentaTix result page: when a button gains or loses focus, its label
 * text views are recolored and its background drawable is swapped. The labels come from the static
 * getters of the FentaTix activity, and the debug line is logged under the FentaTixActivity tag.
 */
package app.selfcheck.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.youku.bluray.selfcheck.FentaTixActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Res focus listener (Fentatix)
 */
public class FentaTixResFocusListener implements View.OnFocusChangeListener {
    public final FentaTixActivity_ activity;

    public FentaTixResFocusListener(FentaTixActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Focus listener for the FentaTix result-page buttons, with the same styling as the AudioLab
     * version. Several ids equal AudioLab ids, but the labels are looked up on the FentaTix
     * activity passed in.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextView tv = null;
        TextView ps = null; // second label, set for one button only

        // Ids are tested in order and the first match wins. An id that matches none leaves both
        // labels null, so only the background is changed.
        if (v.getId() == 2131297469) {
            tv = FentaTixActivity_.getTitleText(activity);
        } else if (v.getId() == 2131296927) {
            tv = FentaTixActivity_.getHfrTitleText(activity);
        } else if (v.getId() == 2131297798) {
            tv = FentaTixActivity_.getDtsTitleText(activity);
        } else if (v.getId() == 2131297468) {
            tv = FentaTixActivity_.getAudio51TitleText(activity);
        } else if (v.getId() == 2131297874) {
            tv = FentaTixActivity_.getBackTitleText(activity);
        } else if (v.getId() == 2131296554) {
            tv = FentaTixActivity_.getZrealHintText(activity);
        } else if (v.getId() == 2131297995) {
            tv = FentaTixActivity_.getCheckAllText(activity);
            ps = FentaTixActivity_.getRecheckText(activity);
        } else if (v.getId() == 2131297984) {
            tv = FentaTixActivity_.getSettingText(activity);
        }

        // String concatenation prints an unmapped button's label as "null" instead of throwing.
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(AS_TAG, "mFocusChangeLisForResPage onFocusChange view= " + v + ", TextView " + tv);
        }

        // When focused, both labels turn opaque near-black 0xFF111111 over the focused drawable.
        // When unfocused, both turn white over the unfocused drawable. Every button uses the same
        // pair of drawable resources.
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

    private final static String AS_TAG = "FentaTixActivity";
}
