/*
 * Lets the menu controller pull report properties from the play-recommend activity.
 */
package internal.plugin.common.playrecommend.activity;

import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;

import java.util.Map;

import internal.plugin.common.playrecommend.manager.MenuControllerImpl;

/** The menu's reports carry the page's analytics values. */
public class MenuDataListener implements MenuControllerImpl.DataListener {
    public final PlayRecommendActivity_ activity;

    public MenuDataListener(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public Map<String, String> getReportProperties() {
        // Each call asks the activity afresh, so a report carries the page properties as they are
        // at that moment.
        return activity.getPageProperties();
    }
}
