package internal.plugin.common.playrecommend.manager;

import android.view.View;

import com.youku.tv.playrecommend.entity.PlayRecommendInfo;

/** The menu of one recommended item, shown over that item of the row. */
public interface MenuController {
    /** Shows the menu of the item over its view, and gives the menu the focus. */
    void onItemClick(PlayRecommendInfo info, View itemView);

    boolean isShowing();

    boolean isMenuFocused();

    /** The item whose menu shows last, or null before any. */
    PlayRecommendInfo getCurrentInfo();

    void setDataListener(MenuControllerImpl.DataListener listener);

    void setCallback(MenuControllerImpl.Callback callback);

    void release();
}
