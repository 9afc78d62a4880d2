/*
 * Free-trial status, hidden when the playability config reports support, with a fixed 免费试看 label
 * that ignores progress.
 */
package app.detail.trial.state;

import android.view.View;

import app.bluray.playability.BlurayConfig;

public class FreeTrialStatus implements TrialStatus {

    @Override
    public int getVisibility() {
        return BlurayConfig.isSupported()?View.GONE:View.VISIBLE;
    }

    @Override
    public String formatLabel(float progress) {
        return "免费试看";
    }
}
