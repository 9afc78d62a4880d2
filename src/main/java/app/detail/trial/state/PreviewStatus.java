/*
 * Preview status that is always visible, with a fixed 试看播放 label that ignores progress.
 */
package app.detail.trial.state;

import android.view.View;

public class PreviewStatus implements TrialStatus {

    @Override
    public int getVisibility() {
        return View.VISIBLE;
    }

    @Override
    public String formatLabel(float progress) {
        return "试看播放";
    }
}
