/*
 * Handles the dialog button that does not clear anything. It only records a tracking event with
 * the dialog and button labels for the current tab, using index -1, and changes no data.
 */
package app.history;

import android.view.View;

import com.youku.bluray.downloadui.history.MyHistoryActivity_;
import com.youku.tv.uiutils.map.MapUtils;

import java.util.concurrent.ConcurrentHashMap;

public class NegativeClickListener implements View.OnClickListener {

    public final MyHistoryActivity_ activity;

    public NegativeClickListener(MyHistoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConcurrentHashMap<String, String> trackMap = new ConcurrentHashMap<>();
        MapUtils.putValue(trackMap, "dialog", "确认清空");
        MapUtils.putValue(trackMap, "button_name", "取消");
        activity.trackClick(trackMap, activity.getCurrentTabId(), -1);
    }
}
