/*
 * Click handler for a watch-feature option. Any type other than 0 triggers the XGou click with
 * true. Every click reports a "watch_feature" dialog event with the show id, video id and menu
 * lock state; its content is "watch_feature_1" for type 0 and "watch_feature_3" for any other
 * type.
 */
package app.bluray.detail.full;

import android.view.View;

import app.bluray.playability.UTUtils;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

public class WatchFeatureListener implements View.OnClickListener {
    public final BlurayDetailFullActivity_ activity;
    public final int featureType;

    public WatchFeatureListener(BlurayDetailFullActivity_ activity, int featureType) {
        this.activity = activity;
        this.featureType = featureType;
    }

    @Override
    public void onClick(View view) {
        if(featureType != 0)
            BlurayDetailFullActivity_.callOnClickXGou(activity, true);
        String content = featureType == 0 ? "watch_feature_1" : "watch_feature_3";
        UTUtils.reportDialogClick(BlurayDetailFullActivity_.getRaptorContextForCache(activity).getContext(), BlurayDetailFullActivity_.getShowIdOf(activity), BlurayDetailFullActivity_.getVideoIdOf(activity),BlurayDetailFullActivity_.isMenuLockedOf(activity), "watch_feature", content);
    }
}
