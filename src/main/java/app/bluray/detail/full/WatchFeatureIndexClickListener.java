/*
 * Handles a click on an indexed watch-feature control and reports it. Index 0 only reports the
 * click as "watch_feature_1"; any other index first calls callOnClickXGou with true and reports
 * "watch_feature_3".
 */
package app.bluray.detail.full;

import android.view.View;

import app.bluray.playability.UTUtils;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

public class WatchFeatureIndexClickListener implements View.OnClickListener{
    public final BlurayDetailFullActivity_ activity;
    public final int featureIndex;

    public WatchFeatureIndexClickListener(BlurayDetailFullActivity_ activity, int featureIndex){
        this.activity = activity;
        this.featureIndex = featureIndex;
    }
    @Override
    public void onClick(View v) {
        // Only a non-zero index triggers the action, passing true where the unindexed listener
        // passes false.
        if (featureIndex != 0){
            BlurayDetailFullActivity_.callOnClickXGou(this.activity, true);
        }
        // Every non-zero index maps to the same "watch_feature_3" code.
        String spmode = featureIndex == 0 ? "watch_feature_1" : "watch_feature_3";
        UTUtils.reportDialogClick(BlurayDetailFullActivity_.getActivityContext(this.activity),
                BlurayDetailFullActivity_.getShowIdOf(this.activity),
                BlurayDetailFullActivity_.getVideoIdOf(this.activity),
                BlurayDetailFullActivity_.isMenuLockedOf(this.activity),
                "watch_feature", spmode);
    }
}
