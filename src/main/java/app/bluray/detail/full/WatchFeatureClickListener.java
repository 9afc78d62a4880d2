/*
 * Handles a click on a watch-feature control. It calls the activity's callOnClickXGou with false,
 * then reports a dialog click with the activity's show id, video id and menu-lock state under
 * "watch_feature" and "watch_feature_2".
 */
package app.bluray.detail.full;

import android.view.View;

import app.bluray.playability.UTUtils;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

public class WatchFeatureClickListener implements View.OnClickListener{
    public final BlurayDetailFullActivity_ activity;

    public WatchFeatureClickListener(BlurayDetailFullActivity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        BlurayDetailFullActivity_.callOnClickXGou(this.activity, false);
        // The report fields are read from the activity at click time, not when the listener is
        // built.
        UTUtils.reportDialogClick(BlurayDetailFullActivity_.getActivityContext(this.activity),
                BlurayDetailFullActivity_.getShowIdOf(this.activity),
                BlurayDetailFullActivity_.getVideoIdOf(this.activity),
                BlurayDetailFullActivity_.isMenuLockedOf(this.activity),
                "watch_feature", "watch_feature_2");
    }
}
