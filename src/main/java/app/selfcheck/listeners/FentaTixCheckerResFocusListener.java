package app.selfcheck.listeners;

import android.view.View;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Res focus listener (FentatixChecker)
 */
public class FentaTixCheckerResFocusListener implements View.OnFocusChangeListener {
    public final FentaTixCheckerActivity_ activity;

    public FentaTixCheckerResFocusListener(FentaTixCheckerActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Only the focused view's background changes, and no label is recolored. The drawables differ
     * from those used by the FentaTix and AudioLab result listeners.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(AS_TAG, "mFocusChangeLisForRes onFocusChange view=" + v);
        }

        if(hasFocus) {
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231539));
        } else {
            v.setBackgroundDrawable(ResUtil.getDrawable(2131231538));
        }
    }

    private final static String AS_TAG = "FentaTixCheckerActivity";
}
