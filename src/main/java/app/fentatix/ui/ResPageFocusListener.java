/*
 * Focus handler shared by several views on the resource page. It maps the focused view's id to the
 * activity's matching text view. On focus it darkens that text and swaps in the focused
 * background; on blur it sets the text back to white and restores the normal background.
 */
package app.fentatix.ui;

import android.view.View;
import android.widget.TextView;

import com.youku.tv.lab.FentaTixActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class ResPageFocusListener implements View.OnFocusChangeListener {

    public final FentaTixActivity_ activity;

    public ResPageFocusListener(FentaTixActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus){
        TextView targetTV = null;

        // Each known view id is tied to one text view. Any other id leaves targetTV null, so only
        // the background changes.
        if(v.getId() == 2131297469){
            targetTV = FentaTixActivity_.getIntroTitleText(activity);
        }else if(v.getId() == 2131297798){
            targetTV = FentaTixActivity_.getIntroSubtitleText(activity);
        }else if(v.getId() == 2131297468){
            targetTV = FentaTixActivity_.getCheckHintText(activity);
        }else if(v.getId() == 2131297874){
            targetTV = FentaTixActivity_.getBackText(activity);
        }else if(v.getId() == 2131296554){
            targetTV = FentaTixActivity_.getSkipHintText(activity);
        }

        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "mFocusChangeLisForResPage onFocusChange view= " + v + ", TextView " + targetTV);
        }

        // Focused gives text 0xff111111 (near black) on the focused drawable; unfocused gives
        // 0xffffffff (white) on the normal drawable. Both branches set the background whether or
        // not a text view was found.
        if(hasFocus){
            if (targetTV != null)
            targetTV.setTextColor(0xff111111);
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231537));
        }else{
            if (targetTV != null)
            targetTV.setTextColor(0xffffffff);
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231536));
        }
    }
}
