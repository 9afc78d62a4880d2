/*
 * Handles a tap on the clear-all button. It asks the owning controller's activity to show the
 * clear confirmation dialog, then reports a click. The report's button_name is the localized
 * clear-all label, and it carries the current tab id and index -1.
 */
package app.history;

import android.view.View;

import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.uiutils.map.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

public class ClearAllClickListener implements View.OnClickListener { public final HistoryFocusController owner;

    @Override
    public void onClick(View view) {
        HistoryFocusController.getActivity(this.owner).showClearConfirmDialog();
        ConcurrentHashMap<String, String> mapValue = new ConcurrentHashMap<>();
        MapUtils.putValue(mapValue, "button_name", ResourceKit.getGlobalInstance().getString(R.string.clear_all));


        HistoryFocusController.getActivity(this.owner).trackClick(mapValue,
                HistoryFocusController.getActivity(this.owner).getCurrentTabId(), -1);
    }

    public ClearAllClickListener(HistoryFocusController controller) {
        this.owner = controller;
    }
}
