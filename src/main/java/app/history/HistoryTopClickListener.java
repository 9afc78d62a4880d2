/*
 * Click handler that HistoryFocusController attaches to its action text on IOT devices. It logs
 * the click in debug builds, then toggles the owning activity's selection mode.
 */
package app.history;

import android.view.View;

import com.youku.tv.uiutils.DebugConfig;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class HistoryTopClickListener implements View.OnClickListener { public final HistoryFocusController owner;

    @Override
    public void onClick(View view) {
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d("MyHistoryTopView", "setOnClickListener");
        }
        HistoryFocusController.getActivity(this.owner).toggleSelectionMode();
    }

    public HistoryTopClickListener(HistoryFocusController controller) {
        this.owner = controller;
    }
}
