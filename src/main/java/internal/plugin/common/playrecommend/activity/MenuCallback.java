/*
 * Receives the menu controller's callbacks on the play-recommend page. Showing and hiding the menu
 * toggle the alpha of the item beneath it. A picked entry is reported to analytics, and then the
 * page its URI names is started.
 */
package internal.plugin.common.playrecommend.activity;

import android.view.View;

import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;
import com.youku.tv.playrecommend.entity.PlayRecommendInfo;
import com.youku.uikit.router.ActivityJumperUtils;

import internal.plugin.common.playrecommend.manager.MenuControllerImpl;

/** The item under a showing menu gives it its place; a picked entry is reported and opened. */
public class MenuCallback implements MenuControllerImpl.Callback {
    public final PlayRecommendActivity_ activity;

    public MenuCallback(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuShow(View itemView) {
        // Alpha 0 makes the item invisible under the open menu, and onMenuHide sets it back to 1.
        itemView.setAlpha(0);
    }

    @Override
    public void onMenuHide(View itemView) {
        itemView.setAlpha(1);
    }

    @Override
    public void onMenuClick(PlayRecommendInfo info, String uri) {
        // The click is reported before the URI is opened, and the activity's TBS info is passed
        // with the jump.
        activity.reportRecommendEvent("click_recommend_menu", info);
        ActivityJumperUtils.startActivityByUri(activity, uri, activity.getTBSInfo(), false);
    }
}
