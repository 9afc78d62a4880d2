/*
 * Click handler for the description area of the full detail head. It calls
 * handleDescTextFocus(false) and opens the half-screen description dialog for the current program.
 */
package app.bluray.detail.full;

import android.view.View;

import com.youku.bluray.downloadui.detail.ItemHeadFullDetail;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class DescClickListener implements View.OnClickListener {
    private static final String TAG = "ItemHeadFullDetail";

    public final ItemHeadFullDetail detail;

    public DescClickListener(ItemHeadFullDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        LogProviderAsmProxy.w(TAG, "mDoubanDesc click.");
        // Without a RaptorContext the dialog cannot be shown, so the click is ignored after the
        // first log line.
        if (detail.mRaptorContext == null) {
            return;
        }
        LogProviderAsmProxy.w(TAG, "mDoubanDesc show.");
        detail.handleDescTextFocus(false);
        detail.showHalfDescDialog(detail.mRaptorContext, detail.mProgramRBO);
    }
}
