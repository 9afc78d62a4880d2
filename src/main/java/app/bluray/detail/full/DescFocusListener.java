/*
 * Focus listener for the description wrapper view. It passes each focus change to the head's
 * handleDescTextFocus and, on gaining focus, records the view as mCurrentFocusView so focus can
 * later be restored to it.
 */
package app.bluray.detail.full;

import android.view.View;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class DescFocusListener implements View.OnFocusChangeListener {
    private static final String TAG = "ItemHeadFullDetail";

    public final ItemHeadFullDetail detail;

    public DescFocusListener(ItemHeadFullDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogProviderAsmProxy.w(TAG, "mjuqingWrapperView onFocusChange " + hasFocus);
        detail.handleDescTextFocus(hasFocus);
        if (hasFocus) {
            detail.mCurrentFocusView = v;
        }
    }
}
