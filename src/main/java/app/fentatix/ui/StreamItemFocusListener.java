/*
 * Focus handler for the stream items. It finds the state text view that belongs to the focused
 * item and swaps the item's background between a focused drawable and a normal one. It recolours
 * the state text only when that text equals the literal shown. Each call logs the view in debug
 * builds.
 */
package app.fentatix.ui;

import android.view.View;
import android.widget.TextView;

import com.youku.arch.beast.R;
import com.youku.tv.lab.FentaTixActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class StreamItemFocusListener implements View.OnFocusChangeListener {
    public final FentaTixActivity_ activity;

    public StreamItemFocusListener(FentaTixActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus){

        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "mFocusChangeLisForStreamItem onFocusChange view=" + v);
        }

        TextView targetTV = null;
        // An id that matches none of these branches leaves targetTV null, so only the background
        // changes.
        if(v.getId() == 2131299112){
            targetTV = FentaTixActivity_.getZrealStateText(activity);
        }else if(v.getId() == 2131296902){
            targetTV = FentaTixActivity_.getFps60StateText(activity);
        }else if(v.getId() == R.string.error_server_advert_end_yet){
            targetTV = FentaTixActivity_.getAudio51StateText(activity);
        }else if(v.getId() == R.string.error_server_advert_end_yet){
            targetTV = FentaTixActivity_.getAudio51StateText(activity);
        }else if(v.getId() == R.string.error_server_advert_end_yet){
            targetTV = FentaTixActivity_.getAudio51StateText(activity);
        }
        if(hasFocus){
            // Focused with that text gives white text; other text keeps its colour, since getText
            // must equal the literal exactly.
            if(targetTV != null && targetTV.getText().equals("不支持"))
                targetTV.setTextColor(0xffffffff);
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231542));
        }else{
            // On blur the same text turns 0xff059bff, while any other text is left as it is.
            if(targetTV != null && targetTV.getText().equals("不支持"))
                targetTV.setTextColor(0xff059bff);
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231541));
        }
    }
}
