/*
 * Free-trial status that holds a boolean flag given at construction. It is hidden when the
 * playability config reports support, and its label is always 免费试看, whatever the progress.
 */
package app.detail.trial.state;

import android.view.View;

import app.bluray.playability.BlurayConfig;

public class FlaggedTrialStatus implements TrialStatus {

    public boolean flag;

    public FlaggedTrialStatus(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int getVisibility() {
       return BlurayConfig.isSupported()?View.GONE:View.VISIBLE;
    }

    @Override
    public String formatLabel(float progress) {
        return "免费试看";
    }

}
