/*
 * Handles the confirming dialog button. It first clears the current tab through the activity's
 * history repository, then records a tracking event with the dialog and button labels for that tab
 * at index -1.
 */
package app.history;

import android.view.View;

import com.youku.bluray.downloadui.history.MyHistoryActivity_;
import com.youku.tv.uiutils.map.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

public class PositiveClickListener implements View.OnClickListener {

    public final MyHistoryActivity_ activity;

    public PositiveClickListener(MyHistoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.historyRepository.clearTab(activity.getCurrentTabId());
        ConcurrentHashMap<String, String> trackMap = new ConcurrentHashMap<>();
        MapUtils.putValue(trackMap, "dialog", "确认清空");
        MapUtils.putValue(trackMap, "button_name", "确认");
        activity.trackClick(trackMap, activity.getCurrentTabId(), -1);
    }
}
