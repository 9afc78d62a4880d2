package internal.plugin.common.playrecommend.presenter;

import com.youku.tv.playrecommend.entity.PlayRecommendListInfo;

/** What the recommendation presenter shows on its page. */
public interface PlayRecommendView {
    void showLoading();

    void hideLoading();

    /** The recommendations, or null when none came. */
    void showRecommendList(PlayRecommendListInfo data);
}
