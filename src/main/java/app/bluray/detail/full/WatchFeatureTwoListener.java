/*
 * Click handler for the second watch-feature option; it always triggers the XGou click with false,
 * then reports a "watch_feature_2" dialog event with the show id, video id and menu lock state.
 */
package app.bluray.detail.full;

import android.view.View;

import app.bluray.playability.UTUtils;
import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

public class WatchFeatureTwoListener implements View.OnClickListener{
    public final BlurayDetailFullActivity_ activity;

    public WatchFeatureTwoListener(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BlurayDetailFullActivity_.callOnClickXGou(activity, false);

        UTUtils.reportDialogClick(BlurayDetailFullActivity_.getRaptorContextForCache(activity).getContext(), BlurayDetailFullActivity_.getShowIdOf(activity), BlurayDetailFullActivity_.getVideoIdOf(activity),BlurayDetailFullActivity_.isMenuLockedOf(activity), "watch_feature", "watch_feature_2");
    }
}
